/*
 * Finds the one flashcard-word row that matches both the definition id and the flashcard id fixed
 * at construction. The incoming value is ignored, and each apply builds a fresh query through the
 * sync's DAO provider.
 */
package app.sync;

import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FuFlashcardWordDao;

public final class FlashcardWordLoader implements Function {
    public final FlashcardSync sync;
    public final long definitionId;
    public final long flashcardId;

    public FlashcardWordLoader(FlashcardSync sync, long definitionId, long flashcardId) {
        this.sync = sync;
        this.definitionId = definitionId;
        this.flashcardId = flashcardId;
    }

    @Override
    public final Object apply(Object object) {
        SyncInteractorBase sync = this.sync;
        long definitionId = this.definitionId;
        // Swapping the definition id and the flashcard id at construction gives a different query.
        long flashcardId = this.flashcardId;
        QueryBuilder builder = sync.daoProvider.get().getFuFlashcardWordDao().queryBuilder();
        WhereCondition condition = FuFlashcardWordDao.Properties.Definition.eq(definitionId);
        WhereCondition[] conditions = {FuFlashcardWordDao.Properties.Flashcard.eq(flashcardId)};
        builder.where(condition, conditions);
        // greenDAO's unique returns null when no row matches and throws when more than one row
        // does.
        return builder.unique();
    }
}
