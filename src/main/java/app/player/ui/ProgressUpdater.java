package app.player.ui;

import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.ui.youtube.player.YoutubePlayerControls;

import io.reactivex.schedulers.Schedulers;
import app.content.ResponseMapper;
import logging.Logger2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.sync.CoursesErrorAction;
import app.sync.ErrorConsumer;
import app.util.TextUtils2;

/**
 * Handles one progress tick: clip end, looping, progress reports and caption sync.
 */
public final class ProgressUpdater implements Runnable {
    public final YoutubePlayerControls controls;
    public final boolean fromUser;
    public final long timeMillis;

    public ProgressUpdater(YoutubePlayerControls youtubePlayerControls, long timeMillis, boolean fromUser) {
        this.controls = youtubePlayerControls;
        this.timeMillis = timeMillis;
        this.fromUser = fromUser;
    }

    @Override
    public final void run() {
        YoutubePlayerControls youtubePlayerControls = this.controls;
        long timeMillis = this.timeMillis;
        boolean fromUser = this.fromUser;
        if (youtubePlayerControls.player != null) {
            long duration = youtubePlayerControls.getDuration();
            if (duration != 0) {
                // The clip ends at startAt + endAt, but never beyond the video duration.
                long min = Math.min(youtubePlayerControls.endAt + youtubePlayerControls.startAt, duration);
                if (timeMillis >= min || timeMillis >= duration) {
                    Logger2.debug(new StringBuilder("updateProgressVideo: durationVideo=").append(min).append(" duration=").append(duration).toString());
                    // Without looping, playback stops and the bar is pinned to the clip end; with
                    // looping only the listener is told.
                    if (!youtubePlayerControls.loopEnabled) {
                        youtubePlayerControls.setPlaybackFinished(true);
                        youtubePlayerControls.stopPlayback();
                        youtubePlayerControls.setProgress(youtubePlayerControls.endAt + youtubePlayerControls.startAt);
                        YoutubePlayerControls.ControlsListener endListener = youtubePlayerControls.listener;
                        if (endListener != null) {
                            Logger2.log("currentTimeMillis=" + timeMillis + " duration=" + duration + " durationVideo= " + min + " endAt=" + youtubePlayerControls.endAt + " startAt=" + youtubePlayerControls.startAt);
                            PlayerBaseActivity playerBaseActivity = (PlayerBaseActivity) endListener;
                            playerBaseActivity.handleEnded(true);
                        }
                    } else {
                        YoutubePlayerControls.ControlsListener loopListener = youtubePlayerControls.listener;
                        if (loopListener != null) {
                            Logger2.log("currentTimeMillis=" + timeMillis + " duration=" + duration + " durationVideo= " + min + " endAt=" + youtubePlayerControls.endAt + " startAt=" + youtubePlayerControls.startAt);
                            PlayerBaseActivity playerBaseActivity2 = (PlayerBaseActivity) loopListener;
                            playerBaseActivity2.handleEnded(false);
                        }
                    }
                } else {
                    youtubePlayerControls.setProgress(timeMillis);
                }
                YoutubePlayerControls.ControlsListener controlsListener = youtubePlayerControls.listener;
                if (controlsListener != null) {
                    PlayerBaseActivity playerBaseActivity3 = (PlayerBaseActivity) controlsListener;
                    // A user seek snaps the sync time to the nearest caption start.
                    if (fromUser) {
                        CaptionPlaylist captionPlaylist = (CaptionPlaylist) playerBaseActivity3.presenter;
                        if (captionPlaylist.syncEnabled) {
                            Float[] captionTimes = captionPlaylist.captionTimes;
                            if (captionTimes != null) {
                                captionPlaylist.currentTime = TextUtils2.nearestFloat(timeMillis, captionTimes);
                            }
                        }
                    }
                    PlayerContract playerContract = playerBaseActivity3.presenter;
                    int positionMs = (int) timeMillis;
                    CaptionPlaylist captionPlaylist2 = (CaptionPlaylist) playerContract;
                    if (captionPlaylist2.content != null && captionPlaylist2.content.getDurationSec() > 0.0f) {
                        float durationSec = captionPlaylist2.content.getDurationSec();
                        float positionSec = positionMs / 1000.0f;
                        // Progress is reported once at 20% and once at 90%; the flags prevent
                        // repeats. A jump straight past 90% reports only 90.
                        float twentyPercent = durationSec * 0.2f;
                        float ninetyPercent = durationSec * 0.9f;
                        if (positionSec >= ninetyPercent && !captionPlaylist2.sentenceLoaded90) {
                            captionPlaylist2.sentenceLoaded90 = true;
                            captionPlaylist2.repository.reportProgress(captionPlaylist2.content.getPk().intValue(), 0.9f).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseMapper(9), new CoursesErrorAction(14));
                        } else if (positionSec >= twentyPercent && !captionPlaylist2.sentenceLoaded20) {
                            captionPlaylist2.sentenceLoaded20 = true;
                            captionPlaylist2.repository.reportProgress(captionPlaylist2.content.getPk().intValue(), 0.2f).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorConsumer(7), new com.google.cloud.speech.v1p1beta1.stub.c_2(7));
                        }
                    }
                    Float[] captionTimes2 = captionPlaylist2.captionTimes;
                    if (captionTimes2 != null) {
                        float nearestFloat = TextUtils2.nearestFloat(positionMs, captionTimes2);
                        if (captionPlaylist2.currentCaption.floatValue() != nearestFloat) {
                            // In sync mode, when the sync time equals the current caption,
                            // playback seeks back to it in place of advancing.
                            if (!captionPlaylist2.syncEnabled || captionPlaylist2.currentTime != captionPlaylist2.currentCaption.floatValue()) {
                                captionPlaylist2.currentCaption = Float.valueOf(nearestFloat);
                                CaptionWordsViewModel captionWordsViewModel = captionPlaylist2.captionMap.get(Float.valueOf(nearestFloat));
                                PlayerView playerView;
                                if (!(captionWordsViewModel == null || (playerView = captionPlaylist2.view) == null)) {
                                    playerView.showCaption(captionWordsViewModel);
                                }
                            } else {
                                captionPlaylist2.view.seekTo(captionPlaylist2.currentCaption.longValue());
                            }
                        }
                    }
                }
            }
        }
    }
}
