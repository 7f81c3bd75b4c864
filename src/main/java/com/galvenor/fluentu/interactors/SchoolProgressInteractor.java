/*
 * Saves learning-progress records to the local offline-data table and uploads them, or a list of
 * watched content ids, as one Base64-encoded JSON array per request. syncLearnProgress sends the
 * rows of type "learnProgress" and deletes exactly those rows once the server reports success.
 * When a request fails, both sync paths pass a deferred repeat of it, together with
 * getAccessTokenObservable, to refreshTokenAndRetry.
 */
package com.galvenor.fluentu.interactors;

import android.util.Base64;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuOfflineData;
import com.galvenor.fluentu.db.dao.FuOfflineDataDao;
import com.galvenor.fluentu.db.mapping.OfflineDataMapper;
import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;
import com.galvenor.fluentu.interactors.model.SchoolProgress;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.BaseResponse;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.google.gson.Gson;

import dagger.Lazy;

import io.reactivex.Observable;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.inject.Provider;

public class SchoolProgressInteractor extends BaseNetInteractor implements ISchoolProgressInteractor {

    SharedHelper sharedHelper;

    public SchoolProgressInteractor(RestClient restClient, Provider<DaoSession> daoSession, Lazy<TokenInteractor> tokenInteractor,
                                    RxBus rxBus,
                                    SharedHelper sharedHelper) {
        super(restClient, daoSession, tokenInteractor, rxBus);
        this.sharedHelper = sharedHelper;
    }

    @Override
    public void cacheLearnProgress(SchoolLearnProgress learnProgress) {
        FuOfflineDataDao fuOfflineDataDao = daoSession.get().getFuOfflineDataDao();
        if (learnProgress != null) {
            // insertOrReplace overwrites a row with the same key instead of adding another, and a
            // null record writes nothing.
            fuOfflineDataDao.insertOrReplace(OfflineDataMapper.mapToDb(learnProgress));
        }
    }

    @Override
    public Observable<Boolean> syncLearnProgress() {
        FuOfflineDataDao fuOfflineDataDao = daoSession.get().getFuOfflineDataDao();
        List<FuOfflineData> progressEntities = fuOfflineDataDao.queryBuilder().where(FuOfflineDataDao.Properties.Type
                .eq("learnProgress")).build().list();

        // When nothing is cached, no request is made and the result is true.
        if (progressEntities != null && !progressEntities.isEmpty()) {
            // Rows that map back to null are dropped and the rest become one JSON array, so one
            // request carries every record. The retry is deferred, so the access token is read
            // again when the retry is subscribed and a token stored in the meantime is used.
            Observable<BaseResponse> observable =
                    Observable.fromIterable(progressEntities)
                            .map(OfflineDataMapper::mapFromDb)
                            .filter(data -> data != null)
                            .toList()
                            .toObservable()
                            .map(new Gson()::toJson)
                            .flatMap(s -> getSchoolProgressSyncObservable(s, sharedHelper.getAccessToken())
                                    .onErrorResumeNext(refreshTokenAndRetry(Observable.defer(() -> getSchoolProgressSyncObservable(s, sharedHelper.getAccessToken()
                                    )), getAccessTokenObservable())));


            // A null or unsuccessful response yields false and keeps the rows for a later sync.
            return observable.map(response -> {
                boolean success = response != null && response.isSuccess();
                if (success) {
                    // Only the rows that were sent are deleted, so an entry cached while the request
                    // was in flight stays for the next sync.
                    fuOfflineDataDao.deleteInTx(progressEntities);
                }
                return success;
            });

        }

        return Observable.just(true);
    }


    /**
     * URL-safe Base64 without padding or line breaks keeps the JSON usable in a URL; for example,
     * the bytes of "ab" give "YWI" rather than "YWI=".
     */
    private Observable<BaseResponse> getSchoolProgressSyncObservable(String strToEncode, String accessToken) {

        return Observable.just(strToEncode)
                .map(s -> Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP))
                .flatMap(s -> restClient.getApi().syncSchoolProgress(accessToken, "school-progress", s));
    }

    @Override
    public Observable<Boolean> syncWatchProgress(List<Long> contentIds) {
        // Each id becomes one entry with action "watched" and type "content", and an empty list
        // still sends one request with an empty array. Nothing is cached here, so a failure is
        // only reported as an error or as false.
        return Observable.fromIterable(contentIds).map(contentId->
        {
            SchoolProgress school_progress = new SchoolProgress();
            school_progress.setId(contentId);
            school_progress.setAction("watched");
            school_progress.setType("content");
            return school_progress;
        }).toList()
                .toObservable()
                .map(new Gson()::toJson).flatMap(s -> getSchoolProgressSyncObservable(s, sharedHelper.getAccessToken())
                        .onErrorResumeNext(refreshTokenAndRetry(Observable.defer(() -> getSchoolProgressSyncObservable(s, sharedHelper.getAccessToken()
                        )), getAccessTokenObservable())))
                .map(BaseResponse::isSuccess);
    }

    /**
     * Progress is synced only for students.
     */
    @Override
    public boolean needSyncProgress() {
        // The active id is widened to long for the lookup, and a missing user row gives false.
        FUser fUser = daoSession.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
        return fUser != null && "student".equals(fUser.getRoleCode());
    }
}
