package app.sync;

import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import com.galvenor.fluentu.db.dao.FuVocabDao;

import app.util.AppPreferences;

public final class VocabExistsMapper implements Function {
    public final VocabSyncRepository vocabRepo;
    public final long definitionId;

    public VocabExistsMapper(VocabSyncRepository vocabRepo2, long definitionId2) {
        this.vocabRepo = vocabRepo2;
        this.definitionId = definitionId2;
    }

    @Override
    public final Object apply(Object works) {
        VocabSyncRepository vocabRepo2 = this.vocabRepo;
        long flashcardId = this.definitionId;
        // The incoming value is cast but not used; the lookup relies only on the id given at
        // construction.
        Long definition = (Long) works;
        // Looks for a visible vocab entry of the current user not yet marked as already known
        QueryBuilder existsBuilder = vocabRepo2.daoProvider.get().getFuVocabDao().queryBuilder();
        // Conditions are combined, so a match needs this definition, the active user, visibility 1
        // and an already-known flag other than 1.
        existsBuilder.where(FuVocabDao.Properties.DefinitionId.eq(flashcardId), FuVocabDao.Properties.UserId.eq(AppPreferences.getInstance().getActiveUserId()), FuVocabDao.Properties.IsVisible.eq(1), FuVocabDao.Properties.IsAlreadyKnow.notEq(1));
        // True when at least one such row exists.
        return Boolean.valueOf(existsBuilder.build().unique() != null);
    }
}
