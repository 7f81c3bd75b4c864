/*
 * Callbacks the content presenter drives: loading, learn and strength display, playback feedback
 * for caption and vocabulary rows, and navigation, with provideContext used for the presenter's
 * network checks.
 */
package app.content;

import android.content.Context;

import java.util.List;

import app.study.DialogWordsState;

public interface ContentView2 extends ContentView {
    void showProgressCaptionSync();
    void hideLoading2();
    void updateStrength(int strength, int state, int lastState);
    void updateProgress(float duration, int currentIndex, boolean slow);

    /**
     * The presenter passes the learn state, the strength state and the shown percent in that
     * order, so the values do not follow the parameter names.
     */
    void showLearnState(int state, int lastState, int strength, boolean withHelper, boolean animate);


    Context getViewContext();
    void showNotFound();
    void  showVideo();
    void showText(String source);
    void showAudio();
    void refreshUi();
    void showTitle(String title);
    void openEndOfSession(Long sessionId);
    void showSuggestions(List<DialogWordsState> suggestionList);

    void onPlayStart(int id, boolean slow);

    void showStatus(int state, boolean withHelper, boolean animate);
    void onPlaybackError(int id);
    void clearState();
    void clearContent();

    String getAudioIds();

    Context provideContext();

    /** Playback of a vocabulary row's audio (ids "vocab_N") started or failed. */
    void onVocabPlayStart(int id, boolean slow);
    void onVocabPlaybackError(int id);

    /** A student without access to learn mode is told so. */
    void showStudentMessage();

}
