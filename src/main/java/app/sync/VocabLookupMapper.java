/*
 * Rx mapping function that ignores the emitted Long and uses the captured definition id and user
 * id to find the matching vocab row in the local database. It logs the current thread name before
 * querying and returns the single match from the greenDAO query.
 */
package app.sync;

import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuVocabDao;

public final class VocabLookupMapper implements Function {
    public final VocabSyncRepository owner;
    public final long definitionId;
    public final int userId;

    public VocabLookupMapper(VocabSyncRepository owner, long definitionId, int userId) {
        this.owner = owner;
        this.definitionId = definitionId;
        this.userId = userId;
    }

    public final Object apply(Object input) {
        Long value = (Long) input;
        VocabSyncRepository repository = this.owner;
        long definitionId = this.definitionId;
        int userId = this.userId;
        Timber.d("map %s", Thread.currentThread().getName());
        QueryBuilder builder = ((DaoSession)repository.daoProvider.get()).getFuVocabDao().queryBuilder();
        WhereCondition.PropertyCondition definitionCondition = FuVocabDao.Properties.DefinitionId.eq(definitionId);

        builder.where(definitionCondition, new WhereCondition[]{FuVocabDao.Properties.UserId.eq(userId)});

        // Two rows with the same definition and user make greenDAO's unique() throw, which ends
        // the stream in onError.
        return (FuVocab) builder.unique();
    }
}
