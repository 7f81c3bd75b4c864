package app.stats;

import io.reactivex.functions.BiFunction;
import android.database.sqlite.SQLiteDatabase;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuVocab;

import entity.ContextEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import eventstore.EventStore;

import app.sync.MultiplexedAdapter;

import upload.work.EventLogger;

import billing.BillingSupport;

import transport.Encoding;

/**
 * Implements several callbacks over two untyped objects. Each method casts first and second
 * differently, so only the method matching the constructor arguments' real types works.
 */
public final class PairMapper implements BiFunction, BillingSupport.BillingListener, EventStore.Listener
{
    public final Object first;
    public final Object second;

    @Override
    public Object apply(Object o) {
        Object e = o;
        EventStore store = (EventStore) first;
        ContextEntity entity = (ContextEntity) second;

        Encoding encoding = EventStore.encoding;
        Long id = EventStore.findContextId((SQLiteDatabase) e, entity);
        // With no context id, the result is false and the events table is not queried.
        if (id == null) return Boolean.FALSE;
        // The existence check runs on store.getDatabase(), while the context lookup above used the
        // database passed in. LIMIT 1 stops at the first matching event.
        return (Boolean) EventStore.firstOrNull(store.getDatabase()
                        .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{ id.toString() }),
                new MultiplexedAdapter(7));
    }

    @Override
    public Object call() {
        EventLogger self = (EventLogger) first;
        Iterable event = (Iterable) second;

        // Hands the iterable to the uploader and returns null.
        self.uploader.enqueue(event);
        return null;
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
