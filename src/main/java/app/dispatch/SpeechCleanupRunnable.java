/*
 * Only logs a fixed message when run as an RxJava Action.
 */
package app.dispatch;

import io.reactivex.functions.Action;
import logging.Logger2;

public final class SpeechCleanupRunnable implements Action {

    @Override
    public final void run() {
        Logger2.log("clean ispeach");
    }
}
