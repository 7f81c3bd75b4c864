/*
 * Completion action for removeUnusedAudio; it only logs a debug success message.
 */
package audio;

import io.reactivex.functions.Action;
import timber.log.Timber;

public final class RemoveUnusedAudioAction implements Action {
    @Override
    public final void run() {
        Timber.d("removeUnusedAudio success");
    }
}
