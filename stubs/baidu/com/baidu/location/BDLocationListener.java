/* A stand-in of Baidu location's BDLocationListener, for the Baidu location SDK is not served to this build. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
