package cn.selrora.common

import android.content.Context

/**
 * Holds the application context for the library's helpers (dp()/sp() in Sdk.kt by default).
 */
object TgCommon {

    private lateinit var appContext: Context

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context = appContext
}
