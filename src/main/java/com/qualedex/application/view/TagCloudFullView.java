/*
 * Arranges adapter-supplied tag views into rows that wrap at the available width, and stretches
 * every row except the one holding the last tag so that its tags fill the row. setAdapter, or the
 * setTagList helpers that build an adapter, registers an observer, and drawLayout keeps the child
 * views in step with the adapter's items, giving each a click listener that reports its position.
 * onMeasure groups the measured children into Line objects stored in mLines and sums their
 * heights. onLayout then walks the same mLines, so it relies on a preceding onMeasure. Each Line
 * tracks its views, the width they use and its height, and re-measures and positions them when
 * laid out.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualedex.component.widget.listview.ListViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.ui.adapter.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 自定义标签云式布局View，实现标签占满整行
 */
public class TagCloudFullView extends ViewGroup {

    /**
     * Rows built by the latest onMeasure, in top-to-bottom order; cleared and rebuilt on every
     * measure pass and read by onLayout.
     */
    private List<Line> mLines = new ArrayList<>();
    /**
     * Source of style indices when TagAdapter is in random-colour mode.
     */
    private Random mRandom = new Random();
    /**
     * Null until the first setAdapter; drawLayout does nothing while it is null.
     */
    private BaseListAdapter<String> mTagAdapter;
    /**
     * Field initializers run after the super constructor, so getResources inside dp2px is already
     * usable here; this value is only the fallback when the attribute is not set.
     */
    private final float default_horizontal_spacing = dp2px(8); //默认水平方向标签之间的间隔 8dp
    private final float default_vertical_spacing = dp2px(4);  //默认竖直方向标签之间的间隔 4dp
    /**
     * Gap in pixels between neighbouring tags in a row, handed to every Line; read from attribute
     * index 0 of the TagCloudView styleable.
     */
    private int mHorizontalSpacing;
    /**
     * Gap in pixels between rows, from attribute index 1; it is added between rows only, not above
     * the first or below the last.
     */
    private int mVerticalSpacing;
    /**
     * Created on the first setAdapter and then moved from one adapter to the next.
     */
    private DataChangeObserver mDataChangeObserver;
    /**
     * May be null; click listeners read this field when the click happens, so setting it after the
     * adapter still takes effect.
     */
    private OnTagClickListener mOnTagClickListener;

    public TagCloudFullView(Context context) {
        this(context, null);
    }

