/*
 * Launches external map apps with a route to a destination, first checking that the target package
 * is installed and that a destination was given, and showing a toast instead when either check
 * fails. Each of the three app families has a nested interface holding its package name and
 * travel-mode values, an install check, a destination-only overload that forwards origin 0, 0,
 * null, and a full method that concatenates a deep-link URI and starts an activity from it. The
 * origin is written only when both origin coordinates are non-zero, so the destination-only
 * overloads produce URIs without origin parameters.
 */
package com.qualedex.application.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.application.R;
import com.qualedex.application.util.AnalyticsUtils;

import java.net.URISyntaxException;

public class MapNavigationHelper {
    private static final String TAG = "MapNavigationHelper";

    /**
     * 百度地图
     */
    public interface BaiduMap {
        /**
         * 包名
         */
        String PACKAGE_NAME = "com.baidu.BaiduMap";

        /**
         * 公共交通
         */
        String MODE_TRANSIT = "transit";

        /**
         * 驾车
         */
        String MODE_DERIVING = "driving";

        /**
         * 步行
         */
        String MODE_WALKING = "walking";
    }

    /**
     * 腾讯地图
     */
    public interface TencentMap {
        /**
         * 包名
         */
        String PACKAGE_NAME = "com.tencent.map";

        /**
         * 公共交通
         */
        String MODE_BUS = "bus";

        /**
         * 驾车
         */
        String MODE_DRIVE = "drive";

        /**
         * 步行
         */
        String MODE_WALK = "walk";
    }

    /**
     * 高德地图
     */
    public interface AutoMap {
        /**
         * 包名
         */
        String PACKAGE_NAME = "com.autonavi.minimap";
        /**
         * Intent类别
         */
        String AUTO_MAP_CATAGORY = "android.intent.category.DEFAULT";

        /**
         * 驾车
         */
        int MODE_DRIVE = 0;

        /**
         * 公共交通
         */
        int MODE_BUS = 1;

        /**
         * 步行
         */
        int MODE_WALK = 2;
    }

    /**
     * 是否安装百度地图
     */
    public static boolean isBaiduMapInstalled(Context context) {
        // Delegates to ContextUtils with the matching interface's package name; each route-plan
        // method calls its check first and returns after a toast when the package is absent.
        return ContextUtils.isAppInstalled(context, BaiduMap.PACKAGE_NAME);
    }

    /**
     * 是否安装腾讯地图
     */
    public static boolean isTencentMapInstalled(Context context) {
        return ContextUtils.isAppInstalled(context, TencentMap.PACKAGE_NAME);
    }

    /**
     * Install check for AutoMap.PACKAGE_NAME, used by startAutoMapRoutePlan.
     */
    public static boolean isAutoMapInstalled(Context context) {
        return ContextUtils.isAppInstalled(context, AutoMap.PACKAGE_NAME);
    }

    /**
     * 调用百度地图路径规划，不指定起点
     *
     * @param destLat  终点纬度
     * @param destLng  终点经度
     * @param destName 终点名称
     * @param mode     交通方式
     */
    public static void startBaiduMapRoutePlan(Context context, double destLat, double destLng, String destName, String mode) {
        // Origin coordinates of 0 make the full overload skip the origin parameter, so the null
        // origin name is never appended.
        startBaiduMapRoutePlan(context, 0, 0, null, destLat, destLng, destName, mode);
    }

