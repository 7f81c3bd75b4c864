/*
 * Drives an ExoPlayer over a time range of audio and keeps a play button, speed label, repeat
 * icon, seek bar and two time labels in step with it. The range starts at startAt and ends at
 * startAt + endAt, so endAt acts as the range length. Playback stops at that end unless repeat is
 * enabled. While the player plays, updateControlsState starts a 60 ms poll that feeds the position
 * into updateProgressAudio. That method redraws the labels and seek bar and reports progress and
 * finish events to the UpdateMediaControlProgress listener. setPlayer must run before the play
 * button or speed label is tapped, since their handlers use the player directly.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.utils.Utils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Controls the playback of the audio player.
 */
public final class AudioPlayerControls {

  /**
   * Player calls and UI updates are posted here so they run on the main thread, whatever thread
   * calls seekTo, play or pause.
   */
  private Handler handlerMainThread = new Handler(Looper.getMainLooper());

  /**
   * Set when the user pauses through the play button or pausePlayer; it stops onResumeActivity
   * from restarting playback.
   */
  private boolean isPausedByUser = false;
  private ImageView playButton;
  private ImageView replayButton;
  private TextView tvSpeed;
  private SeekBar seekBarProgress;
  private ExoPlayer player;
  private CountDownTimer autoPlayTimer;
  private boolean singleCaptionMode;
  private boolean repeatEnabled;
  private TextView tvStartTime;
  private TextView tvLeftTime;
  private UpdateMediaControlProgress updateMediaControlProgress;
  /**
   * Start of the played range in ms; in single caption mode it is also the offset added to seek
   * bar times.
   */
  private long startAt;
  /**
   * Length of the played range in ms, not an absolute end: the end is always computed as startAt +
   * endAt, and getDuration falls back to this value while the player has no duration.
   */
  private long endAt;
  /**
   * Set by onPause only when it interrupted running playback, so onResume restarts playback just
   * in that case.
   */
  private boolean startPlaytAfterResume;
  /**
   * Position applied when the auto-resume timer ends; values of -1 or less skip the seek.
   */
  private float seekTo;

  /**
   * Index into speedList of the current speed; each tap on the speed label advances it and wraps
   * to 0 after the last entry.
   */
  private int indexOfCurSpeed;
  private List<Float> speedList;

  public AudioPlayerControls(View rootView) {

    playButton = rootView.findViewById(R.id.play_button);
    tvSpeed = rootView.findViewById(R.id.tvSpeed);
    replayButton = rootView.findViewById(R.id.retry_button);
    seekBarProgress = rootView.findViewById(R.id.seekPlayerProgress);
    tvStartTime = rootView.findViewById(R.id.textViewsFromStart);
    tvLeftTime = rootView.findViewById(R.id.textViewsFromEnd);

    speedList = new ArrayList<>();

    // Tap order of speeds; entry 0 is the normal speed shown in the grey style and is also passed
    // as the pitch.
    speedList.add(1.0F);
    speedList.add(0.8F);
    speedList.add(0.5F);

    indexOfCurSpeed = 0;

    // Only styles the label; the player is not touched because it is not set yet.
    updateAudioSpeed(speedList.get(0));

    updateRepeatButtonState(false);

    // Seek bar progress is treated as thousandths of the range length and converted to ms by
    // getMilisecTimeVideoBaseOnProgress.
    seekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        try {
          // setProgress calls from setTimesTextSeekProgress also fire this callback with fromUser
          // false, so only real drags move playback here.
          if (fromUser && player != null) {
            int newProgress = getMilisecTimeVideoBaseOnProgress(progress);
            // In single caption mode the bar covers only the range, so startAt is added to get the
            // absolute position; for example, startAt 5000 and a mapped 2000 give 7000 ms.
            if (singleCaptionMode) {
              updateProgressAudio(startAt + newProgress, true);
            } else {
              updateProgressAudio(newProgress, true);
            }
          }
        } catch (IllegalStateException e) {
          e.printStackTrace();
          Timber.e(e);
        }
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {
        Timber.d("onStartTrackingTouch");
        // Pausing at drag start records whether playback was running, so the onResume in
        // onStopTrackingTouch restarts it only in that case.
        onPause();
      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {
        Timber.d("onStopTrackingTouch");

        long newProgress = getMilisecTimeVideoBaseOnProgress(seekBar.getProgress())
            + (singleCaptionMode ? startAt : 0);

        Timber.d("onStopTrackingTouch seekto %s", newProgress);

        // Playback resumes only when the release point lies before both the range end and the
        // media duration; a release at or past the end only seeks, and updateProgressAudio then
        // handles it as finished.
        if (newProgress < (endAt + startAt) && newProgress < getDuration()) {
          seekTo(newProgress);
          onResume();
        } else {
          seekTo(newProgress);
        }
      }
    });

