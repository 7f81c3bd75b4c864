/*
 * Callback fired when the user has finished with the review prompt.
 */
package com.galvenor.fluentu.ui.review;

public interface OnReviewListener {
    void onComplete();
}
