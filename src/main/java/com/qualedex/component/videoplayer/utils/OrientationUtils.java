/*
 * Behaves exactly like GSYVideoOrientationHelper under another class name and adds nothing to it.
 */
package com.qualedex.component.videoplayer.utils;

import android.app.Activity;

/**
 * GSYVideoOrientationHelper 的另一个名字
 */
public class OrientationUtils extends GSYVideoOrientationHelper {

    public OrientationUtils(Activity activity) {
        super(activity);
    }
}
