/*
 * Binds a toolbar layout with a LinearLayout root and three Buttons, giving callers typed access
 * to each button. The inflate overloads and bind share one path: inflate creates the tree detached
 * and attaches it to the parent only when asked. bind then resolves the three buttons in order and
 * fails fast on the first one not found.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class LayoutProductListFitlerToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArea;

  @NonNull
  public final Button btnAttribute;

  @NonNull
  public final Button btnSort;

  private LayoutProductListFitlerToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnArea, @NonNull Button btnAttribute, @NonNull Button btnSort) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.btnAttribute = btnAttribute;
    this.btnSort = btnSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListFitlerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListFitlerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the inflater build layout params even though the root is not
    // attached yet. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_product_list_fitler_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListFitlerToolbarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // If btn_area is missing, the block exits at once and neither btn_attribute nor btn_sort is
      // looked up.
      id = R.id.btn_area;
      Button btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.btn_attribute;
      Button btnAttribute = ViewBindings.findChildViewById(rootView, id);
      if (btnAttribute == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      Button btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      return new LayoutProductListFitlerToolbarBinding((LinearLayout) rootView, btnArea,
          btnAttribute, btnSort);
    }
    // This is reached only via break; id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
