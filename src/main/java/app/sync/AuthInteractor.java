/*
 * Runs account requests (sign-in, sign-up, email check and visitor tracking) through the injected
 * ApiClient's service, and stores per-user language settings in the AppPreferences singleton.
 * changeEmail is the main entry point. It creates a fresh active user id, stores that user's
 * language and locale, and points the ApiClient at a URL built from them. It then either signs in
 * or signs up, depending on Google Play Services availability. Network work is subscribed on the
 * io scheduler and observed on the Android main thread. Failed chains are resubscribed through
 * RetryWithDelay, and sign-up and email checks also hand a second attempt to ErrorRetryHandler
 * together with an access token stream.
 */
package app.sync;

import io.reactivex.Observable;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.api.ApiClient;
import data.api.AccountService;
import com.appsflyer.AppsFlyerLib;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.CheckEmailDataResponse;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.net.models.sign.SignResponse;
import com.segment.analytics.Analytics;
import app.dispatch.DispatchConsumer;
import logging.Logger2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.mapping.RxDispatcher;
import com.google.android.gms.common.GoogleApiAvailability;
import io.reactivex.Completable;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import io.reactivex.schedulers.Schedulers;
import app.streak.ActionDispatcher;
import app.util.AppPreferences;
import app.util.NetworkUtils;
import app.util.TextUtils2;

import dagger.Lazy;

import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

public final class AuthInteractor implements AccountService {
    public VisitorHashListener settingsStore;
    public Context context;
    public RxBus apiClient;
    public Lazy<DaoSession> daoSession;
    public AccessTokenLoader accessTokenSource;
    public ApiClient authService;

    @Inject
    public AuthInteractor(RxBus restClient, ApiClient authService, Lazy<DaoSession> dataSource, Context context, VisitorHashListener settingsStore, AccessTokenLoader accessTokenSource) {
        this.apiClient = restClient;
        this.authService = authService;
        this.daoSession = dataSource;
        this.context = context;
        this.settingsStore = settingsStore;
        this.accessTokenSource = accessTokenSource;
    }

    public final Observable<SignResponse> signUpRequest(String login, String password, String ip, String userAgent, boolean newVersion, String anonymousId) {
        // The AppsFlyer id, the stored visitor hash and the Segment anonymous id are read when
        // this method is called, not when the returned Observable is subscribed, so every
        // resubscription of that Observable sends the same values.
        String appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(this.context);
        String oldVisitorHash = AppPreferences.getInstance().getVisitorHash();
        String SIGN_UP_VERSION = "1.13.5(1.5.8)";

        // Callers in this class pass the same Analytics anonymous id as the anonymousId argument,
        // so both fields carry one value there.
        String segmentId = Analytics.with(this.context).getAnalyticsContext().traits().anonymousId();
        return this.authService.service.signUp(login, password, oldVisitorHash, appsFlyerId, ip, SIGN_UP_VERSION, userAgent, newVersion, anonymousId, segmentId);
    }

    @Override
    public final void saveCredentials(String email, String password) {
        // Delegates straight to login, which hashes the password and subscribes at once; nothing
        // is written locally here.
        login(email, password);
    }

