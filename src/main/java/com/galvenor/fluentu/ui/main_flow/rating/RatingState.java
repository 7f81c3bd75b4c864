/*
 * Lists the five int states of the rating card as a source-retained IntDef, so lint can check
 * annotated ints while no annotation exists at runtime.
 */
package com.galvenor.fluentu.ui.main_flow.rating;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        RatingState.ERROR,
        RatingState.ENJOYING,
        RatingState.RATING,
        RatingState.FEEDBACK,
        RatingState.EMPTY})
@Retention(RetentionPolicy.SOURCE)
public @interface RatingState{
    int ERROR = 0;
    int ENJOYING = 1;
    int RATING = 2;
    int FEEDBACK = 3;
    int EMPTY = 4;
}
