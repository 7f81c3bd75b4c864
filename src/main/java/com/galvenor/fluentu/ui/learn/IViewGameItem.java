/*
 * Contract a presenter uses to drive one bound game item: advancing, revealing the answer, the
 * keyboard and the end of sound playback.
 */
package com.galvenor.fluentu.ui.learn;

import android.view.MotionEvent;

public interface IViewGameItem {
    void provideNextAction();
    boolean isSpeakingQuestion();
    boolean hideKeyboard(MotionEvent event);
    void manualShowRightAnswer();
    void onSoundPlayingEnded();
}
