/*
 * Deferred task that, when run, tells the activity's current presenter to dismiss the chat.
 */
package app.chat2;

import ui.toolbar.BasePresenter;

public final class ChatDismissRunnable implements Runnable {
    public final BaseActivity baseActivity;

    public ChatDismissRunnable(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public final void run() {
        BasePresenter presenter = this.baseActivity.presenter;
        // Skips when no presenter is set; otherwise the presenter must be a ChatPresenter or the
        // cast throws.
        if (presenter != null) {
            ((ChatPresenter) presenter).dismissChat();
        }
    }
}
