package app.obvenia.presenter;

import app.base.MessageListener;

import model.CacheEntry;

/**
 * View driven by ReadyForReviewPresenter on the main thread.
 */
public interface ReadyForReviewView extends MessageListener {

    void refreshProgress();

    void showToast(String s);

    void showText(String s);

    void showCourseId(long id);

    void showItemInfo(CacheEntry entry);

    /**
     * Takes three counts, unlike the five-count content view.
     */
    void showSessionStats(int correct, int questions, int incorrect);

    void showGoalProgress(float correctRatio, int pointsTotal);

    void showNoSession();

    /** Shown when nothing is ready for review. */
    void showEmptyState();

    /** The number of items ready for review. */
    void showReadyCount(Long count);

    /**
     * Opens the built review session.
     */
    void openSession();

    void showLoading();

    void close();
}
