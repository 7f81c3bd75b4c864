package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import app.util.AppPreferences;

import com.galvenor.fluentu.net.models.AccessToken;

/**
 * Maps a string to a chain that first syncs with the server using the stored access token, then
 * continues through AudioTrackHolder.
 */
public final class SignInMapper implements Function {
    public final OfflineLearnProgressRepository presenter;
    public final AppPreferences session;

    public SignInMapper(OfflineLearnProgressRepository offlineLearnProgressRepository, AppPreferences appPreferences) {
        this.presenter = offlineLearnProgressRepository;
        this.session = appPreferences;
    }

    @Override
    public final Object apply(Object obj) {
        OfflineLearnProgressRepository offlineLearnProgressRepository = this.presenter;
        AppPreferences appPreferences = this.session;
        String str = (String) obj;
        offlineLearnProgressRepository.getClass();
        Observable primaryLangResponseApplier = offlineLearnProgressRepository.syncWithServer(str, appPreferences.getAccessToken());
        // DefinitionLoader3 is deferred until subscription, so it runs only when
        // AccessTokenErrorHandler subscribes to it.
        Observable definitionLoader = Observable.defer(new DefinitionLoader3(offlineLearnProgressRepository, appPreferences, str));
        Observable<AccessToken> accessToken = offlineLearnProgressRepository.getAccessToken();
        AccessTokenErrorHandler audioTrackHolder = new AccessTokenErrorHandler(offlineLearnProgressRepository, accessToken, definitionLoader);
        return primaryLangResponseApplier.onErrorResumeNext(audioTrackHolder);
    }
}
