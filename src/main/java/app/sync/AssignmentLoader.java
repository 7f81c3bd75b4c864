/*
 * Callable whose kind picks one of two loads for the stored owner and id: kind 0 asks the API for
 * assignments using the saved access token, and any other kind reads flashcards from the owner.
 * Wrapped in Observable.defer, it runs again on each subscription.
 */
package app.sync;

import java.util.concurrent.Callable;

import app.util.AppPreferences;

public final class AssignmentLoader implements Callable {
    public final SyncInteractorBase owner;
    public final long id;
    public final int kind;

    public AssignmentLoader(SyncInteractorBase owner, long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                AssignmentRepository repository = (AssignmentRepository) this.owner;
                long id = this.id;
                return repository.api.service.fetchAssignments(AppPreferences.getInstance().getAccessToken(), "assignments", id);
            }
            default: {
                return ((FlashcardSync) this.owner).getFlashcards(this.id);
            }
        }
    }
}
