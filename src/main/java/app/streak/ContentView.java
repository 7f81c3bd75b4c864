/*
 * Screen callbacks for the streak content screen; ContentPresenter uses getContext for strings and
 * the review and completion callbacks to route the screen after a session.
 */
package app.streak;

import android.content.Context;

import app.base.MessageListener;

import java.util.List;

public interface ContentView extends MessageListener {
    Context getContext();

    void hideLoading();

    boolean isReviewAvailable();

    void setButtonEnabled(boolean enabled);

    void showCompleted();

    void showEmptyState();

    void showErrorCode(int code);

    void showMessage(String message);

    void showNextContent();

    void showProgress(int progress);

    void showRating(int rating);

    void showSessionItems(int current, int total, List<DayItem> items);

    void showTitle(String title);

    void showToast(String message);
}
