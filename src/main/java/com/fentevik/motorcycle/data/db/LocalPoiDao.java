/*
 * Declares the POI operations on the ph_location table. Its public listNearby turns a radius in
 * metres into the cosine threshold that the protected query compares each row against.
 */
package com.fentevik.motorcycle.data.db;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public abstract class LocalPoiDao {
    public abstract void save(LocalPoiTable item);

    public abstract Flowable<List<LocalPoi>> listAll();

    /**
     * Lists POIs whose cosine of angular distance from the given point is at least {@code distance},
     * nearest first.
     */
    protected abstract Single<List<NearbyLocalPoi>> listNearby(double sin_radians_lat, double cos_radians_lat, double sin_radians_lng, double cos_radians_lng, double distance, int limit);

    public abstract LocalPoiTable list();

    public Single<List<NearbyLocalPoi>> listNearby(double lat, double lon, double distanceMeter/*米*/, int limit){
        SinCosRadiansLatLng sinCosRadiansLatLng = new SinCosRadiansLatLng(lat, lon);
        // Dividing by the mean Earth radius in metres gives the angle in radians. For example,
        // 1000 m gives about 1.5696e-4 rad and a cosine of about 0.9999999877. A larger radius
        // gives a smaller cosine, so more rows pass.
        double distance = Math.cos(distanceMeter / 6371009D);
        return listNearby(sinCosRadiansLatLng.sin_radians_lat, sinCosRadiansLatLng.cos_radians_lat, sinCosRadiansLatLng.sin_radians_lng, sinCosRadiansLatLng.cos_radians_lng, distance, limit);
    }

}
