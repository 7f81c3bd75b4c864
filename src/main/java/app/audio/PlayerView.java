/*
 * Defines the screen operations a playback presenter drives: seeking, media setup, speed, playback
 * control, messages, language choices and caption words. CaptionsPlaybackPresenter calls
 * hideLoading, seekTo, seekToStart and seekToCaption on it.
 */
package app.audio;

import android.content.Context;
import android.content.Intent;

import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;

public interface PlayerView {
    void showPlaceholder();

    void onRetry();

    void hideLoading();

    void pause();

    void seekTo(int wordPosition, boolean scrollCaption);

    void seekToStart();

    void seekToCaption(Float caption);

    /**
     * showMedia takes a MediaItem, while prepareMedia below takes a ready-built MediaSource; both
     * also take a start time, playback speed and retain flag.
     */
    void showMedia(com.google.android.exoplayer2.MediaItem mediaItem, Long startTime, Long playbackSpeed, boolean forceHighRetain);

    void prepareMedia(com.google.android.exoplayer2.source.MediaSource mediaSource, Long startTime, Long playbackSpeed, boolean forceHighRetain);

    void onSpeedChanged(float speed);

    void resumePlayback();

    void stopPlayback();

    void release();

    void showMessage(String text);

    void showControls();

    void launchForResult(Intent intent, int code);

    void setFavorite(boolean on);

    void showLanguages(String[] languages, boolean[] checked, boolean isChinese);

    void hideKeyboard();

    Context getContext();

    void showCaptionWords(CaptionWordsViewModel viewModel);
}
