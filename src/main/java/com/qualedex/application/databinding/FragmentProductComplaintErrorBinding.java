/*
 * Binds the fragment_product_complaint_error layout, whose top element is an ObservableScrollView,
 * to four typed fields: a submit button, an edit field, a list and a product-name text. The
 * inflate overloads inflate the layout and hand it to bind. bind finds each child by id in order
 * and builds the binding only when all four exist; otherwise it throws an exception that names the
 * first missing id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.observable.ObservableScrollView;

public final class FragmentProductComplaintErrorBinding implements ViewBinding {
  /**
   * Stored as the scroll view type, so getRoot can return it without a cast.
   */
  @NonNull
  private final ObservableScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvProductName;

  private FragmentProductComplaintErrorBinding(@NonNull ObservableScrollView rootView,
      @NonNull Button btnSubmit, @NonNull EditText etContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductComplaintErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductComplaintErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout's own root. attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_product_complaint_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductComplaintErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out past the constructor call, and id keeps the last attempted id.
    // Example: btnSubmit is found but et_content is not, so the exception names et_content.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not an
      // ObservableScrollView.
      return new FragmentProductComplaintErrorBinding((ObservableScrollView) rootView, btnSubmit,
          etContent, recyclerView, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
