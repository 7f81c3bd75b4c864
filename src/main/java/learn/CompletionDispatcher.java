/*
 * Routes a media player's completion to one of two targets chosen by kind: kind 0 expects a
 * LearnModeActivity, and any other kind expects an AudioPlayer. The target is cast without a
 * check, so a kind and target that don't match throw ClassCastException when playback completes.
 */
package learn;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import audio.AudioPlayer;
import com.galvenor.fluentu.ui.learn.ILearnModePresenter;

import audio.PlaybackEventListener;

import com.galvenor.fluentu.ui.learn.LearnModeActivity;

public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
  public final int kind;
  public final Object target;

  public CompletionDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onCompletion(MediaPlayer player) {
    switch (kind) {
      case 0: {
        LearnModeActivity activity = (LearnModeActivity) target;
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
          // Focus is abandoned with the listener the activity holds, which must be the one the
          // focus was requested with.
          audioManager.abandonAudioFocus(activity.audioFocusListener);
        }
        ILearnModePresenter presenter = activity.presenter;
        if (presenter != null) {
          presenter.onSoundPlayingEnded();
        }
        // The player is released last, after the presenter has been told; it cannot be used again
        // afterwards.
        player.release();
        return;
      }
      // This path leaves the player unreleased and reports only when both the listener and the
      // current audio id are set.
      default: {
        AudioPlayer audioPlayer = (AudioPlayer) target;
        PlaybackEventListener listener = audioPlayer.listener;
        if (listener != null) {
          String audioUrl = audioPlayer.currentAudioId;
          if (audioUrl != null) {
            listener.onPlayDone(audioUrl);
          }
        }
      }
    }
  }
}
