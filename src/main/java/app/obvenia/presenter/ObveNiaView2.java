/*
 * Callbacks through which ContentObveNiaPresenter shows item headers, session stats, goal progress
 * and the no-session state. It also launches the plan view or audio, prompts for video, and
 * supplies a Context for network checks and strings.
 */
package app.obvenia.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.base.MessageListener;

import model.CacheEntry;

/**
 * View driven by ContentObveNiaPresenter on the main thread.
 */
public interface ObveNiaView2 extends MessageListener {

    void refreshProgress();

    void showNotice(int resId, String s);

    void showToast(String s);

    void showText(String s);

    void showCount(int count);

    /**
     * weak and common receive the session's getCorrectW and getCorrectC values.
     */
    void showSessionStats(int correct, int questions, int incorrect, int weak, int common);

    void showIcon(Drawable d, int type);

    void showScore(int points, int bonus);

    void showItemInfo(CacheEntry entry);

    void showGoalProgress(float correctRatio, int pointsTotal);

    void showNoSession();

    /** Shown while the session is blocked. */
    void showEmptyState();

    void showLoading();

    void openObveNia();

    void showVideoPrompt();

    Context getContext();

    void close();

    void showObveNia(String audioIds, long courseId, int pointsTotal, float correctRatio);

    void playAudio(String audioIds);
}
