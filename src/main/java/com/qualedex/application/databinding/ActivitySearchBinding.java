/*
 * Inflates or binds the search screen layout, a FrameLayout root holding a delete ImageView, four
 * LinearLayout sections, a RecyclerView, a TagCloudFullView and two TagGridKeywordView grids. The
 * inflate overloads produce the root view and pass it to bind, which resolves nine children in
 * declaration order and builds the binding only when every one is found. Each field is set once in
 * the constructor and never reassigned.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.TagCloudFullView;
import com.qualedex.application.view.TagGridKeywordView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutHotKeyword;

  @NonNull
  public final LinearLayout layoutPopularity;

  @NonNull
  public final LinearLayout layoutSearchTags;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TagCloudFullView rvHistory;

  @NonNull
  public final TagGridKeywordView tgHotKeyword;

  @NonNull
  public final TagGridKeywordView tgPopularity;

  private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDelete,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutHotKeyword,
      @NonNull LinearLayout layoutPopularity, @NonNull LinearLayout layoutSearchTags,
      @NonNull RecyclerView recyclerView, @NonNull TagCloudFullView rvHistory,
      @NonNull TagGridKeywordView tgHotKeyword, @NonNull TagGridKeywordView tgPopularity) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.layoutHistory = layoutHistory;
    this.layoutHotKeyword = layoutHotKeyword;
    this.layoutPopularity = layoutPopularity;
    this.layoutSearchTags = layoutSearchTags;
    this.recyclerView = recyclerView;
    this.rvHistory = rvHistory;
    this.tgHotKeyword = tgHotKeyword;
    this.tgPopularity = tgPopularity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout
    // parameters until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind always receives the layout
    // root; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first null, so a layout lacking both
      // layout_history and tg_popularity reports only layout_history.
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_hot_keyword;
      LinearLayout layoutHotKeyword = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotKeyword == null) {
        break missingId;
      }

      id = R.id.layout_popularity;
      LinearLayout layoutPopularity = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularity == null) {
        break missingId;
      }

      id = R.id.layout_search_tags;
      LinearLayout layoutSearchTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTags == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_history;
      // The inferred cast to TagCloudFullView throws ClassCastException if the view with this id
      // is of another class.
      TagCloudFullView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tg_hot_keyword;
      TagGridKeywordView tgHotKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tgHotKeyword == null) {
        break missingId;
      }

      id = R.id.tg_popularity;
      TagGridKeywordView tgPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tgPopularity == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast requires a FrameLayout root.
      return new ActivitySearchBinding((FrameLayout) rootView, btnDelete, layoutHistory,
          layoutHotKeyword, layoutPopularity, layoutSearchTags, recyclerView, rvHistory,
          tgHotKeyword, tgPopularity);
    }
    // id holds the value set just before the failing lookup, so this name is that of the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
