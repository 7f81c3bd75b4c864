/*
 * Maps one FuComprehensible to an Observable of Comprehensible models, the shape a flatMap step
 * expects. It looks up the FCaption rows whose pk equals the comprehensible's caption id and maps
 * each through CaptionComprehensibleMapper. When no row matches, it emits a single Comprehensible
 * built from the caption id instead.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FuComprehensible;
import com.galvenor.fluentu.ui.common.model.Comprehensible;

import java.util.List;

public final class ComprehensibleMapper2 implements Function {
    /**
     * Carried into every Comprehensible this mapper produces, as the last constructor argument.
     */
    public final long pk;
    public final ComprehensibleRepository owner;

    public ComprehensibleMapper2(ComprehensibleRepository comprehensibleRepository, long pk) {
        this.owner = comprehensibleRepository;
        this.pk = pk;
    }

    @Override
    public final Object apply(Object obj) {
        SyncInteractorBase comprehensibleRepository = this.owner;
        long pk = this.pk;
        FuComprehensible fuComprehensible = (FuComprehensible) obj;
        QueryBuilder queryBuilder = comprehensibleRepository.daoProvider.get().getFCaptionDao().queryBuilder();
        queryBuilder.where(FCaptionDao.Properties.Pk.eq(fuComprehensible.getCaption()), new WhereCondition[0]);
        List captions = queryBuilder.build().list();
        // With no matching caption, one Comprehensible is built with null fields and -1 in the
        // third slot; getCaption() must be non-null here or longValue throws.
        if (captions == null || captions.isEmpty()) {
            return Observable.just(new Comprehensible(fuComprehensible.getCaption().longValue(), null, -1L, null, pk));
        }
        return Observable.fromIterable(captions).map(new CaptionComprehensibleMapper(this.owner, pk));
    }
}
