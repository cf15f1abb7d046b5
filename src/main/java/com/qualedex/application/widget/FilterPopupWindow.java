/*
 * Shows a list of KeyValue options in a full-width popup that drops below an anchor view. The
 * caller passes the options with setData, sets a listener, then calls show. The adapter reads the
 * same mData list that the item click handler writes selected flags into, so a tap both updates
 * the rows and reports the tapped item. Subclasses can supply other layouts through the protected
 * constructor.
 */
package com.qualedex.application.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualedex.application.R;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.KeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of filter options with one choice: a tap marks the option, closes the popup and
 * reports the option. Tapping the dimmed area below the list closes it too.
 */
public class FilterPopupWindow extends PopupWindow {

    private final Context mContext;
    private final int mItemLayoutId;
    /**
     * One adapter serves the popup for its whole life and reads mData on each call, so replacing
     * mData needs only a notify.
     */
    private final OptionAdapter mAdapter = new OptionAdapter();
    private List<KeyValue> mData = new ArrayList<>();
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public FilterPopupWindow(Context context) {
        this(context, R.layout.popup_filter_layout, R.id.listView, R.layout.popup_filter_item);
    }

    protected FilterPopupWindow(Context context, int layoutId, int listId, int itemLayoutId) {
        super(context);
        mContext = context;
        mItemLayoutId = itemLayoutId;
        // Inflated with no parent, so the root gets no layout params from a container; the width
        // and height set at the end of the constructor size it instead.
        View layout = LayoutInflater.from(context).inflate(layoutId, null);
        // The root covers the area outside the list rows, so a tap there closes the popup.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView listView = layout.findViewById(listId);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaves exactly one item selected: with three items and a tap on position 1,
                // items 0 and 2 are cleared and item 1 is set.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelected(i == position);
                }
                mAdapter.notifyDataSetChanged();
                // The listener runs after the popup is closed, so it already sees the anchor
                // deselected by the dismiss listener.
                dismiss();
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChange(mData.get(position));
                }
            }
        });
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setData(List<KeyValue> data) {
        // The list is kept as given, not copied, so the selected flags set on a tap land on the
        // caller's KeyValue objects; null becomes an empty list.
        mData = data != null ? data : new ArrayList<KeyValue>();
        mAdapter.notifyDataSetChanged();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * Drops down below the anchor, which stays selected while the popup shows; a touch outside
     * closes it.
     */
    public void show(final View anchor) {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        anchor.setSelected(true);
        // Replaces any dismiss listener left from an earlier show, so the anchor passed this time
        // is the one deselected on close.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                anchor.setSelected(false);
            }
        });
        showAsDropDown(anchor, 0, 0);
    }

    /**
     * The options of one menu of the filter menu; empty when the menu or its items are missing.
     */
    public static List<KeyValue> items(FilterMenu.Menu<KeyValue> menu) {
        // Returns the list from getItems as it is when both the menu and its items are present.
        return menu == null || menu.getItems() == null ? new ArrayList<KeyValue>() : menu.getItems();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(KeyValue data);
    }

    private final class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public KeyValue getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's ID is just its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled, so a new row is inflated only when there is none to reuse;
                // every field is set again below so a reused row shows no earlier item's state.
                convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            }
            KeyValue item = getItem(position);
            TextView content = convertView.findViewById(R.id.tv_content);
            content.setText(item.getName());
            // Selected rows use the theme color and all others the dark gray color resource.
            content.setTextColor(ContextCompat.getColor(mContext, item.isSelected() ? R.color.common_theme : R.color.color_333333));
            View checked = convertView.findViewById(R.id.iv_checked);
            // The check icon is optional, so item layouts without iv_checked show the selection by
            // text color alone.
            if (checked != null) {
                checked.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
            return convertView;
        }
    }
}
