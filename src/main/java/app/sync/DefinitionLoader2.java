/*
 * Callable for Observable.defer, chosen by kind. Kind 0 submits a daily definitions sync for the
 * id through the API with the stored access token. Any other kind builds the vocab sync observable
 * for the id from the owner's pending vocab models. The owner must be the class that matches the
 * kind.
 */
package app.sync;

import java.util.concurrent.Callable;

import app.util.AppPreferences;

public final class DefinitionLoader2 implements Callable {
    public final SyncInteractorBase owner;
    public final long id;
    public final int kind;

    public DefinitionLoader2(SyncInteractorBase owner, long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                ObveNiaPresenter presenter = (ObveNiaPresenter) this.owner;
                long id = this.id;
                return presenter.api.service.submitDailySync(AppPreferences.getInstance().getAccessToken(), id, "definitions");
            }
            default: {
                VocabSyncRepository repository = (VocabSyncRepository) this.owner;
                return  repository.buildVocabSyncObservable(this.id, repository.getVocabModelsToSync());
            }
        }
    }
}
