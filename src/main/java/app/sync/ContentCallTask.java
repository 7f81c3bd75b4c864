/*
 * Deferred API call whose target depends on kind: kind 0 fetches the ratings for the content id
 * through the repository's API service with action "rate-content", and any other kind fetches
 * updated examples for the id. Both read the access token from AppPreferences when call runs, not
 * when the task is built.
 */
package app.sync;

import definitions.DefinitionRepository;
import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class ContentCallTask implements Callable {
    public final int kind;
    public final SyncInteractorBase repository;
    public final long id;

    public ContentCallTask(SyncInteractorBase rep, long id, int kind) {
        this.kind = kind;
        this.repository = rep;
        this.id = id;
    }

    public final Object call() {
        long contentId;
        switch (this.kind) {
            case 0:
                SyncInteractorBase ratingInteractor = this.repository;
                contentId = this.id;
                return ratingInteractor.api.service.fetchContentRatings(AppPreferences.getInstance().getAccessToken(), "rate-content", contentId);
            default:
                // Non-zero kinds need the repository to be a DefinitionRepository, or this cast
                // throws ClassCastException.
                DefinitionRepository definitionRepository = (DefinitionRepository) this.repository;
                contentId = this.id;
                return definitionRepository.api.service.fetchUpdatedExamples(AppPreferences.getInstance().getAccessToken(), contentId, "get-updated-examples");
        }
    }
}
