/*
 * A filter bar with a category list, a sort list and a search button. Each list tap builds a new
 * FilterPopupWindow: categories come from the app's settings config after an "all" option, and
 * sort options come from the stored FilterMenu. Picking an option renames the button and reports
 * it with its number. Showing and dismissing the popup are reported through onChanged, and the
 * search button only forwards the tap.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qualedex.application.K3Application;
import com.qualedex.application.databinding.LayoutMerchantDetailFilterToolbarBinding;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.ProductCategory;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.widget.FilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters of a merchant's products: category (1, key = category id, "" for all) and sort (2) open
 * one-choice lists and report the option with that number; onChanged tells whether a list shows;
 * the search box asks the host to search.
 */
public class MerchantProductFilterToolbar extends LinearLayout {

    private LayoutMerchantDetailFilterToolbarBinding mBinding;
    private FilterMenu mFilterMenu;
    private OnItemSelectedListener mOnItemSelectedListener;

    public MerchantProductFilterToolbar(Context context) {
        super(context);
        init();
    }

    public MerchantProductFilterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBinding = LayoutMerchantDetailFilterToolbarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // getCategories runs on every tap, so categories that reach the settings config later
        // appear on the next tap.
        mBinding.btnCategory.setOnClickListener(v -> showFilter(mBinding.btnCategory, 1, getCategories()));
        mBinding.btnSort.setOnClickListener(v -> showFilter(mBinding.btnSort, 2, K3Utils.getFilterSort(mFilterMenu)));
        mBinding.btnSearch.setOnClickListener(v -> {
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onSearch();
            }
        });
    }

    private List<KeyValue> getCategories() {
        List<KeyValue> list = new ArrayList<>();
        // The "all" option always comes first with an empty key, so the list is never empty even
        // when the config has no categories.
        list.add(keyValue("", "全部"));
        List<ProductCategory> categories = K3Application.getInstance().getSettingConfigManager().getProductCategories();
        if (categories != null) {
            for (ProductCategory category : categories) {
                list.add(keyValue(category.getId(), category.getDisplay_name()));
            }
        }
        return list;
    }

    private static KeyValue keyValue(String key, String name) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey(key);
        keyValue.setName(name);
        return keyValue;
    }

    private void showFilter(final Button button, final int index, List<KeyValue> data) {
        FilterPopupWindow popup = new FilterPopupWindow(getContext());
        popup.setData(data);
        popup.setOnCheckedChangeListener(new FilterPopupWindow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(KeyValue keyValue) {
                button.setText(keyValue.getName());
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onSelectedClick(index, keyValue);
                }
            }
        });
        popup.show(button);
        // onChanged(true) fires only after show. The dismiss listener is installed only if a
        // listener exists at that moment, so a listener set while the popup is open gets no
        // onChanged(false) for it.
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onChanged(true);
            popup.setOnDismissListener(() -> {
                // On dismiss, the button is unselected and the host is told the list is gone,
                // whether or not an option was picked.
                button.setSelected(false);
                mOnItemSelectedListener.onChanged(false);
            });
        }
    }

    public void setFilterMenu(FilterMenu filterMenu) {
        mFilterMenu = filterMenu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * groupNo is 1 for category and 2 for sort.
     */
    public interface OnItemSelectedListener {
        void onSelectedClick(int groupNo, KeyValue keyValue);

        void onChanged(boolean visible);

        void onSearch();
    }
}
