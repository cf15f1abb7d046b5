/* A stand-in of Baidu map's MapStatusUpdate, for the Baidu map SDK is not served to this build. */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
