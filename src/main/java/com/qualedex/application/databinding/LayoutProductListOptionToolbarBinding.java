package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.widget.SlidingTabStrip;

/**
 * Inline view binder for <code>layout_product_list_option_toolbar.xml</code> layout file.
 *
 * @see ViewBinding
 */
public final class LayoutProductListOptionToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot; set once, from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view tabsliding.
   */
  @NonNull
  public final SlidingTabStrip tabsliding;

  /**
   * Only bind creates instances, after confirming tabsliding exists.
   */
  private LayoutProductListOptionToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabStrip tabsliding) {
    this.rootView = rootView;
    this.tabsliding = tabsliding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout <code>layout_product_list_option_toolbar.xml</code> with the
   * given {@link LayoutInflater}, without a parent. The returned binding is fully initialized.
   *
   * @param inflater the inflater used to inflate the root view
   */
  @NonNull
  public static LayoutProductListOptionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout <code>layout_product_list_option_toolbar.xml</code>. The
   * given {@link LayoutInflater} is used to inflate the layout file. The returned binding is fully
   * initialized.
   *
   * @param inflater the inflater used to inflate the root view
   * @param parent the parent into which the new layout instance will be inflated
   * @param attachToParent if true, the inflated layout will be attached to {@code parent}
   */
  @NonNull
  public static LayoutProductListOptionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the inflated view rather than
    // parent, which bind relies on.
    View root = inflater.inflate(R.layout.layout_product_list_option_toolbar, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an already inflated {@link View} which must conform to layout file
   * <code>layout_product_list_option_toolbar.xml</code>. The resulting binding is fully
   * initialized.
   *
   * @param rootView root view of an instance of layout file
   *     <code>layout_product_list_option_toolbar.xml</code>
   */
  @NonNull
  public static LayoutProductListOptionToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // The single required view is checked; if absent, control falls through to the error below.
    missingId: {
      id = R.id.tabsliding;
      // findChildViewById searches the root's descendants, so tabsliding need not be a direct
      // child.
      SlidingTabStrip tabsliding = ViewBindings.findChildViewById(rootView, id);
      if (tabsliding == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutProductListOptionToolbarBinding((LinearLayout) rootView, tabsliding);
    }
    // Reports the missing view by resource name, for example "package:id/tabsliding".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
