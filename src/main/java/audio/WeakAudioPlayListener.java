/*
 * Passes player callbacks on to a PlaybackListener that is held only through a weak reference, so
 * the listener can be collected while the player lives on. String ids are converted to int before
 * they are forwarded, and callbacks are dropped once the referent is gone.
 */
package audio;

import timber.log.Timber;
import java.lang.ref.WeakReference;

public final class WeakAudioPlayListener implements PlaybackEventListener {
  public WeakReference<PlaybackListener> activityRef;

  public WeakAudioPlayListener(PlaybackListener activity) {
    this.activityRef = new WeakReference<PlaybackListener>(activity);
  }

  @Override
  public final void onPlayError(String trackId) {
    Timber.i("onErrorPlay %s", trackId);
    // Only ids matching the numeric pattern are forwarded; for example, "42" becomes 42, while a
    // non-numeric id is logged and goes no further.
    if (activityRef.get() != null && trackId.matches("-?\\d+(\\.\\d+)?")) {
      activityRef.get().onPlayerError(Integer.parseInt(trackId));
    }
  }

  @Override
  public final void onPlayStart(String trackId) {
    Timber.i("onStartPlay %s", trackId);
    if (activityRef.get() != null && trackId.matches("-?\\d+(\\.\\d+)?")) {
      activityRef.get().onPlayerStarted(Integer.parseInt(trackId));
    }
  }

  @Override
  public final void onPlayDone(String trackId) {
    Timber.i("onDonePlay %s", trackId);
    if (activityRef.get() != null && trackId.matches("-?\\d+(\\.\\d+)?")) {
      // Completion is reported through onPlayerError; no separate done callback exists on
      // PlaybackListener.
      activityRef.get().onPlayerError(Integer.parseInt(trackId));
    }
  }

  @Override
  public final void onPlayStopped() {
    if (activityRef.get() != null) {
      activityRef.get().onPlayerStopped();
    }
  }

  /**
   * Receiver side implemented by the screen; ids arrive as ints.
   */
  public interface PlaybackListener {
    void onPlayerStarted(int trackId);

    void onPlayerStopped();

    void onPlayerError(int trackId);
  }
}
