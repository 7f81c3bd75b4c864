/*
 * Presenter contract for the app-review prompt: binding the view, and handling the user's rating
 * and feedback choices.
 */
package com.galvenor.fluentu.ui.review;

import android.app.Activity;

public interface IReviewAppPresenter {

    void bindView(IReviewView view);

    void unBindView();

    void addAppReview();

    void neverDisplayAppReview();

    void showAppReviewLater();

    void addSomeFeedback(Activity activity);

}
