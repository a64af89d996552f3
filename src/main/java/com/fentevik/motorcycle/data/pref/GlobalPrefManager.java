/*
 * Builds a BasePrefManager over the private SharedPreferences file "global_pref", handing it the
 * context and the shared Gson.
 */
package com.fentevik.motorcycle.data.pref;

import android.content.Context;

import com.fentevik.motorcycle.di.AppScope;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Settings kept in their own "global_pref" file.
 */
@AppScope
public class GlobalPrefManager extends BasePrefManager {

    @Inject
    GlobalPrefManager(Context context, Gson gson) {
        super(context, context.getSharedPreferences("global_pref", Context.MODE_PRIVATE), gson);
    }
}
