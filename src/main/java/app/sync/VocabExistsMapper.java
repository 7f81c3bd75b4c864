/*
 * A Function that checks whether the active user has a vocab entry for the stored definition id
 * that is visible and not marked as already known, and returns the answer as a Boolean.
 */
package app.sync;

import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import com.galvenor.fluentu.db.dao.FuVocabDao;

import app.util.AppPreferences;

public final class VocabExistsMapper implements Function {
    public final VocabSyncRepository vocabRepo;
    public final long definitionId;

    public VocabExistsMapper(VocabSyncRepository vocabRepo, long definitionId) {
        this.vocabRepo = vocabRepo;
        this.definitionId = definitionId;
    }

    @Override
    public final Object apply(Object value) {
        VocabSyncRepository vocabRepo = this.vocabRepo;
        long definitionId = this.definitionId;
        // The input must be a Long or the cast throws; the query uses the definition id given to
        // the constructor.
        Long definition = (Long) value;
        // Looks for a visible vocab entry of the current user not yet marked as already known
        QueryBuilder existsBuilder = vocabRepo.daoProvider.get().getFuVocabDao().queryBuilder();
        existsBuilder.where(FuVocabDao.Properties.DefinitionId.eq(definitionId), FuVocabDao.Properties.UserId.eq(AppPreferences.getInstance().getActiveUserId()), FuVocabDao.Properties.IsVisible.eq(1), FuVocabDao.Properties.IsAlreadyKnow.notEq(1));
        // unique() returns null when no row matches, which gives false; greenDAO's unique() throws
        // if several rows match.
        return Boolean.valueOf(existsBuilder.build().unique() != null);
    }
}
