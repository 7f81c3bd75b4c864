/*
 * Task run on success of the content view count; it only logs one line.
 */
package app.player.ui;

import functions.Task;
import logging.Logger2;

public final class ViewCountSuccessCallback implements Task {
    @Override
    public final void run() {
        // Only a log line is written here; no state changes.
        Logger2.log("FUContentViewsCount success");
    }
}
