/*
 * Int constants for a letter cell's validation state, checked at compile time through IntDef, used
 * by LetterEditTextView.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({LetterState.DEFAULT, LetterState.CORRECT, LetterState.INCORRECT})
@Retention(RetentionPolicy.SOURCE)
public @interface LetterState {
    int DEFAULT = 1;
    int CORRECT = 2;
    int INCORRECT = 3;
}
