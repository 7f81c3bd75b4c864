/*
 * Receives the rating card's button presses, each with the card's current RatingState.
 */
package com.galvenor.fluentu.ui.main_flow.rating;

public interface OnRatingClickListener {
    void onAddRatingClick(@RatingState int state);
    void onDoNotRatingClick(@RatingState int state);
}
