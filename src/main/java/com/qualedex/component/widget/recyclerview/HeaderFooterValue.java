package com.qualedex.component.widget.recyclerview;

/**
 * 无数据的头部/底部视图使用的数据
 */
public class HeaderFooterValue {
}
