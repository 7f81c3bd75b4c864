/*
 * call runs the repository load on whichever thread invokes it, always with type 0 and limit 100,
 * and returns the result unchanged.
 */
package app.content.audio;

import java.util.concurrent.Callable;

/**
 * Loads the user's own (subscribed) flashcards, first 100, for the recent screen; kind 0 is the only
 * kind callers use.
 */
public final class FlashcardsCallable implements Callable {
    public final FlashcardListRepository repository;
    public final int kind;

    public FlashcardsCallable(FlashcardListRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return repository.loadByType(0, 100);
    }
}
