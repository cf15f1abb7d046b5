/* A stand-in of Baidu map's BMapManager, for the Baidu map SDK is not served to this build: nothing to start. */
package com.baidu.mapapi;

public class BMapManager {
    public static void init() {
    }
}
