/*
 * Wraps token retrieval in an RxJava chain that SyncInteractorBase.getAccessToken reaches through
 * a Lazy. fetchAccessToken is the only behaviour, and each call builds a fresh cold observable.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.api.ApiClient;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.streak.ActionDispatcher;

import com.galvenor.fluentu.net.models.AccessToken;

import javax.inject.Inject;

/**
 * Loads the access token.
 */
public final class AccessTokenLoader {
    public boolean synced;

    public ApiClient api;

    @Inject
    public AccessTokenLoader(ApiClient api,
                             RxBus eventBus) {
        this.api = api;
    }

    public final Observable<AccessToken> fetchAccessToken(){
        // Nothing runs until subscription. The callable then runs on the subscribing thread
        // (trampoline), and only downstream delivery moves to the io scheduler.
        return Observable
                .fromCallable(new CallableTask(this, 1))
                .subscribeOn(Schedulers.trampoline())
                .flatMap(new SyncResultFunction(this, 8))
                .doOnError(new ResponseConsumer(this, 4))
                .doOnNext(new ActionDispatcher(this, 2))
                .observeOn(Schedulers.io());
    }


}
