/*
 * Calls run from presenter to screen. Besides UI commands, the screen hands back its arguments
 * Bundle and a Context, and passes an activity result on through setResult.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * The audio player screen as AudioContentPresenterImpl drives it: player set-up and seeking,
 * caption display, access dialogs and leaving the screen.
 */
public interface AudioContentView {

  /**
   * Two overloads start playback, one from a prepared ExoPlayer MediaSource and one from a
   * MediaItem. startIn and endIn are boxed Longs, so either bound may be passed as null.
   */
  void initAudioPlayer(MediaSource mediaSource, Long startIn, Long endIn, boolean isOriginalRepeat);

  void initAudioPlayer(MediaItem audioItem, Long startIn, Long endIn, boolean isOriginalRepeat);

  Bundle getArgumentsActivity();

  void openBrowserWithUrl(String url);

  void openPricingActivity();

  void showProgressCaptionSync();

  void showSubtitlesDialog(String[] subtitles, boolean[] checked, boolean hasVocab);

  void hideProgressCaptionSync();

  void showCaption(CaptionWordsViewModel caption, boolean hasTranslation);

  /**
   * Takes a boxed Float, so a null position can be passed; seekToSame takes no position at all.
   */
  void seekTo(Float caption);

  void seekToSame();

  void updateCaptionAfterSubtitles(boolean hasTranslation);

  void showNonStudentAccessDialog();

  void showStudentAccessDialog();

  void showErrorToast(String error);

  void finishAudioView();

  void onRestartPlayer();

  void setResult(int code, Intent data);

  void displayRepeatButtonState(boolean isAutoPause);

  void openNextScreen(int exp, boolean kidsMode);

  void pauseOnFewSeconds(float doneTime);

  void pause();

  Context provideContext();
}
