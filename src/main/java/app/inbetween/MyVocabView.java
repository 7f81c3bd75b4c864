/*
 * Screen callbacks for the my-vocabulary list: busy and progress states, play-button enabling,
 * messages, an empty placeholder, the word list with its count, and per-item playback errors.
 */
package app.inbetween;

import android.content.Context;

import java.util.List;

import app.content.ContentView;

public interface MyVocabView extends ContentView {
    Context getContext();

    void hideProgress();

    void onPlaybackError(int index);

    void resetPlayback();

    void setBusy(boolean isBusy);

    void setPlayEnabled(boolean isEnabled);

    void showMessage(String message);

    void showPlaceholder();

    void showWords(int count, List words);

    void setTitle(String title);
}
