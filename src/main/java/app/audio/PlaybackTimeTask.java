/*
 * Handles one playback position tick for the audio controls and the captions presenter behind
 * them. It first checks the time against the clip end, startPosition plus durationMs, and against
 * the player's duration. Inside that range it updates progress and re-enables the controls; past
 * it, it stops the update handler and reports the end to the listener. For a positive time it then
 * sends 20% and 90% viewed events once each, and holds playback to the first caption when a
 * captionId is set. It also moves the presenter's current caption start, showing caption words and
 * calling onSpeedChanged when auto-pause is on.
 */
package app.audio;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.os.Handler;

import app.callbacks.SwitchConsumer;
import app.dispatch.CheatSessionMapper;
import app.sync.ErrorLogger;
import app.util.AppPreferences;
import app.util.TextUtils2;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;

public final class PlaybackTimeTask
implements Runnable {
    public final PlaybackControls controller;
    public final long timeMs;
    /**
     * Marks a time that comes from a user seek; only then is a pending seek's target recorded, and
     * only then is onSpeedChanged run again within the same caption.
     */
    public final boolean fromUser;

    public PlaybackTimeTask(PlaybackControls playbackControls, long timeMs, boolean fromUser) {
        this.controller = playbackControls;
        this.timeMs = timeMs;
        this.fromUser = fromUser;
    }

    @Override
    public final void run() {
        PlaybackControls playbackControls = this.controller;
        long timeMs = this.timeMs;
        boolean fromUser = this.fromUser;
        // Without a player nothing is checked: no progress update and no caption work.
        if (playbackControls.player == null) {
            return;
        }
        long duration = playbackControls.getDuration();
        // Example: startPosition 5000 and durationMs 10000 put the clip end at 15000, so a time of
        // 14000 takes this branch only if the player's duration is also above 14000.
        if (timeMs < playbackControls.durationMs + playbackControls.startPosition && timeMs < duration) {
            // A positive result from updateProgress turns the play/pause button, progress bar and
            // previous button back on if the play/pause button is disabled.
            if (playbackControls.updateProgress(timeMs) > 0L && !playbackControls.playPauseButton.isEnabled()) {
                playbackControls.playPauseButton.setEnabled(true);
                playbackControls.progressBar.setEnabled(true);
                playbackControls.prevButton.setEnabled(true);
            }
        } else if (!playbackControls.isTracking) {
            // Past the clip end while the user isn't dragging the seek bar: the pending
            // updateRunnable is removed, the handler is dropped, progress is pinned to the clip
            // end, and the listener gets onPlaybackEnd(true).
            playbackControls.refreshProgress();
            Handler updateHandler = playbackControls.updateHandler;
            if (updateHandler != null) {
                updateHandler.removeCallbacks(playbackControls.updateRunnable);
                playbackControls.updateHandler = null;
            }
            playbackControls.updateProgress((int) (playbackControls.durationMs + playbackControls.startPosition));
            PlaybackControls.ControlsListener endListener = playbackControls.listener;
            if (endListener != null) {
                ((PlayerFragment.ControlsCallback) endListener).onPlaybackEnd(true);
            }
        } else {
            ((PlayerFragment.ControlsCallback) playbackControls.listener).onPlaybackEnd(false);
        }
        // All three branches above reach this point, so caption work still runs for a time past
        // the end; a time of 0 or less skips it.
        PlaybackControls.ControlsListener listener = playbackControls.listener;
        if (listener != null && timeMs > 0L) {
            PlayerFragment.ControlsCallback callback = (PlayerFragment.ControlsCallback) listener;
            // During a user seek with a seek pending, lastSeek becomes the value nearestFloat
            // picks for this time from the presenter's playbackSpeeds array.
            if (fromUser) {
                CaptionsPlaybackPresenter seekPresenter = (CaptionsPlaybackPresenter) callback.fragment.presenter;
                if (seekPresenter.isSeekPending) {
                    Float[] captionStarts = seekPresenter.playbackSpeeds;
                    if (captionStarts != null) {
                        seekPresenter.lastSeek = TextUtils2.nearestFloat(timeMs, captionStarts);
                    }
                }
            }
            int timeInt = (int) timeMs;
            CaptionsPlaybackPresenter presenter = (CaptionsPlaybackPresenter) callback.fragment.presenter;
            FContent content = presenter.content;
            // With durationSec 100, a tick at 25 s sends the 0.2 event once (guarded by
            // isLoading), and a tick at 92 s sends the 0.9 event once (guarded by isError). As the
            // checks are else-if, a jump straight to 92 s sends only 0.9 on that tick, and 0.2 on
            // a later tick.
            if (content != null && content.getDurationSec() > 0.0f) {
                float durationSec = presenter.content.getDurationSec();
                float timeSec = timeInt / 1000.0f;
                float twentyPercent = durationSec * 0.2f;
                if (timeSec >= durationSec * 0.9f && !presenter.isError) {
                    presenter.isError = true;
                    presenter.userSession.contentPostionViewedEventObservable(presenter.content.getPk().intValue(), 0.9f).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CheatSessionMapper(2), new SwitchConsumer(1));
                } else if (timeSec >= twentyPercent && !presenter.isLoading) {
                    presenter.isLoading = true;
                    presenter.userSession.contentPostionViewedEventObservable(presenter.content.getPk().intValue(), 0.2f).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ErrorLogger(2), new CheatSessionMapper(3));
                }
            }
            Float[] captionStarts = presenter.playbackSpeeds;
            if (captionStarts != null) {
                // With a positive captionId, a time before the first caption start seeks to that
                // start and ends this tick, and a time past that caption's stop time pauses the
                // view.
                if (presenter.captionId > 0L) {
                    float firstStart = captionStarts[0];
                    float time = timeInt;
                    if (time < firstStart) {
                        presenter.view.seekToCaption(firstStart);
                        return;
                    }
                    if (presenter.captionsByTime.get(firstStart).getStopTime() < time) {
                        presenter.view.pause();
                    }
                }
                // The caption start that nearestFloat picks for this time; it is compared with
                // startTime below to spot a caption change.
                float newStart = TextUtils2.nearestFloat(timeInt, presenter.playbackSpeeds);
                Timber.d("onNextTimeSec currentCaptionStatTime =" + presenter.startTime
                        + " timeSec = " + timeInt + " newCurrentStart = " + newStart);
                // On the first tick after a pause with auto-pause on, wasPaused is cleared. If the
                // current caption exists, onSpeedChanged gets lastSpeed, or startTime when a seek
                // is pending, and lastSpeed resets to -1.
                if (presenter.wasPaused && presenter.ready) {
                    presenter.wasPaused = false;
                    if (presenter.captionsByTime.get(presenter.startTime) != null) {
                        Timber.d("onNextTimeSec needAutoPauseCheck");
                        if (presenter.isSeekPending) {
                            presenter.lastSpeed = presenter.startTime;
                        }
                        presenter.view.onSpeedChanged(presenter.lastSpeed);
                        presenter.lastSpeed = -1.0f;
                    }
                }
                float currentStart = presenter.startTime;
                if (currentStart != newStart) {
                    // While a pending seek still targets the current start, startTime isn't moved:
                    // the view gets onSpeedChanged(startTime) with auto-pause on, or is sent back
                    // to startTime otherwise.
                    if (presenter.isSeekPending && presenter.lastSeek == currentStart) {
                        if (presenter.ready) {
                            Timber.d("onNextTimeSec pauseOnFewSeconds");
                            presenter.view.onSpeedChanged(presenter.startTime);
                        } else {
                            Timber.d("onNextTimeSec seekTo : " + presenter.startTime);
                            presenter.view.seekToCaption(presenter.startTime);
                        }
                    } else {
                        // A startTime of -1 means no caption was set yet, so the first caption's
                        // words are shown directly without an onSpeedChanged call. On each caption
                        // change, ready is re-read from the auto_pause preference, which is true
                        // when unset.
                        boolean firstCaption = currentStart == -1.0f;
                        presenter.startTime = newStart;
                        presenter.ready = AppPreferences.getInstance().prefs.getBoolean("auto_pause", true);
                        Timber.d("onNextTimeSec currentCaptionStatTime=%s", presenter.startTime);
                        CaptionWordsViewModel captionWordsViewModel = presenter.captionsByTime.get(presenter.startTime);
                        if (firstCaption) {
                            PlayerView playerView = presenter.view;
                            playerView.showCaptionWords(captionWordsViewModel);
                        }
                        if (captionWordsViewModel != null && presenter.view != null) {
                            Timber.d("onNextTimeSec showCaption=%s", captionWordsViewModel.getId());
                            // Later caption changes with auto-pause on pass lastSpeed to
                            // onSpeedChanged and reset it to -1.
                            if (presenter.ready && !firstCaption) {
                                Timber.d("pauseCaption captionWordsViewModel.getStopTime()%s", captionWordsViewModel.getStopTime());
                                presenter.view.onSpeedChanged(presenter.lastSpeed);
                                presenter.lastSpeed = -1.0f;
                            }
                        }
                    }
                } else if (presenter.ready && fromUser) {
                    // Same caption, a user seek and auto-pause on: the onSpeedChanged step runs
                    // again for the current caption.
                    Timber.d("onNextTimeSec currentCaptionAutoPause && byUser timesec = " + timeInt);
                    if (presenter.captionsByTime.get(presenter.startTime) != null) {
                        presenter.view.onSpeedChanged(presenter.lastSpeed);
                        presenter.lastSpeed = -1.0f;
                    }
                } else if (currentStart > 0.0f) {
                    // Same caption otherwise: its words are shown again on each tick while
                    // startTime is above 0.
                    CaptionWordsViewModel captionWordsViewModel = presenter.captionsByTime.get(currentStart);
                    PlayerView playerView = presenter.view;
                    playerView.showCaptionWords(captionWordsViewModel);
                }
            }
        }
    }
}
