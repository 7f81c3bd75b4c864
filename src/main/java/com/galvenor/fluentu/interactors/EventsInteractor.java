/*
 * Every public method builds one event request inside defer and passes it through
 * withTokenRefresh. The two content-engaged methods also take a Context, used only to label the
 * device. Requests are cold: nothing is sent until the caller subscribes. None of them sets an
 * observe scheduler, so callers choose the thread they receive results on. The only state read
 * here is the access token in SharedHelper, taken anew each time a request is built; RestClient,
 * the DAO provider, TokenInteractor and the bus are handed to BaseNetInteractor.
 */
package com.galvenor.fluentu.interactors;

import android.content.Context;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.net.FluentUAPI;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

import okhttp3.ResponseBody;

/**
 * Posts the analytics events ("event/..." actions on the access endpoint). Each call reads the
 * access token when subscribed, runs on the io scheduler and refreshes an expired token once.
 */
public class EventsInteractor extends BaseNetInteractor {
    /**
     * Source of the access token sent with every event.
     */
    private SharedHelper sharedHelper;

    @Inject
    public EventsInteractor(SharedHelper sharedHelper, RestClient restClient, Provider<DaoSession> daoSession,
                            Lazy<TokenInteractor> tokenInteractor, RxBus rxBus) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.sharedHelper = sharedHelper;
    }

    /**
     * isTablet is a boolean resource, so the label follows the resource qualifiers of the running
     * configuration: "Android tablet" when it is true, "Android phone" otherwise.
     */
    private String getDevice(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet) ? "Android tablet" : "Android phone";
    }

    /**
     * netObservable is used twice: subscribed directly on io, and handed to refreshTokenAndRetry
     * for the retry. That is why every caller wraps its request in defer, so each subscription
     * rebuilds the request with the token stored at that moment.
     */
    private <T> Observable<T> withTokenRefresh(Observable<T> netObservable) {
        return netObservable
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(refreshTokenAndRetry(netObservable, getAccessTokenObservable()));
    }

    /**
     * "Watched" here is the content-engaged event; activity is e.g. "Listened" or "Learned".
     */
    public Observable<BaseResponse> getTrackWatchedEventObservable(Context context, String entityId, String activity,
                                                                   String entityType, int isOfficial, boolean directVisit) {
        // device is resolved before defer, so the deferred request captures only the string and
        // not the Context. directVisit is sent as 1 or 0.
        String device = getDevice(context);
        return withTokenRefresh(Observable.defer(() -> restClient.getApi().sendContentEngagedEvent(
                sharedHelper.getAccessToken(), FluentUAPI.ACTION_CONTENT_ENGAGED, entityType, entityId,
                isOfficial, activity, device, directVisit ? 1 : 0)));
    }

    /**
     * Same shape as the watched event but with the started action, so a screen can report both the
     * start and the engagement of one item.
     */
    public Observable<BaseResponse> contentEngagedStartedObservable(Context context, String entityId, String activity,
                                                                    String entityType, int isOfficial, boolean directVisit) {
        String device = getDevice(context);
        return withTokenRefresh(Observable.defer(() -> restClient.getApi().sendContentEngagedStarted(
                sharedHelper.getAccessToken(), FluentUAPI.ACTION_CONTENT_ENGAGED_STARTED, entityType, entityId,
                isOfficial, activity, device, directVisit ? 1 : 0)));
    }

    /**
     * The Single is turned into an Observable so withTokenRefresh can wrap it, then back with
     * singleOrError. The result fails if the stream completes without an item or emits more than
     * one.
     */
    public Single<BaseResponse> getTrackLearnedEventObservable(String entityId, String entityType, int isOfficial) {
        return withTokenRefresh(Single.defer(() -> restClient.getApi().sendContentLearnedEvent(
                        sharedHelper.getAccessToken(), FluentUAPI.ACTION_CONTENT_LEARNED, entityType, entityId, isOfficial))
                .toObservable())
                .singleOrError();
    }

    /**
     * Unlike the engaged events, the entity id is an int and the answer is a raw ResponseBody;
     * portion is sent as given.
     */
    public Observable<ResponseBody> contentPostionViewedEventObservable(int entityId, float portion) {
        return withTokenRefresh(Observable.defer(() -> restClient.getApi().sendContentPortionConsumed(
                sharedHelper.getAccessToken(), FluentUAPI.ACTION_CONTENT_POSTION_CONSUMED, entityId, portion)));
    }

    /**
     * directVisit is a String here and is passed through unchanged, whereas the engaged events
     * send a boolean as 1 or 0.
     */
    public Observable<ResponseBody> contentDetailEventObservable(String entityType, int entityId, String directVisit) {
        return withTokenRefresh(Observable.defer(() -> restClient.getApi().sendContentDetail(
                sharedHelper.getAccessToken(), FluentUAPI.ACTION_CONTENT_DETAIL, entityType, entityId, directVisit)));
    }

    /**
     * The remaining view events send a single id or section name with the token and action.
     */
    public Observable<ResponseBody> courseViewedEventObservable(int courseId) {
        return withTokenRefresh(Observable.defer(() -> restClient.getApi().sendCourseViewed(
                sharedHelper.getAccessToken(), FluentUAPI.ACTION_COURSE_VIEWED, courseId)));
    }

    public Observable<ResponseBody> exploreViewedEventObservable(String section) {
        return withTokenRefresh(Observable.defer(() -> restClient.getApi().sendExploreViewed(
                sharedHelper.getAccessToken(), FluentUAPI.ACTION_EXPLORE_VIEWED, section)));
    }

    public Observable<ResponseBody> myContentViewedEventObservable(String section) {
        return withTokenRefresh(Observable.defer(() -> restClient.getApi().sendMyContentViewed(
                sharedHelper.getAccessToken(), FluentUAPI.ACTION_MY_CONTENT_VIEWED, section)));
    }
}
