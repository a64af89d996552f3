/*
 * Thin front over android.util.Log. The static methods log under the given tag, or "L" when it is
 * null. A Logger from withTag puts its own tag in place of a null tag, then hands off to the same
 * static methods.
 */
package cn.selrora.log;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Logs to android.util.Log; a null tag means the logger's own tag.
 */
public final class L {

    private static final String DEFAULT_TAG = "L";

    private L() {
    }

    public static boolean isLoggable(int priority, @Nullable String tag) {
        return Log.isLoggable(tag == null ? DEFAULT_TAG : tag, priority);
    }

    public static void performLog(int priority, @Nullable String tag, @Nullable Throwable throwable,
                                  String message) {
        // A throwable is appended after a newline as its stack-trace text. Without one, only the
        // message is printed.
        Log.println(priority, tag == null ? DEFAULT_TAG : tag,
                throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
    }

    public static Logger withTag(String tag) {
        return new Logger(tag);
    }

    public static final class Logger {

        private final String mTag;

        private Logger(String tag) {
            mTag = tag;
        }

        public boolean isLoggable(int priority, @Nullable String tag) {
            // A null tag falls back to mTag, so DEFAULT_TAG is reached only if mTag itself is
            // null.
            return L.isLoggable(priority, tag == null ? mTag : tag);
        }

        public void performLog(int priority, @Nullable String tag, @Nullable Throwable throwable,
                               String message) {
            L.performLog(priority, tag == null ? mTag : tag, throwable, message);
        }
    }
}
