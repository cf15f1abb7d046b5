/*
 * Base holder for class-based header rows: each time the row is bound, the header adapter passes
 * it the value stored with its class, unchecked, so that value must be of type V.
 */
package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.view.View;

/**
 * 头部/底部视图的ViewHolder。子类须为public，带(Context, View)构造方法，并以
 * {@link com.qualedex.component.annotation.LayoutRes} 注明布局，由
 * {@link RecyclerViewHeaderFooterAdapter#addHeaderViewHolder} 反射创建。
 */
public abstract class HeaderFooterViewHolder<V> extends RecyclerViewHolder {

    public HeaderFooterViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * 绑定头部数据
     */
    public abstract void onBind(V value);
}
