/*
 * Callbacks a player uses to report the start, completion, error and stop of playback for an audio
 * id.
 */
package audio;

public interface PlaybackEventListener {
    void onPlayError(String audioId);

    void onPlayStart(String audioId);

    void onPlayDone(String audioId);

    void onPlayStopped();
}
