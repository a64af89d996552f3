package com.fentevik.motorcycle.data.db;

import androidx.room.RoomDatabase;

/**
 * The POI database; PoiDatabase_Impl is its Room implementation.
 */
public abstract class PoiDatabase extends RoomDatabase {

    /**
     * The current file name first, then older ones, which are deleted when the current one is made.
     */
    public static final String[] DATABASE_NAMES = {"poi_v2.db", "poi.db"};

    public static final String DATABASE_NAME = DATABASE_NAMES[0];

    public abstract LocalPoiDao getLocalPoiDao();
}
