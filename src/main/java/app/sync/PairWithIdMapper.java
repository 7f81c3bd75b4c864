/*
 * Maps each Pair test result to an Observable that defers a UserFluencyCall built with the syncer
 * and flashcard id, so the call starts only when that observable is subscribed.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import android.util.Pair;

public final class PairWithIdMapper implements Function {
    public final FluencySyncer repository;
    public final long flashcardId;

    @Override
    public final Object apply(Object obj) {
        FluencySyncer fluencyRepo = this.repository;
        long flashcardId = this.flashcardId;
        Pair testResult = (Pair) obj;
        return Observable.defer(new UserFluencyCall(fluencyRepo, flashcardId, testResult));
    }

    public PairWithIdMapper(FluencySyncer fluencySyncer, long flashcardId) {
        this.repository = fluencySyncer;
        this.flashcardId = flashcardId;
    }
}