    /***
     * 调用百度地图应用，根据起终点百度coord（bd09ll）坐标进行路径规划
     * @param context 上下文环境
     * @param originLat 起点纬度
     * @param originLng 起点经度
     * @param originName 起点名称
     * @param destLat 终点纬度
     * @param destLng 终点经度
     * @param destName 终点名称
     * @param mode 交通方式
     */
    public static void startBaiduMapRoutePlan(Context context, double originLat, double originLng, String originName, double destLat, double destLng, String destName, String mode) {
        // The analytics event is recorded before any check, so it fires even when the app is
        // missing or the destination is rejected; the other two families record no event.
        AnalyticsUtils.onEvent(context, "naigation");
        if (!isBaiduMapInstalled(context)) {
            Toast.makeText(context, "百度地图应用未安装！", Toast.LENGTH_LONG).show();
            return;
        }

        // Either destination coordinate being exactly 0, or a null or empty name, rejects the
        // destination.
        if (destLat == 0 || destLng == 0 || TextUtils.isEmpty(destName)) {
            Toast.makeText(context, "路径规划目的地为空！", Toast.LENGTH_LONG).show();
            return;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("intent://map/direction?");
        builder.append("src=");
        builder.append(context.getResources().getString(R.string.app_name));
        builder.append("&mode=");
        builder.append(mode);
        // The origin pair and its name are included only when both origin coordinates are
        // non-zero.
        if (originLat != 0 && originLng != 0) {
            builder.append("&origin=latlng:");
            builder.append(originLat);
            builder.append(",");
            builder.append(originLng);
            builder.append("|name:");
            builder.append(originName);
        }
        builder.append("&destination=latlng:");
        builder.append(destLat);
        builder.append(",");
        builder.append(destLng);
        builder.append("|name:");
        builder.append(destName);
        // The #Intent;...;end suffix lets Intent.parseUri replace the intent scheme with bdapp and
        // set the target package, so the resulting intent is addressed to that app only.
        builder.append("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        // A URISyntaxException from parseUri is only printed; the user sees no toast in that case.
        try {
            String url = builder.toString();
            Logger.d(TAG, url);
            Intent intent = Intent.parseUri(url, 0);
            context.startActivity(intent); // 启动调用
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 腾讯地图路径规划，不指定起点
     *
     * @param destLat  终点纬度
     * @param destLng  终点经度
     * @param destName 终点名称
     * @param mode     交通方式
     */
    public static void startTencentMapRoutePlan(Context context, double destLat, double destLng, String destName, String mode) {
        startTencentMapRoutePlan(context, 0, 0, null, destLat, destLng, destName, mode);
    }

    /***
     * 调用腾讯地图应用进行路径规划
     * @param context 上下文环境
     * @param originLat 起点纬度
     * @param originLng 起点经度
     * @param originName 起点名称
     * @param destLat 终点纬度
     * @param destLng 终点经度
     * @param destName 终点名称
     * @param mode 交通方式
     */
    public static void startTencentMapRoutePlan(Context context, double originLat, double originLng, String originName, double destLat, double destLng, String destName, String mode) {
        if (!isTencentMapInstalled(context)) {
            Toast.makeText(context, "未安装腾讯地图！", Toast.LENGTH_LONG).show();
            return;
        }

        // Only the destination name is checked here; destination coordinates of 0 are still
        // written to tocoord.
        if (TextUtils.isEmpty(destName)) {
            Toast.makeText(context, "路径规划目的地为空！", Toast.LENGTH_LONG).show();
            return;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("qqmap://map/routeplan?");
        builder.append("referer=");
        builder.append(context.getString(R.string.app_name));
        builder.append("&type=");
        builder.append(mode);
        builder.append("&policy=0");
        // from and fromcoord are added only when both origin coordinates are non-zero.
        if (originLat != 0 && originLng != 0) {
            builder.append("&from=");
            builder.append(originName);
            builder.append("&fromcoord=");
            builder.append(originLat);
            builder.append(",");
            builder.append(originLng);
        }
        builder.append("&to=");
        builder.append(destName);
        builder.append("&tocoord=");
        builder.append(destLat);
        builder.append(",");
        builder.append(destLng);
        try {
            String url = builder.toString();
            Logger.d(TAG, url);
            // A plain URI without an #Intent fragment is parsed into a view intent for that data,
            // with no package set.
            context.startActivity(Intent.parseUri(url, 0));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 高德地图路径规划，不指定起点
     *
     * @param destLat  终点纬度
     * @param destLng  终点经度
     * @param destName 终点名称
     * @param mode     交通方式
     */
    public static void startAutoMapRoutePlan(Context context, double destLat, double destLng, String destName, int mode) {
        // The mode here is one of the integer AutoMap constants rather than a string.
        startAutoMapRoutePlan(context, 0, 0, null, destLat, destLng, destName, mode);
    }


    /***
     * 高德地图路径规划
     * @param context 上下文环境
     * @param originLat 起点纬度
     * @param originLng 起点经度
     * @param originName 起点名称
     * @param destLat 终点纬度
     * @param destLng 终点经度
     * @param destName 终点名称
     * @param mode 交通方式
     */
    public static void startAutoMapRoutePlan(Context context, double originLat, double originLng, String originName, double destLat, double destLng, String destName, int mode) {
        if (!isAutoMapInstalled(context)) {
            Toast.makeText(context, "高德地图应用未安装！", Toast.LENGTH_LONG).show();
            return;
        }

        if (destLat == 0 || destLng == 0 || TextUtils.isEmpty(destName)) {
            Toast.makeText(context, "路径规划目的地为空！", Toast.LENGTH_LONG).show();
            return;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("amapuri://route/plan?");
        builder.append("sourceApplication=");
        builder.append(context.getString(R.string.app_name));
        builder.append("&dev=0");
        builder.append("&t=");
        // The integer mode from AutoMap (0 drive, 1 bus, 2 walk) is written as the t parameter;
        // slat, slon and sname follow only when both origin coordinates are non-zero.
        builder.append(mode);
        if (originLat != 0 && originLng != 0) {
            builder.append("&slat=");
            builder.append(originLat);
            builder.append("&slon=");
            builder.append(originLng);
            builder.append("&sname=");
            builder.append(originName);
        }
        builder.append("&dlat=");
        builder.append(destLat);
        builder.append("&dlon=");
        builder.append(destLng);
        builder.append("&dname=");
        builder.append(destName);
        String url = builder.toString();
        Logger.d(TAG, url);

        // Unlike the other two families, the intent is built directly: ACTION_VIEW with the
        // amapuri data, the default category and the package set, so there is no
        // URISyntaxException to handle.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(AutoMap.PACKAGE_NAME);
        intent.addCategory(AutoMap.AUTO_MAP_CATAGORY);
        intent.setData(Uri.parse(url));
        context.startActivity(intent); // 启动调用
    }
}
