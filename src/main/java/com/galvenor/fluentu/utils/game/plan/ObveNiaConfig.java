/*
 * Holds the language, script and feature flags plus SRS settings used to build a game session; the
 * fields are public and set directly by callers.
 */
package com.galvenor.fluentu.utils.game.plan;

import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.srs.SRSSettings;

import java.util.List;

public class ObveNiaConfig {
    public String currentLang;
    public String currentLocale;
    public List<String> userHiddenSubt;
    public boolean isJapanese;
    public boolean isChinese;
    public boolean isLatinChar;
    public boolean isHieroglyphChar;
    public boolean useTraditional;
    public long userId;
    /**
     * Caption questions default to allowed, while every other boolean defaults to false.
     */
    public boolean allowCaptionQuestions = true;
    public boolean swqEnabled;
    public boolean wq2LearnEnabled;
    public boolean wq2RfrEnabled;
    public boolean wq3LearnEnabled;
    public boolean wq3RfrEnabled;

    private SRSSettings srsSettings;
    public GameMode gameMode;

    public SRSSettings getSrsSettings() {
        // A settings object with zero max new per session is replaced by the defaults on first
        // read and kept; a null value is returned unchanged.
        if (srsSettings != null && srsSettings.getMaxNewPerSession() == 0) {
            srsSettings = SRSSettings.getDefaultSrsSettings();
        }
        return srsSettings;
    }

    public void setSrsSettings(SRSSettings srsSettings) {
        this.srsSettings = srsSettings;
    }

    /**
     * Requires all three flags; isPinyin needs only Chinese and Latin, so it is also true whenever
     * this is.
     */
    public boolean isChinesePinyinHanzi() {
        return isChinese && isLatinChar && isHieroglyphChar;
    }

    public boolean isPinyin() {
        return isChinese && isLatinChar;
    }
}
