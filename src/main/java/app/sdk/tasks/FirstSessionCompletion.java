/*
 * Observer that clears the stored first-session flag when the completion succeeds. On failure it
 * logs only the error's class name.
 */
package app.sdk.tasks;

import android.content.SharedPreferences;

import app.state.CoreState;
import app.state.SettingsStore;
import app.support.AppLog;
import rx.observers.CompletionObserver;

public final class FirstSessionCompletion extends CompletionObserver {
    public final com.instabug.library.m_2 sessionManager;

    public FirstSessionCompletion(com.instabug.library.m_2 sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override // rx.observers.CompletionObserver
    public final void onComplete() {
        this.sessionManager.getClass();
        CoreState.getInstance().getClass();
        if (SettingsStore.getInstance() != null) {
            // If the settings store or its editor is missing, the flag is left as it is.
            // SharedPreferences apply() updates memory at once and writes to disk asynchronously.
            SharedPreferences.Editor editor = SettingsStore.getInstance().editor;
            if (editor != null) {
                editor.putBoolean("ib_is_first_session", false).apply();
            }
        }
    }

    @Override // rx.observers.CompletionObserver
    public final void onError(Throwable th) {
        // The error's message and stack trace are not logged.
        AppLog.error(th.getClass().getSimpleName());
    }
}
