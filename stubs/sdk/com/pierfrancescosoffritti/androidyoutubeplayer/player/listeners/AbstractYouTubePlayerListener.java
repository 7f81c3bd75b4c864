// Stand-in for android-youtube-player 8.x/9.x (com.pierfrancescosoffritti.androidyoutubeplayer),
// which no registry here serves at a version with these packages: a YouTubePlayerListener that ignores everything, for listeners that want a few reports.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onReady() {
    }

    @Override
    public void onStateChange(PlayerConstants.PlayerState state) {
    }

    @Override
    public void onPlaybackQualityChange(PlayerConstants.PlaybackQuality playbackQuality) {
    }

    @Override
    public void onPlaybackRateChange(PlayerConstants.PlaybackRate playbackRate) {
    }

    @Override
    public void onError(PlayerConstants.PlayerError error) {
    }

    @Override
    public void onApiChange() {
    }

    @Override
    public void onCurrentSecond(float second) {
    }

    @Override
    public void onVideoDuration(float duration) {
    }

    @Override
    public void onVideoLoadedFraction(float loadedFraction) {
    }

    @Override
    public void onVideoId(String videoId) {
    }
}
