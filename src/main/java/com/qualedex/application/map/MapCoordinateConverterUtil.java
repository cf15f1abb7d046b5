/*
 * Converts a latitude and longitude pair between two coordinate frames. It applies a fixed offset
 * plus small sine and cosine terms in polar form, and returns the result as a {lat, lon} array.
 */
package com.qualedex.application.map;

import com.baidu.mapapi.model.LatLng;

public class MapCoordinateConverterUtil {
    /**
     * Pi scaled by 3000/180; it sets how fast the small correction terms vary with position.
     */
    private static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    public static double[] bd_encrypt(double gg_lat, double gg_lon) {
        double bd_lat, bd_lon;
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }

    public static double[] bd_decrypt(double bd_lat, double bd_lon) {
        double gg_lat, gg_lon;
        // Undoes the steps of bd_encrypt in reverse order, but evaluates the small terms at the
        // shifted point, so a round trip lands close to the start, not exactly on it.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);
        return new double[]{gg_lat, gg_lon};
    }

    public static LatLng parserLatLng(String lat, String lng) {
        try {
            double latitude = Double.valueOf(lat);
            double longitude = Double.valueOf(lng);
            return new LatLng(latitude, longitude);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }
}
