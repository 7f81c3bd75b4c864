/*
 * Int constants for answer outcomes, kept at source level only and checked by lint wherever a
 * parameter is marked @AnswerState.
 */
package com.galvenor.fluentu.ui.learn;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {AnswerState.CORRECT, AnswerState.WRONG, AnswerState.ALMOST_CORRECT})
@Retention(RetentionPolicy.SOURCE)
public @interface AnswerState {
    int CORRECT = 0;
    int WRONG = 1;
    int ALMOST_CORRECT = 2;
}
