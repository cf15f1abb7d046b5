/*
 * Wraps a SpannableStringBuilder tied to one TextView. append records where the new piece starts,
 * each style call spans from that start to the current end, and create writes the result into the
 * view, enabling link taps when a click span was added.
 */
package com.qualedex.application.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds the text of a TextView piece by piece; each set* styles the piece appended last.
 */
public class SpanUtils {

    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart;
    private boolean mClickable;

    private SpanUtils(TextView textView) {
        mTextView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        // Only the latest piece is remembered, so its styles must be set right after its append.
        // For example, append("Read ").append("terms").setBold() bolds indices 5 to 10.
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setClickSpan(final int color, final boolean underline, final View.OnClickListener listener) {
        mClickable = true;
        return span(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        });
    }

    private SpanUtils span(Object what) {
        // EXCLUSIVE_EXCLUSIVE keeps later appends from growing the span. A style set before any
        // append covers the empty range 0 to 0.
        mBuilder.setSpan(what, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Puts the text into the TextView.
     */
    public SpannableStringBuilder create() {
        // LinkMovementMethod routes taps to ClickableSpan, and the transparent highlight hides the
        // tap background.
        if (mClickable) {
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mTextView.setHighlightColor(Color.TRANSPARENT);
        }
        mTextView.setText(mBuilder);
        return mBuilder;
    }
}
