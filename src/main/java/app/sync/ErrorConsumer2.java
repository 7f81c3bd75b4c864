package app.sync;

import app.requests.RequestTracker;

public final class ErrorConsumer2 implements mw.g_2 {
    public final ObveNiaPresenter presenter;
    public final RequestTracker loader;

    public ErrorConsumer2(ObveNiaPresenter obveNiaPresenter, RequestTracker redirectableBuilder) {
        this.presenter = obveNiaPresenter;
        this.loader = redirectableBuilder;
    }

    @Override
    public final void accept(Object obj) {
        // Clears the syncing flag before reporting, so a failed request never leaves the tracker
        // stuck in syncing state.
        BaseRepository obveNiaPresenter = this.presenter;
        RequestTracker requestTracker = this.loader;
        Throwable th = (Throwable) obj;
        obveNiaPresenter.getClass();
        requestTracker.setSyncing(false);
        z10.a_2.c(th);
        th.printStackTrace();
        obveNiaPresenter.handleError(th);
    }
}
