/*
 * Runs one of several small jobs chosen by `kind`, with `target` cast to the type that kind needs.
 * Kind 0 posts a registration-completed action, kind 1 always throws, kind 2 reports whether the
 * presenter's content is a favorite, and any other kind counts review work. The result type
 * differs per kind, so callers must know which kind they built.
 */
package app.sync;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuLearningDao;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.content.ContentPresenter;
import app.obvenia.presenter.ReadyForReviewPresenter;
import app.util.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCaller implements Callable {
    public final int kind;
    public final Object target;

    public TaskCaller(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                SettingsInteractor settingsInteractor = (SettingsInteractor) this.target;
                // The access token is read when `call()` runs, not when the task is created.
                return settingsInteractor.api.service.postAction("ab/track-registration-completed", AppPreferences.getInstance().getAccessToken());
            case 1:
                throw new UnsupportedOperationException("ObveNiaPresenter sync step store.reload(null): the store it ran is not in the tree");
            case 2:
                ContentPresenter contentPresenter = (ContentPresenter) this.target;
                Intrinsics.checkNotNullParameter(contentPresenter, "this$0");
                QueryBuilder queryBuilder = ((DaoSession) contentPresenter.daoSession.get()).getFuLearningDao().queryBuilder();
                WhereCondition propertyCondition = FuLearningDao.Properties.Pk.eq(contentPresenter.contentId);
                WhereCondition[] conditions = {FuLearningDao.Properties.IsFavorite.eq(1)};
                // Both conditions must hold: the key equals the presenter's content id and
                // `IsFavorite` equals 1.
                queryBuilder.where(propertyCondition, conditions);
                // `unique()` returns null when no row matches, so the result is true only for a
                // stored favorite row with that key.
                return (FuLearning) queryBuilder.unique() != null;
            default:
                ReadyForReviewPresenter readyForReviewPresenter = (ReadyForReviewPresenter) this.target;
                long pending = readyForReviewPresenter.planStore.countCaptions();
                // The result is the sum of the two counts, boxed as `Long`. For example, 3
                // captions plus 5 due words gives 8.
                return Long.valueOf(readyForReviewPresenter.planStore.countDueWords() + pending);
        }
    }
}
