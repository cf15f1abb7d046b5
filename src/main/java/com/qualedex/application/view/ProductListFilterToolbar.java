/*
 * Filter bar above a product list with three buttons, each opening its own popup: a drop-down of
 * districts, a drop-down of sort options and an attribute panel at the right that dims the window.
 * Every popup is built on its first click from the FilterMenu given to setFilterMenu and then
 * reused. That menu must therefore be set before the first click, and only setFilterMenuProp makes
 * a later change reach a popup. onClick records which button fired in mType, and each popup's
 * choice goes with that type to the OnItemSelectedListener: a KeyValue for area and sort, a map
 * for attributes.
 */
package com.qualedex.application.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.qualedex.application.R;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.PropsKeyValue;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.widget.FilterAttributePopupWindow;
import com.qualedex.application.widget.FilterExpandPopupWindow;
import com.qualedex.application.widget.FilterPopupWindow;

import java.util.HashMap;
import java.util.List;

public class ProductListFilterToolbar extends RelativeLayout implements View.OnClickListener {
    /**
     * Type codes passed as the first argument of onSelectedClick, identifying which popup produced
     * the choice.
     */
    public static final int TYPE_AREA = 1;
    public static final int TYPE_SORT = 2;
    public static final int TYPE_ATTRIBUTE = 3;

    /**
     * Set in onClick just before a popup opens; popup callbacks read it when reporting, so it
     * names the button last clicked.
     */
    private int mType = TYPE_AREA;
    private boolean mPreview = false;
    private Context mContext;
    private Button btn_area;
    private Button btn_sort;
    private Button btn_attribute;
    private FilterPopupWindow mPopupWindow;
    private FilterExpandPopupWindow mAreaExpandPopupWindow;
    private FilterAttributePopupWindow mAttributePopupWindow;
    private OnItemSelectedListener mOnItemSelectedListener;
    private FilterMenu mFilterMenu;

    public ProductListFilterToolbar(Context context) {
        super(context);
        init(context);
    }

    public ProductListFilterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductListFilterToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_list_fitler_toolbar, this);
        btn_area = findViewById(R.id.btn_area);
        btn_sort = findViewById(R.id.btn_sort);
        btn_attribute = findViewById(R.id.btn_attribute);
        btn_area.setOnClickListener(this);
        btn_sort.setOnClickListener(this);
        btn_attribute.setOnClickListener(this);
    }

    public void setFilterMenu(FilterMenu data) {
        this.mFilterMenu = data;
    }

    /**
     * Replaces the attribute items inside the stored menu and discards the attribute popup, so the
     * next click rebuilds it from the new items; setFilterMenu must have been called first because
     * mFilterMenu is dereferenced here.
     */
    public void setFilterMenuProp(List<PropsKeyValue> data) {
        mFilterMenu.getProps().setItems(data);
        if (mAttributePopupWindow != null) {
            mAttributePopupWindow.dismiss();
            mAttributePopupWindow = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_area:
                mType = TYPE_AREA;
                showAreaExpandPopupWindow(v);
                break;
            case R.id.btn_sort:
                mType = TYPE_SORT;
                showFilterPopupWindow(v);
                break;
            case R.id.btn_attribute:
                mType = TYPE_ATTRIBUTE;
                showFilterAttributePopupWindow(v);
                break;
        }
    }

    private void showAreaExpandPopupWindow(View view) {
        // Marks the button selected while its popup is open; the dismiss listener below clears it.
        view.setSelected(true);
        if (mAreaExpandPopupWindow == null) {
            mAreaExpandPopupWindow = new FilterExpandPopupWindow(mContext);
            mAreaExpandPopupWindow.setFocusable(true);
            mAreaExpandPopupWindow.setOutsideTouchable(true);
            mAreaExpandPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Data is read from mFilterMenu only here, when the popup is first created, so later
            // setFilterMenu calls leave this popup's districts unchanged.
            mAreaExpandPopupWindow.setData(K3Utils.getFilterDistrict(mFilterMenu));

            mAreaExpandPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clears the button captured at creation; only showAreaExpandPopupWindow
                    // creates this popup, and onClick calls it only for btn_area, so that is
                    // always the area button.
                    view.setSelected(false);
                }
            });
            mAreaExpandPopupWindow.setOnCheckedChangeListener(new FilterExpandPopupWindow.OnCheckedChangeListener() {
                @Override
                public void onCheckedChange(KeyValue data) {
                    AnalyticsUtils.onEvent(getContext(), "screen", data.getName());
                    // The area button's label takes the chosen district's name, after an analytics
                    // event named screen has recorded it and before the listener is told.
                    btn_area.setText(data.getName());
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onSelectedClick(mType, data);
                    }
                }
            });
        }
        mAreaExpandPopupWindow.showAsDropDown(view, 0, 0);
    }

    private void showFilterAttributePopupWindow(View view) {
        view.setSelected(true);
        if (mAttributePopupWindow == null) {
            mAttributePopupWindow = new FilterAttributePopupWindow(mContext);
            mAttributePopupWindow.setFocusable(true);
            mAttributePopupWindow.setOutsideTouchable(true);
            mAttributePopupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
            mAttributePopupWindow.setData(K3Utils.getFilterProps(mFilterMenu));

            mAttributePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    view.setSelected(false);
                    // Undoes the 0.5 dimming applied when the panel opened, however the panel is
                    // dismissed.
                    backgroundAlpha(1.0f);
                }
            });
            mAttributePopupWindow.setOnCheckedChangeListener(new FilterAttributePopupWindow.OnCheckedChangeListener() {
                @Override
                public void onCheckedChange(HashMap<String, String> data) {
                    // The analytics label is the whole map's toString; unlike area and sort, the
                    // button text isn't changed.
                    AnalyticsUtils.onEvent(getContext(), "screen", data.toString());
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onSelectedClick(mType, data);
                    }
                }
            });
        }
        // Shows the panel at the right edge of the window's root view, then dims the rest of the
        // window to half opacity.
        mAttributePopupWindow.showAtLocation(view.getRootView(), Gravity.RIGHT, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Changes the alpha of the whole activity window, so mContext must be an Activity; any other
     * Context makes the cast throw ClassCastException.
     */
    private void backgroundAlpha(float bgAlpha) {
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    private void showFilterPopupWindow(View view) {
        view.setSelected(true);
        if (mPopupWindow == null) {
            mPopupWindow = new FilterPopupWindow(mContext);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    view.setSelected(false);
                }
            });
            mPopupWindow.setOnCheckedChangeListener(new FilterPopupWindow.OnCheckedChangeListener() {
                @Override
                public void onCheckedChange(KeyValue data) {
                    // The chosen sort option's name replaces the sort button's label before the
                    // analytics event and the listener call.
                    btn_sort.setText(data.getName());
                    AnalyticsUtils.onEvent(getContext(), "screen", data.getName());
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onSelectedClick(mType, data);
                    }
                }
            });
            // Sort options come from mFilterMenu once, at first creation, like the other popups.
            mPopupWindow.setData(K3Utils.getFilterSort(mFilterMenu));
        }
        mPopupWindow.showAsDropDown(view, 0, 0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }


    /**
     * Callers implement both overloads: area and sort choices arrive as a KeyValue, attribute
     * choices as a key-to-value map.
     */
    public interface OnItemSelectedListener {
        void onSelectedClick(int type, KeyValue data);

        void onSelectedClick(int type, HashMap<String, String> dataMap);
    }
}
