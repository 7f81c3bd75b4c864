/*
 * Lists the allowed integer codes for a learning state of content, flashcards and courses. The
 * annotation is used on int values so lint can check that only these codes are passed or returned.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped after compiling, so it costs nothing at run time
 * and only serves static checks.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        ContentLearningState.CONTENT_WATCHED,
        ContentLearningState.CONTENT_COMPLETE_LEARNED_WATCHED,
        ContentLearningState.CONTENT_NON_WATCHED,
        ContentLearningState.CONTENT_LEARNED_NEED_REWATCH,
        ContentLearningState.CONTENT_RFR_NEED_WATCH,
        ContentLearningState.CONTENT_RFR_WATCHED,
        ContentLearningState.CONTENT_RFR_NOT_WATCHED,
        ContentLearningState.CONTENT_LEARNED_NOT_WATCHED,
        ContentLearningState.FLASHCARD_LEARNED,
        ContentLearningState.FLASHCARD_RFR,
        ContentLearningState.FLASHCARD_LEARNING,
        ContentLearningState.COURSE_LEARNED,
        ContentLearningState.COURSE_RFR,
        ContentLearningState.COURSE_LEARNING
})
public @interface ContentLearningState {
    // The codes run from 1 to 14 with no gaps and no zero, so 0 is never a valid state.
    int CONTENT_WATCHED = 1;
    int CONTENT_COMPLETE_LEARNED_WATCHED = 2;
    int CONTENT_NON_WATCHED = 3;
    int CONTENT_LEARNED_NEED_REWATCH = 4;
    int CONTENT_RFR_NEED_WATCH = 5;
    int CONTENT_RFR_WATCHED = 6;
    int CONTENT_RFR_NOT_WATCHED = 7;
    int CONTENT_LEARNED_NOT_WATCHED = 8;
    int FLASHCARD_LEARNED = 9;
    int FLASHCARD_RFR = 10;
    int FLASHCARD_LEARNING = 11;
    int COURSE_LEARNED = 12;
    int COURSE_RFR = 13;
    int COURSE_LEARNING = 14;
}
