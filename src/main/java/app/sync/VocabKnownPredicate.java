package app.sync;

import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import app.util.AppPreferences;

/**
 * kind 0 checks whether the active user already knows definitionId; any other kind delegates to
 * FakeDefinitionBuilder.
 */
public final class VocabKnownPredicate implements mw.j_2 {
    public final int kind;
    public final Object source;
    public final long definitionId;

    public VocabKnownPredicate(Object source, int kind, long definitionId) {
        this.kind = kind;
        this.source = source;
        this.definitionId = definitionId;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                VocabSyncRepository repository = (VocabSyncRepository) source;
                long definitionId = this.definitionId;
                Long activeUserId = (Long) input;

                z00.h_2 vocabQuery = repository.daoProvider.get().getFuVocabDao()
                        .queryBuilder();
                // The query filters by the active user from preferences, so the Long input is not
                // used.
                vocabQuery.a.a(FuVocabDao.Properties.DefinitionId.a(definitionId),
                        new z00.j_2[]{FuVocabDao.Properties.UserId.a(AppPreferences.getInstance().getActiveUserId()),
                                FuVocabDao.Properties.IsAlreadyKnow.a(1)});
                FuVocab vocab = (FuVocab) vocabQuery
                        .b()
                        .f();
                return vocab != null;
            default:
                FakeDefinitionBuilder builder = (FakeDefinitionBuilder) source;
                return FakeDefinitionBuilder.collectDefinitionIds(builder,
                        this.definitionId, (String) input);
        }
    }
}
