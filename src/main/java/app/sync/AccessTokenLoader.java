package app.sync;

import app.api.ApiClient;
import app.bus.RxBus;
import app.streak.ActionDispatcher;
import rx.schedulers.Schedulers;
import fw.Observable;

import com.galvenor.fluentu.net.models.AccessToken;

import javax.inject.Inject;

/**
 * Loads the access token.
 */
public final class AccessTokenLoader {
    /**
     * Loads the access token, turning the call into a stream.
     */
    public boolean synced;

    public ApiClient api;

    @Inject
    public AccessTokenLoader(ApiClient api,
                             RxBus eventBus) {
        this.api = api;
    }

    public final Observable<AccessToken> fetchAccessToken(){
        return Observable
                .x(new CallableTask(this, 1))
                .N(Schedulers.d)
                .t(new SyncResultFunction(this, 8))
                .o(new ResponseConsumer(this, 4))
                .p(new ActionDispatcher(this, 2))
                .D(Schedulers.b());
    }


}