    tvSpeed.setOnClickListener(v -> {

      // Cycles 1.0 → 0.8 → 0.5 → 1.0.
      indexOfCurSpeed++;

      if (indexOfCurSpeed > speedList.size() - 1) {
        indexOfCurSpeed = 0;
      }

      float speed = speedList.get(indexOfCurSpeed);

      // Pitch stays at the first list entry (1.0), so slower speeds do not lower the voice.
      PlaybackParameters playbackParameters =
          new PlaybackParameters(speedList.get(indexOfCurSpeed), speedList.get(0));

      player.setPlaybackParameters(playbackParameters);

      updateAudioSpeed(speed);
    });

    playButton.setOnClickListener(v -> {

      // A manual tap cancels any pending auto-resume, so the timer cannot restart playback after
      // the user acts.
      stopAutoResumeTimer();
      // The player's getPlayWhenReady, not the button icon, decides the direction of the toggle.
      if (player.getPlayWhenReady()) {
        pause();
        isPausedByUser = true;
      } else {
        if (updateMediaControlProgress != null) {
          updateMediaControlProgress.onPlay();
        }
        play();
        isPausedByUser = false;
      }
    });
  }

  private void updateAudioSpeed(float speed) {
    // Exact float comparison works here because the speeds passed in come only from speedList's
    // literals.
    if (speed == 1.0F) {
      tvSpeed.setText("1x");

      // The normal-speed text colour is a theme attribute, resolved against the view's theme.
      TypedValue tv = new TypedValue();
      tvSpeed.getContext().getTheme().resolveAttribute(R.attr.color_555555_white, tv, true);
      int color_555555white = tv.data;

      tvSpeed.setTextColor(color_555555white);
      tvSpeed.setBackground(
          ContextCompat.getDrawable(tvSpeed.getContext(), R.drawable.shape_grey_audio_speed));
    } else {

      // Any other speed prints the float value, for example 0.8F gives "0.8x".
      tvSpeed.setText(speed + "x");
      tvSpeed.setTextColor(ContextCompat.getColor(tvSpeed.getContext(), R.color.color_blue_01abef));
      tvSpeed.setBackground(
          ContextCompat.getDrawable(tvSpeed.getContext(), R.drawable.shape_audio_speed));
    }
  }

  /**
   * Runs the play button's click handler, toggling play or pause exactly as a tap would.
   */
  public void playClick() {

    playButton.callOnClick();
  }

  public void setUpdateMediaControlProgress(
      UpdateMediaControlProgress updateMediaControlProgress) {
    this.updateMediaControlProgress = updateMediaControlProgress;
  }

  /**
   * Temporary pause, used for example when a seek bar drag starts: it cancels the auto-resume
   * timer and records that onResume should restart playback.
   */
  public void onPause() {
    if (player != null) {
      if (autoPlayTimer != null) {
        autoPlayTimer.cancel();
        autoPlayTimer = null;
      }
      if (player.getPlayWhenReady()) {
        // The flag is set only here and only when playback was running; onResume clears it.
        startPlaytAfterResume = player.getPlayWhenReady();
        pause();
      }
    }
  }

  /**
   * Does nothing while a temporary pause is pending, leaving that state for onResume.
   */
  public void onPauseActivity() {
    if (player != null && !startPlaytAfterResume) {
      pause();
    }
  }

  public void onResumeActivity() {
    // Restarts playback on activity return only if no temporary pause is pending and the user had
    // not paused.
    if (player != null && !startPlaytAfterResume && !isPausedByUser) {
      play();
    }
  }

  public boolean isStartOfAudio() {
    // True within 3 s of the range start.
    return (getCurrentPosition() - startAt) <= 3000;
  }

  /**
   * Resumes only playback that onPause interrupted; otherwise it does nothing.
   */
  public void onResume() {
    if (player != null && startPlaytAfterResume) {
      play();
      startPlaytAfterResume = false;
    }
  }

  public void setSeekTo(float seekTo) {
    this.seekTo = seekTo;
  }

  /**
   * The tick interval equals the total length, so the timer acts as a one-shot delay. On finish it
   * applies any pending seekTo and then calls onResume, which plays only if startPlaytAfterResume
   * is set.
   */
  public void onResumeAfterDelay(long delay) {
    Timber.d("onResumeAfterDelay");
    stopAutoResumeTimer();
    autoPlayTimer = new CountDownTimer(delay, delay) {
      @Override public void onTick(long millisUntilFinished) {
      }

      @Override public void onFinish() {
        Timber.d("onResumeAfterDelay onFinish");
        if (seekTo > -1F) {
          seekTo((long) seekTo);
        }
        onResume();
      }
    };
    autoPlayTimer.start();
  }

  /**
   * Cancels both timers before releasing the player; the instance should not be used afterwards.
   */
  public void onDestroy() {
    stopAutoResumeTimer();
    stopCheckTimerTime();
    if (player != null) player.release();
  }

  public void stopAutoResumeTimer() {
    if (autoPlayTimer != null) autoPlayTimer.cancel();
    autoPlayTimer = null;
  }

  /**
   * Clamps the target to [0, duration]: with a 60000 ms duration, 70000 becomes 60000 and -500
   * becomes 0, and while the duration is unknown every target becomes 0. The labels are then
   * refreshed with the unclamped time, so a target past the range end is reported as finished.
   */
  public void seekTo(long timeMillis) {

    Timber.d("seekTo %s", timeMillis);

    long positionMs = player.getDuration() == C.TIME_UNSET ? 0 : getDuration();

    long seekPosition = Math.min(Math.max(0, timeMillis), positionMs);

    Timber.d("seekTo seekPosition %s", seekPosition);

    handlerMainThread.post(() -> player.seekTo(seekPosition));
    Timber.d("seekTo updateProgressAudio");
    updateProgressAudio(timeMillis, false);
  }

  /**
   * Maps progress in thousandths of the range length to ms: endAt 20000 and progress 250 give
   * 20000 * 250 / 1000 = 5000. The product is computed as a long before the division, so large
   * ranges do not overflow int.
   */
  private int getMilisecTimeVideoBaseOnProgress(int progress) {
    float timeMillis = (((float) (endAt * progress)) / 1000);
    return (int) timeMillis;
  }

  /**
   * Setup the player to be controlled.
   */
  public void setPlayer(final ExoPlayer player) {
    // Shows position 0 on the labels as soon as a player is attached.
    this.player = player;
    updateProgressAudio(0, false);
  }

  public void setSingleCaptionMode(boolean singleCaptionMode) {
    this.singleCaptionMode = singleCaptionMode;
  }

  public void setStartAt(long startAt) {
    this.startAt = startAt;
  }

  public void setEndAt(long endAt) {
    this.endAt = endAt;
  }

  /**
   * Replaces any running poll with a new one on the calling thread's looper. The new poll reads
   * the position every 60 ms until stopCheckTimerTime removes it.
   */
  private void startCheckTimerTime() {
    if (handler != null) {
      handler.removeCallbacks(runnable);
      handler = null;
    }

    handler = new Handler();
    runnable = () -> {
      updateProgressAudio(getCurrentPosition(), false);
      handler.postDelayed(runnable, 60);
    };

    handler.post(runnable);
  }

  /**
   * When the position is at or past the range end, or the media end if that is shorter, playback
   * rewinds to startAt first. For example, startAt 5000, endAt 10000 and duration 60000 give a
   * limit of 15000, so pressing play at 15000 restarts from 5000.
   */
  private void play() {

    long currentPosition = getCurrentPosition();

    if (currentPosition >= Math.min(endAt + startAt, getDuration())) {
      Timber.d("play");
      seekTo(startAt);
    }
    // Posted after the seek queued by seekTo, so on the main thread the seek runs before playback
    // starts.
    handlerMainThread.post(() -> player.setPlayWhenReady(true));
  }

  private void pause() {
    handlerMainThread.post(() -> player.setPlayWhenReady(false));
  }

  /**
   * Responsible for updating the progress controls based on the state of the player.
   */
  public void updateControlsState(boolean playWhenReady) {

    Timber.d("updateControlsState playWhenReady %s", playWhenReady);

    // Polling runs only while playback is requested, so no position updates are pushed while
    // paused.
    if (playWhenReady) {
      playButton.setImageDrawable(
          ContextCompat.getDrawable(playButton.getContext(), R.drawable.pause_big));
      startCheckTimerTime();
    } else {
      playButton.setImageDrawable(
          ContextCompat.getDrawable(playButton.getContext(), R.drawable.play_big));
      stopCheckTimerTime();
    }
  }

  /**
   * Stores the repeat state and updates the repeat button icon.
   */
  public void updateRepeatButtonState(boolean enabled) {
    repeatEnabled = enabled;
    int drawableId = enabled ? R.drawable.ic_replay_blue : R.drawable.ic_replay;
    replayButton.setImageDrawable(ContextCompat.getDrawable(replayButton.getContext(), drawableId));
  }

  /**
   * Runs on the main thread through handlerMainThread. At or past the range end or media end, it
   * stops playback and polling, pins the labels to the end and reports onFinish(true); with repeat
   * enabled it only reports onFinish(false). Otherwise it redraws the labels and enables the
   * controls once progress is above 0.
   */
  private void updateProgressAudio(long currentTime, boolean seekProgress) {

    handlerMainThread.post(() -> {

      if (player != null) {
        long duration = getDuration();

        // The end of the played range has been reached.
        if (currentTime >= (endAt + startAt) || currentTime >= duration) {
          if (!repeatEnabled) {
            pause();
            stopCheckTimerTime();
            setTimesTextSeekProgress((int) (endAt + startAt));
            if (updateMediaControlProgress != null) {
              updateMediaControlProgress.onFinish(true);
            }
          } else {
            updateMediaControlProgress.onFinish(false);
          }
        } else {
          if (setTimesTextSeekProgress(currentTime) > 0) {
            setControlsEnabled(true);
          }
        }

        // Position 0 is never reported, so the initial update from setPlayer reaches no listener.
        if (updateMediaControlProgress != null && currentTime > 0) {
          updateMediaControlProgress.onProgressUpdate(currentTime, seekProgress);
        }
      }
    });
  }

  /**
   * Formatting and the progress value come from Utils; the progress is returned so the caller can
   * tell whether playback has moved past the start.
   */
  private long setTimesTextSeekProgress(long position) {
    tvStartTime.setText(Utils.getTimesTextCurrent(position, startAt));
    tvLeftTime.setText(Utils.getTimesTextLeft(startAt, endAt, position));
    long progress = Utils.getTimesProgress(position, startAt, endAt);
    seekBarProgress.setProgress((int) progress);

    return progress;
  }

  private void stopCheckTimerTime() {
    if (handler != null) {
      handler.removeCallbacks(runnable);
      handler = null;
    }
  }

  /**
   * The play button's state stands for all three views; nothing is redrawn when it already
   * matches.
   */
  private void setControlsEnabled(boolean enabled) {
    if (playButton.isEnabled() != enabled) {
      playButton.setEnabled(enabled);
      seekBarProgress.setEnabled(enabled);
      replayButton.setEnabled(enabled);
    }
  }

  /**
   * Polling handler and task; both are null while no poll runs, and startCheckTimerTime and
   * stopCheckTimerTime check for that.
   */
  private Handler handler;
  private Runnable runnable;

  /**
   * Acts like a user pause through the button but never starts playback; when already paused it
   * only cancels the timer.
   */
  public void pausePlayer() {
    stopAutoResumeTimer();
    if (player.getPlayWhenReady()) {
      pause();
      isPausedByUser = true;
    }
  }

  /**
   * Reports 0 while there is no player or its duration is unknown, so early updates stay at the
   * range start.
   */
  private long getCurrentPosition() {
    if (player == null || player.getDuration() == C.TIME_UNSET) {
      return 0;
    }
    return player.getCurrentPosition();
  }

  /**
   * Uses endAt as the duration until the player knows the real one.
   */
  private long getDuration() {
    return player.getDuration() == C.TIME_UNSET ? endAt : player.getDuration();
  }

  /**
   * Listener for playback events: onFinish gets true when playback stopped at the range end and
   * false when repeat is on. The flag passed to onProgressUpdate is true for user seek bar drags.
   */
  public interface UpdateMediaControlProgress {

    void onPlay();

    void onFinish(boolean autoResumeControl);

    void onProgressUpdate(long position, boolean seekProgress);
  }
}
