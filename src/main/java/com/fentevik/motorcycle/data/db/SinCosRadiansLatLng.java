/*
 * Holds the sine and cosine of a latitude and a longitude, computed once so that haversine
 * distances can be worked out from stored values without per-row trigonometry. One constructor
 * derives the values from degrees and the other rebuilds them from values already stored. The COL_
 * constants name the matching table columns.
 */
package com.fentevik.motorcycle.data.db;

/**
 * 服务于, Haversine 高性能经纬度距离计算
 */
public class SinCosRadiansLatLng {

    public final static String COL_SIN_RADIANS_LAT = "sin_radians_lat";
    public final static String COL_COS_RADIANS_LAT = "cos_radians_lat";
    public final static String COL_SIN_RADIANS_LNG = "sin_radians_lng";
    public final static String COL_COS_RADIANS_LNG = "cos_radians_lng";

    public final double sin_radians_lat;
    public final double cos_radians_lat;
    public final double sin_radians_lng;
    public final double cos_radians_lng;

    /**
     * Inputs are in degrees; for example, latitude 90 gives sin 1 and a cosine of about 6e-17
     * rather than exactly 0, because of floating-point radians.
     */
    public SinCosRadiansLatLng(double latAngle, double lngAngle) {
        double radiansLat = Math.toRadians(latAngle);
        double radiansLng = Math.toRadians(lngAngle);

        sin_radians_lat = Math.sin(radiansLat);
        cos_radians_lat = Math.cos(radiansLat);
        sin_radians_lng = Math.sin(radiansLng);
        cos_radians_lng = Math.cos(radiansLng);
    }

    /**
     * Takes values as stored and does not check that each sine and cosine pair belongs to one
     * angle.
     */
    public SinCosRadiansLatLng(double sin_radians_lat, double cos_radians_lat,
                                double sin_radians_lng, double cos_radians_lng) {
        this.sin_radians_lat = sin_radians_lat;
        this.cos_radians_lat = cos_radians_lat;
        this.sin_radians_lng = sin_radians_lng;
        this.cos_radians_lng = cos_radians_lng;
    }
}
