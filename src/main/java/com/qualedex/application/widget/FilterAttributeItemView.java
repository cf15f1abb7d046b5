/*
 * Shows one filter attribute group: a title, a summary line of the selected values, and a
 * three-column grid of value chips. setData binds a KeyValueGroup, and tapping the summary line
 * toggles the group's expand flag. notifyDataSetChanged then refills the adapter with every value,
 * or only the first three when the group is collapsed. Tapping a chip toggles that value and
 * clears all others, so each tap leaves at most the tapped value selected. The flag is written
 * both on the adapter item and on the group's list entry. updateTitle then rebuilds the summary
 * text, its color and its arrow from the group's list.
 */
package com.qualedex.application.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.KeyValueGroup;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;

import java.util.List;

public class FilterAttributeItemView extends RelativeLayout {

    private Context mContext;
    /**
     * Bound in setData and read by both click handlers and updateTitle, so setData must run before
     * any tap.
     */
    private KeyValueGroup mKeyValueGroup;
    private TextView tv_title;
    private TextView tv_selected;
    private RecyclerView mRecyclerView;
    private PopupItemAdapter mItemAdapter;

    public FilterAttributeItemView(Context context) {
        super(context);
        init(context);
    }

    public FilterAttributeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterAttributeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater.from(getContext()).inflate(R.layout.popup_filter_attribute_item, this);

        tv_title = findViewById(R.id.tv_title);
        tv_selected = findViewById(R.id.tv_selected);
        mRecyclerView = findViewById(R.id.recyclerView);
        mItemAdapter = new PopupItemAdapter(mContext);
        // Walks the whole group list, not just the visible chips. An adapter item is only touched
        // when its index is within the adapter's list. For example, with 5 values collapsed,
        // tapping position 1 clears adapter items 0 and 2, clears group entries 0, 2, 3 and 4, and
        // toggles entry 1.
        mItemAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                int size = mKeyValueGroup.getList().size();
                for (int i = 0; i < size; i++) {
                    if (position == i) {
                        // Tapping a chip that is already selected deselects it, leaving nothing
                        // selected, so the summary goes back to the default label.
                        if (mItemAdapter.getItem(position).isSelected()) {
                            mItemAdapter.getItem(position).setSelected(false);
                            mKeyValueGroup.getList().get(position).setSelected(false);
                        } else {
                            mItemAdapter.getItem(position).setSelected(true);
                            mKeyValueGroup.getList().get(position).setSelected(true);
                        }
                    } else {
                        if (i < mItemAdapter.getList().size()) {
                            mItemAdapter.getItem(i).setSelected(false);
                        }
                        mKeyValueGroup.getList().get(i).setSelected(false);
                    }
                }
                mItemAdapter.notifyDataSetChanged();
                updateTitle();
            }
        });
        mRecyclerView.setAdapter(mItemAdapter);
        // Three columns, the same count as the collapsed preview, so a collapsed group fills one
        // row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // 8 dp on every side of each chip.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(UIUtils.dipToPx(8)));
    }

    public void setData(KeyValueGroup keyValueGroup) {
        mKeyValueGroup = keyValueGroup;
        tv_title.setText(keyValueGroup.getName());
        // 默认全部
        tv_selected.setText("全部");
        // Set again on each setData call. It flips the expand flag on the group object itself, so
        // the state stays with the group.
        tv_selected.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mKeyValueGroup.isExpand()) {
                    mKeyValueGroup.setExpand(false);
                } else {
                    mKeyValueGroup.setExpand(true);
                }
                notifyDataSetChanged();
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Refills the adapter from the group: it clears the adapter's list in place, then adds either
     * all values or the first three. For example, 7 values show 7 chips when expanded and 3 when
     * collapsed. Selections on hidden values remain in the group.
     */
    private void notifyDataSetChanged() {
        mItemAdapter.getList().clear();
        if (mKeyValueGroup.isExpand()) {
            mItemAdapter.addList(mKeyValueGroup.getList());
        } else {
            int size = mKeyValueGroup.getList().size();
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                mItemAdapter.addItem(mKeyValueGroup.getList().get(i));
            }
        }
        mItemAdapter.notifyDataSetChanged();
        updateTitle();
    }

    /**
     * Joins the names of the selected values in list order with commas, for example "A,B", and
     * shows them in the accent color. With nothing selected it shows the default label in
     * color_333333. The arrow points up when the group is expanded and down when it is collapsed.
     */
    private void updateTitle() {
        StringBuilder builder = new StringBuilder();
        List<KeyValue> list = mKeyValueGroup.getList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            KeyValue keyValue = list.get(i);
            if (keyValue.isSelected()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(keyValue.getName());
            }
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            tv_selected.setText(builder.toString());
            tv_selected.setTextColor(ContextCompat.getColor(mContext, R.color.color_cc2a1e));
        } else {
            tv_selected.setText("全部");
            tv_selected.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
        if (mKeyValueGroup.isExpand()) {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
        } else {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
        }
    }

    /**
     * RecyclerView 间距
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The same space on all four sides, so neighbouring chips end up two spaces apart and
            // the outer chips one space from the edge.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }

    /**
     * Binds each KeyValue into a chip; the background, text color and check icon follow the
     * selected flag.
     */
    private final class PopupItemAdapter extends BaseRecyclerAdapter<KeyValue> {

        public PopupItemAdapter(Context context) {
            super(context);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.popup_filter_attribute_view_item;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, KeyValue model) {
            TextView textView = holder.getView(R.id.tv_content);
            textView.setText(model.getName());
            if (model.isSelected()) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.common_theme));
                holder.getConvertView().setBackgroundResource(R.drawable.bg_corner_theme_border_white);
                holder.getView(R.id.iv_selected).setVisibility(VISIBLE);
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                holder.getConvertView().setBackgroundResource(R.drawable.bg_corner_gray);
                holder.getView(R.id.iv_selected).setVisibility(GONE);
            }
        }
    }
}
