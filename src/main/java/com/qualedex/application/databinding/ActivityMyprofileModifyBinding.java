/*
 * Wraps an inflated activity_myprofile_modify layout: a LinearLayout root plus twenty-six child
 * views, each held in a final public field, so callers read typed fields instead of looking views
 * up by id. Control runs from either inflate overload into bind, which finds every required id
 * under the root and hands the results to the private constructor. bind can also be called
 * directly on a view tree inflated elsewhere. An instance is only built when all twenty-six
 * lookups succeed, so no field is ever null.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

/**
 * The class is final and its constructor private, so bind is the only way to obtain an instance.
 */
public final class ActivityMyprofileModifyBinding implements ViewBinding {
  /**
   * Top-level view under which all the other fields were found; bind casts the passed view to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  /**
   * Field names are camelCase but the ids are not named consistently: etName comes from
   * R.id.et_name while etAddress comes from R.id.etAddress. Check bind before renaming an id in
   * the layout.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNetstore;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutNetstore;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutQq;

  @NonNull
  public final LinearLayout layoutSex;

  /**
   * rbBoy, rbGirl and rgSex are bound as three separate views; bind only checks that all three ids
   * exist, not how they are nested.
   */
  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvModifyTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetstore;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only stores references; bind has already rejected any null lookup, so no checks are repeated
   * here.
   */
  private ActivityMyprofileModifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull EditText etNetstore, @NonNull EditText etPhone, @NonNull EditText etQq,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutNetstore,
      @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutQq,
      @NonNull LinearLayout layoutSex, @NonNull RadioButton rbBoy, @NonNull RadioButton rbGirl,
      @NonNull RadioGroup rgSex, @NonNull TextView tvAddress, @NonNull TextView tvEmail,
      @NonNull TextView tvModifyTips, @NonNull TextView tvName, @NonNull TextView tvNetstore,
      @NonNull TextView tvPhone, @NonNull TextView tvQq, @NonNull TextView tvSex,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNetstore = etNetstore;
    this.etPhone = etPhone;
    this.etQq = etQq;
    this.layoutAddress = layoutAddress;
    this.layoutEmail = layoutEmail;
    this.layoutName = layoutName;
    this.layoutNetstore = layoutNetstore;
    this.layoutPhone = layoutPhone;
    this.layoutQq = layoutQq;
    this.layoutSex = layoutSex;
    this.rbBoy = rbBoy;
    this.rbGirl = rbGirl;
    this.rgSex = rgSex;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvModifyTips = tvModifyTips;
    this.tvName = tvName;
    this.tvNetstore = tvNetstore;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvSex = tvSex;
    this.tvUsername = tvUsername;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and the inflater has no parent to
   * build its LayoutParams from.
   */
  @NonNull
  public static ActivityMyprofileModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyprofileModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams for the root;
    // attachToRoot is always false here, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_myprofile_modify, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null. The
    // view is added before bind runs, so if bind throws, the view is still in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in the same order as the fields and stops at the first one that is absent, so
   * only that id is reported even if later ones are also missing.
   */
  @NonNull
  public static ActivityMyprofileModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out past the return, so reaching the code after this block means
    // id holds the id that was not found. Example: if et_email is absent, the btnSubmit and
    // etAddress lookups succeed, id becomes R.id.et_email, the break skips every later lookup, and
    // the exception names et_email.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view of
      // another type under this id throws ClassCastException instead of being reported as missing.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_netstore;
      EditText etNetstore = ViewBindings.findChildViewById(rootView, id);
      if (etNetstore == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etQq;
      EditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_netstore;
      LinearLayout layoutNetstore = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetstore == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_qq;
      LinearLayout layoutQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutQq == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      LinearLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.rb_boy;
      RadioButton rbBoy = ViewBindings.findChildViewById(rootView, id);
      if (rbBoy == null) {
        break missingId;
      }

      id = R.id.rb_girl;
      RadioButton rbGirl = ViewBindings.findChildViewById(rootView, id);
      if (rbGirl == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvModifyTips;
      TextView tvModifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_netstore;
      TextView tvNetstore = ViewBindings.findChildViewById(rootView, id);
      if (tvNetstore == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Every lookup passed. The cast assumes the passed view itself is a LinearLayout and throws
      // ClassCastException otherwise, for example when bind is given the root of a different
      // layout.
      return new ActivityMyprofileModifyBinding((LinearLayout) rootView, btnSubmit, etAddress,
          etEmail, etName, etNetstore, etPhone, etQq, layoutAddress, layoutEmail, layoutName,
          layoutNetstore, layoutPhone, layoutQq, layoutSex, rbBoy, rbGirl, rgSex, tvAddress, tvEmail,
          tvModifyTips, tvName, tvNetstore, tvPhone, tvQq, tvSex, tvUsername);
    }
    // getResourceName returns the full package:type/entry name, so the message names the id
    // instead of giving its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time when the layout lacks a required id, instead of later when a field would
    // be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
