/*
 * Seeks the ExoPlayer behind PlaybackControls to positionMs within the media item it is currently
 * on, so only the position within that item changes.
 */
package app.audio;

public final class SeekToRunnable implements Runnable {
    public final PlaybackControls controller;
    public final long positionMs;

    public SeekToRunnable(PlaybackControls playbackControls, long positionMs) {
        this.controller = playbackControls;
        this.positionMs = positionMs;
    }

    @Override
    public final void run() {
        PlaybackControls playbackControls = this.controller;
        long positionMs = this.positionMs;
        com.google.android.exoplayer2.Player player = (com.google.android.exoplayer2.BasePlayer) playbackControls.player;
        player.seekTo(player.getCurrentMediaItemIndex(), positionMs);
    }
}
