/*
 * Shared base for network interactors: it holds the REST client, a DAO session provider, a lazily
 * created token interactor and an event bus for subclasses. Request chains use
 * refreshTokenAndRetry inside onErrorResumeNext, so an expired-token failure refreshes the token
 * and then runs the request again, while other errors pass on. sendErrorFromThrowable turns
 * failures into bus events. The package-level helpers read offline sync rows of one type and
 * collect ids to remove from files named in a sync zip response.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.dao.FuOfflineData;
import com.galvenor.fluentu.db.dao.FuOfflineDataDao;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.SyncZipResponse;
import com.galvenor.fluentu.utils.AccessTokenThrowable;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.google.gson.Gson;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Basic class that contains repetitive logic and services
 */
@SuppressWarnings("unchecked")
public abstract class BaseNetInteractor {

    private Lazy<TokenInteractor> tokenInteractor;
    protected Provider<DaoSession> daoSession;
    protected RxBus rxBus;
    protected RestClient restClient;
    public static final int SYNC_TRESHOLD = 3;

    public BaseNetInteractor(RestClient restClient, Provider<DaoSession> daoSession,
                             Lazy<TokenInteractor> tokenInteractor, RxBus rxBus) {
        this.restClient = restClient;
        this.daoSession = daoSession;
        this.tokenInteractor = tokenInteractor;
        this.rxBus = rxBus;
    }

    /**
     * Delegates to the token interactor; subclasses pass this as the refresh argument of
     * refreshTokenAndRetry.
     */
    public Observable<AccessToken> getAccessTokenObservable() {
        return tokenInteractor.get().getAccessTokenObservable();
    }

    /**
     * This method refresh tokenInteractor if it expired and retry request
     */
    public <T> Function<Throwable, ? extends Observable<? extends T>> refreshTokenAndRetry(final Observable<T> toBeResumed, final Observable<AccessToken> refresh) {
        // The returned function suits onErrorResumeNext: toBeResumed should be deferred so that,
        // once refresh emits a token, resubscribing rebuilds the request with the new token;
        // flatMap runs it once per emitted token.
        return (Function<Throwable, Observable<? extends T>>) throwable -> {
            // Here we handle the condition- token has expired.
            if (Utils.isTokenExpired(restClient.getRetrofit(), throwable) || throwable instanceof AccessTokenThrowable) {
                // Refresh tokenInteractor and then return the Observable that need to be resumed.
                return refresh.subscribeOn(Schedulers.io()).flatMap(accessToken -> toBeResumed);
            } else {
                // If it is not tokenInteractor error, just return Observable.error() with same throwable
                return Observable.error(throwable);
            }
        };
    }


    public void sendErrorFromThrowable(Throwable error) {
        if (error instanceof HttpException) {
            // Expired access or refresh tokens send no event.
            if(Utils.isAccessOrRefreshTokenExpired(error)) {
                return;
            }
            HttpException networkError = (HttpException) error;
            int code = networkError.code();
            // Status 426 is reported as a revision event instead of a generic network error.
            if(code != 426) {
                rxBus.send(new NetworkErrorModel(false, networkError.message(), networkError.code()));
            } else {
                rxBus.send(new ErrorRevisionModel(4));
            }
        } else if (error instanceof UnknownHostException
                || error instanceof SocketTimeoutException || error instanceof SSLException) {
            // Connection-level failures carry no HTTP status, so -1 is sent as the code.
            rxBus.send(new NetworkErrorModel(false, error.getMessage(), -1));
        } else {
            // Any other throwable is sent as its bare message string.
            rxBus.send(error.getMessage());
        }
    }

    List<FuOfflineConnection> getObjectsForSyncByType(String objectType) {
        return daoSession.get().getFuOfflineConnectionDao().queryBuilder().
                where(FuOfflineConnectionDao.Properties.Type.eq(objectType)).list();
    }

    List<FuOfflineData> getDataForSyncByType(String objectType) {
        return daoSession.get().getFuOfflineDataDao().queryBuilder().
                where(FuOfflineDataDao.Properties.Type.eq(objectType)).list();
    }

    /**
     * fromCallable runs the query on the subscribing thread at subscription, flatMapIterable emits
     * the rows one by one, and observeOn moves downstream delivery to the io scheduler.
     */
    Observable<FuOfflineConnection> getObjectsForSyncByTypeObservable(String objectType) {
        return Observable.fromCallable(() -> getObjectsForSyncByType(objectType))
                .flatMapIterable(list -> list).observeOn(Schedulers.io());
    }


    /**
     * Each name in the removed-files list is a JSON array of id strings in the response folder;
     * ids from all files are merged in order, so a file holding ["5","9"] adds 5 and 9. A null
     * response yields an empty list.
     */
    List<Long> getRemoveIds(SyncZipResponse syncZipResponse) {
        List<Long> removeIds = new ArrayList<>();
        if (syncZipResponse != null) {
            for (String fileName : syncZipResponse.getRemovedFilesList()) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(new File(syncZipResponse.getResponseFolder(), fileName)));
                    String[] array = new Gson().fromJson(reader, String[].class);
                    for(String id : array) {
                        removeIds.add(Long.valueOf(id));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Timber.e(e);
                } finally {
                    if(reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return removeIds;
    }


}
