package app.sync;

import android.util.Pair;

/**
 * Maps each test result pair to a deferred fluency call bound to the flashcard id given at
 * construction, so the call runs only when subscribed.
 */
public final class PairWithIdMapper implements mw.j_2 {
    public final FluencySyncer repository;
    public final long flashcardId;

    @Override
    public final Object apply(Object obj) {
        FluencySyncer fluencyRepo = this.repository;
        long flashcardId = this.flashcardId;
        Pair testResult = (Pair) obj;
        return fw.o_2.k(new UserFluencyCall(fluencyRepo, flashcardId, testResult));
    }

    public PairWithIdMapper(FluencySyncer fluencySyncer, long flashcardId) {
        this.repository = fluencySyncer;
        this.flashcardId = flashcardId;
    }
}
