package cn.selrora.common.util;

import android.os.Handler;
import android.os.Looper;

public final class Sdk {

    /**
     * Posts to the main thread (debounce and defaultDelayed in LiveDatas.kt).
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Sdk() {
    }
}
