/*
 * A stand-in of Baidu map's BaiduMap, for the Baidu map SDK is not served to this build: it draws
 * nothing and keeps the markers and the map status it is given.
 */
package com.baidu.mapapi.map;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final View view;
    private final List<Marker> overlays = new ArrayList<>();
    private MapStatus mapStatus;

    BaiduMap(View view) {
        this.view = view;
    }

    /** The map is "loaded" once its view is attached and laid out. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        view.post(callback::onMapLoaded);
    }

    public void clear() {
        overlays.clear();
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options.position);
        overlays.add(marker);
        return marker;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
