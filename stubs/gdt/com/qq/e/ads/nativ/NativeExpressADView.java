/*
 * A stand-in of Tencent GDT's NativeExpressADView, for the GDT ad SDK is not served to this build:
 * no load yields one, so it is never made here.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    NativeExpressADView(Context context) {
        super(context);
    }

    public AdData getBoundData() {
        return () -> 0;
    }

    public void setMediaListener(Object listener) {
    }

    public void render() {
    }

    public void destroy() {
    }
}
