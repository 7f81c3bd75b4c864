/*
 * Repository that serves assignment data as Rx streams. loadStreak reads the user's stored last
 * sync value to decide whether to call the network, then runs the fetch through token recovery,
 * retries and mapping. loadRanking turns locally stored assignments into models, and
 * updateLastAssignmentSync records a server date on the user row. The greenDAO session supplies
 * the user row and the Room database supplies the assignments, and both look up the user by the id
 * in AppPreferences.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.AbstractDao;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.net.models.AccessToken;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentModel;
import app.api.ApiClient;
import data.api.StatsRepository;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.util.AppPreferences;

public final class AssignmentRepository extends SyncInteractorBase implements StatsRepository {
    public AppRoomDatabase database;

    @Inject
    public AssignmentRepository(ApiClient apiClient, Provider<DaoSession> daoSessionProvider,
                               RxBus rxBus, Lazy<AccessTokenLoader> lazy, AppRoomDatabase database) {
        super(apiClient, daoSessionProvider, lazy, rxBus);
        this.database = database;
    }

    @Override
    public final Observable<Boolean> loadStreak() {
        long date;
        FUser user = this.daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getUserId() );

        // A missing user, a null sync value, or a value at or below zero all give date 0, and that
        // date becomes the loader id.
        if (user == null || user.getLastUserAssignmentSync() == null || user.getLastUserAssignmentSync() <= 0) {
            date = 0L;
        } else {
            date = user.getLastUserAssignmentSync();
        }

        if (System.currentTimeMillis() / 100 - date <= 2) {
            return Observable.just(true);
        }

        Observable call = Observable.defer(new AssignmentLoader(this, date, 0))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

        // A second deferred fetch with the same date is handed to the error handler with the token
        // request, rather than reusing call.
        Observable it = Observable.defer(new AssignmentLoader(this, date, 0));
        Observable<AccessToken> accessTokenCall = this.getAccessToken();
        // onErrorReturnItem(true) turns any error left after the retries and EventConsumer into a
        // plain true, so subscribers never receive onError.
        return call.onErrorResumeNext(new AccessTokenErrorHandler(this, accessTokenCall, it))
                .retryWhen(new RetryWithDelay(3, 2000, AssignmentRepository.class.getSimpleName()))
                .map(new app.dispatch.DispatchConsumer(this, 0))
                .flatMap(new app.actions.MultiCaseHandler(this, 0))
                .doOnError(new EventConsumer(this, 0))
                .onErrorReturnItem(true);
    }

    @Override
    public final Observable<List<AssignmentModel>> loadRanking() {
        List assignments = database.getFAssignmentDao().loadAll();

        // A null or empty table gives one empty list without building the pipeline. Otherwise each
        // row is mapped, models that report isNoData are dropped, and the rest come out as one
        // list.
        if (assignments == null || assignments.isEmpty()) {
            return Observable.just(new ArrayList<>());
        } else {
            return Observable.fromIterable(assignments)
                    .map(new DispatchingCallback(this, 0))
                    .filter(model -> !((AssignmentModel) model).isNoData())
                    .toList()
                    .toObservable();
        }
    }

    public final void updateLastAssignmentSync(String serverDate) {
        // new Date(String) throws IllegalArgumentException when it cannot parse the text. The
        // stored value is in seconds, so 5,000 ms is saved as 5. If there is no user row, nothing
        // is written.
        Date date = new Date(serverDate);
        AbstractDao fUserDao = daoProvider.get().getFUserDao();
        FUser user = (FUser) fUserDao.load((long) AppPreferences.getInstance().getUserId() );

        if (user != null) {
            user.setLastUserAssignmentSync(date.getTime() / 1000);
            fUserDao.update(user);
        }
    }
}
