/* A stand-in of Baidu map's BitmapDescriptor, for the Baidu map SDK is not served to this build: no map draws it. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
