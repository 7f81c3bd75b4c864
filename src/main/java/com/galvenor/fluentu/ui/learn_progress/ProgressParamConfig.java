/*
 * Mutable settings for progress calculation: a user id and three script flags, all public fields
 * that callers write directly.
 */
package com.galvenor.fluentu.ui.learn_progress;

/**
 * Configuration for calculating progress.
 */
public class ProgressParamConfig {
    /**
     * Stays -1 until a caller assigns a user id.
     */
    public long userId = -1;
    public boolean isLatinChar;
    public boolean isHieroglyphChar;
    public boolean isChinese;

    /**
     * True only when all three flags are set; any single false flag gives false.
     */
    public boolean isChinesePinyinHanzi() {
        return isChinese && isLatinChar && isHieroglyphChar;
    }
}
