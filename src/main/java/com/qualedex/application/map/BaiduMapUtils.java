/*
 * Static helpers that draw custom markers on a BaiduMap, one at a time or as a batch, and move the
 * camera to them. Each draw method filters points through isLatLngValid and builds MarkerOptions
 * from a view made by createMarkerView. It then stores a Bundle on the resulting Marker, so
 * holders of the Marker can read back the caller's tag and remark. The reset flag clears every
 * overlay before drawing. Coordinate parsing, distance and a default zoom status complete the set,
 * and the nested marker class holds the data the draw methods read.
 */
package com.qualedex.application.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.qualedex.application.R;

import java.io.Serializable;
import java.util.List;

public class BaiduMapUtils {

    public static void drawMarkerCenter(Context mContext, BaiduMap mBaiduMap, BiaduMapMarker m, boolean resetZoom) {
        // A null map or a rejected point returns before anything else, so the map is not even
        // cleared.
        if (mBaiduMap == null || !isLatLngValid(m.getLatLng())) {
            return;
        }
        if (resetZoom) {
            // The clear runs before the add, so with resetZoom true the new marker is the only
            // overlay left.
            mBaiduMap.clear();
        }
        Marker pt = (Marker) mBaiduMap.addOverlay(
                createMarkerOption(mContext, m.getLatLng(), m.getIcon(), m.getTitle()));
        Bundle bundle = new Bundle();
        // Only the tag is stored, under "index"; the remark is left out here, unlike in
        // drawMarkers.
        bundle.putInt("index", m.getTag());
        pt.setExtraInfo(bundle);

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(m.getLatLng()).zoom(16).build()
        ));
    }

    public static void drawMarker(Context mContext, BaiduMap mBaiduMap, BiaduMapMarker m, boolean resetZoom) {
        if (mBaiduMap == null || !isLatLngValid(m.getLatLng())) {
            return;
        }
        if (resetZoom) {
            mBaiduMap.clear();
        }
        Marker pt = (Marker) mBaiduMap.addOverlay(
                createMarkerOption(mContext, m.getLatLng(), m.getIcon(), m.getTitle()));
        // The Bundle is empty rather than absent, so Bundle.getInt("index") on this marker yields
        // 0; no camera move follows, so the view stays where it was.
        pt.setExtraInfo(new Bundle());
    }

    public static void drawMarkers(Context mContext, BaiduMap mBaiduMap, List<BiaduMapMarker> mapMarkers, boolean mResetZoom) {
        if (mBaiduMap == null) {
            return;
        }
        // This clear runs even when the list is null or empty, so such a call just wipes the map.
        if (mResetZoom) {
            mBaiduMap.clear();
        }
        if (mapMarkers != null && mapMarkers.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            int size = mapMarkers.size();
            for (int i = 0; i < size; i++) {
                BiaduMapMarker m = mapMarkers.get(i);
                LatLng point = m.getLatLng();
                // A skipped point gets no marker and does not widen the bounds: with three
                // markers, one at (0, 0), only the other two are framed.
                if (!isLatLngValid(point)) {
                    continue;
                }

                Marker pt = (Marker) mBaiduMap.addOverlay(
                        createMarkerOption(mContext, point, m.getIcon(), m.getTitle()));
                Bundle bundle = new Bundle();
                // The tag and remark are attached to the marker so code holding it can tell which
                // list entry it came from.
                bundle.putInt("index", m.getTag());
                bundle.putString("remark", m.getRemark());
                pt.setExtraInfo(bundle);
                builder.include(point);
            }
            // The camera fits the box around the valid points of this call only, not around
            // markers kept from earlier calls when no clear ran.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(
                    builder.build()
            ));
        }
    }

    public static MarkerOptions createMarkerOption(Context mContext, LatLng point, int icon, String title) {
        View markerView = createMarkerView(mContext, icon, title);

        // BitmapDescriptorFactory.fromView renders the view to a bitmap, so the marker shows a
        // snapshot and later changes to that view do not reach the map.
        return new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .visible(true)
                .draggable(false);
    }

    public static View createMarkerView(Context mContext, int icon, String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_map_marker, null);
        View mLayoutTitle = view.findViewById(R.id.layout_title);
        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);

        mIvIcon.setImageResource(icon);
        // TextUtils.isEmpty treats null and "" alike, so a marker without a title shows only the
        // icon, with the title row removed from the layout.
        if(!TextUtils.isEmpty(title)){
            mTvTitle.setText(title);
            mLayoutTitle.setVisibility(View.VISIBLE);
        } else {
            mLayoutTitle.setVisibility(View.GONE);
        }
        return view;
    }

    public static boolean isLatLngValid(LatLng ll) {
        // Both components must be strictly greater than zero: (0, 0) fails, and so does any
        // negative latitude or longitude.
        return ll.latitude > 0 && ll.longitude > 0;
    }

    public static double calculateLineDistance(LatLng start, LatLng end) {
        return DistanceUtil.getDistance(start, end);
    }

    public static LatLng parserLatLng(String lat, String lng) {
        // Returns null when either string is not a number, e.g. ("39.9", "abc"); the draw methods
        // read the point's fields, so check the result before building a marker.
        try {
            double latitude = Double.valueOf(lat);
            double longitude = Double.valueOf(lng);
            return new LatLng(latitude, longitude);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MapStatus getDefaultMapStatus() {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(19);
        return builder.build();
    }

    /*************************************************************************************************
     * BaiduMapMarker
     *************************************************************************************************/
    public static class BiaduMapMarker implements Serializable {

        private LatLng latLng;
        private int icon;
        private String title;
        /**
         * Written into the marker Bundle under "index"; it stays 0 when the three-argument
         * constructor is used.
         */
        private int tag;
        /**
         * Read only by drawMarkers; it stays null unless the five-argument constructor or
         * setRemark supplies it.
         */
        private String remark;

        public BiaduMapMarker(LatLng latLng, int icon, String title) {
            this.latLng = latLng;
            this.icon = icon;
            this.title = title;
        }

        public BiaduMapMarker(LatLng latLng, int icon, String title, int tag) {
            this.latLng = latLng;
            this.icon = icon;
            this.title = title;
            this.tag = tag;
        }

        public BiaduMapMarker(LatLng latLng, int icon, String title, int tag, String remark) {
            this.latLng = latLng;
            this.icon = icon;
            this.title = title;
            this.tag = tag;
            this.remark = remark;
        }

        public LatLng getLatLng() {
            return latLng;
        }

        public void setLatLng(LatLng latLng) {
            this.latLng = latLng;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
