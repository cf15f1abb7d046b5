/*
 * A tab button whose label carries an icon above its text, plus a count badge that stays hidden
 * until showMessageNum gets a positive number. setIndicator or setIndicatorSelected must run
 * first, because they store the normal and selected icon ids that selecte later swaps between,
 * changing the text color with them.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualedex.application.R;

/**
 * 支持顶部图标
 */
public class TabButtonView extends FrameLayout {
    private TextView tab_item_name;
    private TextView tab_item_num;
    private CharSequence mTitle;
    private int mTopImageNormal;
    private int mTopImageSelected;
    /**
     * Tracks the drawn state so selecte can skip redrawing a tab that is already selected.
     */
    private boolean mSelected = false;

    public TabButtonView(Context context) {
        super(context);
        initViews(context);
    }

    public TabButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TabButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_main_tab_button, this);
        tab_item_name = root.findViewById(R.id.tab_item_name);
        tab_item_num = root.findViewById(R.id.tab_item_num);
        tab_item_num.setVisibility(GONE);
    }


    /**
     * Takes the title as a string resource; unlike the CharSequence overload, it leaves the text
     * color and mSelected as they are.
     */
    public void setIndicator(int titleRes, int imgNormalRes, int imgSelectedRes) {
        mTitle = getResources().getString(titleRes);
        mTopImageNormal = imgNormalRes;
        mTopImageSelected = imgSelectedRes;
        tab_item_name.setText(titleRes);
        tab_item_name.setCompoundDrawablesWithIntrinsicBounds(0, imgNormalRes, 0, 0);
    }

    public void setIndicator(CharSequence title, int imgNormalRes, int imgSelectedRes) {
        mTitle = title;
        mTopImageNormal = imgNormalRes;
        mTopImageSelected = imgSelectedRes;
        tab_item_name.setText(title);
        tab_item_name.setTextColor(getResources().getColor(R.color.color_111111));
        tab_item_name.setCompoundDrawablesWithIntrinsicBounds(0, imgNormalRes, 0, 0);
    }

    /**
     * Starts the tab in the selected state with the orange color and the selected icon; because
     * mSelected becomes true, a later selecte(true) returns early and keeps this look until
     * selecte(false).
     */
    public void setIndicatorSelected(CharSequence title, int imgNormalRes, int imgSelectedRes) {
        mTitle = title;
        mTopImageNormal = imgNormalRes;
        mTopImageSelected = imgSelectedRes;
        mSelected = true;
        tab_item_name.setText(title);
        tab_item_name.setTextColor(getResources().getColor(R.color.orange));
        tab_item_name.setCompoundDrawablesWithIntrinsicBounds(0, imgSelectedRes, 0, 0);
    }

    public void selecte(boolean selected) {
        // Only a repeated select is skipped; a repeated deselect still repaints the normal color
        // and icon.
        if (this.mSelected && selected) {
            return;
        }
        this.mSelected = selected;
        if (selected) {
            tab_item_name.setTextColor(getResources().getColor(R.color.color_e35f65));
            tab_item_name.setCompoundDrawablesWithIntrinsicBounds(0, mTopImageSelected, 0, 0);
        } else {
            tab_item_name.setTextColor(getResources().getColor(R.color.color_111111));
            tab_item_name.setCompoundDrawablesWithIntrinsicBounds(0, mTopImageNormal, 0, 0);
        }
    }

    public void showMessageNum(int num) {
        if (num > 0) {
            // Caps the badge text: 5 shows as 5 and 120 as 99+; a zero or negative count hides the
            // badge.
            tab_item_num.setText(num > 99 ? "99+" : String.valueOf(num));
            tab_item_num.setVisibility(VISIBLE);
        } else {
            tab_item_num.setVisibility(GONE);
        }
    }
}
