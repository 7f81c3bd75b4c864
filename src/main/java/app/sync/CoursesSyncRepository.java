/*
 * Reports whether courses are synced by fetching the course list for the active user and mapping
 * the reply to a Boolean. isSynced reads the user's stored courses sync value twice into two
 * bounds and builds a deferred request for each. It retries on failure and, when an error
 * survives, hands it to ResponseConsumer and emits TRUE. fetchCoursesObservable builds no request
 * at all when no access token is stored.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.courses.CoursesListResponse;

import dagger.Lazy;

import javax.inject.Provider;

import app.api.ApiClient;
import data.api.SyncStatus;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.db.schema.EntityTables;
import app.util.AppPreferences;

public final class CoursesSyncRepository extends SyncInteractorBase implements SyncStatus {

    public EntityTables coursesApi;

    public CoursesSyncRepository(RxBus eventBus, ApiClient apiClient, Provider daoProvider, Lazy accessTokenLoader, EntityTables coursesApi) {
        super(apiClient, daoProvider, accessTokenLoader, eventBus);
        this.coursesApi = coursesApi;
    }

    @Override
    public final Observable<Boolean> isSynced() {
        FUser user = daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        // lastSync starts at a fixed floor and is replaced only by a larger stored value, so a
        // missing user or a null field keeps the floor.
        long lastSync = 1680609675L;
        if (user != null) {
            if (user.getLastCoursesSync() != null && user.getLastCoursesSync() > lastSync) {
                lastSync = user.getLastCoursesSync();
            }
        }

        FUser fUser = daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        // clientRev reads the same stored value but with a floor of 0, so a stored value of 5
        // leaves lastSync at its floor while clientRev becomes 5.
        long clientRev = 0;
        if (fUser != null) {
            if (fUser.getLastCoursesSync() != null && fUser.getLastCoursesSync() > clientRev) {
                clientRev = fUser.getLastCoursesSync();
            }
        }

        Observable<CoursesListResponse> coursesObservable = fetchCoursesObservable(lastSync, clientRev)
                .subscribeOn(Schedulers.io());
        Observable<CoursesListResponse> fallbackObservable = fetchCoursesObservable(lastSync, clientRev);
        Observable<AccessToken> accessToken = getAccessToken();

        // Errors from the first, io-scheduled request go to AccessTokenErrorHandler, which is
        // given the token observable and a second request for the same bounds. RetryWithDelay with
        // arguments 3 and 2000 wraps both. Any error left after that goes to ResponseConsumer and
        // is then replaced by TRUE.
        return coursesObservable
                .onErrorResumeNext(new AccessTokenErrorHandler(this,
                        accessToken,
                        fallbackObservable))
                .retryWhen(new RetryWithDelay(3, 2000, CoursesSyncRepository.class.getSimpleName()))
                .map(new SyncResultFunction(this, 3))
                .doOnError(new ResponseConsumer(this, 1))
                .onErrorReturnItem(Boolean.TRUE);
    }

    public final Observable<CoursesListResponse> fetchCoursesObservable(long lastSync, long clientRev) {

        // TextUtils.isEmpty is true for both null and empty, and the empty observable completes
        // with no items, so isSynced then emits nothing.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            return Observable.empty();
        }

        return Observable.defer(
                new CourseListTask(this, clientRev, lastSync));

    }
}
