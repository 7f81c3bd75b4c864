/*
 * Produces, each time it is called, the request chosen by kind. Kind 0 asks the loader's session
 * service for recommended content, and every other kind throws UnsupportedOperationException.
 */
package app.sync;

import java.util.concurrent.Callable;

public final class RecommendedCallable implements Callable {
    public final int kind;
    public final SyncInteractorBase owner;

    public RecommendedCallable(SyncInteractorBase owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Kind 0 expects a BestContentLoader owner; every other kind casts to ObveNiaPresenter.
        switch (kind) {
            case 0:
                {
                    BestContentLoader loader = (BestContentLoader) this.owner;
                    // The token is read from the loader's prefs each time call runs, not when the
                    // callable is built.
                    return loader.sessionManager.service.fetchRecommended(loader.prefs.getAccessToken(), "get-recommended-content");
                }
            default:
                throw new UnsupportedOperationException("ObveNiaPresenter sync step planInteractor.loadPlan(): the interactor it ran is not in the tree");
        }
    }
}
