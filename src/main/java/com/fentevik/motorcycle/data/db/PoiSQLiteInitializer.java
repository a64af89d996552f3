/*
 * Seeds a newly created POI database from a bundled asset. onCreate hands the work to
 * copyFromAssets. That method deletes the database files named in PoiDatabase.DATABASE_NAMES after
 * index 0 and copies the asset to a temporary file. It then reads each ph_location row from that
 * copy, adds four precomputed sine and cosine columns for latitude and longitude, and inserts the
 * row into the database Room passed in. Finally it deletes the temporary file.
 */
package com.fentevik.motorcycle.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cn.selrora.common.util.FileUtil;
import cn.selrora.common.util.SQLiteUtil;

import com.fentevik.motorcycle.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PoiSQLiteInitializer extends RoomDatabase.Callback {

    public static final String TAG = PoiSQLiteInitializer.class.getSimpleName();

    /**
     * Kept to reach the asset manager and the app's database paths.
     */
    private final Context mContext;

    public PoiSQLiteInitializer(Context context) {
        mContext = context;
    }

    /**
     * Room calls onCreate only when it creates the database, not on later opens, so the import
     * runs once for each fresh database.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        copyFromAssets(mContext, db);
    }

    private static void copyFromAssets(Context context, SupportSQLiteDatabase db) {

        // Starts at 1, so the name at index 0 is never deleted here; with three names, only the
        // files for names 1 and 2 are removed if present.
        for (int index = 1; index < PoiDatabase.DATABASE_NAMES.length; index++) {
            File file = context.getDatabasePath(PoiDatabase.DATABASE_NAMES[index]);
            if (file.exists()) {
                // deleteDatabase also removes the journal and other side files that belong to the
                // database, not just the main file.
                boolean rlt = SQLiteDatabase.deleteDatabase(file);
                L.i(TAG, "delete %s: %s", file, rlt);
            }
        }

        // The asset is copied to a real file because SQLiteDatabase.openDatabase needs a path, not
        // a stream.
        File dbFile = context.getDatabasePath("poi_geckram.sqlite.temp");
        try (OutputStream os = new FileOutputStream(dbFile)) {
            try (InputStream is = context.getAssets().open("poi_geckram.sqlite")) {
                FileUtil.is2os(is, os);
            }
        } catch (IOException e) {
            // A failed copy may leave a truncated file: it is removed, and the error fails Room's
            // creation, so the next open copies and imports again.
            L.w(TAG, "复制poi数据库文件错误: %s", e);
            dbFile.delete();
            throw new IllegalStateException(e);
        }

        if (dbFile.exists()) {
            // Opened read-only because it is only a source of rows.
            SQLiteDatabase dbSQLite = SQLiteDatabase.openDatabase(
                    dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            try (Cursor cursor = dbSQLite.query("ph_location", null, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    // Rows keep the source column names, so these columns must also exist in the
                    // destination ph_location table next to the four trig columns.
                    ContentValues values = SQLiteUtil.convertCursorToValues(cursor);

                    // For example, Lat 30 and Lon 120 store sin_radians_lat 0.5, cos_radians_lat
                    // about 0.866, sin_radians_lng about 0.866 and cos_radians_lng about -0.5.
                    SinCosRadiansLatLng sinCosRadiansLatLng = new SinCosRadiansLatLng(
                            values.getAsDouble("Lat"),
                            values.getAsDouble("Lon")
                    );
                    values.put(SinCosRadiansLatLng.COL_SIN_RADIANS_LAT,
                            sinCosRadiansLatLng.sin_radians_lat);
                    values.put(SinCosRadiansLatLng.COL_COS_RADIANS_LAT,
                            sinCosRadiansLatLng.cos_radians_lat);
                    values.put(SinCosRadiansLatLng.COL_SIN_RADIANS_LNG,
                            sinCosRadiansLatLng.sin_radians_lng);
                    values.put(SinCosRadiansLatLng.COL_COS_RADIANS_LNG,
                            sinCosRadiansLatLng.cos_radians_lng);

                    // CONFLICT_IGNORE skips a row that clashes with an existing key, so a
                    // duplicate does not abort the whole import.
                    db.insert("ph_location", SQLiteDatabase.CONFLICT_IGNORE, values);
                }
            }
            // Closed before the delete so that the temporary file is no longer held open.
            dbSQLite.close();

            // Success is logged only when the temporary file is actually removed.
            if (dbFile.delete()) {
                L.i(TAG, "初始化操作, 成功");
            }
        }

        L.i(TAG, "初始化操作, 结束");
    }

}
