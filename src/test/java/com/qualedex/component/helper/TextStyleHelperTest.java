/*
 * Checks that TextStyleHelper puts each span on exactly the character range it was given and
 * leaves the text unchanged.
 */
package com.qualedex.component.helper;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextStyleHelperTest {

    /** The price line styles a part of "￥" + money: the spans cover exactly that part. */
    @Test
    public void spansCoverTheGivenRange() {
        // The ranges run from a start index up to, but not including, an end index. "￥12.50" has 6
        // chars, so 0 to 1 covers "￥" and 1 to 6 covers "12.50".
        Spanned text = (Spanned) TextStyleHelper.from("￥12.50")
                .setRelativeSize(0.7f, 0, 1)
                .setForegroundColor(0xffff0000, 1, 6)
                .format();
        // Only one size span is set, so index 0 is that span.
        RelativeSizeSpan size = text.getSpans(0, text.length(), RelativeSizeSpan.class)[0];
        assertEquals(0, text.getSpanStart(size));
        assertEquals(1, text.getSpanEnd(size));
        assertEquals(0.7f, size.getSizeChange(), 0f);
        ForegroundColorSpan color = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(1, text.getSpanStart(color));
        assertEquals(6, text.getSpanEnd(color));
        // The styling adds spans only, and the characters stay as given.
        assertEquals("￥12.50", text.toString());
    }
}
