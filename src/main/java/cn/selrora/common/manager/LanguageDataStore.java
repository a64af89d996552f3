package cn.selrora.common.manager;

import androidx.annotation.Nullable;

/**
 * Keeps the language the user chose.
 */
public interface LanguageDataStore {

    @Nullable
    String getLanguageName();

    void setLanguageName(@Nullable String languageName);
}
