/*
 * Integer codes 1 to 3 for an item's learning status.
 */
package com.galvenor.fluentu.ui.learn_progress;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Vocabulary statuses depending on user learn progress
 */

@Retention(RetentionPolicy.SOURCE)
@IntDef({LearnStatus.LEARNING, LearnStatus.RFR,
        LearnStatus.LEARNED})
public @interface LearnStatus {
    // The annotation is kept only in source, so lint, not the runtime, flags ints outside these
    // three codes.
    public static final int LEARNING = 1;
    public static final int RFR = 2;
    public static final int LEARNED = 3;
}
