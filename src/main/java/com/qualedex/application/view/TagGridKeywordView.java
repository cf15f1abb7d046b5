/*
 * Shows tag strings in a four-column RecyclerView grid that is built in code and placed inside
 * this frame, and reports each tap with both its position and its text. init creates one adapter,
 * a grid layout manager and a grid spacing decoration. The list setters feed that adapter, and
 * setSearchTagList also switches it to a second item layout. The click handler looks up the tapped
 * string through mTagAdapter at the moment of the tap.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;

import java.util.List;

public class TagGridKeywordView extends FrameLayout {

    /**
     * The same column count goes to the layout manager and to the decoration, so the spacing
     * matches the grid.
     */
    private static final int SPAN = 4;
    private Context mContext;
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private RecyclerView mRecyclerView;

    public TagGridKeywordView(Context context) {
        super(context);
        init(context);
    }

    public TagGridKeywordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagGridKeywordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        mTagAdapter = new TagAdapter(context);
        // This click listener is attached only to the adapter created here.
        mTagAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(position, mTagAdapter.getItem(position));
                }
            }
        });

        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, SPAN));
        mRecyclerView.addItemDecoration(new GridItemDecoration(getContext(), SPAN, 15, false));
        mRecyclerView.setAdapter(mTagAdapter);
        // The grid spans the full width, and its height wraps its rows.
        addView(mRecyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(TagAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
        this.mTagAdapter = adapter;
        // The new adapter is notified so it binds whatever items it already holds.
        this.mTagAdapter.notifyDataSetChanged();
    }

    public void setTagList(List<String> tagList) {
        mTagAdapter.setList(tagList);
    }

    public void setSearchTagList(List<String> tagList) {
        // setType comes first, so the search layout is in place when items are bound. Nothing
        // resets the type, so later setTagList calls keep the search layout.
        mTagAdapter.setType(1);
        mTagAdapter.setList(tagList);
    }

    /**
     * Named apart from View.getTag(int), whose keys are resource ids and not positions.
     */
    public String getTagItem(int index) {
        return mTagAdapter.getItem(index);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String tagName);
    }

    public class TagAdapter extends BaseRecyclerAdapter<String> {

        private int mType;

        public TagAdapter(Context context) {
            super(context);
        }

        public void setType(int type) {
            this.mType = type;
        }

        @Override
        protected int onBindItemViewResId() {
            // Type 1 picks the search layout; any other value picks the keyword layout.
            if (mType == 1) {
                return R.layout.adapter_search_hot_item;
            }
            return R.layout.adapter_tag_keyword_item;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String data) {
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            if (!TextUtils.isEmpty(data)) {
                // Tags longer than three characters drop to 12sp, e.g. a four-character tag;
                // shorter ones use 14sp.
                if (data.length() > 3) {
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else {
                    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                tvContent.setText(data);
            } else {
                // Empty or null data shows a placeholder, and the text size stays whatever the
                // recycled row last had.
                tvContent.setText("--");
            }
        }
    }


}
