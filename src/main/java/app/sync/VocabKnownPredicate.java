/*
 * Function with two modes chosen by kind. Kind 0 answers whether the active user has marked a
 * definition as already known; any other kind asks a FakeDefinitionBuilder to collect definition
 * ids for the input string.
 */
package app.sync;

import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import app.util.AppPreferences;

public final class VocabKnownPredicate implements Function {
    public final int kind;
    public final Object source;
    public final long definitionId;

    public VocabKnownPredicate(Object source, int kind, long definitionId) {
        this.kind = kind;
        this.source = source;
        this.definitionId = definitionId;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        // Kind 0 needs a VocabSyncRepository source. The user filter reads the active id from
        // AppPreferences at call time. It matches FuVocab rows with this definition id and
        // IsAlreadyKnow equal to 1, expects at most one, and returns true only when a row exists.
        switch (kind) {
            case 0:
                VocabSyncRepository repository = (VocabSyncRepository) source;
                long definitionId = this.definitionId;
                Long activeUserId = (Long) input;

                QueryBuilder vocabQuery = repository.daoProvider.get().getFuVocabDao()
                        .queryBuilder();
                vocabQuery.where(FuVocabDao.Properties.DefinitionId.eq(definitionId),
                        new WhereCondition[]{FuVocabDao.Properties.UserId.eq(AppPreferences.getInstance().getActiveUserId()),
                                FuVocabDao.Properties.IsAlreadyKnow.eq(1)});
                FuVocab vocab = (FuVocab) vocabQuery
                        .build()
                        .unique();
                return vocab != null;
            default:
                // Any other kind needs a FakeDefinitionBuilder source and a String input. The
                // result is whatever collectDefinitionIds returns.
                FakeDefinitionBuilder builder = (FakeDefinitionBuilder) source;
                return builder.collectDefinitionIds(
                        this.definitionId, (String) input);
        }
    }
}
