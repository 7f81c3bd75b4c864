/*
 * Turns offline learning progress JSON into a server sync Observable that recovers from errors.
 * The first attempt uses the access token stored in AppPreferences. On error,
 * AccessTokenErrorHandler receives the repository's token Observable and a deferred
 * DefinitionLoader3 retry for the same JSON. It does the same work as kind 0 of DefinitionLoader.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import app.util.AppPreferences;

import com.galvenor.fluentu.net.models.AccessToken;

public final class SignInMapper implements Function {
    /**
     * Performs the sync and supplies the token Observable used by the error handler.
     */
    public final OfflineLearnProgressRepository presenter;
    /**
     * Source of the stored access token, read on each apply.
     */
    public final AppPreferences session;

    public SignInMapper(OfflineLearnProgressRepository offlineLearnProgressRepository, AppPreferences appPreferences) {
        this.presenter = offlineLearnProgressRepository;
        this.session = appPreferences;
    }

    @Override
    public final Object apply(Object obj) {
        OfflineLearnProgressRepository offlineLearnProgressRepository = this.presenter;
        AppPreferences appPreferences = this.session;
        String json = (String) obj;
        offlineLearnProgressRepository.getClass();
        // The token is read from preferences when apply runs, so each JSON emission uses the token
        // stored at that moment.
        Observable syncWithServer = offlineLearnProgressRepository.syncWithServer(json, appPreferences.getAccessToken());
        // DefinitionLoader3 is deferred until subscription, so it runs only when
        // AccessTokenErrorHandler subscribes to it.
        Observable retrySync = Observable.defer(new DefinitionLoader3(offlineLearnProgressRepository, appPreferences, json));
        Observable<AccessToken> accessToken = offlineLearnProgressRepository.getAccessToken();
        AccessTokenErrorHandler tokenErrorHandler = new AccessTokenErrorHandler(offlineLearnProgressRepository, accessToken, retrySync);
        // Successful results pass through untouched; only an error switches to the handler's
        // Observable.
        return syncWithServer.onErrorResumeNext(tokenErrorHandler);
    }
}
