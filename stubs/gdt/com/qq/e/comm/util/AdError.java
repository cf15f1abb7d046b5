/* A stand-in of Tencent GDT's AdError, for the GDT ad SDK is not served to this build. */
package com.qq.e.comm.util;

public class AdError {
    private final String errorMsg;

    private AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** What every load answers here: the ad service is not there, so there is no ad. */
    public static AdError noAd() {
        return new AdError("no ad: the ad service is not available");
    }
}