    @Override
    public final void changeEmail(String email, String password, String code) {
        // The code is turned into a LanguageModel whose lang and locale drive both the stored
        // settings and the API URL below.
        LanguageModel signLang = TextUtils2.parseLanguageModel(code, this.context.getResources());

        // The low 32 bits of the current time in milliseconds become the new active user id, and
        // the language and locale written next are keyed to that id.
        int id = (int) System.currentTimeMillis();
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setActiveUserId(id);
        preferences.setUserLang(id, signLang.lang);
        preferences.setUserLocale(id, signLang.locale);

        ApiClient client = this.authService;
        // The stored "host" entry is used when present, otherwise the given default; initService
        // has to run before either request below so that both go to the URL for the new language
        // and revision.
        String host = preferences.sharedPreferences.getString("host", "www.learning-service.example");
        String revision = preferences.getRevision();
        client.initService(TextUtils2.buildApiUrl(host, revision, signLang.locale, signLang.lang));

        String ip = NetworkUtils.getLocalIpAddress();

        String userAgent = "API " + Build.VERSION.SDK_INT;

        // A result of 0 is ConnectionResult.SUCCESS. With Play Services present the flow starts
        // from AuthCallable and signs in through SignInFunction; otherwise it signs up through
        // signUpRequest.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) == 0) {
            Observable.fromCallable(new AuthCallable(this, 0)).subscribeOn(Schedulers.io())
                    .flatMap(new SignInFunction(this,
                            email, password, ip, userAgent))
                    .retryWhen(new RetryWithDelay(3, 2000, AuthInteractor.class.getSimpleName()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SignResponseConsumer(this, email, password),
                            new ErrorHandler2(this, 0));
        } else {
            // Two separate sign-up Observables are built. The first is the primary attempt; the
            // second is given to ErrorRetryHandler along with the access token stream, for use
            // once the first fails.
            Observable<SignResponse> request = this.signUpRequest(email, password, ip, userAgent, false,
                    Analytics.with(this.context).getAnalyticsContext().traits().anonymousId()).subscribeOn(Schedulers.io());

            Observable<SignResponse> retryRequest = this.signUpRequest(email, password, ip, userAgent, false,
                    Analytics.with(this.context).getAnalyticsContext().traits().anonymousId());

            Observable<AccessToken> accessToken = this.accessTokenSource.fetchAccessToken();
            // retryWhen sits after onErrorResumeNext, so a resubscription repeats the whole chain:
            // the primary request and, if needed, the fallback path again.
            request.onErrorResumeNext(new ErrorRetryHandler(this, accessToken, retryRequest))
                    .retryWhen(new RetryWithDelay(3, 2000, AuthInteractor.class.getSimpleName()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseHandler(0, this, email, password),
                            new DispatchConsumer(this, 1));
        }
    }

    @Override
    public final Observable<CheckEmailDataResponse> checkEmail(String email) {
        // defer makes the service call happen at subscription time, so every resubscription
        // triggered by retryWhen issues a new request instead of replaying an old one.
        Observable callTask = Observable.defer(new ListCallable(0, this, email));

        Observable retryTask = Observable.defer(new DispatchCallable(0, this, email));

        Observable<AccessToken> accessToken = this.accessTokenSource.fetchAccessToken();
        // Returns a cold Observable: nothing is sent until the caller subscribes, and results and
        // errors are delivered on the main thread.
        return callTask.onErrorResumeNext(new ErrorRetryHandler(this, accessToken, retryTask))
                .retryWhen(new RetryWithDelay(3, 2000, AuthInteractor.class.getSimpleName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final void login(String email, String password) {
        // The password goes out as its MD5 hex digest. SyncResultFunction and ResponseConsumer
        // both run on the io scheduler before results move to the main thread.
        Observable request = authService.service.login(email, TextUtils2.md5Hex(password)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new SyncResultFunction(this, 0)).doOnNext(new ResponseConsumer(this, 0));
        Observable scheduled = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // onAssembly applies any global RxJava assembly hook. The subscription is made here, so
        // callers get no Disposable and cannot cancel the login.
        RxJavaPlugins.onAssembly(scheduled).subscribe(new ActionDispatcher(this, 1),
                new RxDispatcher(this, 0));
    }

    /**
     * Sets the given user as active every time, but fills in the language fields only on the first
     * call for that user.
     */
    public static void setPrimaryLanguage(int userId, String fullLang) {
        AppPreferences preferences = AppPreferences.getInstance();

        preferences.setActiveUserId(userId);

        String lang = preferences.getUserPrimaryLang(userId);
        // The four values are written only when the stored primary language for this user is the
        // empty string. For example, a second call with a different fullLang only changes the
        // active user id and leaves the earlier choice intact.
        if (lang.length() == 0) {
            LanguageModel model = new LanguageModel(fullLang);

            preferences.setUserPrimaryLang(userId, fullLang);
            Logger2.debug("Auth interactor primary lang %s", new Object[]{fullLang});

            preferences.setUserPrimaryLangServer(userId, fullLang);

            preferences.setUserLang(userId, model.lang);
            Logger2.debug("Auth interactor user lang %s", new Object[]{model.lang});

            preferences.setUserLocale(userId, model.locale);
        }
    }

    @Override
    public final Completable getSession() {
        // TextUtils.isEmpty treats null as empty, so with no stored visitor hash the Completable
        // finishes at once without any request.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getVisitorHash())) {
            return Completable.complete();
        }
        return this.authService.service.registerVisitorHash("ab/track-registration-started", AppPreferences.getInstance().getVisitorHash())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
