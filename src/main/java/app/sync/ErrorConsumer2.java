/*
 * Handles a sync failure for ObveNiaPresenter. It clears the RequestTracker's syncing flag, logs
 * the throwable to Timber and stderr, and passes it to the presenter's handleError.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import app.requests.RequestTracker;

public final class ErrorConsumer2 implements Consumer {
    public final ObveNiaPresenter presenter;
    public final RequestTracker loader;

    public ErrorConsumer2(ObveNiaPresenter obveNiaPresenter, RequestTracker redirectableBuilder) {
        this.presenter = obveNiaPresenter;
        this.loader = redirectableBuilder;
    }

    @Override
    public final void accept(Object obj) {
        SyncInteractorBase obveNiaPresenter = this.presenter;
        RequestTracker requestTracker = this.loader;
        Throwable th = (Throwable) obj;
        obveNiaPresenter.getClass();
        // Cleared first, so the tracker is already out of the syncing state even if logging or
        // handleError throws.
        requestTracker.setSyncing(false);
        Timber.e(th);
        th.printStackTrace();
        obveNiaPresenter.handleError(th);
    }
}
