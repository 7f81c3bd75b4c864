/*
 * Holds a repository, a sync time and a kind, and runs one deferred request when call() is
 * invoked. Every kind falls to the default branch, which casts the repository to
 * DefinitionRepository and returns whatever the fetch call yields.
 */
package app.sync;

import definitions.DefinitionRepository;

import java.util.concurrent.Callable;

/**
 * Deferred sync request; kind picks the call and the type the repository is cast to.
 */
public final class SyncTask implements Callable {
    public final int kind;
    public final SyncInteractorBase repository;
    public final long lastSync;

    public SyncTask(SyncInteractorBase repository, long lastSync, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.lastSync = lastSync;
    }

    @Override
    public final Object call() {
        switch (kind) {
            default:
                // The linguistic data changed since lastSync (seconds); the call needs no token.
                DefinitionRepository definitionRepository = (DefinitionRepository) repository;
                return definitionRepository.api.service.fetchLinguistics("get-linguistic-data", lastSync);
        }
    }
}
