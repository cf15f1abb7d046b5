/*
 * Shows a popup panel that lists attribute groups vertically, each drawn by a
 * FilterAttributeItemView, above reset and confirm buttons. setData stores the group list and
 * hands it to the adapter. Reset clears every selection and collapses every group. Confirm builds
 * a parameter map with getSelectParam, passes it to the listener if one is set, and dismisses the
 * popup. getSelectParam reads the selected flags back from the stored list, so setData must run
 * before either button is tapped.
 */
package com.qualedex.application.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.KeyValueGroup;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public class FilterAttributePopupWindow extends MyPopupWindow {

    private final Context mContext;
    private PopupAdapter mFilterPopAdapter;
    /**
     * Read by reset, confirm and getSelectParam, so it must be set through setData first.
     */
    private List<KeyValueGroup> mKeyValueGroup;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public FilterAttributePopupWindow(Context context) {
        this(context, null);
    }

    public FilterAttributePopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterAttributePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent because it becomes the popup's content view.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.popup_filter_attribute_layout, null);

        mFilterPopAdapter = new PopupAdapter(mContext);
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(mFilterPopAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        layout.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selected flag on every value and collapses every group, which brings
                // each item view back to its three-chip preview.
                int size = mKeyValueGroup.size();
                for (int i = 0; i < size; i++) {
                    KeyValueGroup keyValueGroup = mKeyValueGroup.get(i);
                    keyValueGroup.setExpand(false);
                    List<KeyValue> list = keyValueGroup.getList();
                    int lsize = list.size();
                    for (int j = 0; j < lsize; j++) {
                        list.get(j).setSelected(false);
                    }
                }
                // Redraws the list so each row rebinds through FilterAttributeItemView.setData and
                // shows the cleared state.
                mFilterPopAdapter.notifyDataSetChanged();
            }
        });
        layout.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCheckedChangeListener != null) {
                    // The map is built when the button is tapped, so it reflects the selections at
                    // that moment.
                    mOnCheckedChangeListener.onCheckedChange(getSelectParam());
                }
                if (FilterAttributePopupWindow.this.isShowing()) {
                    FilterAttributePopupWindow.this.dismiss();
                }
            }
        });

        setContentView(layout);
        // The popup is 120 px narrower than the display and as tall as its parent, and it uses the
        // right-side slide animation.
        setWidth(UIUtils.getDisplayWidth() - 120);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.PopupAnimationRight);
    }

    public void setData(List<KeyValueGroup> keyValueGroup) {
        mKeyValueGroup = keyValueGroup;
        mFilterPopAdapter.setList(keyValueGroup);
    }

    /**
     * Both map keys are always present, and each holds an empty string when nothing is selected.
     * Groups whose key is "price_range" add the keys of their selected values, joined by commas,
     * to price_range. Every other group that has a selection adds its joined keys followed by ";"
     * to prop. For example, keys a and b in one group and c in another give prop "a,b;c;".
     */
    public HashMap<String, String> getSelectParam() {
        HashMap<String, String> paramMap = new HashMap<>();
        String prop = "";
        String price_range = "";
        int size = mKeyValueGroup.size();
        for (int i = 0; i < size; i++) {
            KeyValueGroup keyValueGroup = mKeyValueGroup.get(i);
            List<KeyValue> list = keyValueGroup.getList();
            int lsize = list.size();
            // TextUtils.equals also accepts a null group key, which then takes the prop branch.
            if (TextUtils.equals(keyValueGroup.getKey(), "price_range")) {
                String selectKey = "";
                for (int j = 0; j < lsize; j++) {
                    KeyValue keyValue = list.get(j);
                    if (keyValue.isSelected()) {
                        // A comma goes before every selected key except the first in a group.
                        if (!TextUtils.isEmpty(selectKey)) {
                            selectKey = selectKey.concat("," + keyValue.getKey());
                        } else {
                            selectKey = selectKey.concat(keyValue.getKey());
                        }
                    }
                }
                if (!TextUtils.isEmpty(selectKey)) {
                    price_range = price_range.concat(selectKey);
                }
            } else {
                String selectKey = "";
                for (int j = 0; j < lsize; j++) {
                    KeyValue keyValue = list.get(j);
                    if (keyValue.isSelected()) {
                        if (!TextUtils.isEmpty(selectKey)) {
                            selectKey = selectKey.concat("," + keyValue.getKey());
                        } else {
                            selectKey = selectKey.concat(keyValue.getKey());
                        }
                    }
                }
                if (!TextUtils.isEmpty(selectKey)) {
                    // Each group's part ends with ";", including the last one.
                    prop = prop.concat(selectKey).concat(";");
                }
            }
        }

        paramMap.put("prop", prop);
        paramMap.put("price_range", price_range);
        return paramMap;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(HashMap<String, String> params);
    }

    private final class PopupAdapter extends BaseRecyclerAdapter<KeyValueGroup> {

        public PopupAdapter(Context context) {
            super(context);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.popup_filter_attribute_view;
        }

        /**
         * Each row's root view is cast to FilterAttributeItemView, so the root of
         * popup_filter_attribute_view must be that class or the cast throws ClassCastException.
         * The row then binds the group through setData.
         */
        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, KeyValueGroup model) {
            ((FilterAttributeItemView) holder.getConvertView()).setData(model);
        }
    }
}
