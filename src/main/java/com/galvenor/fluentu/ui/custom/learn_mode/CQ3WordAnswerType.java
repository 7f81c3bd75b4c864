/*
 * Int constants 1 to 6 for the display states of a CQ3 word. SOURCE retention means the IntDef
 * only guides lint checks and leaves nothing at run time.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({
        CQ3WordAnswerType.HOLDER,
        CQ3WordAnswerType.HOLDER_NOT_FOCUSED,
        CQ3WordAnswerType.EMPTY,
        CQ3WordAnswerType.IGNORED,
        CQ3WordAnswerType.ANSWERED,
        CQ3WordAnswerType.ANSWERED_FOCUSED})
public @interface CQ3WordAnswerType {
    int HOLDER = 1;
    int HOLDER_NOT_FOCUSED = 2;
    int EMPTY = 3;
    int IGNORED = 4;
    int ANSWERED = 5;
    int ANSWERED_FOCUSED = 6;
}
