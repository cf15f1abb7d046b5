/*
 * Wraps the view tree of R.layout.popup_filter_attribute_layout, whose root is a RelativeLayout,
 * and exposes two buttons, a bottom LinearLayout and a RecyclerView as typed final fields. inflate
 * builds the tree and passes its root to bind, and bind can also be called on an existing tree.
 * bind searches for the four children in a fixed order and throws a NullPointerException that
 * names the first id it cannot find. A returned instance therefore has all four fields set.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class PopupFilterAttributeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as RelativeLayout; all four child fields are found beneath this
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupFilterAttributeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnSure, @NonNull LinearLayout layoutBottom,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. Inflating with attaching switched off keeps
   * the returned view as the layout's root, which bind needs, while the parent still supplies the
   * layout parameters.
   */
  @NonNull
  public static PopupFilterAttributeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_filter_attribute_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterAttributeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the failing id in it for the error message,
    // and the lookups after that point do not run.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new PopupFilterAttributeLayoutBinding((RelativeLayout) rootView, btnReset, btnSure,
          layoutBottom, recyclerView);
    }
    // The message uses the id's package:type/entry name, so a missing R.id.btn_sure would be
    // reported as id/btn_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
