/*
 * Holds two untyped arguments whose real types depend on kind. Kind 0 treats them as a job name
 * and a Runnable and runs the job on the calling thread. Every other kind treats them as
 * Preferences and a change listener and removes that listener from the preferences'
 * SharedPreferences.
 */
package app.sdk.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import app.support.AppLog;

import com.instabug.library.d_2;
import com.instabug.library.networkv2.NetworkManager;

import prefs.Preferences;

public final class DeferredTask implements Runnable {
    /**
     * Only 0 is tested, so any other value takes the listener branch, and arguments that don't
     * match that branch's casts make run throw ClassCastException.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public DeferredTask(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // kind 0 runs a named job while online; any other kind unregisters a preference listener
        switch (this.kind) {
            case 0:
                final String jobName = (String) firstArg;
                final Runnable job = (Runnable) secondArg;
                Context context = d_2.c;
                if (context != null) {
                    // When the context exists but the device is offline, the job is dropped with
                    // no log and no retry; only a null context is logged.
                    if (NetworkManager.isOnline(context)) {
                        AppLog.logWithTag(jobName, "Started");
                        job.run();
                    }
                } else {
                    AppLog.debug("Context was null while trying to start job: " + jobName);
                }
                return;
            default:
                Preferences prefs = (Preferences) firstArg;
                SharedPreferences.OnSharedPreferenceChangeListener listener = (SharedPreferences.OnSharedPreferenceChangeListener) secondArg;
                Preferences.PrefsKind prefsKind = Preferences.defaultKind;

                SharedPreferences sp = prefs.sharedPreferences;
                sp.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }
}
