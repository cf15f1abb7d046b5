/*
 * A LinearLayout that sets vertical orientation after its attributes are read, so it overrides any
 * orientation given in layout XML.
 */
package com.qualedex.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 折叠标题栏内的头部容器：子视图（轮播、功能区等）自上而下排列
 */
public class ToolbarHeaderContainer extends LinearLayout {

    public ToolbarHeaderContainer(Context context) {
        this(context, null);
    }

    public ToolbarHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
