package app.sync;

import android.content.Context;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.net.FluentUAPI;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import javax.inject.Provider;

import app.api.ApiClient;
import app.util.AppPreferences;
import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reports what the user did with a content item ("Watched", "Listened", "Learned") to the server.
 * Written from its callers (DealsComponent, SyncCaptionsInjector, ServiceModule build it like the
 * other sync interactors; CourseDownloadTask and CaptionsPlaybackPresenter send the activity); the
 * event is the one EventsInteractor.getTrackWatchedEventObservable posts in this generation.
 */
public final class ContentRemoteSource extends SyncInteractorBase {

    public ContentRemoteSource(ApiClient api, Provider<DaoSession> daoProvider, Lazy<AccessTokenLoader> tokenLoader, RxBus eventBus) {
        super(api, daoProvider, tokenLoader, eventBus);
    }

    public final Observable<BaseResponse> logActivity(Context context, String entityId, String activity, String entityType,
                                                      int isOfficial, boolean directVisit) {
        String device = context.getResources().getBoolean(R.bool.isTablet) ? "Android tablet" : "Android phone";
        return Observable.defer(() -> api.service.logActivity(AppPreferences.getInstance().getAccessToken(),
                FluentUAPI.ACTION_CONTENT_ENGAGED, entityType, entityId, isOfficial, activity, device, directVisit ? 1 : 0))
                .subscribeOn(Schedulers.io());
    }

    /** The same report under the name the course screen calls it by. */
    public final Observable<BaseResponse> trackVisit(Context context, String entityId, String activity, String entityType,
                                                     int isOfficial, boolean directVisit) {
        return logActivity(context, entityId, activity, entityType, isOfficial, directVisit);
    }
}
