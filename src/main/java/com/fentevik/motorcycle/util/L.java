/*
 * Formats a message with String.format and passes it at info or warning level, with no throwable,
 * to cn.selrora.log.L.performLog.
 */
package com.fentevik.motorcycle.util;

import android.util.Log;

/**
 * The app's logging with format arguments, through cn.selrora.log.L.
 */
public final class L {

    private L() {
    }

    public static void i(String tag, String format, Object... args) {
        cn.selrora.log.L.performLog(Log.INFO, tag, null, String.format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        cn.selrora.log.L.performLog(Log.WARN, tag, null, String.format(format, args));
    }
}
