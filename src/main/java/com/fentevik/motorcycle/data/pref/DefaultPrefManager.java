/*
 * Keeps app-wide settings in the default SharedPreferences. The last camera position and ad info
 * go through BasePrefManager's JSON cache, while user JSON, language and map type are plain
 * values. getLanguageName turns an older integer language choice into a name on its first read,
 * and getMapType picks and saves a default from the app's language resources when none is stored.
 */
package com.fentevik.motorcycle.data.pref;

import android.content.Context;
import android.preference.PreferenceManager;

import cn.selrora.common.manager.LanguageDataStore;
import cn.selrora.common.util.LocaleCompat;
import cn.selrora.maplib.map.CameraPosition;

import com.fentevik.motorcycle.App;
import com.fentevik.motorcycle.R;
import com.fentevik.motorcycle.data.pref.bean.AdInfoBean;
import com.fentevik.motorcycle.di.AppScope;
import com.fentevik.motorcycle.ui.base.MapFactory;

import java.util.Locale;

import javax.inject.Inject;

@AppScope
public class DefaultPrefManager extends BasePrefManager implements LanguageDataStore {

    private static final String KEY_USER_JSON = "user_json";
    /**
     * Used without a suffix, so there is a single saved camera position.
     */
    private static final String KEY_LAST_CAMERA = "last_camera_";
    private static final String KEY_MAP_TYPE = "map_type";
    /**
     * The caller's key is appended, so "splash" is stored under "ad_info_splash".
     */
    private static final String KEY_AD_INFO = "ad_info_";

    /**
     * Marks that no legacy language index is saved.
     */
    private static final int LANGUAGE_ID_UNDEFINED = -1;
    private static final String KEY_LANGUAGE_SELECT = "language_select";
    private static final String KEY_LANGUAGE_NAME = "language_name";

    @Inject
    DefaultPrefManager(Context context) {
        super(context, PreferenceManager.getDefaultSharedPreferences(context),
                App.app().getGson());
    }

    @Deprecated
    public String getUserJson() {
        return mPref.getString(KEY_USER_JSON, "");
    }

    @Deprecated
    public void setUserJson(String userJson) {
        mPref.edit().putString(KEY_USER_JSON, userJson).apply();
    }

    public CameraPosition getLastCamera() {
        return getObject(CameraPosition.class, KEY_LAST_CAMERA);
    }

    public void setLastCamera(CameraPosition cameraPosition) {
        setObject(CameraPosition.class, KEY_LAST_CAMERA, cameraPosition);
    }

    @Deprecated
    private int getLanguageIndex() {
        return mPref.getInt(KEY_LANGUAGE_SELECT, LANGUAGE_ID_UNDEFINED);
    }

    @Deprecated
    private void setLanguageIndex(int index) {
        mPref.edit().putInt(KEY_LANGUAGE_SELECT, index).apply();
    }

    @Override
    public String getLanguageName() {
        String rlt = mPref.getString(KEY_LANGUAGE_NAME, null);
        // Migrates only when no name is saved but a legacy index is; index 2, for example, becomes
        // the name for Locale.ENGLISH, which is saved, and the index is reset so later calls read
        // the name directly.
        if (rlt == null && getLanguageIndex() != LANGUAGE_ID_UNDEFINED) { // 进入兼容模式
            Locale locale;
            switch (getLanguageIndex()) {
                case 1: {
                    locale = Locale.CHINA;
                    break;
                }
                case 2: {
                    locale = Locale.ENGLISH;
                    break;
                }
                case 3: {
                    locale = LocaleCompat.LOCALE_TH;
                    break;
                }
                // Any other index passes a null locale to toLanguageName.
                default: {
                    locale = null;
                    break;
                }
            }
            rlt = LocaleCompat.toLanguageName(locale);
            setLanguageName(rlt);
            // Resetting the index stops the migration from running again, even when the derived
            // name is null.
            setLanguageIndex(LANGUAGE_ID_UNDEFINED);
        }

        return rlt;
    }

    @Override
    public void setLanguageName(String languageName) {
        mPref.edit().putString(KEY_LANGUAGE_NAME, languageName).apply();
    }

    public MapFactory.MapType getMapType() {
        String tmp = mPref.getString(KEY_MAP_TYPE, null);
        if (tmp == null) {
            // BAIDU is chosen only when the lang resource equals lang_zh, and GOOGLE otherwise;
            // the choice is saved so that later reads do not change with the locale.
            MapFactory.MapType mapType = mContext.getString(R.string.lang).equals(
                    mContext.getString(R.string.lang_zh)) ?
                    MapFactory.MapType.BAIDU : MapFactory.MapType.GOOGLE;

            setMapType(mapType);
            return mapType;
        } else {
            try {
                // valueOf is case-sensitive and needs the exact enum name that setMapType writes.
                return MapFactory.MapType.valueOf(tmp);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // Reached only when the stored text matches no MapType.
        return MapFactory.MapType.GOOGLE;
    }

    public void setMapType(MapFactory.MapType mapType) {
        // name() throws on a null mapType.
        mPref.edit().putString(KEY_MAP_TYPE, mapType.name()).apply();
    }

    public AdInfoBean getAdInfo(String keyOfAd) {
        return getObject(AdInfoBean.class, KEY_AD_INFO + keyOfAd);
    }

    public void setAdInfo(String keyOfAd, AdInfoBean adInfoBean) {
        setObject(AdInfoBean.class, KEY_AD_INFO + keyOfAd, adInfoBean);
    }
}
