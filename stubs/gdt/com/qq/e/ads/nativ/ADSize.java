/* A stand-in of Tencent GDT's ADSize, for the GDT ad SDK is not served to this build. */
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
