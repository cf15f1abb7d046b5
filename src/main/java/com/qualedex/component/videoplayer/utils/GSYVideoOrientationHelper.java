/*
 * Requests the screen orientation that matches how the device is held, as reported by the
 * orientation sensor. The listener starts in the constructor and keeps working until
 * releaseListener disables it. Readings between the bands, such as 45 or 200 degrees, change
 * nothing, so the screen does not flip back and forth near a boundary.
 */
package com.qualedex.component.videoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * 跟随手机转动切换页面横竖屏；页面销毁时调用 releaseListener()
 */
public class GSYVideoOrientationHelper {

    private final OrientationEventListener mOrientationListener;

    public GSYVideoOrientationHelper(final Activity activity) {
        mOrientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                // ORIENTATION_UNKNOWN is -1, which would otherwise pass the degrees < 30 test and
                // force portrait.
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Turned a quarter clockwise (about 90 degrees) the top of the screen points
                // right, which is reverse landscape; about 270 is landscape.
                if (degrees > 60 && degrees < 120) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (degrees > 240 && degrees < 300) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (degrees < 30 || degrees > 330) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };
        mOrientationListener.enable();
    }

    public void releaseListener() {
        mOrientationListener.disable();
    }
}
