package app.sync;

import com.galvenor.fluentu.db.dao.FuFlashcardWordDao;

/**
 * Looks up flashcard words matching both a definition id and a flashcard id.
 */
public final class FlashcardWordLoader implements mw.j_2 {
    public final FlashcardSync sync;
    public final long arg;
    public final long arg1;

    public FlashcardWordLoader(FlashcardSync sync, long arg, long arg1) {
        this.sync = sync;
        this.arg = arg;
        this.arg1 = arg1;
    }

    @Override
    public final Object apply(Object object) {
        BaseDataSource sync = this.sync;
        long definitionId = this.arg;
        // arg is the definition id and arg1 the flashcard id; swapping them at construction gives
        // a different query.
        long flashcardId = this.arg1;
        z00.h_2 builder = sync.daoSession.get().getFuFlashcardWordDao().queryBuilder();
        z00.j_2.b_2 condition = FuFlashcardWordDao.Properties.Definition.a(definitionId);
        z00.j_2[] conditions = {FuFlashcardWordDao.Properties.Flashcard.a(flashcardId)};
        // Both conditions are joined, so a row must match both ids.
        builder.a.a(condition, conditions);
        return builder.i();
    }
}
