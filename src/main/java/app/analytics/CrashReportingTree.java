/*
 * Forwards Timber log calls of error priority or higher to Firebase Crashlytics. The priority, tag
 * and message are set as custom keys, then the throwable is recorded, or a new Exception carrying
 * the message when none was passed.
 */
package app.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class CrashReportingTree extends Timber.Tree {
    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        // Priority 6 is Log.ERROR, so only ERROR and ASSERT calls reach Crashlytics.
        if (priority < 6) {
            return;
        }
        FirebaseCrashlytics.getInstance().setCustomKey("priority", Integer.toString(priority));
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setCustomKey("tag", tag);
        FirebaseCrashlytics instance2 = FirebaseCrashlytics.getInstance();
        instance2.setCustomKey("message", message);
        if (t == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(message));
        } else {
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }
}
