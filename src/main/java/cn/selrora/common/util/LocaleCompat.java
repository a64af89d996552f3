package cn.selrora.common.util;

import androidx.annotation.Nullable;

import java.util.Locale;

public final class LocaleCompat {

    public static final Locale LOCALE_TH = new Locale("th", "TH");

    private LocaleCompat() {
    }

    /**
     * The locale's BCP 47 tag, such as "zh-CN"; null for a null locale.
     */
    @Nullable
    public static String toLanguageName(@Nullable Locale locale) {
        return locale == null ? null : locale.toLanguageTag();
    }
}
