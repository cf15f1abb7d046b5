/*
 * A three-button filter bar. Each tap builds a fresh FilterPopupWindow from the menu stored by
 * setProductMenu, so the lists reflect the latest menu. Picking an option renames the tapped
 * button and passes the option, with the button's number, to the listener.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qualedex.application.databinding.LayoutFollowProductListFitlerToolbarBinding;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.widget.FilterPopupWindow;

import java.util.List;

/**
 * Followed-product filters: price range (1), sort (2) and status (3) each open a one-choice list
 * from the product filter menu and report the chosen option with that number.
 */
public class FollowProductListFilterToolbar extends LinearLayout {

    private LayoutFollowProductListFitlerToolbarBinding mBinding;
    private FilterMenu mFilterMenu;
    private OnItemSelectedListener mOnItemSelectedListener;

    public FollowProductListFilterToolbar(Context context) {
        super(context);
        init();
    }

    public FollowProductListFilterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBinding = LayoutFollowProductListFitlerToolbarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The menu is read when the button is tapped, not here, so setProductMenu may be called
        // after inflation. With no menu, the sort list is empty.
        mBinding.btnPrice.setOnClickListener(v -> showFilter(mBinding.btnPrice, 1,
                FilterPopupWindow.items(mFilterMenu == null ? null : mFilterMenu.getPrice_range())));
        mBinding.btnSort.setOnClickListener(v -> showFilter(mBinding.btnSort, 2, K3Utils.getFilterSort(mFilterMenu)));
        mBinding.btnState.setOnClickListener(v -> showFilter(mBinding.btnState, 3,
                FilterPopupWindow.items(mFilterMenu == null ? null : mFilterMenu.getStatus())));
    }

    private void showFilter(final Button button, final int index, List<KeyValue> data) {
        FilterPopupWindow popup = new FilterPopupWindow(getContext());
        popup.setData(data);
        popup.setOnCheckedChangeListener(new FilterPopupWindow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(KeyValue keyValue) {
                // The button text changes before the listener runs, even when no listener is set.
                button.setText(keyValue.getName());
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onSelectedClick(index, keyValue);
                }
            }
        });
        popup.show(button);
    }

    public void setProductMenu(FilterMenu filterMenu) {
        // Only stored; each button reads it on its next tap.
        mFilterMenu = filterMenu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * selectIndex is the button number 1, 2 or 3 set in init, not a position in the list.
     */
    public interface OnItemSelectedListener {
        void onSelectedClick(int selectIndex, KeyValue bean);
    }
}
