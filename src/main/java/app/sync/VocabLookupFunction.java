/*
 * Looks up the stored vocab entry for one definition and one user, using the ids fixed at
 * construction and ignoring the emitted value.
 */
package app.sync;

import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuVocabDao;

import logging.Logger2;

public final class VocabLookupFunction implements Function {
    public final VocabSyncRepository interactor;
    public final long definitionId;
    public final int userId;

    public VocabLookupFunction(VocabSyncRepository vocabInteractor, long definitionId, int userId) {
        this.interactor = vocabInteractor;
        this.definitionId = definitionId;
        this.userId = userId;
    }

    @Override // functions.Function
    public final Object apply(Object obj) {
        SyncInteractorBase syncInteractorBase = this.interactor;
        long definitionId = this.definitionId;
        int userId = this.userId;
        // Logs the current thread's name, which shows which scheduler runs the query.
        Logger2.log("map %s", Thread.currentThread().getName());
        QueryBuilder<FuVocab> queryBuilder = syncInteractorBase.daoProvider.get().getFuVocabDao().queryBuilder();
        WhereCondition definitionCondition = FuVocabDao.Properties.DefinitionId.eq(Long.valueOf(definitionId));
        WhereCondition[] conditions = {FuVocabDao.Properties.UserId.eq(Integer.valueOf(userId))};
        queryBuilder.where(definitionCondition, conditions);
        // unique returns null when no row matches and throws if more than one does, so each
        // definition and user pair must map to at most one row.
        return queryBuilder.unique();
    }
}
