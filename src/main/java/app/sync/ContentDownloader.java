/*
 * Runs one of two database jobs chosen by kind when called. Kind 0 lists every stored rating whose
 * type is "content". Any other kind toggles the favorite flag of a presenter's content, writes the
 * learning row and an offline-connection row, and returns the new favorite state as a Boolean.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuRatingDao;

import content.ContentPresenter;

import java.util.concurrent.Callable;

public final class ContentDownloader implements Callable {
    public final int kind;
    public final Object target;

    public ContentDownloader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        boolean isFavorite = true;
        // Only kind 0 takes the rating path; every other value casts target to ContentPresenter.
        if (kind == 0) {
            RatingInteractor ratingInteractor = (RatingInteractor) this.target;
            Intrinsics.checkNotNullParameter(ratingInteractor, "this$0");
            QueryBuilder queryBuilder = ratingInteractor.daoProvider.get().getFuRatingDao().queryBuilder();
            WhereCondition.PropertyCondition condition = FuRatingDao.Properties.Type.eq("content");
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(condition, moreConditions);
            return queryBuilder.build().list();
        }
        ContentPresenter contentPresenter = (ContentPresenter) this.target;
        FuLearning load = contentPresenter.daoSession.get().getFuLearningDao().load(contentPresenter.contentId);
        // Content with no learning row yet is created as a favorite. An existing row flips:
        // isFavorite 1 becomes 0 and the method returns false, while 0 becomes 1 and it returns
        // true.
        if (load == null) {
            load = new FuLearning();
            load.setPk(contentPresenter.contentId);
            load.setIsFavorite(1);
        } else if (load.getIsFavorite().intValue() == 1) {
            load.setIsFavorite(0);
            isFavorite = false;
        } else {
            load.setIsFavorite(1);
        }
        // The add date is kept in whole seconds, so 4500 ms becomes 4.
        load.setAddDate(System.currentTimeMillis() / 1000);
        // The content id, as a string, is recorded under type "FuLearning" in the
        // offline-connection table alongside the learning row.
        FuOfflineConnection fuOfflineConnection = new FuOfflineConnection();
        fuOfflineConnection.setObjectId(String.valueOf(contentPresenter.contentId));
        fuOfflineConnection.setType("FuLearning");
        contentPresenter.daoSession.get().getFuLearningDao().insertOrReplace(load);
        contentPresenter.daoSession.get().getFuOfflineConnectionDao().insertOrReplace(fuOfflineConnection);
        return Boolean.valueOf(isFavorite);
    }
}
