/*
 * Turns advertising-id info into a sign-up request stream for the stored credentials, name and
 * country. The consent flag is the inverse of limit-ad-tracking, and the anonymous id comes from
 * the analytics traits. Two separate sign-up observables are built from the same arguments. The
 * first, subscribed on the io scheduler, is returned. The second, together with an access-token
 * stream, goes to an `ErrorRetryHandler` that takes over when the first fails.
 */
package app.sync;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.sign.SignResponse;
import com.segment.analytics.Analytics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class SignInFunction implements Function {
    public final AuthInteractor owner;
    public final String fia;
    public final String password;
    public final String name;
    public final String country;

    public SignInFunction(AuthInteractor authInteractor, String fia, String password, String name, String country) {
        this.owner = authInteractor;
        this.fia = fia;
        this.password = password;
        this.name = name;
        this.country = country;
    }

    @Override // functions.Function
    public final Object apply(Object obj) {
        AuthInteractor owner = this.owner;
        String fia = this.fia;
        String password = this.password;
        String name = this.name;
        String country = this.country;
        AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) obj;
        // The flag is true only when the user has not limited ad tracking.
        Observable signInStream = owner.signUpRequest(fia, password, name, country, !info.isLimitAdTrackingEnabled(), Analytics.with(owner.context).getAnalyticsContext().traits().anonymousId())
                .subscribeOn(Schedulers.io());
        // This second observable is built but not subscribed here; only the error handler receives
        // it, so it runs only if that handler subscribes to it.
        Observable<SignResponse> signResponseStream = owner.signUpRequest(fia, password, name, country, !info.isLimitAdTrackingEnabled(),
                Analytics.with(owner.context).getAnalyticsContext().traits().anonymousId());
        Observable<AccessToken> tokenStream = owner.accessTokenSource.fetchAccessToken();
        // Errors from the primary stream are routed to `ErrorRetryHandler`, which receives the
        // owner, the token stream and the spare sign-up stream.
        return signInStream.onErrorResumeNext(new ErrorRetryHandler(owner, tokenStream, signResponseStream));
    }
}
