/*
 * Runs the account flows behind the sign-in and sign-up screens, plus two lighter calls they use:
 * a registration-started ping and an email check. login chains ordinary-auth, the token/ exchange
 * and saveSignIn, which writes the tokens, the preferences and the user row. signUp first makes a
 * provisional user active with the chosen language and repoints RestClient. It then gathers device
 * and advertising details and calls login when the server accepts. Network and storage work runs
 * on the io scheduler and results come back on the main thread, and every failure of both chains
 * passes through sendError, which uses readErrorModel to turn HTTP errors into bus events.
 */
package com.galvenor.fluentu.interactors;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.util.TextUtils2;

import com.appsflyer.AppsFlyerLib;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.mapping.UserMapper;
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;
import com.galvenor.fluentu.net.FluentUAPI;
import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.CheckEmailDataResponse;
import com.galvenor.fluentu.net.models.ErrorModel;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.net.models.ServerSettings;
import com.galvenor.fluentu.net.models.sign.SignResponse;
import com.galvenor.fluentu.net.models.userdata.UserData;
import com.galvenor.fluentu.utils.NetUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.srs.SRSSettingsMapper;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.onesignal.OneSignal;
import com.segment.analytics.Analytics;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Sign-in and sign-up. Neither returns its result: the outcome reaches the presenters through the
 * bus, as an AccessToken (signed in, user stored), a SignResponse (sign-up refused), an ErrorModel
 * (credentials refused), a NetworkErrorModel or a String (other failures).
 */
public class AuthInteractorImpl implements AuthInteractor {
    /**
     * Grant type and client credentials sent with every code exchange at token/; the
     * authorization_code grant is the OAuth form for swapping the ordinary-auth code for tokens.
     */
    private static final String GRANT_TYPE = "authorization_code";
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    private final RxBus rxBus;
    private final RestClient restClient;
    /**
     * Dagger Lazy: the DAO session is created on the first get(), which in this class happens only
     * when saveSignIn writes the user row.
     */
    private final Lazy<DaoSession> daoSession;
    private final Context context;
    private final IABTestInteractor abTestInteractor;
    private final TokenInteractor tokenInteractor;
    private final SharedHelper sharedHelper;

    public AuthInteractorImpl(RxBus rxBus, RestClient restClient, Lazy<DaoSession> daoSession, Context context,
                              IABTestInteractor abTestInteractor, TokenInteractor tokenInteractor,
                              SharedHelper sharedHelper) {
        this.rxBus = rxBus;
        this.restClient = restClient;
        this.daoSession = daoSession;
        this.context = context;
        this.abTestInteractor = abTestInteractor;
        this.tokenInteractor = tokenInteractor;
        this.sharedHelper = sharedHelper;
    }

