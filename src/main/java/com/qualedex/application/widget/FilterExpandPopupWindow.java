package com.qualedex.application.widget;

import android.content.Context;

import com.qualedex.application.R;

/**
 * The area drop-down: the same single-choice list as FilterPopupWindow, in the area layout where
 * the chosen row carries a check mark.
 */
public class FilterExpandPopupWindow extends FilterPopupWindow {

    public FilterExpandPopupWindow(Context context) {
        // All behaviour is inherited; only the popup layout, its list view and the row layout
        // passed here differ.
        super(context, R.layout.popup_filter_expand_layout, R.id.menu_listview, R.layout.popup_filter_expend_area_item);
    }
}
