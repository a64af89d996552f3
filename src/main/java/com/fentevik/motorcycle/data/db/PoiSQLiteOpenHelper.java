/*
 * Wraps the framework SQLite open helper so that the POI database file is copied from the bundled
 * asset before any writable open or write-ahead-log change. Factory builds the framework helper
 * from the given configuration and wraps it. The name, readable-open and close calls go straight
 * to that delegate, and getReadableDatabase never triggers the copy.
 */
package com.fentevik.motorcycle.data.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import cn.selrora.common.util.FileUtil;

import com.fentevik.motorcycle.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@Deprecated
public class PoiSQLiteOpenHelper implements SupportSQLiteOpenHelper {

    public static final String TAG = PoiSQLiteOpenHelper.class.getSimpleName();

    private Context mContext;
    private SupportSQLiteOpenHelper mDelegate;

    /**
     * Creates a framework helper for each configuration and wraps it, so callers keep the normal
     * open behaviour plus the copy step.
     */
    public static class Factory implements SupportSQLiteOpenHelper.Factory {
        private Context mContext;
        private SupportSQLiteOpenHelper.Factory mDelegate;

        public Factory(Context context) {
            mContext = context;
            mDelegate = new FrameworkSQLiteOpenHelperFactory();
        }

        @Override
        public SupportSQLiteOpenHelper create(Configuration configuration) {
            return new PoiSQLiteOpenHelper(mContext, mDelegate.create(configuration));
        }
    }

    public PoiSQLiteOpenHelper(Context context, SupportSQLiteOpenHelper delegate) {
        mContext = context;
        mDelegate = delegate;
    }

    @Override
    public String getDatabaseName() {
        return mDelegate.getDatabaseName();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return mDelegate.getReadableDatabase();
    }

    @Override
    public void close() {
        mDelegate.close();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        // The copy runs first so the file exists before the delegate changes logging on it.
        ensureDbFileExist();
        mDelegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // Must run before the delegate opens, because the delegate would otherwise create an empty
        // database at that path.
        ensureDbFileExist();
        return mDelegate.getWritableDatabase();
    }

    // Copies the bundled POI database from assets if the database file is missing
    private void ensureDbFileExist() {
        // The path comes from PoiDatabase.DATABASE_NAME, not from the delegate's name, so the
        // check and the open only reach the same file when the two names agree.
        File destDbFile = mContext.getDatabasePath(PoiDatabase.DATABASE_NAME);
        if (!destDbFile.exists()) {
            try (FileOutputStream os = new FileOutputStream(destDbFile) ) {
                try (InputStream is = mContext.getAssets().open("poi_geckram.sqlite")) {
                    FileUtil.is2os(is, os);
                }
            } catch (IOException e) {
                // On failure the error is only logged and the open carries on.
                L.w(TAG, "复制poi数据库文件错误: %s", e);
            }
        }
    }
}
