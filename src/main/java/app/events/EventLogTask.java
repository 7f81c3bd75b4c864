/*
 * Holds a step name, class name and text, then on run passes them to the c method of the c_2
 * tracker, together with tracker.b.c() read at run time.
 */
package app.events;

import com.instabug.library.visualusersteps.c_2;

public final class EventLogTask implements Runnable {
    public final c_2 tracker;
    public final String stepName;
    public final String className;
    public final String text;
    public final String details;

    public EventLogTask(c_2 tracker, String str, String str2, String str3) {
        this.tracker = tracker;
        this.stepName = str;
        this.className = str2;
        this.text = str3;
        // No constructor argument sets details, so run always passes null as the last argument.
        this.details = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        c_2 tracker = this.tracker;
        String str = this.stepName;
        String str2 = this.className;
        String str3 = this.text;
        String str4 = this.details;
        tracker.c(tracker.b.c(), str, str2, str3, str4);
    }
}
