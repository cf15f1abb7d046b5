/*
 * A stand-in of Baidu location's LocationClientOption, for the Baidu location SDK is not served to
 * this build: only openGps matters here; the other settings have no use in this stand-in.
 */
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;

    public void setCoorType(String coorType) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setProdName(String prodName) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
