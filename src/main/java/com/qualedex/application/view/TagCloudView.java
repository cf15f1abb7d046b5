/*
 * Lays tag views out left to right in rows that wrap at the view's width, fills them from a list
 * adapter, and reports clicks by position. Each list setter builds an adapter over strings and
 * hands it to setAdapter, which observes that adapter. Every data change and every new adapter
 * runs drawLayout, which reuses, adds or removes children until they match the adapter's count.
 * onMeasure and onLayout then walk the children in the same order with the same gaps, first to
 * size the view and then to place each child. Static helpers give a TextView a background and text
 * colour, chosen from an index or, for products, from the tag text.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualedex.component.widget.listview.ListViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.ui.adapter.base.BaseListAdapter;

import java.util.List;
import java.util.Random;

/**
 * 标签云自定义View
 * <p>
 * <p/>
 * 1，增加一个继承于ViewGroup的自定义View
 * <p/>
 * 2，重写 onMeasure 以及 onLayout 方法
 * <p/>
 * 3，需要一个定义测量大小的 generateLayoutParams 方法
 */
public class TagCloudView extends ViewGroup {

    /**
     * Shared by the tag adapters that pick a random style index each time they bind a tag.
     */
    private Random mRandom = new Random();
    /**
     * Field initializers run after the super constructor call, so dp2px can already reach the
     * resources. These defaults apply when the styleable attributes are not set.
     */
    private final float default_horizontal_spacing = dp2px(8);
    private final float default_vertical_spacing = dp2px(4);
    /**
     * Pixel gaps between tags in a row and between rows, truncated to int from the dimension
     * values.
     */
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    /**
     * Stays null until setAdapter is called; drawLayout does nothing while it is null.
     */
    private BaseListAdapter mTagAdapter;
    /**
     * A single observer, created on the first setAdapter and moved from one adapter to the next.
     */
    private DataChangeObserver mDataChangeObserver;
    private OnTagClickListener mOnTagClickListener;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The same value is passed as both the default style attribute and the default style
        // resource.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagCloudView, defStyleAttr, defStyleAttr);
        // 0: 水平间距, 1: 垂直间距
        mHorizontalSpacing = (int) a.getDimension(0, default_horizontal_spacing);
        mVerticalSpacing = (int) a.getDimension(1, default_vertical_spacing);
    }

    /**
     * Converts density-independent pixels to pixels for this display, e.g. 8dp at a density of 2.0
     * gives 16px.
     */
    public float dp2px(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Like dp2px, but also scaled by the user's font size setting.
     */
    public float sp2px(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Syncs the child views with the adapter's items, reusing the existing children as convert
     * views. An empty adapter removes them all; with no adapter it returns at once.
     */
    private void drawLayout() {
        if (mTagAdapter == null) {
            return;
        }
        // count1 is how many tag views exist now; count2 is how many items the adapter holds.
        int count1 = this.getChildCount();
        final int count2 = mTagAdapter.getCount();
        // Too many children: the surplus is dropped from the front, then the rest are rebound to
        // positions 0 to count2-1. E.g. 5 children and 3 items: children 0 and 1 go, and old
        // children 2 to 4 become positions 0 to 2.
        if (count1 > count2) {
            for (int i = 0, numberOfViewsToRemove = count1 - count2; i < numberOfViewsToRemove; i++) {
                removeViewAt(0);
            }
            for (int j = 0; j < count2; j++) {
                final int position = j;
                // The existing child is passed as the convert view so the adapter can rebind it;
                // the returned view is not added again here.
                View view = mTagAdapter.getView(j, getChildAt(j), this);
                // Each listener captures its own final position, so a rebind replaces the old
                // listener with one for the new index.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTagClickListener != null) {
                            mOnTagClickListener.onTagClick(position);
                        }
                    }
                });
            }
        } else if (count1 < count2) {
            // Too few children: the existing ones are rebound, and the rest are inflated with a
            // null convert view and appended in order, so child i shows item i.
            for (int i = 0; i < count2; i++) {
                View view = null;
                if (i < count1) {
                    view = mTagAdapter.getView(i, getChildAt(i), this);
                } else {
                    // A null convert view makes the adapter create a new view for this position.
                    view = mTagAdapter.getView(i, null, this);
                    this.addView(view);
                }
                final int position = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTagClickListener != null) {
                            mOnTagClickListener.onTagClick(position);
                        }
                    }
                });
            }
        } else {
            // Same count: every child is rebound in place, and a redraw is requested afterwards.
            for (int j = 0; j < count2; j++) {
                final int position = j;
                View view = mTagAdapter.getView(j, getChildAt(j), this);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTagClickListener != null) {
                            mOnTagClickListener.onTagClick(position);
                        }
                    }
                });
            }
            this.invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize with a size of 0 returns the spec size only for an EXACTLY spec; AT_MOST and
        // UNSPECIFIED both resolve to 0, so rows wrap against an exact width.
        int sizeWidth = resolveSize(0, widthMeasureSpec);
        int mTagPaddingLeft = getPaddingLeft();
        int mTagPaddingRight = getPaddingRight();
        int mTagPaddingTop = getPaddingTop();
        int mTagPaddingBottom = getPaddingBottom();

        int mTagParentWidth = sizeWidth;
        int mTagParentHeight = 0;
        int mCurX = mTagPaddingLeft;
        int mCurY = mTagPaddingTop;
        int mCurMaxHeight = 0;

        // Every child is measured, GONE ones included, walking the rows to find the total height.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            LayoutParams lp = childView.getLayoutParams();
            // Children are measured against the parent's spec minus the padding, honouring each
            // child's own width and height params.
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, mTagPaddingLeft + mTagPaddingRight, lp.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, mTagPaddingTop + mTagPaddingBottom, lp.height);
            childView.measure(childWidthSpec, childHeightSpec);

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // 得到当前最大高度
            mCurMaxHeight = Math.max(childHeight, mCurMaxHeight);
            // 剩余宽度
            if (mCurX + childWidth + mTagPaddingRight > mTagParentWidth) {
                mCurX = mTagPaddingLeft;
                mCurY = mCurY + mVerticalSpacing + childHeight;
                mCurMaxHeight = childHeight;
            }

            // The cursor advances past the child plus the horizontal gap, even after the last
            // child in a row.
            mCurX = mCurX + childWidth + mHorizontalSpacing;
        }

        // 根据子View计算和指定的宽高
        mTagParentHeight = mCurY + mCurMaxHeight + mTagPaddingBottom;
        // 设置容器所需的宽度和高度
        setMeasuredDimension(sizeWidth, resolveSize(mTagParentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Positions are in this view's own coordinates, and the wrap test uses the width assigned
        // here.
        int mTagParentWidth = right - left;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int mCurLeft = paddingLeft;
        int mCurTop = paddingTop;
        int mCurMaxHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // GONE children take no space and do not move the cursor.
            if (childView.getVisibility() != GONE) {
                final int childWidth = childView.getMeasuredWidth();
                final int childHeight = childView.getMeasuredHeight();
                // The running row height includes the current child before the wrap test, so it
                // counts even when this child wraps.
                mCurMaxHeight = Math.max(childHeight, mCurMaxHeight);
                // Same wrap test as in onMeasure. The new row's top goes down by the vertical gap
                // plus the running maximum height, e.g. top 4, maximum 30 and spacing 8 give a
                // next top of 42.
                if (mCurLeft + childWidth + paddingRight > mTagParentWidth) {
                    mCurLeft = paddingLeft;
                    mCurTop = mCurTop + mVerticalSpacing + mCurMaxHeight;
                    mCurMaxHeight = childHeight;
                }
                // Children keep their measured size, and every child in a row is aligned to the
                // row's top.
                childView.layout(mCurLeft, mCurTop, mCurLeft + childWidth, mCurTop + childHeight);
                mCurLeft = mCurLeft + childWidth + mHorizontalSpacing;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Lets children declared in XML carry plain width and height params, the only two fields that
     * onMeasure reads.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.LayoutParams(getContext(), attrs);
    }

    public void setAdapter(BaseListAdapter adapter) {
        // A later adapter replaces the first, with its own type, styling and flags: the old
        // adapter is no longer observed and its views go before the new one draws.
        if (mTagAdapter == null) {
            mTagAdapter = adapter;
            // The observer is created only once and is reused for every later adapter.
            if (mDataChangeObserver == null) {
                mDataChangeObserver = new DataChangeObserver();
                mTagAdapter.registerDataSetObserver(mDataChangeObserver);
            }
            drawLayout();
        } else {
            // The old adapter is unhooked so its changes no longer rebuild this view. Its views
            // are cleared so the new adapter inflates fresh ones instead of rebinding views from
            // another layout.
            mTagAdapter.unregisterDataSetObserver(mDataChangeObserver);
            removeAllViews();
            mTagAdapter = adapter;
            mTagAdapter.registerDataSetObserver(mDataChangeObserver);
            drawLayout();
        }
    }

    public BaseListAdapter getTagAdapter() {
        return mTagAdapter;
    }

    /**
     * Without randomness, every tag gets the gray default style.
     */
    public void setTagList(List<String> list) {
        this.setTagList(list, false);
    }

    /**
     * Tag14Adapter's isRandom is never set on this path, so these tags use the gray default style.
     */
    public void setTag14(List<String> list) {
        setAdapter(new Tag14Adapter(getContext(), list));
    }

    /**
     * With isRandom set, each bind picks a new style index from 0 to 8.
     */
    public void setTagList(List<String> list, boolean isRandom) {
        TagAdapter adapter = new TagAdapter(getContext(), list);
        adapter.setRandomColor(isRandom);
        setAdapter(adapter);
    }

    public void setMerchantTagList(List<String> list) {
        // Every tag gets the theme style, because this adapter always passes index 5.
        setAdapter(new MerchantListTagAdapter(getContext(), list));
    }

    public void setMyMerchantTagList(List<String> list) {
        // These tags show white text on a transparent, white-bordered background.
        setAdapter(new MyMerchantListTagAdapter(getContext(), list));
    }

    public void setMerchantCenterTagList(List<String> list) {
        // Defaults to supplying, which gives theme-coloured tags.
        setMerchantCenterTagList(list, true);
    }

    /**
     * A merchant that is not supplying gets gray tags instead of the theme colour.
     */
    public void setMerchantCenterTagList(List<String> list, boolean supply) {
        setAdapter(new MerchantCenterTagAdapter(getContext(), list, supply));
    }

    public void setProductTagList(List<String> list) {
        setAdapter(new ProductListTagAdapter(getContext(), list));
    }

    public void setProductSizeTagList(List<String> list) {
        // These tags only get their text; all styling comes from the item layout.
        setAdapter(new ProductSizeTagAdapter(getContext(), list));
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        // The listener is read at click time, so one set after the tags are built still receives
        // clicks.
        mOnTagClickListener = listener;
    }

    /**
     * Maps an index to a background drawable and text colour pair; any value outside 0 to 5 falls
     * to gray. The text is set after the styling.
     */
    public static void setTagStyle(Context context, TextView view, String text, int color) {
        switch (color) {
            case 0:
                view.setBackgroundResource(R.drawable.bg_corner_pink_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_CC66CC));
                break;
            case 1:
                view.setBackgroundResource(R.drawable.bg_corner_orange_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_FF6600));
                break;
            case 2:
                view.setBackgroundResource(R.drawable.bg_corner_blue_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case 3:
                view.setBackgroundResource(R.drawable.bg_corner_green_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.green));
                break;
            case 4:
                view.setBackgroundResource(R.drawable.bg_corner_red_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.red));
                break;
            case 5:
                view.setBackgroundResource(R.drawable.bg_corner_fef0e5);
                view.setTextColor(ContextCompat.getColor(context, R.color.red));
                break;
            default:
                view.setBackgroundResource(R.drawable.bg_corner_gray_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.gray));
                break;
        }
        view.setText(text);
    }

    public static void setProductTagStyle(Context context, TextView view, String text) {
        // Empty or null text gets the gray style and returns before setText, so the view keeps
        // whatever text it had.
        if (TextUtils.isEmpty(text)) {
            view.setBackgroundResource(R.drawable.bg_corner_gray_border_white);
            view.setTextColor(ContextCompat.getColor(context, R.color.gray));
            return;
        }
        // The style is chosen from the exact tag text; any text not listed falls to the theme
        // style.
        switch (text) {
            case "新款":
                view.setBackgroundResource(R.drawable.bg_corner_theme_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.common_theme));
                break;
            case "销售中":
                view.setBackgroundResource(R.drawable.bg_corner_green);
                view.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            case "已删除":
                view.setBackgroundResource(R.drawable.bg_corner_gray);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                break;
            case "已下架":
                view.setBackgroundResource(R.drawable.bg_corner_orange);
                view.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            case "退":
                view.setBackgroundResource(R.drawable.bg_corner_pink_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_CC66CC));
                break;
            case "换":
                view.setBackgroundResource(R.drawable.bg_corner_orange_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_FF6600));
                break;
            default:
                view.setBackgroundResource(R.drawable.bg_corner_theme_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.common_theme));
                break;
        }
        view.setText(text);
    }

    /**
     * Indexes 0 to 11 each pick a colour pair; any other index, negatives included, gets the same
     * style as index 8.
     */
    public static void setMerchantTagStyle(Context context, TextView view, String text, int position) {
        switch (position) {
            case 0:
                view.setBackgroundResource(R.drawable.bg_corner_fe9c9c_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_FE9C9C));
                break;
            case 1:
                view.setBackgroundResource(R.drawable.bg_corner_6a9bcd_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_6a9bcd));
                break;
            case 2:
                view.setBackgroundResource(R.drawable.bg_corner_679902_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_679902));
                break;
            case 3:
                view.setBackgroundResource(R.drawable.bg_corner_d37c7c_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_d37c7c));
                break;
            case 4:
                view.setBackgroundResource(R.drawable.bg_corner_996699_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_996699));
                break;
            case 5:
                view.setBackgroundResource(R.drawable.bg_corner_theme_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.common_theme));
                break;
            case 6:
                view.setBackgroundResource(R.drawable.bg_corner_996702_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_996702));
                break;
            case 7:
                view.setBackgroundResource(R.drawable.bg_corner_ff6100_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_ff6100));
                break;
            case 8:
                view.setBackgroundResource(R.drawable.bg_corner_666666_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                break;
            case 9:
                view.setBackgroundResource(R.drawable.bg_corner_cc6868_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_cc6868));
                break;
            case 10:
                view.setBackgroundResource(R.drawable.bg_corner_336666_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_336666));
                break;
            case 11:
                view.setBackgroundResource(R.drawable.bg_corner_f9b015_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_f9b015));
                break;
            default:
                view.setBackgroundResource(R.drawable.bg_corner_666666_border_white);
                view.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                break;
        }
        view.setText(text);
    }

    /**
     * Receives the adapter position of the clicked tag.
     */
    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    /**
     * A non-static inner class, so it can use the view's shared mRandom.
     */
    private final class TagAdapter extends BaseListAdapter<String> {
        private boolean isRandom;

        public TagAdapter(Context context, List<String> list) {
            super(context, list);
        }

        public void setRandomColor(boolean isRandom) {
            this.isRandom = isRandom;
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_keyword_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, String data) {
            TextView view = (TextView) holder.getConvertView();
            view.setText(data);
            if (isRandom) {
                // nextInt(9) yields 0 to 8, so 6, 7 and 8 land in setTagStyle's gray default, just
                // like the fixed 10 below.
                int random = mRandom.nextInt(9);
                setTagStyle(mContext, view, data, random);
            } else {
                setTagStyle(mContext, view, data, 10);
            }
        }
    }

    /**
     * Binds like TagAdapter but inflates a different item layout.
     */
    private final class Tag14Adapter extends BaseListAdapter<String> {
        private boolean isRandom;

        public Tag14Adapter(Context context, List<String> list) {
            super(context, list);
        }

        /**
         * Declared with a void return, so this is an ordinary method, not a constructor; it is the
         * only code that writes isRandom.
         */
        public void Tag14Adapter(boolean isRandom) {
            this.isRandom = isRandom;
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_tag_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, String data) {
            TextView view = (TextView) holder.getConvertView();
            view.setText(data);
            if (isRandom) {
                int random = mRandom.nextInt(9);
                setTagStyle(mContext, view, data, random);
            } else {
                setTagStyle(mContext, view, data, 10);
            }
        }
    }

    private final class MerchantListTagAdapter extends BaseListAdapter<String> {

        public MerchantListTagAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_list_tag_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, String data) {
            TextView view = (TextView) holder.getConvertView();
            // Position 5 is passed for every tag, so all of them share the theme style.
            setMerchantTagStyle(mContext, view, data, 5);
        }
    }

    private final class MyMerchantListTagAdapter extends BaseListAdapter<String> {

        public MyMerchantListTagAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_list_tag_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, String data) {
            TextView view = (TextView) holder.getConvertView();
            view.setText(data);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            view.setBackgroundResource(R.drawable.bg_corner_trans_border_white);
        }
    }

    private final class MerchantCenterTagAdapter extends BaseListAdapter<String> {

        private final boolean mSupply;

        public MerchantCenterTagAdapter(Context context, List<String> list, boolean supply) {
            super(context, list);
            mSupply = supply;
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_list_tag_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, String data) {
            TextView view = (TextView) holder.getConvertView();
            view.setText(data);
            // A supplying merchant gets the theme background with white text; otherwise the tag is
            // gray with dark text.
            view.setBackgroundResource(mSupply ? R.drawable.bg_corner24_theme : R.drawable.bg_corner_gray);
            view.setTextColor(ContextCompat.getColor(mContext, mSupply ? R.color.white : R.color.color_333333));
        }
    }

    private final class ProductListTagAdapter extends BaseListAdapter<String> {

        public ProductListTagAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_list_tag_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, String data) {
            TextView view = (TextView) holder.getConvertView();
            // The style, and the text when it is not empty, come from setProductTagStyle.
            setProductTagStyle(mContext, view, data);
        }
    }

    private final class ProductSizeTagAdapter extends BaseListAdapter<String> {

        public ProductSizeTagAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_product_size_tag_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, String data) {
            TextView view = (TextView) holder.getConvertView();
            view.setText(data);
        }
    }

    /**
     * Rebuilds the children whenever the observed adapter reports a data change; invalidation
     * keeps the default behaviour.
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
}
