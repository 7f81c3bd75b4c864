package app.sync;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.courses.CoursesListResponse;

import dagger.Lazy;

import javax.inject.Provider;

import app.api.ApiClient;
import data.api.SyncStatus;
import rxutil.RxBus;
import rxutil.SyncLogTag;
import app.db.schema.EntityTables;
import app.util.AppPreferences;

public final class CoursesSyncRepository extends SyncInteractorBase implements SyncStatus {

    public EntityTables coursesApi;

    public CoursesSyncRepository(RxBus eventBus, ApiClient apiClient, Provider daoProvider, Lazy accessTokenLoader, EntityTables coursesApi) {
        super(apiClient, daoProvider, accessTokenLoader, eventBus);
        this.coursesApi = coursesApi;
    }

    @Override
    public final fw.o_2<Boolean> isSynced() {
        FUser user = daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        // lastSync never goes below this constant; a stored value replaces it only when it is
        // larger.
        long lastSync = 1680609675L;
        if (user != null) {
            if (user.getLastCoursesSync() != null && user.getLastCoursesSync() > lastSync) {
                lastSync = user.getLastCoursesSync();
            }
        }

        FUser fUser = daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        // clientRev reads the same field but uses 0 as its floor, so the two arguments can differ
        // for the same user.
        long clientRev = 0;
        if (fUser != null) {
            if (fUser.getLastCoursesSync() != null && fUser.getLastCoursesSync() > clientRev) {
                clientRev = fUser.getLastCoursesSync();
            }
        }

        fw.o_2<CoursesListResponse> coursesObservable = fetchCoursesObservable(lastSync, clientRev)
                .N(dx.a_2.b());
        // The same request, without subscribeOn, used as the fallback after a token refresh.
        fw.o_2<CoursesListResponse> fallbackObservable = fetchCoursesObservable(lastSync, clientRev);
        fw.o_2<AccessToken> accessToken = getAccessToken();

        return coursesObservable
                .E(new AccessTokenErrorHandler(this,
                        accessToken,
                        fallbackObservable))
                .H(new SyncLogTag(CoursesSyncRepository.class.getSimpleName()))
                .B(new SyncResultFunction(this, 3))
                .o(new ResponseConsumer(this, 1))
                .G(Boolean.TRUE);
    }

    public final fw.o_2<CoursesListResponse> fetchCoursesObservable(long lastSync, long clientRev) {

        // Without a stored access token, this returns an empty observable and sends no request.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            return fw.o_2.q();
        }

        return fw.o_2.k(
                new CourseListTask(this, clientRev, lastSync));

    }
}
