/*
 * Function whose kind chooses one of three mappings, with owner and id fixed at construction. Kind
 * 0 turns a preview caption into Comprehensible items. Kind 1 loads the captions of a content
 * item. Any other kind averages progress rows, writes the means back for a course and returns a
 * ProgressResult. The incoming value's type depends on kind, and owner must be the matching class
 * or the cast fails.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FCaptionDao;
import com.galvenor.fluentu.db.dao.FuDefPreviewCaptions;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.ui.common.model.Comprehensible;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.content.ContentPresenter;
import app.stats.FlashcardQuery;
import app.stats.ProgressResult;

public final class CaptionMapper2 implements Function {
    public final int kind;
    public final Object owner;
    public final long id;

    public CaptionMapper2(Object object, int kind, long id) {
        this.kind = kind;
        this.owner = object;
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Observable result;
        switch (kind) {
            case 0: {
                ComprehensibleRepository repository = (ComprehensibleRepository) this.owner;
                long id = this.id;
                FuDefPreviewCaptions it = (FuDefPreviewCaptions) obj;
                QueryBuilder captionQuery = repository.daoProvider.get().getFCaptionDao().queryBuilder();
                captionQuery.where(FCaptionDao.Properties.Pk.eq(it.getCaption()), new WhereCondition[0]);
                List list = captionQuery.build().list();
                // With no caption rows, a single placeholder Comprehensible is emitted carrying
                // the caption value, -1 and the id, so the preview still yields one item.
                if (list == null || list.isEmpty()) {
                    result = Observable.just(new Comprehensible(it.getCaption(), null, -1L, null, id));
                } else {
                    // Rows keep query order, but only the first row with each hash survives:
                    // hashes A, B, A give A, B. The HashSet records the hashes already taken.
                    ArrayList uniqueCaptions = new ArrayList();
                    HashSet seenHashes = new HashSet();
                    Iterator it1 = list.iterator();
                    while (it1.hasNext()) {
                        FCaption caption = (FCaption) it1.next();
                        if (!seenHashes.contains(caption.getHash())) {
                            uniqueCaptions.add(caption);
                            seenHashes.add(caption.getHash());
                        }
                    }
                    result = Observable.fromIterable(uniqueCaptions).map(new CaptionComprehensibleMapper(repository, id));
                }
                return result;
            }
            case 1: {
                ContentPresenter presenter = (ContentPresenter) this.owner;
                long id = this.id;
                // The incoming Long is not used. The query filters on the id given at
                // construction, sorts by StartTime ascending, and returns a plain List rather than
                // an Observable.
                Long it = (Long) obj;
                FCaptionDao captionDao = presenter.daoSession.get().getFCaptionDao();
                WhereCondition prop = FCaptionDao.Properties.Content.eq(id);
                WhereCondition[] values = new WhereCondition[0];
                QueryBuilder queryBuilder = captionDao.queryBuilder();
                queryBuilder.where(prop, values);
                queryBuilder.orderAsc(FCaptionDao.Properties.StartTime);

                return queryBuilder.build().list();
            }
            default: {
                FlashcardQuery query = (FlashcardQuery) this.owner;
                long id = this.id;
                List<FuProgress> list = (List) obj;
                // Single-element arrays hold the running totals. A null learned or strength value
                // counts as 0 but still adds to the divisor, so learned 100 and null average to
                // 50.
                final float[] learnPercent = { 0.0F };
                final float[] strengthPercent = { 0.0F };
                for (FuProgress item : list) {
                    float learnPer = item.getLearned() == null ? 0 : item.getLearned().floatValue();
                    float strPer = item.getStrength() == null ? 0 : item.getStrength().floatValue();
                    learnPercent[0] = learnPercent[0] + learnPer;
                    strengthPercent[0] = strengthPercent[0] + strPer;
                }
                // This is the plain mean over all items. For example, learned 100 and 50 give 75.
                // An empty list leaves both values at zero.
                if (!list.isEmpty()) {
                    learnPercent[0] = learnPercent[0] / list.size();
                    strengthPercent[0] = strengthPercent[0] / list.size();
                }
                float learnPer = learnPercent[0];
                float strPer = strengthPercent[0];

                FuProgressDao progressDao = query.daoSession.getFuProgressDao();
                WhereCondition prop = FuProgressDao.Properties.Course.eq(id);
                WhereCondition[] values = new WhereCondition[0];
                QueryBuilder qb = progressDao.queryBuilder();
                qb.where(prop, values);

                // Only an existing progress row for this course is updated. When none exists, the
                // averages are returned without being stored. The id is narrowed to int for
                // setCourse.
                FuProgress p = (FuProgress) qb.unique();
                if (p != null) {
                    p.setCourse((int) id);
                    p.setLearned(learnPercent[0]);
                    p.setStrength(strengthPercent[0]);
                    query.daoSession.getFuProgressDao().update(p);
                }

                int status;
                // Status 1 means learned is below 100. Status 2 means learned reached 100 but
                // strength has not. Status 3 means both are at least 100. For example, learned 100
                // with strength 80 gives 2.
                if (learnPer < 100) {
                    status = 1;
                } else if (strPer < 100) {
                    status = 2;
                } else {
                    status = 3;
                }
                ProgressResult progressResult = new ProgressResult(learnPer, strPer, status, id);
                return progressResult;
            }
        }
    }
}
