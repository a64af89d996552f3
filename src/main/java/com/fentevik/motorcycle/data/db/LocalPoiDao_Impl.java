/*
 * Implements the POI DAO on Room. save inserts one LocalPoiTable inside a transaction. listAll
 * emits every row as a LocalPoi and emits again whenever ph_location changes. The protected
 * listNearby filters and sorts rows by a spherical-distance expression built from the stored sines
 * and cosines. list reads one complete row back. Each row holds the embedded LocalPoi in columns
 * 2–9 and the SinCosRadiansLatLng in columns 10–13.
 */
package com.fentevik.motorcycle.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocalPoiDao_Impl extends LocalPoiDao {
  private final RoomDatabase __db;

  /**
   * Holds the insert statement and the binding of a LocalPoiTable onto it; save reuses it for
   * every insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalPoiTable;

  public LocalPoiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalPoiTable = new EntityInsertionAdapter<LocalPoiTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the AUTOINCREMENT key assigns a fresh id; any
        // other id is stored as given. OR ABORT makes a duplicate id fail the insert with a
        // constraint error.
        return "INSERT OR ABORT INTO `ph_location`(`id`,`name`,`name2`,`name3`,`country`,`Class`,`Subclass`,`Lat`,`Lon`,`sin_radians_lat`,`cos_radians_lat`,`sin_radians_lng`,`cos_radians_lng`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalPoiTable value) {
        // Placeholder positions follow the column list above: 1 is id, 2–9 the poi fields, 10–13
        // the sine and cosine values.
        stmt.bindLong(1, value.getId());
        final LocalPoi _tmpPoi = value.getPoi();
        if (_tmpPoi != null) {
          if (_tmpPoi.getName() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpPoi.getName());
          }
          if (_tmpPoi.getName2() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpPoi.getName2());
          }
          if (_tmpPoi.getName3() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpPoi.getName3());
          }
          if (_tmpPoi.getCountry() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpPoi.getCountry());
          }
          if (_tmpPoi.getType() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpPoi.getType());
          }
          if (_tmpPoi.getSubtype() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpPoi.getSubtype());
          }
          stmt.bindDouble(8, _tmpPoi.getLat());
          stmt.bindDouble(9, _tmpPoi.getLng());
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        final SinCosRadiansLatLng _tmpLl = value.getLl();
        if (_tmpLl != null) {
          stmt.bindDouble(10, _tmpLl.sin_radians_lat);
          stmt.bindDouble(11, _tmpLl.cos_radians_lat);
          stmt.bindDouble(12, _tmpLl.sin_radians_lng);
          stmt.bindDouble(13, _tmpLl.cos_radians_lng);
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
  }

  @Override
  public void save(LocalPoiTable item) {
    // The transaction means a failing insert is rolled back. endTransaction sits in finally so the
    // transaction is closed even when insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalPoiTable.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<LocalPoi>> listAll() {
    final String _sql = "select name, name2, name3, country, class, subclass, lat, lon from ph_location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createFlowable watches ph_location through the database's invalidation tracker and
    // reruns the callable on each change. Subscribers therefore receive the whole list again after
    // every save.
    return RxRoom.createFlowable(__db, new String[]{"ph_location"}, new Callable<List<LocalPoi>>() {
      @Override
      public List<LocalPoi> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfName2 = _cursor.getColumnIndexOrThrow("name2");
          final int _cursorIndexOfName3 = _cursor.getColumnIndexOrThrow("name3");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("Class");
          final int _cursorIndexOfSubtype = _cursor.getColumnIndexOrThrow("Subclass");
          final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("Lat");
          final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("Lon");
          // getCount presizes the list to the row count, so it never grows while rows are added.
          final List<LocalPoi> _result = new ArrayList<LocalPoi>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalPoi _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpName2;
            _tmpName2 = _cursor.getString(_cursorIndexOfName2);
            final String _tmpName3;
            _tmpName3 = _cursor.getString(_cursorIndexOfName3);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSubtype;
            _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            // Unlike listNearby and list, this always builds a LocalPoi, even when every poi
            // column of the row is NULL.
            _item = new LocalPoi(_tmpName,_tmpName2,_tmpName3,_tmpCountry,_tmpType,_tmpSubtype,_tmpLat,_tmpLng);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every rerun, so it is kept for the life of the callable and
        // returned to the pool only when the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  protected Single<List<NearbyLocalPoi>> listNearby(double sin_radians_lat, double cos_radians_lat,
      double sin_radians_lng, double cos_radians_lng, double distance, int limit) {
    // The expression is the spherical law of cosines, sinφ·sinφp + cosφ·cosφp·cos(λ−λp), with
    // cos(λ−λp) expanded to cosλ·cosλp + sinλ·sinλp. The result is the cosine of the angular
    // distance: 1.0 at the same point, falling as distance grows. So >= threshold keeps rows
    // inside the radius, and descending order puts the nearest first.
    final String _sql = "select name, name2, name3, country, class, subclass, lat, lon , (? * sin_radians_lat + ? * cos_radians_lat * (cos_radians_lng * ? + sin_radians_lng * ?)) as cos_distance_r from ph_location where cos_distance_r >= ? order by cos_distance_r desc limit ?";
    // Six placeholders: four trig values for the query point, the threshold, and the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, sin_radians_lat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, cos_radians_lat);
    _argIndex = 3;
    // Slot 3 multiplies cos_radians_lng and slot 4 multiplies sin_radians_lng, so the longitude
    // values are bound cosine before sine, the reverse of the parameter order. Swapping them would
    // pair each sine with a cosine and give wrong distances.
    _statement.bindDouble(_argIndex, cos_radians_lng);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, sin_radians_lng);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, distance);
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    // Single.fromCallable runs the query once per subscription, with the values bound above. It
    // does not watch the table, so later saves produce no new result.
    return Single.fromCallable(new Callable<List<NearbyLocalPoi>>() {
      @Override
      public List<NearbyLocalPoi> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfName2 = _cursor.getColumnIndexOrThrow("name2");
          final int _cursorIndexOfName3 = _cursor.getColumnIndexOrThrow("name3");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("Class");
          final int _cursorIndexOfSubtype = _cursor.getColumnIndexOrThrow("Subclass");
          final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("Lat");
          final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("Lon");
          final int _cursorIndexOfCosDistance = _cursor.getColumnIndexOrThrow("cos_distance_r");
          final List<NearbyLocalPoi> _result = new ArrayList<NearbyLocalPoi>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NearbyLocalPoi _item;
            final LocalPoi _tmpPoi;
            final boolean _tmp;
            // poi is null only when all eight of its columns are NULL. A single non-NULL column
            // yields a LocalPoi whose other fields come from NULL columns.
            _tmp = _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfName2) && _cursor.isNull(_cursorIndexOfName3) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSubtype) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng);
            if (_tmp) {
              _tmpPoi = null;
            } else {
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpName2;
              _tmpName2 = _cursor.getString(_cursorIndexOfName2);
              final String _tmpName3;
              _tmpName3 = _cursor.getString(_cursorIndexOfName3);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpSubtype;
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              final double _tmpLng;
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
              _tmpPoi = new LocalPoi(_tmpName,_tmpName2,_tmpName3,_tmpCountry,_tmpType,_tmpSubtype,_tmpLat,_tmpLng);
            }
            final double _tmpCos_distance_r;
            // The value compared in the WHERE clause; a POI exactly at the query point gives 1.0.
            _tmpCos_distance_r = _cursor.getDouble(_cursorIndexOfCosDistance);
            _item = new NearbyLocalPoi(_tmpPoi,_tmpCos_distance_r);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LocalPoiTable list() {
    final String _sql = "select * from ph_location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfName2 = _cursor.getColumnIndexOrThrow("name2");
      final int _cursorIndexOfName3 = _cursor.getColumnIndexOrThrow("name3");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("Class");
      final int _cursorIndexOfSubtype = _cursor.getColumnIndexOrThrow("Subclass");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("Lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("Lon");
      final int _cursorIndexOfSinRadiansLat = _cursor.getColumnIndexOrThrow("sin_radians_lat");
      final int _cursorIndexOfCosRadiansLat = _cursor.getColumnIndexOrThrow("cos_radians_lat");
      final int _cursorIndexOfSinRadiansLng = _cursor.getColumnIndexOrThrow("sin_radians_lng");
      final int _cursorIndexOfCosRadiansLng = _cursor.getColumnIndexOrThrow("cos_radians_lng");
      final LocalPoiTable _result;
      // Only the first row is read, and without ORDER BY SQLite does not fix which row that is. An
      // empty table returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final LocalPoi _tmpPoi;
        final boolean _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfName2) && _cursor.isNull(_cursorIndexOfName3) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSubtype) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng);
        if (_tmp) {
          _tmpPoi = null;
        } else {
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpName2;
          _tmpName2 = _cursor.getString(_cursorIndexOfName2);
          final String _tmpName3;
          _tmpName3 = _cursor.getString(_cursorIndexOfName3);
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpSubtype;
          _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLng;
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          _tmpPoi = new LocalPoi(_tmpName,_tmpName2,_tmpName3,_tmpCountry,_tmpType,_tmpSubtype,_tmpLat,_tmpLng);
        }
        final SinCosRadiansLatLng _tmpLl;
        final boolean _tmp_1;
        // Built only when at least one of the four trig columns is non-NULL, mirroring the poi
        // check above.
        _tmp_1 = _cursor.isNull(_cursorIndexOfSinRadiansLat) && _cursor.isNull(_cursorIndexOfCosRadiansLat) && _cursor.isNull(_cursorIndexOfSinRadiansLng) && _cursor.isNull(_cursorIndexOfCosRadiansLng);
        if (_tmp_1) {
          _tmpLl = null;
        } else {
          final double _tmpSin_radians_lat;
          _tmpSin_radians_lat = _cursor.getDouble(_cursorIndexOfSinRadiansLat);
          final double _tmpCos_radians_lat;
          _tmpCos_radians_lat = _cursor.getDouble(_cursorIndexOfCosRadiansLat);
          final double _tmpSin_radians_lng;
          _tmpSin_radians_lng = _cursor.getDouble(_cursorIndexOfSinRadiansLng);
          final double _tmpCos_radians_lng;
          _tmpCos_radians_lng = _cursor.getDouble(_cursorIndexOfCosRadiansLng);
          _tmpLl = new SinCosRadiansLatLng(_tmpSin_radians_lat,_tmpCos_radians_lat,_tmpSin_radians_lng,_tmpCos_radians_lng);
        }
        _result = new LocalPoiTable(_tmpId,_tmpPoi,_tmpLl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query runs synchronously on the calling thread, so the statement can go back to the
      // pool right after the cursor closes.
      _statement.release();
    }
  }
}
