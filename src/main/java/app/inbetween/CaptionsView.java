/*
 * Callbacks the captions presenter and its speech listener use to update the screen: loading and
 * busy states, sync progress, the caption list, and the start and finish of each caption's
 * playback by index.
 */
package app.inbetween;

import android.content.Context;

import app.content.ContentView;
import app.study.DialogWordsState;

import java.util.List;

public interface CaptionsView extends ContentView {
    void showCaptionsLoading();

    void showProgress(int current, int total);

    void onCaptionPlayFinished(int index);

    void setBusy(boolean isBusy);

    Context getContext();

    void showItems(List<DialogWordsState> items);

    void onCaptionPlayStarted(int index, boolean isSlow);

    void resetPlayback();

    void hideCaptionsLoading();
}
