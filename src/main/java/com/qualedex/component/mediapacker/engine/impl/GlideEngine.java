package com.qualedex.component.mediapacker.engine.impl;

/**
 * 交给 MediaPicker 的图片加载引擎（Glide）。
 * 选择界面是系统的图片选择器，缩略图由它自己绘制，所以这里没有要加载的图片。
 */
public class GlideEngine {
}
