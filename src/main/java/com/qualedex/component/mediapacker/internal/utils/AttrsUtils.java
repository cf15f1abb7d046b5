/*
 * Reads one theme attribute as a color, boolean or drawable. Each method wraps the attribute id in
 * a one-element array, obtains a TypedArray, reads index 0 with a fallback, then recycles the
 * array before returning.
 */
package com.qualedex.component.mediapacker.internal.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class AttrsUtils {

	public static int getTypeValueColor(Context context, int resId) {
		TypedValue typedValue = new TypedValue();
		int[] attribute = new int[] { resId };
		// typedValue is never filled in, so its resourceId is 0 and the lookup is made with style
		// id 0.
		TypedArray array = context.obtainStyledAttributes(typedValue.resourceId,
				attribute);
		// The fallback -1 is 0xFFFFFFFF in ARGB (opaque white), so an undefined attribute reads as
		// white.
		int color = array.getColor(0, -1);
		array.recycle();
		return color;
	}

	public static boolean getTypeValueBoolean(Context context, int resId) {
		TypedValue typedValue = new TypedValue();
		int[] attribute = new int[] { resId };
		TypedArray array = context.obtainStyledAttributes(typedValue.resourceId, attribute);
		boolean bool = array.getBoolean(0, false);
		array.recycle();
		return bool;
	}

	public static Drawable getTypeValueDrawable(Context context, int resId) {
		TypedValue typedValue = new TypedValue();
		int[] attribute = new int[] { resId };
		TypedArray array = context.obtainStyledAttributes(typedValue.resourceId, attribute);
		// getDrawable returns null when the attribute has no value.
		Drawable drawable = array.getDrawable(0);
		array.recycle();
		return drawable;
	}

}
