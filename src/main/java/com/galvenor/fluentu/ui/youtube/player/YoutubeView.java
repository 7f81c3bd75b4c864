/*
 * Declares the operations a YouTube player screen exposes: starting, seeking and chaining
 * playback, showing captions and sync progress, picking subtitles, and showing errors and access
 * dialogs. It also covers opening other screens or a URL.
 */
package com.galvenor.fluentu.ui.youtube.player;

import android.content.Context;

import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;

import java.util.List;

/**
 * Every method but provideContext returns void, so the implementer only receives commands; the
 * Context is the one value returned.
 */
public interface YoutubeView {
    Context provideContext();

    void updateRetryButtonState(boolean enabled);

    void hideProgressCaptionSync();

    void startPlayingContent(String youtubeId, long start, long end);

    void seekTo(long start);

    void seekToSame();

    void showSubtitlesDialog(String[] subtitles, boolean[] selected, boolean isMultiSelector);

    void updateCaptionAfterSubtitles();

    void showErrorToast(String message);

    void playNextVideo(String nextYoutubeId, long nextStart, long nextEnd);

    void showProgressCaptionSync();

    void showCaption(CaptionWordsViewModel caption);

    void startPlayPlaylist(List<String> playlist, long start, long end);

    void openNextScreen(int action, boolean isWatched);

    void openBrowserWithUrl(String url);

    void openPricingActivity();

    void showStudentAccessDialog();

    void showNonStudentAccessDialog();
}
