/*
 * Sends locally queued content status changes to the server and stores the server's status updates
 * made since the user's last sync. syncContentStatus reads the active user and the queued
 * FuOfflineConnection rows of type FuContentStatus. It encodes their statuses as Base64 JSON
 * through getContentStatusForSync and sends that string, with the last sync time, through
 * getContentStatusObservable. On a successful response it saves the returned statuses, advances
 * the user's sync timestamp and deletes the queued rows. watchedContentObservable separately lists
 * the keys of queued statuses marked as watched.
 */
package com.galvenor.fluentu.interactors;

import android.util.Base64;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuContentStatusDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.mapping.ContentStatusMapping;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.ContentStatusResponseModel;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.google.gson.Gson;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import timber.log.Timber;

public class ContentStatusInteractor extends BaseNetInteractor {
    private SharedHelper sharedHelper;

    public ContentStatusInteractor(RestClient restClient,
                                   Provider<DaoSession> daoSession,
                                   Lazy<TokenInteractor> tokenInteractor,
                                   RxBus rxBus,
                                   SharedHelper sharedHelper) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.sharedHelper = sharedHelper;
    }

    /**
     * The user lookup and queue read happen when this method is called, not on subscription. Once
     * subscribed, the stream emits a single true whether the response succeeds, fails or errors,
     * and errors go to sendErrorFromThrowable instead of downstream.
     */
    public Observable<Boolean> syncContentStatus() {
        FUserDao fUserDao = daoSession.get().getFUserDao();
        FUser fUser =
                fUserDao.load((long) sharedHelper.getUserActiveId());
        // With no active user there is nothing to send or store, so sync is reported as done.
        if (fUser == null) {
            return Observable.just(true);
        }
        FuContentStatusDao contentStatusDao =
                daoSession.get().getFuContentStatusDao();
        // A user who has never synced sends 0 as the starting time.
        long fromTime =
                fUser.getLastContentStatusSync() != null ? fUser.getLastContentStatusSync() : 0;
        // This list is captured once and the same list is deleted after success. Rows queued while
        // the request is running are not in it and stay for the next sync.
        List<FuOfflineConnection> queuedConnections = getObjectsForSyncByType("FuContentStatus");
        return getContentStatusForSync(queuedConnections)
                .flatMap(stringToSync ->
                        getContentStatusObservable(fromTime, stringToSync)
                                .subscribeOn(Schedulers.io())
                                .onErrorResumeNext(refreshTokenAndRetry(
                                        getContentStatusObservable(fromTime, stringToSync), getAccessTokenObservable()))
                                .retryWhen(new RetryWithDelay(3, 2000, getClass().getSimpleName()))
                                .filter(contentStatusResponse -> contentStatusResponse.success)
                                .map(contentStatusResponse -> contentStatusResponse.actions)
                                .flatMap(updatedList -> {
                                    // Statuses are written before the timestamp moves and the
                                    // queue is cleared. If the insert throws, both stay as they
                                    // were, so the same rows are sent again next time.
                                    contentStatusDao.insertOrReplaceInTx(
                                            ContentStatusMapping.mapToDb(updatedList));

                                    // Stored in seconds, for example 1700000000123 ms becomes
                                    // 1700000000.
                                    fUser.setLastContentStatusSync(System.currentTimeMillis() / 1000L);
                                    fUserDao.update(fUser);
                                    daoSession.get().getFuOfflineConnectionDao().deleteInTx(queuedConnections);
                                    return Observable.just(true);
                                })
                                .defaultIfEmpty(true)
                                .doOnError(this::sendErrorFromThrowable)
                                .onErrorReturnItem(true));
    }

    /**
     * Deferred so each subscription, including retries, builds a new call with the token current
     * at that moment.
     */
    private Observable<ContentStatusResponseModel> getContentStatusObservable(long fromTime, String objectsToSync) {
        return Observable.defer(() ->
                restClient.getApi().getContentStatus(sharedHelper.getAccessToken(), "content-status", fromTime, objectsToSync));
    }

    /**
     * Emits exactly one string: the Base64 of a JSON array of the queued statuses. Queued ids with
     * no matching status row are skipped, and any error in the chain yields an empty string
     * instead.
     */
    private Observable<String> getContentStatusForSync(List<FuOfflineConnection> queuedConnections) {
        FuContentStatusDao contentStatusDao = daoSession.get().getFuContentStatusDao();
        return Observable.fromIterable(queuedConnections)
                .subscribeOn(Schedulers.io())
                .map(offlineConnection -> contentStatusDao
                        .load(Long.valueOf(offlineConnection.getObjectId())))
                .filter(contentStatus -> contentStatus != null)
                .map(ContentStatusMapping::mapFromDb)
                .toList()
                .map(contentStatuses -> {
                    String json = new Gson().toJson(contentStatuses);
                    Timber.d("CONTENT_STATUS_TYPE getContentStatusForSync%s", json);
                    String contentStatusObjects = "";
                    try {
                        // The flags give URL-safe characters ('-' and '_' instead of '+' and '/'),
                        // no '=' padding and no line breaks.
                        contentStatusObjects = Base64.encodeToString(
                                json.getBytes("UTF-8"), Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
                    } catch (UnsupportedEncodingException e) {
                        // The JVM always supports UTF-8, so this branch is not reached in
                        // practice.
                        e.printStackTrace();
                        Timber.e(e.getCause());
                    }
                    return contentStatusObjects;
                })
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    throwable.printStackTrace();
                })
                .toObservable()
                .onErrorReturn(throwable -> "");
    }

    /**
     * Runs synchronously on the caller's thread and returns a List, not an Observable. If two
     * queued rows point to the same object, its key appears twice.
     */
    public List<Long> watchedContentObservable() {
        FuContentStatusDao fuContentStatusDao =
                daoSession.get().getFuContentStatusDao();
        List<Long> watchedContentStatus = new ArrayList<>();
        List<FuOfflineConnection> offlineConnections = daoSession.get()
                .getFuOfflineConnectionDao()
                .queryBuilder()
                .where(FuOfflineConnectionDao.Properties.Type.eq("FuContentStatus"))
                .list();
        for(FuOfflineConnection connection : offlineConnections) {
            FuContentStatus contentStatus =
                    fuContentStatusDao.load(Long.valueOf(connection.getObjectId()));
            // watch status 1 marks content as watched
            if (contentStatus != null && contentStatus.getWatchStatus() == 1) {
                watchedContentStatus.add(contentStatus.getPk());
            }
        }
        return watchedContentStatus;
    }
}
