package app.sync;

import com.galvenor.fluentu.db.dao.FuVocabDao;

import app.util.AppPreferences;

public final class VocabExistsMapper implements mw.j_2 {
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
        z00.h_2 existsBuilder = vocabRepo2.daoProvider.get().getFuVocabDao().queryBuilder();
        // Conditions are combined, so a match needs this definition, the active user, visibility 1
        // and an already-known flag other than 1.
        existsBuilder.a.a(FuVocabDao.Properties.DefinitionId.a(flashcardId), FuVocabDao.Properties.UserId.a(AppPreferences.getInstance().getActiveUserId()), FuVocabDao.Properties.IsVisible.a(1), FuVocabDao.Properties.IsAlreadyKnow.c(1));
        // True when at least one such row exists.
        return Boolean.valueOf(existsBuilder.b().f() != null);
    }
}