    /**
     * Nothing is sent while no visitor hash is stored.
     */
    @Override
    public Completable sendRegistrationStartedEvent() {
        String visitorHash = sharedHelper.getVisitorHash();
        if (TextUtils.isEmpty(visitorHash)) {
            return Completable.complete();
        }
        // The Completable is obtained from the API right away but sends its request only on
        // subscription, on the io scheduler, and completion is delivered on the main thread.
        return restClient.getApi().trackRegistrationStarted(FluentUAPI.AB_TRACK_REGISTRATION_STARTED, visitorHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The password is sent as its MD5 hex digest. The code from ordinary-auth/ is exchanged at
     * token/ for an AccessToken, which carries the user record; the tokens and the user are stored
     * before the AccessToken is posted.
     */
    @Override
    public void login(String email, String password, String platform) {
        // The digest is computed once on the calling thread and captured by the deferred request
        // below.
        String passwordHash = TextUtils2.md5Hex(password);
        // defer builds the request on subscription, so getApi() is read after any changeApi done
        // by signUp. Everything up to observeOn, saveSignIn included, runs on io, so the tokens
        // and user row are stored before the AccessToken reaches the subscriber. An exception
        // thrown in saveSignIn (for example a user id that is not a number) ends the chain in
        // sendError instead.
        Observable.defer(() -> restClient.getApi().getOrdinaryAuth(email, passwordHash, null, null, 0L, null))
                .subscribeOn(Schedulers.io())
                .flatMap(codeModel -> restClient.getApi().getAccessToken(GRANT_TYPE, codeModel.getCode(),
                        CLIENT_ID, CLIENT_SECRET, null))
                .doOnNext(this::saveSignIn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accessToken -> {
                    // saveSignIn stored nothing for an unsuccessful token, so the failure goes out
                    // as the plain string and the presenters never see that AccessToken.
                    if (accessToken.isSuccess()) {
                        rxBus.send(accessToken);
                    } else {
                        rxBus.send("login failed");
                    }
                }, this::sendError);
    }

    /**
     * The user is created on the server for the language chosen at sign-up, so the client is first
     * pointed at that language's API. A successful sign-up signs the user in.
     */
    @Override
    public void signUp(String email, String password, String platform) {
        // Turns the chosen platform into the server's lang and locale pair, used both for the
        // stored preferences and for the API switch below.
        LanguageModel signLang = Utils.convertLanguageToServerParam(platform, context.getResources());

        // The cast keeps the low 32 bits of the millisecond clock, so this id can be negative. It
        // keys only the language and locale stored here until saveSignIn makes the server's user
        // id the active one.
        int id = (int) System.currentTimeMillis();
        sharedHelper.setActiveUserId(id);
        sharedHelper.setUserLanguage(id, signLang.lang);
        sharedHelper.setUserLocale(id, signLang.locale);
        // changeApi runs before the request is built inside flatMap, so the sign-up reaches the
        // API for the chosen language, with the stored host and revision.
        restClient.changeApi(sharedHelper.getHost(), sharedHelper.getRevision(), signLang.locale, signLang.lang);

        // fromCallable on the io scheduler keeps the advertising-id lookup off the main thread,
        // where Google Play services refuses it. Its AdsData supplies the tracking flag and id,
        // sent next to the visitor hash, AppsFlyer id, IP address, app version, API level, Segment
        // anonymous id and Android id.
        Observable.fromCallable(this::readAdvertising)
                .subscribeOn(Schedulers.io())
                .flatMap(ads -> restClient.getApi().signUp(email, password, sharedHelper.getVisitorHash(),
                        AppsFlyerLib.getInstance().getAppsFlyerUID(context),
                        NetUtils.getIPAddress(),
                        appVersion(),
                        "API " + Build.VERSION.SDK_INT,
                        ads.enabled,
                        ads.id,
                        Analytics.with(context).getAnalyticsContext().traits().anonymousId(),
                        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signResponse -> onSignUpResponse(signResponse, email, password, platform),
                        this::sendError);
    }

    /**
     * Unlike login and signUp, this returns the answer to the caller instead of posting it. defer
     * delays building the request until subscription, and the result is delivered on the main
     * thread.
     */
    @Override
    public Observable<CheckEmailDataResponse> checkEmailIsValid(String email) {
        return Observable.defer(() -> restClient.getApi().checkEmailIsValidAndUsed(FluentUAPI.ACTION_EMAIL_CHECK, email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only a success value of exactly 1 chains into login with the same email, password and
     * platform. A null or any other value posts the whole SignResponse, so the screen can read why
     * sign-up was refused.
     */
    private void onSignUpResponse(SignResponse signResponse, String email, String password, String platform) {
        Integer success = signResponse.getData().getSuccess();
        if (success != null && success == 1) {
            login(email, password, platform);
        } else {
            rxBus.send(signResponse);
        }
    }

    /**
     * Stores the tokens, makes the signed-in user the active one (its languages are taken from
     * the server only when none are stored yet), keeps the server settings and writes the user
     * row.
     */
    private void saveSignIn(AccessToken accessToken) {
        // An unsuccessful answer leaves all stored state untouched; login's subscriber reports it.
        if (!accessToken.isSuccess()) {
            return;
        }
        sharedHelper.setAccessToken(accessToken.getAccessToken());
        sharedHelper.setRefreshToken(accessToken.getRefreshToken());

        UserData userData = accessToken.getUserData();
        // The server sends the id as a string. A non-numeric value throws NumberFormatException
        // here, after the tokens above are saved but before anything below is.
        int userId = Integer.parseInt(userData.getUserId());
        sharedHelper.setActiveUserId(userId);
        sharedHelper.setLastAuthorizedEmail(userData.getEmail());

        String primaryLang = userData.getPrimaryLang();
        // Stored values win. If this user already has a primary language on the device, the
        // server's is ignored. If none is stored and the server sends one, such as "spanish-en",
        // LanguageModel derives the lang and locale stored beside both primary-language copies.
        if (TextUtils.isEmpty(sharedHelper.getUserPrimaryLang(userId)) && !TextUtils.isEmpty(primaryLang)) {
            LanguageModel model = new LanguageModel(primaryLang);
            sharedHelper.setUserPrimaryLang(userId, primaryLang);
            sharedHelper.setUserPrimaryLangServer(userId, primaryLang);
            sharedHelper.setUserLanguage(userId, model.lang);
            sharedHelper.setUserLocale(userId, model.locale);
        }
        // The tags are sent whether or not the language was stored above, and carry the server's
        // value even when it is empty.
        OneSignal.sendTag("language_code", primaryLang);
        OneSignal.sendTag("email", userData.getEmail());

        if (userData.getVisitorHashResponse() != null) {
            abTestInteractor.saveVisitorHashResponse(userData.getVisitorHashResponse());
        }

        ServerSettings serverSettings = accessToken.getServerSettings();
        // Each settings block is optional and a missing one leaves the stored values as they were.
        // SRS settings are mapped before saving; the others are saved as received.
        if (serverSettings != null) {
            if (serverSettings.getSrsSettings() != null) {
                sharedHelper.saveSRSSettings(SRSSettingsMapper.mappingSettings(serverSettings.getSrsSettings()));
            }
            sharedHelper.saveDailyGoalVars(serverSettings.getDailyGoalVars());
            sharedHelper.saveDailyGoalLevels(serverSettings.getDailyGoalSettings());
            sharedHelper.saveRatingSettings(serverSettings.getRatingVars());
        }
        // An empty tooltip state from the server keeps the one stored locally.
        if (!TextUtils.isEmpty(userData.getHelpTootipsState())) {
            sharedHelper.saveTooltipsState(userData.getHelpTootipsState());
        }

        // The existing row for this id, or null when there is none, is passed to the mapper with
        // the server data and current revision. insertOrReplace then writes the result under that
        // id, so signing in again updates the row and does not add a second one.
        FUser user = UserMapper.userMapping(sharedHelper.getRevision(), userData,
                daoSession.get().getFUserDao().load((long) userId));
        daoSession.get().getFUserDao().insertOrReplace(user);
    }

    /**
     * A refused request with a readable error body goes out as its ErrorModel; connectivity
     * failures as a NetworkErrorModel with code -1; anything else as its message.
     */
    private void sendError(Throwable error) {
        // Every failure is logged first; the branches below pick the bus event by the error's
        // type.
        Timber.e(error);
        // Example: a 401 whose body is {"error":"invalid_grant"} goes out as an ErrorModel with
        // code 401. A 500 whose body cannot be parsed goes out as NetworkErrorModel(false,
        // message, 500).
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            ErrorModel errorModel = readErrorModel(httpException);
            if (errorModel != null) {
                rxBus.send(errorModel);
            } else {
                rxBus.send(new NetworkErrorModel(false, httpException.message(), httpException.code()));
            }
        } else if (error instanceof UnknownHostException || error instanceof SocketTimeoutException
                || error instanceof SSLException) {
            // DNS failures, timeouts and TLS errors carry no HTTP status, hence the -1 code.
            rxBus.send(new NetworkErrorModel(false, error.getMessage(), -1));
        } else {
            // String.valueOf turns a null message into the text "null", so the bus never receives
            // null.
            rxBus.send(String.valueOf(error.getMessage()));
        }
    }

    private ErrorModel readErrorModel(HttpException httpException) {
        try {
            // A missing response or error body yields null, and sendError then falls back to the
            // HTTP status and message.
            ResponseBody body = httpException.response() == null ? null : httpException.response().errorBody();
            if (body == null) {
                return null;
            }
            Converter<ResponseBody, ErrorModel> converter =
                    restClient.getRetrofit().responseBodyConverter(ErrorModel.class, new Annotation[0]);
            ErrorModel errorModel = converter.convert(body);
            if (errorModel != null) {
                // code is transient in ErrorModel, so it is filled from the HTTP status after
                // parsing.
                errorModel.code = httpException.code();
            }
            return errorModel;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Result of readAdvertising, carried from the io callable into the sign-up request.
     */
    private static final class AdsData {
        final boolean enabled;
        final String id;

        AdsData(boolean enabled, String id) {
            this.enabled = enabled;
            this.id = id;
        }
    }

    /**
     * Without Google Play services, or when the lookup fails, ad tracking counts as off with an
     * empty id.
     */
    private AdsData readAdvertising() {
        boolean enabled = false;
        String id = "";
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                // A null id from Play services becomes empty, so the request always gets a string.
                id = info.getId() == null ? "" : info.getId();
                enabled = !info.isLimitAdTrackingEnabled();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return new AdsData(enabled, id);
    }

    /**
     * Sent as the app version at sign-up; it is empty when versionName is null or the package
     * lookup throws.
     */
    private String appVersion() {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (Exception e) {
            return "";
        }
    }
}
