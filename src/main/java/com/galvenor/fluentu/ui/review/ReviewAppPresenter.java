/*
 * Turns the user's answer to the review prompt into rating-state changes and saves the result as a
 * setting. The constructor fills its own fields through a settings component, then builds a
 * RatingInteractor over the shared helper. Each answer method either completes or advances the
 * rating sessions. If the interactor then returns a state string, the method sends it under the
 * key review_data to settingsInteractor, passing null as the second argument. addSomeFeedback only
 * passes the activity on to the interactor.
 */
package com.galvenor.fluentu.ui.review;

import android.app.Activity;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.dagger.component.DaggerSettingsComponent;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor;
import com.galvenor.fluentu.ui.main_flow.rating.RatingInteractor;
import com.galvenor.fluentu.utils.SharedHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReviewAppPresenter implements IReviewAppPresenter {

    @Inject
    SettingsInteractor settingsInteractor;
    @Inject
    SharedHelper sharedHelper;

    private IRatingInteractor ratingInteractor;
    private IReviewView view;

    @Inject
    public ReviewAppPresenter() {
        // The presenter injects itself here, so sharedHelper and settingsInteractor are set even
        // when it is built with a plain new.
        DaggerSettingsComponent.builder()
                .applicationComponent(FluentUApplication.Companion.getAppComponent())
                .build().inject(this);
        // Has to come after the inject call, because sharedHelper is null until then.
        ratingInteractor = new RatingInteractor(sharedHelper);
    }

    @Override
    public void bindView(IReviewView view) {
        this.view = view;
    }

    @Override
    public void unBindView() {
        this.view = null;
    }

    @Override
    public void addAppReview() {
        ratingInteractor.completeRatingSessions();
        // If the state string is null, nothing is saved; the session change made on the previous
        // line still stands.
        if (ratingInteractor.getReviewStateStr() != null) {
            Map<String, String> settings = new HashMap<>();
            settings.put("review_data", ratingInteractor.getReviewStateStr());
            settingsInteractor.saveSettings(settings, null);
        }
    }

    @Override
    public void neverDisplayAppReview() {
        // Takes the same steps as addAppReview: complete the sessions, then save the state if
        // there is any.
        ratingInteractor.completeRatingSessions();
        if (ratingInteractor.getReviewStateStr() != null) {
            Map<String, String> settings = new HashMap<>();
            settings.put("review_data", ratingInteractor.getReviewStateStr());
            settingsInteractor.saveSettings(settings, null);
        }
    }

    @Override
    public void showAppReviewLater() {
        // Differs from the other two answers only in calling nextRatingSession instead of
        // completing the sessions.
        ratingInteractor.nextRatingSession();
        if (ratingInteractor.getReviewStateStr() != null) {
            Map<String, String> settings = new HashMap<>();
            settings.put("review_data", ratingInteractor.getReviewStateStr());
            settingsInteractor.saveSettings(settings, null);
        }
    }

    @Override
    public void addSomeFeedback(Activity activity) {
        ratingInteractor.openReviewPopup(activity);
    }

}
