/*
 * Shows a five-column grid of tags in a FrameLayout, each with a title and either a remote icon or
 * a local image resource. init builds the adapter, routes its item clicks to whatever
 * OnTagClickListener is set, and adds the grid with a spacing decoration. Callers fill the grid
 * through setAdapterToList or swap the adapter with setAdapter. getTagItem looks up an item by
 * position and, when the position is past the data, reports the lookup through AnalyticsUtils and
 * returns null instead of throwing.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.util.AnalyticsUtils;

import java.util.List;

/**
 * 首页功能分区
 */
public class TagGridView extends FrameLayout {

    /**
     * Kept for building the RecyclerView and for the error report in getTagItem.
     */
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * setAdapterToList and getTagItem read whichever adapter is stored here; setAdapter replaces
     * it.
     */
    private TagAdapter mTagAdapter;
    /**
     * Stays null until setOnTagClickListener is called, so the click handler checks it first.
     */
    private OnTagClickListener mOnTagClickListener;
    /**
     * Number of grid columns. It also goes to the decoration, so positions 0 to 4 (the first row)
     * get top spacing.
     */
    private static final int SPAN = 5;

    public TagGridView(Context context) {
        super(context);
        init(context);
    }

    public TagGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        mTagAdapter = new TagAdapter(context);
        // The field is read when the click happens, so a listener set after construction is still
        // called.
        mTagAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(position, mTagAdapter.getItem(position));
                }
            }
        });

        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, SPAN));
        // The 16 is in dp; the decoration converts it to pixels with the screen density.
        mRecyclerView.addItemDecoration(new TagGridItemDecoration(getContext(), 16, SPAN));
        mRecyclerView.setAdapter(mTagAdapter);
        // Full width, and a height that wraps, so the view grows with the number of rows.
        addView(mRecyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The RecyclerView and the field both switch to the new adapter, so later data and lookup
     * calls go to it.
     */
    public void setAdapter(TagAdapter tagAdapter) {
        mRecyclerView.setAdapter(tagAdapter);
        mTagAdapter = tagAdapter;
        mTagAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the data in the current adapter and redraws the whole grid.
     */
    public void setAdapterToList(List<Tag> list) {
        mTagAdapter.setList(list);
        mTagAdapter.notifyDataSetChanged();
    }

    /**
     * Named apart from View.getTag(int), whose keys are resource ids and not positions.
     */
    public Tag getTagItem(int position) {
        // Only a position below the data count is looked up. For example, with 3 items, position 3
        // skips to the error report and returns null.
        if (mTagAdapter.getDataCount() > position) {
            return mTagAdapter.getItem(position);
        }
        // The report holds the data count, the asked position and the adapter's list serialized as
        // JSON.
        String message = "首页功能区点击异常：" + "TagAdapter dataCount" + mTagAdapter.getDataCount() + "  position:" + position + "   data:" + JSONUtils.toJSONString(mTagAdapter.getList());
        AnalyticsUtils.reportError(mContext, message);
        // Callers must handle null when the position is out of range.
        return null;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position, Tag tag);
    }

    /**
     * Plain data holder. Each constructor sets one kind of image: the first leaves icon null, so
     * binding uses res; the second leaves res at 0 and sets icon. data and type are assigned
     * directly by callers.
     */
    public static class Tag {
        public Tag(int res, String title) {
            this.res = res;
            this.title = title;
        }

        public Tag(String title, String icon) {
            this.title = title;
            this.icon = icon;
        }

        public String title;
        public String icon;
        public int res;
        public String data;
        public String type;
    }

    /**
     * Puts mSpace under every item, and above the items of the first row only, so rows are
     * separated once and the grid has the same space at its top.
     */
    public class TagGridItemDecoration extends RecyclerView.ItemDecoration {

        private int mSpace;
        private int mSpan;

        public TagGridItemDecoration(Context context, int space, int spanCount) {
            mSpace = dipToPx(context, space);
            mSpan = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With a span of 5, positions 0 to 4 are in the first row and get the top space as
            // well.
            int pos = parent.getChildLayoutPosition(view);
            outRect.bottom = mSpace;
            if (pos < mSpan) {
                outRect.top = mSpace;
            }
        }

        /**
         * Converts dp to pixels and rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5,
         * plus 0.5 gives 5.0, which becomes 5.
         */
        private int dipToPx(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }

    /**
     * Binds each Tag into adapter_tag_grid_item.
     */
    public class TagAdapter extends BaseRecyclerAdapter<Tag> {

        public TagAdapter(Context context) {
            super(context);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_tag_grid_item;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, Tag model) {
            holder.setText(R.id.tv_content, model.title);
            // A null or empty icon falls back to the local resource in res; otherwise the icon
            // string is loaded as a URL.
            if (TextUtils.isEmpty(model.icon)) {
                holder.setImageResource(R.id.iv_icon, model.res);
            } else {
                holder.setImageUrl(R.id.iv_icon, model.icon);
            }
        }
    }
}
