// Stand-in for android-youtube-player 8.x/9.x (com.pierfrancescosoffritti.androidyoutubeplayer),
// which no registry here serves at a version with these packages: the player the app controls once YouTubePlayerView has initialised it. Times are in
// seconds.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();

    void seekTo(float time);

    void setPlaybackRate(float rate);

    boolean addListener(YouTubePlayerListener listener);

    boolean removeListener(YouTubePlayerListener listener);
}
