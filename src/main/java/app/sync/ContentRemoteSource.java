/*
 * Sends content analytics events as RxJava observables. Each method builds its request inside
 * Observable.defer, so the access token is read again on every subscription, and runs it on the io
 * scheduler. On error, the same deferred request goes to AccessTokenErrorHandler, together with
 * the token as it stood when the method was called. Because the request is deferred, resubscribing
 * after a refresh sends the new token. The api, dao provider, token loader and event bus come from
 * the base class.
 */
package app.sync;

import android.content.Context;

import com.galvenor.fluentu.R;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.net.FluentUAPI;
import com.galvenor.fluentu.net.models.BaseResponse;

import app.api.ApiClient;
import app.util.AppPreferences;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Provider;

/**
 * Sends content events (visits, learned) for the presenters; a request that fails on an expired
 * token is sent again after the token is refreshed.
 */
public final class ContentRemoteSource extends SyncInteractorBase {

    public ContentRemoteSource(ApiClient api, Provider<DaoSession> daoProvider, Lazy<AccessTokenLoader> tokenLoader, RxBus eventBus) {
        super(api, daoProvider, tokenLoader, eventBus);
    }

    /**
     * Content-engaged event with the given activity ("Learned" ...).
     */
    public final Observable<BaseResponse> trackLearnedWithContext(Context context, String entityId, String activity,
                                                                  String entityType, int isOfficial, boolean directVisit) {
        // device(context) and the directVisit conversion run inside the lambda, once per
        // subscription; directVisit is sent as 1 for true and 0 for false.
        Observable<BaseResponse> request = Observable.defer(() -> api.service.logActivity(AppPreferences.getInstance().getAccessToken(),
                "event/content-engaged", entityType, entityId, isOfficial, activity, device(context), directVisit ? 1 : 0));
        // getAccessToken() here runs when the method is called, not when the error arrives, so the
        // handler sees the token the first attempt used.
        return request.subscribeOn(Schedulers.io()).onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), request));
    }

    /**
     * Content-engagement-started event for an item the user opens.
     */
    public final Observable<BaseResponse> trackVisit(Context context, String entityId, String activity,
                                                     String entityType, int isOfficial, boolean directVisit) {
        // Same shape as trackLearnedWithContext, but it calls reportActivity with the
        // engagement-started event name.
        Observable<BaseResponse> request = Observable.defer(() -> api.service.reportActivity(AppPreferences.getInstance().getAccessToken(),
                "event/content-engagement-started", entityType, entityId, isOfficial, activity, device(context), directVisit ? 1 : 0));
        return request.subscribeOn(Schedulers.io()).onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), request));
    }

    /**
     * Content-100-learned event, sent when a session completes the item.
     */
    public final Observable<BaseResponse> reportCompletion(int isOfficial, String entityId, String entityType) {
        // Creates the API interface from retrofit on every subscription and converts the call's
        // result to an Observable. Unlike the track methods, it sends no device label or visit
        // flag.
        Observable<BaseResponse> request = Observable.defer(() -> api.retrofit.create(FluentUAPI.class).sendContentLearnedEvent(AppPreferences.getInstance().getAccessToken(),
                FluentUAPI.ACTION_CONTENT_LEARNED, entityType, entityId, isOfficial).toObservable());
        return request.subscribeOn(Schedulers.io()).onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), request));
    }

    private static String device(Context context) {
        // Reads the isTablet boolean resource, so the label follows the resource qualifier chosen
        // for the device's configuration.
        return context.getResources().getBoolean(R.bool.isTablet) ? "Android tablet" : "Android phone";
    }
}
