/*
 * A filter bar with three list buttons and a preview toggle. The list buttons share showFilter,
 * which takes the popup to use: the area button passes the area-style FilterExpandPopupWindow and
 * the others a plain FilterPopupWindow, each built on every tap from the menu set by
 * setFilterMenu. A choice renames the button and reaches the listener with the button's number.
 * The toggle flips a stored flag and reports it through onChanged.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qualedex.application.databinding.LayoutMerchantListFilterToolbarBinding;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.widget.FilterExpandPopupWindow;
import com.qualedex.application.widget.FilterPopupWindow;

import java.util.List;

/**
 * Merchant list filters: area (1), sort (2) and supplier type (3) each open a one-choice list from
 * the merchant filter menu and report the chosen option with that number; the preview button
 * switches preview rows on and off.
 */
public class MerchantListFilterToolbar extends LinearLayout {

    private LayoutMerchantListFilterToolbarBinding mBinding;
    private FilterMenu mFilterMenu;
    private OnSelectedListener mOnSelectedListener;
    private boolean mPreview;

    public MerchantListFilterToolbar(Context context) {
        super(context);
        init();
    }

    public MerchantListFilterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBinding = LayoutMerchantListFilterToolbarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The popup and its data are created on each tap, so a menu set later is used. With no
        // menu, the area and sort lists are empty.
        mBinding.btnArea.setOnClickListener(v -> showFilter(mBinding.btnArea, 1,
                new FilterExpandPopupWindow(getContext()), K3Utils.getFilterDistrict(mFilterMenu)));
        mBinding.btnSort.setOnClickListener(v -> showFilter(mBinding.btnSort, 2,
                new FilterPopupWindow(getContext()), K3Utils.getFilterSort(mFilterMenu)));
        mBinding.btnCategory.setOnClickListener(v -> showFilter(mBinding.btnCategory, 3,
                new FilterPopupWindow(getContext()), FilterPopupWindow.items(mFilterMenu == null ? null : mFilterMenu.getSupplier_type())));
        mBinding.btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPreview starts false, so the first tap turns preview on; the button's selected
                // state mirrors the flag.
                mPreview = !mPreview;
                v.setSelected(mPreview);
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onChanged(mPreview);
                }
            }
        });
    }

    /**
     * FilterExpandPopupWindow is a subclass, so it fits this parameter and gets the same data and
     * listener handling.
     */
    private void showFilter(final Button button, final int index, FilterPopupWindow popup, List<KeyValue> data) {
        popup.setData(data);
        popup.setOnCheckedChangeListener(new FilterPopupWindow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(KeyValue keyValue) {
                button.setText(keyValue.getName());
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onSelectedClick(index, keyValue);
                }
            }
        });
        popup.show(button);
    }

    public void setFilterMenu(FilterMenu filterMenu) {
        mFilterMenu = filterMenu;
    }

    public void setOnSelectClickListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    /**
     * position is the button number 1 to 3, not an index in the list.
     */
    public interface OnSelectedListener {
        void onSelectedClick(int position, KeyValue keyValue);

        void onChanged(boolean isPreview);
    }
}
