/*
 * Keeps per-user settings in a private "user_pref" file, apart from the default preferences, so
 * BasePrefManager.clear on this manager leaves the default settings alone. Flags and strings are
 * read and written directly, and apply saves them asynchronously.
 */
package com.fentevik.motorcycle.data.pref;

import android.content.Context;

import com.fentevik.motorcycle.App;
import com.fentevik.motorcycle.di.AppScope;

import javax.inject.Inject;

/**
 * 用户档案
 */
@AppScope
public class UserPrefManager extends BasePrefManager {

    // 档案
    public static final String KEY_RECEIVE_ALARM = "receive_alarm";

    // 其他
    public static final String KEY_LATEST_LANG = "latest_lang";

    public static final String KEY_JPUSH_ALIAS_SET_SUCCESS = "jpush_alias_set_success";

    @Inject
    UserPrefManager(Context context) {
        // MODE_PRIVATE limits the file to this app.
        super(context, context.getSharedPreferences("user_pref", Context.MODE_PRIVATE),
                App.app().getGson());
    }

    public void setReceiveAlarm(boolean receiveAlarm) {
        mPref.edit().putBoolean(KEY_RECEIVE_ALARM, receiveAlarm).apply();
    }

    public boolean isReceiveAlarm() {
        // Defaults to true, so alarms stay on until turned off.
        return mPref.getBoolean(KEY_RECEIVE_ALARM, true);
    }

    public void setLatestLang(String lang) {
        mPref.edit().putString(KEY_LATEST_LANG, lang).apply();
    }

    public String getLatestLang() {
        // Returns an empty string rather than null when nothing is saved.
        return mPref.getString(KEY_LATEST_LANG, "");
    }

    @Deprecated
    public boolean isJpushAliasSetSuccess() {
        // Stays false until a success is recorded.
        return mPref.getBoolean(KEY_JPUSH_ALIAS_SET_SUCCESS, false);
    }

    @Deprecated
    public void setJpushAliasSetSuccess(boolean success) {
        mPref.edit().putBoolean(KEY_JPUSH_ALIAS_SET_SUCCESS, success).apply();
    }

}
