/*
 * Callbacks the game plan presenter invokes to render the screen.
 */
package app.obvenia.presenter;

import app.base.MessageListener;

import model.CacheEntry;

/**
 * Screen callbacks driven by ObveNiaPresenterImpl.
 */
public interface ObveNiaView extends MessageListener {
    void showProgress(int correct, int count, int incorrect);
    void showEmptyState();
    void setQuestionCount(int questionCount);
    void showGoalText(String goalText);
    /**
     * progress is correct answers over question count, or -1 without any progress; goal is the
     * non-negative daily goal points.
     */
    void showGoalProgress(float progress, int goal);
    void hideContent();
    void showError(String error);
    void showSessionInfo(CacheEntry sessionInfo);
    void showContent();
    void startSession();
    void reset();
}
