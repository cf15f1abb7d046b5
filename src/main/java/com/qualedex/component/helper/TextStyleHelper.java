/*
 * Builds styled text by wrapping a character sequence in a SpannableString and attaching one
 * formatting span per call over a start-to-end character range. Each setter returns the same
 * helper, so calls chain from from() through any number of setters to format(), which hands back
 * the styled text.
 */
package com.qualedex.component.helper;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

/**
 * 一段文字上不同的样式(Span)
 * RelativeSizeSpan——相对字号(相对于通用样式)
 * AbsoluteSizeSpan——绝对字号
 * ForegroundColorSpan——字体颜色
 * BackgroundColorSpan——背景颜色
 * UnderlineSpan——下划线
 * StrikethroughSpan——删除线
 * SuperscriptSpan——上标
 * SubscriptSpan——下标
 * 其它样式可参考以上的常用样式
 * TextStyleHelper.from()解析一段文字
 * setRelativeSize(float,int,int)：添加相对字号，这里包括开始位置以及结束位置
 *
 * setForegroundColor(int,int,int)：添加文字颜色
 *
 * setBackgroundColor(int,int,int)：添加背景色，这里包括开始、结束位置
 *
 * setUnderlineSpan(int,int)：添加下划线样式
 * setStrikethroughSpan(int,int)：添加删除线
 * setSuperscriptSpan(int,int)：添加上标样式
 * setSubscriptSpan(int,int)：添加下标样式
 */

public class TextStyleHelper {
    /**
     * Created once in the constructor and shared by every setter, so all spans stack on the same
     * text object.
     */
    private SpannableString mSpannableText;

    public static TextStyleHelper from(CharSequence text) {
        return new TextStyleHelper(text);
    }

    /**
     * getText keeps any styling already present in the string resource, and those spans carry over
     * into the new SpannableString.
     */
    public static TextStyleHelper from(Resources resources, int id) {
        return from(resources.getText(id));
    }

    private TextStyleHelper(CharSequence text) {
        mSpannableText = new SpannableString(text);
    }

    //Relative 相对字号(相对于通用字号)
    public TextStyleHelper setRelativeSize(float proportion, int start, int end) {
        RelativeSizeSpan span = new RelativeSizeSpan(proportion);//比例为1f时，字体大小正常
        // The range covers start up to but not including end: for "Hello" with start 1 and end 3,
        // only "el" is scaled, and a proportion of 2f doubles its size. setSpan throws
        // IndexOutOfBoundsException if end comes before start or runs past the text length.
        mSpannableText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    //Absolute 绝对字号
    public TextStyleHelper setAbsoluteSize(int size, int start, int end, boolean dip) {
        // When dip is true, size is read as density-independent pixels; otherwise it is read as
        // raw pixels.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size, dip);
        mSpannableText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    //Foreground 设置字体颜色
    public TextStyleHelper setForegroundColor(int color, int start, int end) {
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        mSpannableText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    //设置背景色
    public TextStyleHelper setBackgroundColor(int color, int start, int end) {
        BackgroundColorSpan span = new BackgroundColorSpan(color);
        mSpannableText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    //添加下划线
    public TextStyleHelper setUnderlineSpan(int start, int end) {
        UnderlineSpan span = new UnderlineSpan();
        mSpannableText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    //添加删除线
    public TextStyleHelper setStrikethroughSpan(int start, int end) {
        StrikethroughSpan span = new StrikethroughSpan();
        mSpannableText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    //下标
    public TextStyleHelper setSubscriptSpan(int start, int end) {
        SubscriptSpan span = new SubscriptSpan();
        // This span only moves the baseline and does not shrink the text, so pair it with
        // setRelativeSize on the same range for smaller glyphs.
        mSpannableText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    //上标
    public TextStyleHelper setSuperscriptSpan(int start, int end) {
        SuperscriptSpan span = new SuperscriptSpan();
        mSpannableText.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    //格式化
    public CharSequence format() {
        // Returns the live SpannableString rather than a copy, so setters called after format()
        // still change text that has already been handed out.
        return mSpannableText;
    }
}