    public TagCloudFullView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are resolved through the theme, with defStyleAttr passed both as the default
        // style attribute and as the default style resource.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagCloudView, defStyleAttr, defStyleAttr);
        // getDimension already converts the XML value to pixels; the cast drops the fraction, e.g.
        // 10.5px becomes 10.
        mHorizontalSpacing = (int) ta.getDimension(0, default_horizontal_spacing);
        mVerticalSpacing = (int) ta.getDimension(1, default_vertical_spacing);
    }

    /**
     * Converts density-independent pixels using the current display metrics, e.g. 8dp at density
     * 2.0 gives 16.0; the result is not rounded.
     */
    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Same conversion for scaled pixels, which also applies the user's font scale.
     */
    public float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Brings the child views in line with the adapter count, reusing existing children where it
     * can; an empty adapter removes them all. Does nothing while there is no adapter.
     */
    private void drawLayout() {
        if (mTagAdapter != null) {
            final int childCount = getChildCount();
            final int dataChildCount = mTagAdapter.getCount();
            // Surplus children are removed from the front, not the back: with 5 children and 3
            // items, children 0 and 1 go, and the former children 2 to 4 are rebound as items 0 to
            // 2.
            if (childCount > dataChildCount) {
                //移除无用View
                int toRemove = childCount - dataChildCount;
                for (int i = 0; i < toRemove; i++) {
                    removeViewAt(0);
                }
                //重新设置值
                for (int i = 0; i < dataChildCount; i++) {
                    // Each kept child is offered to getView as the convert view. The listener goes
                    // on the view getView returns and captures i, so a click reports the item
                    // position at bind time.
                    View recyle = getChildAt(i);
                    recyle = mTagAdapter.getView(i, recyle, this);
                    final int position = i;
                    recyle.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnTagClickListener != null) {
                                mOnTagClickListener.onTagClick(position);
                            }
                        }
                    });
                }
            } else if (childCount < dataChildCount) {
                //新增View
                for (int i = 0; i < dataChildCount; i++) {
                    // Existing children are rebound in place; only positions at or beyond the old
                    // child count get adapter-created views appended, and addView requests a new
                    // layout pass.
                    View recyle;
                    if (i < childCount) {
                        //复用
                        recyle = getChildAt(i);
                        recyle = mTagAdapter.getView(i, recyle, this);
                    } else {
                        //新建
                        recyle = mTagAdapter.getView(i, null, this);
                        addView(recyle);
                    }
                    final int position = i;
                    recyle.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnTagClickListener != null) {
                                mOnTagClickListener.onTagClick(position);
                            }
                        }
                    });
                }
            } else {
                //重新设置值
                for (int i = 0; i < dataChildCount; i++) {
                    // Same count: every child is rebound and its click listener replaced, which is
                    // how a data change that keeps the count still shows the new text.
                    View recyle = getChildAt(i);
                    recyle = mTagAdapter.getView(i, recyle, this);
                    final int position = i;
                    recyle.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnTagClickListener != null) {
                                mOnTagClickListener.onTagClick(position);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Width is the spec size whatever its mode, so tags wrap at that size minus horizontal
     * padding. Height is row heights plus the gaps between rows plus vertical padding, e.g. rows
     * of 40 and 36 px with 8 px spacing and 10 px padding top and bottom give 40 + 36 + 8 + 20 =
     * 104.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mLines.clear();
        Line currentLine = null;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec); //获取测量宽度
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight(); //最大宽度
        int childCount = getChildCount();

        //准备行数据
        for (int i = 0; i < childCount; i++) {
            // measureChild measures each tag against its own layout params, which replaces any
            // stretched width set by the previous Line.layout.
            View v = getChildAt(i);
            measureChild(v, widthMeasureSpec, heightMeasureSpec);
            // The first child always opens a row; after that a child joins the current row when
            // canAddView allows it and otherwise starts a new row.
            if (currentLine == null) {
                currentLine = new Line(maxWidth, mHorizontalSpacing);
                currentLine.addView(v);
                mLines.add(currentLine);
            } else {
                if (currentLine.canAddView(v)) {
                    currentLine.addView(v);
                } else {
                    currentLine = new Line(maxWidth, mHorizontalSpacing);
                    currentLine.addView(v);
                    mLines.add(currentLine);
                }
            }
            // Every row ends up stretched except the one receiving the last child: the flag is set
            // true on each add and switched off only at the last index, so a short final row keeps
            // its tags at natural width.
            currentLine.setAvg(true);
            if (childCount == i + 1) {
                currentLine.setAvg(false);
            }
        }

        //根据测算参数决定具体宽高
        int heightSize = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < mLines.size(); i++) {
            heightSize += mLines.get(i).height;
        }
        heightSize += (mLines.size() - 1) * mVerticalSpacing;
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Ignores the given bounds and stacks rows from the top-left padding corner, advancing by each
     * row's height plus the vertical gap, with no gap after the last row.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingL = getPaddingLeft();
        int paddingT = getPaddingTop();
        for (int i = 0; i < mLines.size(); i++) {
            Line line = mLines.get(i);
            line.layout(paddingT, paddingL);
            paddingT += line.height;
            if (i != mLines.size() - 1) {
                paddingT += mVerticalSpacing;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Inflated children get plain ViewGroup LayoutParams, which carry only width and height and no
     * margins.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * One row of tags. usedWidth counts the child widths plus one gap between each neighbouring
     * pair, and height is the tallest child in the row.
     */
    private class Line {
        private List<View> views = new ArrayList<>();
        private int usedWidth; //需要占用的总长度
        private int maxWidth;
        private float space; //左右两个child的间距离
        private int height; //行的高度
        private boolean isAvg; //是否需要均分

        public Line(int maxW, float s) {
            this.maxWidth = maxW;
            this.space = s;
        }

        /**
         * The first view sets width and height outright, and a view wider than the row clamps
         * usedWidth to maxWidth so no spare width is left to spread. Later views add their width
         * plus the gap; usedWidth is an int, so the compound assignment truncates the float sum,
         * e.g. 200 + 80 + 16.5 gives 296.
         */
        public void addView(View child) {
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            if (views.size() == 0) {
                //当前的子view是该行第一个view
                if (childW > maxWidth) {
                    //需要占用一整行，由于childView的measure过程中没有给EXACTLY,所以只要设置我的大小即可
                    usedWidth = maxWidth;
                    height = childH;
                } else {
                    //当前该行有剩余空间，添加view，usedWidth默认为0
                    usedWidth = childW;
                    height = childH;
                }
            } else {
                //该view不是第一个，需要考虑之间的间距
                usedWidth += childW + space;
                height = childH > height ? childH : height;
            }
            views.add(child);
        }

        /**
         * An empty row accepts any child. Otherwise the child fits when its width is at most the
         * space left after one more gap: with maxWidth 300, usedWidth 200 and gap 16, a child up
         * to 84 px wide fits and one of 85 does not.
         */
        public boolean canAddView(View child) {
            if (views.size() == 0) {
                return true;
            }
            int childW = child.getMeasuredWidth();
            return !(childW > (maxWidth - usedWidth - space));
        }

        public void layout(int paddingT, int paddingL) {
            int startL = paddingL;
            int startT = paddingT;
            int averageLength = 0;
            if (isAvg) {
                // Spare width is shared by integer division, and the remainder stays empty at the
                // right end: 300 - 271 = 29 over 3 views gives 9 each, leaving 2 px.
                averageLength = (maxWidth - usedWidth) / views.size();
            }
            for (View view : views) {
                int childW = view.getMeasuredWidth();
                int childH = view.getMeasuredHeight();
                // Each view is measured again at an exact size, its own width plus the share by
                // its measured height, so stretched tags grow rather than being spaced apart.
                // Shorter tags stay top-aligned within the row.
                int childWM = MeasureSpec.makeMeasureSpec(childW + averageLength, MeasureSpec.EXACTLY);
                int childHM = MeasureSpec.makeMeasureSpec(childH, MeasureSpec.EXACTLY);
                view.measure(childWM, childHM);
                int measureW = view.getMeasuredWidth();
                int left = startL;
                int top = startT;
                int right = startL + measureW;
                int bottom = startT + childH;
                view.layout(left, top, right, bottom);
                // The next left edge follows this view's new width plus the gap; startL is an int,
                // so the float gap is truncated by the compound assignment.
                startL += measureW + space;
            }
        }

        public void setAvg(boolean avg) {
            isAvg = avg;
        }
    }

    /**
     * A later adapter replaces the one set before: the old one is no longer observed and its
     * views go before the new one draws.
     */
    public void setAdapter(BaseListAdapter adapter) {
        // On the first call the observer is created, registered on the adapter, and children are
        // bound from it.
        if (mTagAdapter == null) {
            this.mTagAdapter = adapter;
            if (mDataChangeObserver == null) {
                mDataChangeObserver = new DataChangeObserver();
                this.mTagAdapter.registerDataSetObserver(mDataChangeObserver);
            }
            drawLayout();
        } else {
            // The old adapter's children are all removed first, so drawLayout takes its growing
            // branch and every view is created by the new adapter.
            mTagAdapter.unregisterDataSetObserver(mDataChangeObserver);
            removeAllViews();
            mTagAdapter = adapter;
            mTagAdapter.registerDataSetObserver(mDataChangeObserver);
            drawLayout();
        }
    }

    public void setTagList(List<String> list) {
        setTagList(list, false);
    }

    /**
     * Each call wraps the strings in a new TagAdapter and installs it through setAdapter,
     * replacing the tags shown.
     */
    public void setTagList(List<String> list, boolean randomColor) {
        TagAdapter adapter = new TagAdapter(getContext(), list);
        adapter.setRandomColor(randomColor);
        setAdapter(adapter);
    }

    /**
     * Like setTagList, but uses the search-history item layout and no colour styling.
     */
    public void setSearchHistoryTagList(List<String> list) {
        SearchHistoryTagAdapter adapter = new SearchHistoryTagAdapter(getContext(), list);
        setAdapter(adapter);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    /**
     * Returns an empty string when there is no adapter, its list is null, or the position is at or
     * past the end (e.g. position 3 in a 3-item list), instead of calling getItem.
     */
    public String getItem(int position) {
        if (mTagAdapter == null || mTagAdapter.getList() == null || mTagAdapter.getList().size() <= position) {
            return "";
        } else {
            return mTagAdapter.getItem(position);
        }
    }

    // Listener
    public interface OnTagClickListener {
        /**
         * Receives the adapter position captured when the tag was bound.
         */
        void onTagClick(int position);
    }

    /**
     * Rebinds the children whenever the adapter reports a change; invalidation does nothing beyond
     * the superclass.
     */
    private final class DataChangeObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            drawLayout();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }

    /**
     * Binds each string to a TextView and gives it one of twelve styles, either cycling by
     * position or drawn at random.
     */
    private final class TagAdapter extends BaseListAdapter<String> {

        private boolean randomColor;

        public TagAdapter(Context context, List<String> list) {
            super(context, list);
        }

        public void setRandomColor(boolean randomColor) {
            this.randomColor = randomColor;
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_keyword_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, String data) {
            // The item layout's root view is cast to TextView, so that layout's root must be one.
            TextView textView = (TextView) holder.getConvertView();
            textView.setText(data);
            // The position drives the fixed styles, so with randomColor off tag 13 gets style 13 %
            // 12 = 1, and the pattern repeats every twelve tags.
            int position = holder.getDataPosition();
            // In random mode a new index from 0 to 11 is drawn on every bind, so a tag's style can
            // change each time drawLayout rebinds it.
            if (randomColor) {
                setTagStyle(mContext, textView, data, mRandom.nextInt(12));
            } else {
                setTagStyle(mContext, textView, data, position % 12);
            }
        }

        /**
         * Sets a background drawable and matching text colour for indices 0 to 11, and any other
         * index gets the same style as index 8. The text is set again at the end, so this method
         * can style and fill a TextView by itself.
         */
        public void setTagStyle(Context context, TextView textView, String data, int position) {
            switch (position) {
                case 0:
                    textView.setBackgroundResource(R.drawable.bg_corner_fe9c9c_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_FE9C9C));
                    break;
                case 1:
                    textView.setBackgroundResource(R.drawable.bg_corner_6a9bcd_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_6a9bcd));
                    break;
                case 2:
                    textView.setBackgroundResource(R.drawable.bg_corner_679902_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_679902));
                    break;
                case 3:
                    textView.setBackgroundResource(R.drawable.bg_corner_d37c7c_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_d37c7c));
                    break;
                case 4:
                    textView.setBackgroundResource(R.drawable.bg_corner_996699_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_996699));
                    break;
                case 5:
                    textView.setBackgroundResource(R.drawable.bg_corner_cc2a1e_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_cc2a1e));
                    break;
                case 6:
                    textView.setBackgroundResource(R.drawable.bg_corner_996702_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_996702));
                    break;
                case 7:
                    textView.setBackgroundResource(R.drawable.bg_corner_ff6100_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_ff6100));
                    break;
                case 8:
                    textView.setBackgroundResource(R.drawable.bg_corner_666666_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                    break;
                case 9:
                    textView.setBackgroundResource(R.drawable.bg_corner_cc6868_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_cc6868));
                    break;
                case 10:
                    textView.setBackgroundResource(R.drawable.bg_corner_336666_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_336666));
                    break;
                case 11:
                    textView.setBackgroundResource(R.drawable.bg_corner_f9b015_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_f9b015));
                    break;
                default:
                    textView.setBackgroundResource(R.drawable.bg_corner_666666_border_white);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                    break;
            }
            textView.setText(data);
        }
    }

    /**
     * Shows each string as plain text in the search-history item layout with no per-tag styling;
     * its root view is cast to TextView as well.
     */
    private final class SearchHistoryTagAdapter extends BaseListAdapter<String> {
        public SearchHistoryTagAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_search_history_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, String data) {
            TextView textView = (TextView) holder.getConvertView();
            textView.setText(data);
        }
    }
}
