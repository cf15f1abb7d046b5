/* A stand-in of Baidu map's BitmapDescriptorFactory, for the Baidu map SDK is not served to this build. */
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}
