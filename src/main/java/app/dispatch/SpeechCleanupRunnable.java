package app.dispatch;

import functions.Task;
import logging.Logger2;

public final class SpeechCleanupRunnable implements Task {

    @Override
    public final void run() {
        // Only logs; it releases nothing.
        Logger2.log("clean ispeach");
    }
}
