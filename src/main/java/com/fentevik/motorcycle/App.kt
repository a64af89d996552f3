/*
 * Builds what the app shares: one Gson, a Retrofit and its TgService, the Room POI database, three
 * preference managers and a unit helper. Gson is built when the App object is constructed. Each of
 * the others is made on first access and then reused. onCreate stores the instance behind
 * App.app() and passes the context to TgCommon, so neither App.app() nor TgCommon's context can be
 * read before onCreate.
 */
package com.fentevik.motorcycle

import android.app.Application
import androidx.room.Room
import cn.selrora.common.TgCommon
import com.fentevik.motorcycle.data.api.BoolConverterFactory
import com.fentevik.motorcycle.data.api.BoolTypeAdapter
import com.fentevik.motorcycle.data.api.tg.TgService
import com.fentevik.motorcycle.data.db.PoiDatabase
import com.fentevik.motorcycle.data.db.PoiSQLiteInitializer
import com.fentevik.motorcycle.data.pref.DefaultPrefManager
import com.fentevik.motorcycle.data.pref.DefaultPrefManager_Factory
import com.fentevik.motorcycle.data.pref.GlobalPrefManager
import com.fentevik.motorcycle.data.pref.GlobalPrefManager_Factory
import com.fentevik.motorcycle.data.pref.UserPrefManager
import com.fentevik.motorcycle.data.pref.UserPrefManager_Factory
import com.fentevik.motorcycle.util.UnitHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The application: it makes, once each, what the app shares.
 */
class App : Application() {

    /**
     * Booleans as 1/0, dates as "yyyy-MM-dd HH:mm:ss".
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(BoolTypeAdapter.FACTORY)
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    /**
     * The tracking server's Retrofit, at the base URL of R.string.tg_base_url.
     */
    val retrofit: Retrofit by lazy {
        // Retrofit asks converter factories in the order they are added, and GsonConverterFactory
        // accepts any type. Adding BoolConverterFactory first is what lets it be asked before
        // Gson.
        Retrofit.Builder()
            .baseUrl(getString(R.string.tg_base_url))
            .addConverterFactory(BoolConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    val tgService: TgService by lazy { retrofit.create(TgService::class.java) }

    val poiDatabase: PoiDatabase by lazy {
        // Room opens the file on first use rather than at build(), so the PoiSQLiteInitializer
        // callback runs then.
        Room.databaseBuilder(this, PoiDatabase::class.java, PoiDatabase.DATABASE_NAME)
            .addCallback(PoiSQLiteInitializer(this))
            .build()
    }

    /**
     * Each factory gets its dependencies as Provider lambdas returning this app and the shared
     * gson. Each get() builds a new manager, which lazy then keeps.
     */
    val defaultPrefManager: DefaultPrefManager by lazy { DefaultPrefManager_Factory.create { this }.get() }

    val userPrefManager: UserPrefManager by lazy { UserPrefManager_Factory.create { this }.get() }

    val globalPrefManager: GlobalPrefManager by lazy {
        GlobalPrefManager_Factory.create({ this }, { gson }).get()
    }

    val defaultUnitHelper: UnitHelper by lazy { UnitHelper(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        TgCommon.init(this)
    }

    companion object {

        /**
         * Being lateinit, reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: App

        @JvmStatic
        fun app(): App = instance
    }
}
