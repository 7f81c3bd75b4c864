/*
 * Callable bound to a ContentPresenter whose work is chosen by type. Both variants do blocking
 * database reads or writes through the presenter's DAO session for its current contentId. Type 0
 * lists the ratings stored for that content. Any other type flips the content's favorite flag,
 * saves it together with an offline-connection record naming the row, and returns the new state.
 */
package app.callbacks3;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuRatingDao;

import java.util.concurrent.Callable;

import app.content.ContentPresenter;


public final class FavoriteToggleTask implements Callable {
    public final int type;
    public final ContentPresenter presenter;

    public FavoriteToggleTask(ContentPresenter contentPresenter, int type) {
        this.type = type;
        this.presenter = contentPresenter;
    }

    @Override
    public final Object call() {
        // Starts true and is cleared only when an existing favorite is switched off.
        boolean favorite = true;
        switch (this.type) {
            case 0:
                ContentPresenter contentPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(contentPresenter, "this$0");
                QueryBuilder queryBuilder = ((DaoSession) contentPresenter.daoSession.get()).getFuRatingDao().queryBuilder();
                WhereCondition entityCondition = FuRatingDao.Properties.EntityF.eq(contentPresenter.contentId);
                WhereCondition typeCondition = FuRatingDao.Properties.Type.eq("content");
                // Both conditions must hold: the rating entity equals contentId and the type is
                // "content". An empty list means there is no rating.
                queryBuilder.where(entityCondition, new WhereCondition[]{typeCondition});
                return queryBuilder.list();
            default:
                ContentPresenter contentPresenter2 = this.presenter;
                Intrinsics.checkNotNullParameter(contentPresenter2, "this$0");
                FuLearning fuLearning = (FuLearning) ((DaoSession) contentPresenter2.daoSession.get()).getFuLearningDao().load(Long.valueOf(contentPresenter2.contentId));
                // No stored row means the content is not yet a favorite, so a new row starts as
                // favorite and the call returns true.
                if (fuLearning == null) {
                    fuLearning = new FuLearning();
                    fuLearning.setPk(Long.valueOf(contentPresenter2.contentId));
                    fuLearning.setIsFavorite(1);
                } else {
                    Integer isFavorite = fuLearning.getIsFavorite();
                    // A null flag or any value other than 1 counts as not favorite, e.g. 0 or 2
                    // both become 1; only 1 turns into 0.
                    if (isFavorite == null || isFavorite.intValue() != 1) {
                        fuLearning.setIsFavorite(1);
                    } else {
                        fuLearning.setIsFavorite(0);
                        favorite = false;
                    }
                }
                // The add date, in seconds, is refreshed on every toggle, whether on or off.
                fuLearning.setAddDate(System.currentTimeMillis() / 1000);
                FuOfflineConnection fuOfflineConnection = new FuOfflineConnection();
                fuOfflineConnection.setObjectId(String.valueOf(contentPresenter2.contentId));
                fuOfflineConnection.setType("FuLearning");
                ((DaoSession) contentPresenter2.daoSession.get()).getFuLearningDao().insertOrReplace(fuLearning);
                ((DaoSession) contentPresenter2.daoSession.get()).getFuOfflineConnectionDao().insertOrReplace(fuOfflineConnection);
                return Boolean.valueOf(favorite);
        }
    }
}
