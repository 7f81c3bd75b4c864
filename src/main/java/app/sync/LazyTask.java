/*
 * Callable that uses kind to choose which deferred Observable to return, casting owner to match.
 */
package app.sync;

import io.reactivex.Observable;
import definitions.DefinitionRepository;

import java.util.concurrent.Callable;

public final class LazyTask implements Callable {
    public final int kind;
    public final SyncInteractorBase owner;
    public final long id;

    public LazyTask(SyncInteractorBase owner, long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object call() {
        // Kind 0 needs an OfflineContentRepository owner and uses AlternativeWordsCall. Every
        // other kind needs a DefinitionRepository owner and uses ContentCallTask with 1. A
        // mismatched owner fails with ClassCastException.
        switch (kind) {
            case 0:
                OfflineContentRepository repository = (OfflineContentRepository) owner;
                long id = this.id;
                return Observable.defer(new AlternativeWordsCall(repository, id));
            default:
                DefinitionRepository definitionRepository = (DefinitionRepository) owner;
                id = this.id;
                return Observable.defer(new ContentCallTask(definitionRepository, id, 1));
        }
    }
}
