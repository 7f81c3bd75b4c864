// Stand-in for android-youtube-player 8.x/9.x (com.pierfrancescosoffritti.androidyoutubeplayer),
// which no registry here serves at a version with these packages: the player behind YouTubePlayerView. It
// plays nothing; it reports to its listeners, on the main thread, what a player does:
// loadVideo -> video id, BUFFERING, PLAYING, then onCurrentSecond every TICK_MS of the clock
// (times the playback rate) until pause() or the end of the video (ENDED); cueVideo -> video id,
// VIDEO_CUED and the start second; seekTo -> the new second. A video's duration is 0 (unknown,
// never ends) unless a test sets it with setVideoDuration.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.os.Handler;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class StandInYouTubePlayer implements YouTubePlayer {
    /**
     * Each tick advances the second by rate times 0.25 s, so at rate 2 a video set to 10 s with
     * setVideoDuration reports ENDED after 20 ticks, 5 s of clock. The library instead reports the
     * time the iframe player actually reached.
     */
    static final long TICK_MS = 250;

    private static final Map<String, Float> durations = new HashMap<>();

    private final Handler handler;
    private final Set<YouTubePlayerListener> listeners = new LinkedHashSet<>();
    private final Runnable tick = this::tick;
    private String videoId;
    private float currentSecond;
    private float rate = 1f;
    private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;
    private boolean released;

    StandInYouTubePlayer(Handler handler) {
        this.handler = handler;
    }

    /** Sets how long a video lasts, in seconds (for tests). */
    public static void setVideoDuration(String videoId, float seconds) {
        synchronized (durations) {
            durations.put(videoId, seconds);
        }
    }

    private static float durationOf(String videoId) {
        synchronized (durations) {
            Float duration = durations.get(videoId);
            return duration == null ? 0f : duration;
        }
    }

    void ready() {
        if (released) {
            return;
        }
        for (YouTubePlayerListener listener : snapshot()) {
            listener.onReady();
        }
    }

    void release() {
        released = true;
        handler.removeCallbacks(tick);
        listeners.clear();
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        handler.post(() -> {
            if (released) {
                return;
            }
            openVideo(videoId, startSeconds);
            // BUFFERING lasts no time here, because PLAYING follows in the same message.
            changeState(PlayerConstants.PlayerState.BUFFERING);
            startPlaying();
        });
    }

    @Override
    public void cueVideo(String videoId, float startSeconds) {
        handler.post(() -> {
            if (released) {
                return;
            }
            handler.removeCallbacks(tick);
            openVideo(videoId, startSeconds);
            changeState(PlayerConstants.PlayerState.VIDEO_CUED);
        });
    }

    @Override
    public void play() {
        handler.post(() -> {
            if (!released && videoId != null && state != PlayerConstants.PlayerState.PLAYING) {
                // After ENDED, play() resumes at the end second, so the next tick reports ENDED
                // again. The YouTube iframe player starts over instead.
                startPlaying();
            }
        });
    }

    @Override
    public void pause() {
        handler.post(() -> {
            if (!released && state == PlayerConstants.PlayerState.PLAYING) {
                handler.removeCallbacks(tick);
                changeState(PlayerConstants.PlayerState.PAUSED);
            }
        });
    }

    @Override
    public void seekTo(float time) {
        handler.post(() -> {
            if (released || videoId == null) {
                return;
            }
            currentSecond = Math.max(0f, time);
            reportSecond();
        });
    }

    @Override
    public void setPlaybackRate(float playbackRate) {
        handler.post(() -> {
            if (released) {
                return;
            }
            rate = playbackRate;
            PlayerConstants.PlaybackRate reported = rateConstant(playbackRate);
            for (YouTubePlayerListener listener : snapshot()) {
                listener.onPlaybackRateChange(reported);
            }
        });
    }

    @Override
    public boolean addListener(YouTubePlayerListener listener) {
        return listener != null && listeners.add(listener);
    }

    @Override
    public boolean removeListener(YouTubePlayerListener listener) {
        return listeners.remove(listener);
    }

    private void openVideo(String id, float startSeconds) {
        videoId = id;
        currentSecond = Math.max(0f, startSeconds);
        float duration = durationOf(id);
        for (YouTubePlayerListener listener : snapshot()) {
            listener.onVideoId(id);
            listener.onVideoDuration(duration);
        }
        reportSecond();
    }

    private void startPlaying() {
        changeState(PlayerConstants.PlayerState.PLAYING);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void tick() {
        if (released || state != PlayerConstants.PlayerState.PLAYING) {
            return;
        }
        currentSecond += rate * TICK_MS / 1000f;
        float duration = durationOf(videoId);
        if (duration > 0 && currentSecond >= duration) {
            currentSecond = duration;
            reportSecond();
            changeState(PlayerConstants.PlayerState.ENDED);
            return;
        }
        reportSecond();
        handler.postDelayed(tick, TICK_MS);
    }

    private void reportSecond() {
        for (YouTubePlayerListener listener : snapshot()) {
            listener.onCurrentSecond(currentSecond);
        }
    }

    private void changeState(PlayerConstants.PlayerState newState) {
        state = newState;
        for (YouTubePlayerListener listener : snapshot()) {
            listener.onStateChange(newState);
        }
    }

    private YouTubePlayerListener[] snapshot() {
        return listeners.toArray(new YouTubePlayerListener[0]);
    }

    private static PlayerConstants.PlaybackRate rateConstant(float value) {
        if (value == 0.25f) {
            return PlayerConstants.PlaybackRate.RATE_0_25;
        } else if (value == 0.5f) {
            return PlayerConstants.PlaybackRate.RATE_0_5;
        } else if (value == 1f) {
            return PlayerConstants.PlaybackRate.RATE_1;
        } else if (value == 1.5f) {
            return PlayerConstants.PlaybackRate.RATE_1_5;
        } else if (value == 2f) {
            return PlayerConstants.PlaybackRate.RATE_2;
        }
        return PlayerConstants.PlaybackRate.UNKNOWN;
    }
}
