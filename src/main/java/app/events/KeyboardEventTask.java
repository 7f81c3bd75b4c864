/*
 * Passes the key-down flag to the d method of the c_2 tracker, with tracker.b.c() read when run
 * executes; any exception is logged and goes no further.
 */
package app.events;

import app.logging.Logger2;
import com.instabug.library.visualusersteps.c_2;

public final class KeyboardEventTask implements Runnable {
    public final c_2 tracker;
    public final boolean keyDown;

    public KeyboardEventTask(c_2 tracker, boolean keyDown) {
        this.tracker = tracker;
        this.keyDown = keyDown;
    }

    @Override // java.lang.Runnable
    public final void run() {
        c_2 tracker = this.tracker;
        boolean keyDown = this.keyDown;
        try {
            tracker.d(tracker.b.c(), keyDown);
        } catch (Exception e) {
            Logger2.error("couldn't log keyboard event", e);
        }
    }
}
