package app.sync;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuVocabDao;

/**
 * Finds the vocab row for this definition and user; the incoming Long is not used in the query.
 */
public final class VocabLookupMapper implements mw.j_2 {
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
        z10.a_2.a("map %s", Thread.currentThread().getName());
        z00.h_2 builder = ((DaoSession)repository.daoProvider.get()).getFuVocabDao().queryBuilder();
        z00.j_2.b_2 definitionCondition = FuVocabDao.Properties.DefinitionId.a(definitionId);

        // Both conditions must match, so a definition owned by another user is not returned.
        builder.a.a(definitionCondition, new z00.j_2[]{FuVocabDao.Properties.UserId.a(userId)});

        // Returns one row or null; the stored definition and user ids decide the match.
        return (FuVocab) builder.i();
    }
}
