/*
 * Each subscription first tests and sets isRefreshingToken. A caller that finds the flag already
 * set gets AccessTokenThrowable at once, while the first caller sends the refresh-token grant with
 * the stored refresh token. A returned token pair is saved to SharedHelper before the flag clears,
 * and results are delivered on the io scheduler.
 */
package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.utils.AccessTokenThrowable;
import com.galvenor.fluentu.utils.SharedHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Refreshes the OAuth access token and uses a flag, tested and set under a lock, to stop
 * refreshes from overlapping.
 */
public class TokenInteractor {

    protected RestClient restClient;
    SharedHelper sharedHelper;
    /**
     * Volatile because it is cleared outside the lock, from callbacks on whatever thread the
     * request finishes.
     */
    protected volatile boolean isRefreshingToken;

    @Inject
    public TokenInteractor(RestClient restClient, SharedHelper sharedHelper) {
        this.restClient = restClient;
        this.sharedHelper = sharedHelper;
    }

    public Observable<AccessToken> getAccessTokenObservable() {
        return Observable.fromCallable(() -> {
                    synchronized (this) {
                        boolean busy = isRefreshingToken;
                        isRefreshingToken = true;
                        return busy;
                    }
                })
                .subscribeOn(Schedulers.trampoline())
                .flatMap(refreshInProgress -> {
                    Timber.d("flatMap aBoolean " + refreshInProgress + Thread.currentThread().getName());
                    if (refreshInProgress) {
                        return Observable.error(new AccessTokenThrowable());
                    }
                    return restClient.getApi().refreshToken("refresh_token", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", sharedHelper.getRefreshToken())
                            .doOnDispose(() -> isRefreshingToken = false);
                })
                .doOnError(throwable -> {
                    // AccessTokenThrowable is the refusal from the check above, so it leaves the
                    // flag to the refresh that is still running.
                    if (!(throwable instanceof AccessTokenThrowable)) {
                        isRefreshingToken = false;
                    }
                })
                .doOnNext(accessToken -> {
                    Timber.d("doOnNext isRefreshingToken " + isRefreshingToken + Thread.currentThread().getName());
                    sharedHelper.setAccessToken(accessToken.getAccessToken());
                    sharedHelper.setRefreshToken(accessToken.getRefreshToken());
                    // Cleared only after both tokens are stored, so by the time a new refresh may
                    // start, both tokens are already saved.
                    isRefreshingToken = false;
                })
                .observeOn(Schedulers.io());
    }
}
