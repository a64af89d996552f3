/*
 * Saves objects as Gson JSON strings in a SharedPreferences file and keeps decoded objects in a
 * map keyed by preference key. Each of the three operations locks on that map, so the cache and
 * the file change together. Subclasses also use mPref directly for plain values, which does not
 * touch the cache.
 */
package com.fentevik.motorcycle.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BasePrefManager {

    /**
     * An entry appears only after a get finds JSON or after a set, and a set of null stores a null
     * entry.
     */
    private final Map<String, Object> mCacheMap = new HashMap<>();
    protected final Context mContext;
    protected final SharedPreferences mPref;
    protected final Gson mGson;

    public BasePrefManager(@NonNull Context context,
                           @NonNull SharedPreferences pref,
                           @NonNull Gson gson) {
        mContext = context;
        mPref = pref;
        mGson = gson;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getObject(@NonNull Class<T> clazz, @NonNull String key) {
        synchronized (mCacheMap) {
            T rlt = (T) mCacheMap.get(key);
            // A null entry, whether the key is absent or was set to null, falls back to the
            // preference; if no string is stored, the result stays null and nothing is cached.
            if (rlt == null) {
                String tmp = mPref.getString(key, null);
                if (tmp != null) {
                    // The cached instance goes back to every caller, so changes made to it show up
                    // in later gets without being saved.
                    rlt = mGson.fromJson(tmp, clazz);
                    mCacheMap.put(key, rlt);
                }
            }

            return rlt;
        }
    }

    public <T> void setObject(@NonNull Class<T> clazz, @NonNull String key, @Nullable T value) {
        synchronized (mCacheMap) {
            mCacheMap.put(key, value);

            // A null value writes a null string, which SharedPreferences treats as removing the
            // key.
            String tmp = value == null ? null : mGson.toJson(value, clazz);
            mPref.edit().putString(key, tmp).apply();
        }
    }

    public void clear() {
        synchronized (mCacheMap) {
            mCacheMap.clear();
            // apply saves asynchronously, while the cache is emptied at once.
            mPref.edit().clear().apply();
        }
    }
}
