package app.stats;

import io.reactivex.functions.BiFunction;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuVocab;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;






/**
 * Implements several callbacks over two untyped objects. Each method casts first and second
 * differently, so only the method matching the constructor arguments' real types works.
 */
public final class PairMapper implements BiFunction
{
    public final Object first;
    public final Object second;

    // Datatransport's event store: "has events for this context" on the given database (R8
    // merged it in; it is not the app's code).
    public Object apply(Object o) {
        throw new UnsupportedOperationException("SQLiteEventStore context-events check: library-internal, not used here");
    }

    // Datatransport's uploader: hands the events to the upload queue (R8 merged it in).
    public Object call() {
        throw new UnsupportedOperationException("Uploader event hand-over: library-internal, not used here");
    }

    @Override
    public Object apply(Object o1, Object o2) {
        FlashcardQuery repository  = (FlashcardQuery) first;
        List<Long>             itemIds      = (List<Long>)       second;
        HashMap<Long, FuFluency> mapFluencies = (HashMap<Long, FuFluency>) o1;
        HashMap<Long, FuVocab> mapVocabs = (HashMap<Long, FuVocab>) o2;

        // Builds one state per id, in itemIds order, duplicates included. fluency is null for ids
        // missing from the map.
        List<FlashcardQuery.FluencyState> fuCards = new ArrayList<>();
        for (final Long itemId : itemIds) {
            FlashcardQuery.FluencyState card = new FlashcardQuery.FluencyState();
            card.fluency = mapFluencies.get(itemId);
            FuVocab vocab = mapVocabs.get(itemId);
            // learned is true only when a vocab exists and its already-know value is exactly 1. A
            // null or any other value means false.
            card.learned = vocab != null &&
                    vocab.getIsAlreadyKnow() != null &&
                    vocab.getIsAlreadyKnow().intValue() == 1;

            fuCards.add(card);
        }
        return fuCards;
    }

    public PairMapper(Object eventStore, Object contextEntity)
    {
        first = eventStore;
        second = contextEntity;
    }
}
