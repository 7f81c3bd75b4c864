/*
 * Handles account and settings work: language changes, user and start data sync, in-app purchase
 * checks and restore, marketing answers, and reads of the active user's row. Each network request
 * is a deferred observable run on io and guarded the same way: onErrorResumeNext with an
 * AccessTokenErrorHandler that gets the current token and a second source for the request, then
 * retryWhen with RetryWithDelay(3, 2000, this class's simple name). Results are stored through the
 * DAO session and AppPreferences, keyed by the active user id, and announced on eventBus. Methods
 * that return void or a LambdaObserver subscribe at once; the rest return streams that start only
 * when the caller subscribes.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import app.db.schema.DbTaskCallable;
import app.dispatch.CheatSessionMapper;
import app.mapping.TaskDispatcher;
import app.mapping.UserMapper;
import app.state.builder.TaskRunner;
import app.util.AppPreferences;
import app.util.LanguageUtils;
import app.util.LocaleUtils;
import app.util.TextUtils2;

import ads.AdsSource;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.model.ActionResult;
import com.galvenor.fluentu.net.models.CheckPurchaseResponse;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.net.models.UserResponseModel;
import com.galvenor.fluentu.net.models.request.MarketingAnswerModel;
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse;
import com.galvenor.fluentu.net.models.userdata.ReviewData;
import com.galvenor.fluentu.net.models.userdata.StartDataResponse;
import com.galvenor.fluentu.net.models.userdata.UserData;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import dagger.Lazy;

import com.galvenor.fluentu.utils.rxbus.events.OnLanguageChanged;
import com.galvenor.fluentu.utils.rxbus.events.LoadUserFromDBModel;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.plugins.RxJavaPlugins;

import app.api.ApiClient;


import com.galvenor.fluentu.ui.review.ReviewState;

import com.galvenor.fluentu.ui.notification.NotificationUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SettingsInteractor extends SyncInteractorBase implements data.api.SettingsInteractor {
    /**
     * Receives the visitor hash from user data in saveUserData.
     */
    public VisitorHashListener userRepo;
    public AdsSource analytics;
    public DailyGoalRepository reviewStore;

    @Inject
    public SettingsInteractor(RxBus eventBus, ApiClient api, Provider<DaoSession> daoProvider, Lazy<AccessTokenLoader> tokenRepo, VisitorHashListener userRepo, DailyGoalRepository reviewStore, AdsSource analytics) {
        // The base class holds api, daoProvider and eventBus, which the methods below use
        // directly, and takes the token loader.
        super(api, daoProvider, tokenRepo, eventBus);
        this.userRepo = userRepo;
        this.analytics = analytics;
        this.reviewStore = reviewStore;
    }

    @Override
    public final void applyLanguage(Context context, LanguageModel target) {
        // All three language values are stored under the active user before the locale check
        // below, which reads the locale back from prefs.
        AppPreferences prefs2 = AppPreferences.getInstance();
        prefs2.setUserLang(prefs2.getActiveUserId(), target.lang);
        prefs2.setUserLocale(prefs2.getActiveUserId(), target.locale);
        prefs2.setUserPrimaryLang(prefs2.getActiveUserId(), target.getPrimaryLanguage());
        OneSignal.sendTag("language_code", target.getPrimaryLanguage());
        // Level, format and topic filters are reset so none carry over from the previous language.
        prefs2.setLevelFilter(null);
        prefs2.setFormatFilter(null);
        prefs2.setTopicFilter(null);
        prefs2.prefs.edit().putLong("last_recombee_sync", 0).apply();
        Configuration configuration = context.getResources().getConfiguration();
        String userLocale = prefs2.getUserLocale();
        // Switch the app locale only when it differs from the stored one
        if (!"".equals(userLocale) && !configuration.locale.getLanguage().equals(userLocale)) {
            // Only the language part of the current locale is compared, and the new Locale is
            // built from the stored value alone.
            Locale locale = new Locale(userLocale);
            LocaleUtils.INSTANCE.updateLocale(context, locale);
        }
        this.eventBus.send(new OnLanguageChanged(false));
        NotificationUtil.cancelAlarm(context);
    }

    @Override
    public final Observable<PrimaryLangResponse> fetchPrimaryLanguage(String lang) {
        // Builds the request per subscription; loadLanguageSettings passes null and updateLanguage
        // passes the target's primary language.
        return Observable.defer(new PrimaryLanguageCallable(this, lang));
    }

    @Override
    public final Observable<UserResponseModel> fetchUserData() {
        // With no access token this stream is empty, so nothing is emitted and the fallback never
        // runs; each user received passes TaskDispatcher mode 4.
        Observable<UserResponseModel> call = fetchUserIfLoggedIn().doOnNext(new TaskDispatcher(this, 4));
        // Errors go to AccessTokenErrorHandler with the token read now and a deferred
        // DbTaskCallable mode 2 as its second source, then the chain is resubscribed through
        // RetryWithDelay.
        return call.onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), Observable.defer(new DbTaskCallable(this, 2)))).retryWhen(new RetryWithDelay(3, 2000, SettingsInteractor.class.getSimpleName()));
    }

    @Override
    public final Observable<UserResponseModel> fetchUserIfLoggedIn() {
        // The token is checked when this method is called, not on subscribe, so a stream built
        // before login stays empty even if it is subscribed later.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            return Observable.empty();
        }
        return Observable.defer(new UserDataCallable(this, 0)).doOnNext(new ErrorHandler2(this, 4));
    }

    @Override
    public final LambdaObserver loadLanguageSettings(Context context) {
        // The request runs on io and its result is handled on the main thread; the fallback here
        // is AchievementLoader mode 1, not a repeat of the request.
        Observable isObservable = fetchPrimaryLanguage(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), Observable.defer(new AchievementLoader(this, 1))));
        // The subscription starts at once, and the returned observer lets the caller dispose it.
        return (LambdaObserver) isObservable.subscribe(new PrimaryLangConsumer(this, context), new CheatSessionMapper(1));
    }

    @Override
    public final LambdaObserver updateLanguage(Context context, String locale) {
        // The locale string is turned into a LanguageModel first, so the request uses its primary
        // language and both callbacks get the same target.
        LanguageModel target = TextUtils2.parseLanguageModel(locale, context.getResources());
        Observable isObservable = fetchPrimaryLanguage(target.getPrimaryLanguage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), Observable.defer(new AchievementLoader(this, 1))));
        return (LambdaObserver) isObservable.subscribe(new PrimaryLangCallback(this, context, target), new ErrorLogConsumer(this, context, target));
    }

    @Override
    public final Observable<ActionResult> updateInAppPayment(String jsonReceipt, String iabSignature) {
        // The main source and the fallback each build their own CheckIapCallable from the same
        // receipt and signature.
        Observable call = Observable.defer(new CheckIapCallable(this, jsonReceipt, iabSignature)).subscribeOn(Schedulers.io());
        // After retries, each result passes MappingFunction mode 4; SettingsResultHandler and
        // TaskRunner then see the receipt and signature on success or failure, and onErrorReturn
        // turns any remaining error into a ProgressResultMapper value, so subscribers get an item
        // and completion instead of onError.
        return call.onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), Observable.defer(new CheckIapCallable(this, jsonReceipt, iabSignature)))).retryWhen(new RetryWithDelay(3, 2000, SettingsInteractor.class.getSimpleName())).flatMap(new MappingFunction(this, 4)).doOnNext(new SettingsResultHandler(0, jsonReceipt, iabSignature)).doOnError(new TaskRunner(0, jsonReceipt, iabSignature)).onErrorReturn(new ProgressResultMapper(1));
    }

    public final Observable<StartDataResponse> fetchStartDataIfLoggedIn() {
        if (TextUtils.isEmpty(AppPreferences.getInstance().getAccessToken())) {
            return Observable.empty();
        }
        // Uses the same login rule as fetchUserIfLoggedIn, but the token is read again inside
        // defer, at subscribe time.
        return Observable.defer(() -> api.service.fetchStartData(AppPreferences.getInstance().getAccessToken(), "get-start-user-info"));
    }

    public final void saveUserData(UserData userData) {
        if (userData.getVisitorHashResponse() != null) {
            this.userRepo.onVisitorHash(userData.getVisitorHashResponse());
        }
        AppPreferences prefs2 = AppPreferences.getInstance();
        // The subtitle variant changes only when the active user's language is Chinese, taking the
        // server's useTraditional value.
        if (LanguageUtils.isChinese(prefs2.getUserLang(prefs2.getActiveUserId()))) {
            updateChineseVariant(userData.getUseTraditional());
        }
        long athleteId2 = (long) prefs2.getActiveUserId();
        prefs2.getRevision();
        // Server fields are merged into the active user's stored row, which may be null, and
        // written back with insertOrReplace.
        FUser user = UserMapper.applyUserData(userData, this.daoProvider.get().getFUserDao().load(athleteId2));
        this.daoProvider.get().getFUserDao().insertOrReplace(user);
        String tooltipsData = userData.getHelpTootipsState();
        // An empty tooltips string keeps the stored value rather than clearing it.
        if (!TextUtils.isEmpty(tooltipsData)) {
            prefs2.setTooltipsData(tooltipsData);
        }
        if (userData.getReminders() != null) {
            prefs2.setReminderTime(prefs2.getActiveUserId(), userData.getReminders().dailyPractice);
        }
        // Review prompt state follows the server's review data; missing data disables it
        ReviewData reviewData = userData.getReviewData();
        ReviewState state = prefs2.getReviewState(athleteId2);
        if (reviewData == null) {
            state.enabled = false;
        } else {
            state.enabled = reviewData.enabled;
            state.alreadyShown = reviewData.alreadyShown;
            state.answerCount = reviewData.answerCount;
            // A zero first-touch time is replaced by now in seconds, e.g. 5,000,750 ms gives
            // 5,000; any other value is copied.
            if (reviewData.firstTouchTimestamp.intValue() == 0) {
                state.firstTouchTimestamp = System.currentTimeMillis() / 1000;
            } else {
                state.firstTouchTimestamp = reviewData.firstTouchTimestamp.intValue();
            }
            state.lastAnswerTimestamp = reviewData.lastAnswerTimestamp.intValue();
        }
        prefs2.setReviewState(state, athleteId2);
        // The event is sent only after the database row and prefs are written.
        this.eventBus.send(new LoadUserFromDBModel(userData));
    }

    @Override
    public final Observable<Boolean> syncStartData() {
        // When not logged in the stream is empty, so the Boolean stream completes with no item.
        Observable<StartDataResponse> call = fetchStartDataIfLoggedIn().subscribeOn(Schedulers.io());
        // fetchStartDataIfLoggedIn is called a second time to build the fallback, so its login
        // check also happens now.
        Observable guarded = call.onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), fetchStartDataIfLoggedIn()));
        // Items pass MappingFunction mode 2, then SwitchingCallback mode 0 maps them to the
        // Boolean stream; doOnError only observes, so errors left after retries still reach the
        // subscriber.
        return guarded.retryWhen(new RetryWithDelay(3, 2000, SettingsInteractor.class.getSimpleName())).doOnNext(new app.dispatch.MappingFunction(2)).flatMap(new SwitchingCallback(this, 0)).doOnError(new SyncResultConsumer(this, 1));
    }

    @Override
    public final Observable<ActionResult> syncPayment() {
        AppPreferences prefs2 = AppPreferences.getInstance();
        int activeUserId = AppPreferences.getInstance().getActiveUserId();
        // Nothing stored for the current user: report success without a request
        if (TextUtils.isEmpty(prefs2.prefs.getString("iab_receipt_json" + activeUserId, "")) && TextUtils.isEmpty(AppPreferences.getInstance().prefs.getString("iab_signature" + AppPreferences.getInstance().getActiveUserId(), ""))) {
            Timber.d("Settings interactor: syncPayment no data");
            ActionResult result = new ActionResult();
            result.success = true;
            return Observable.just(result);
        }
        Timber.d("Settings interactor: syncPayment updateInAppPayment");
        AppPreferences prefs3 = AppPreferences.getInstance();
        int activeUserId2 = AppPreferences.getInstance().getActiveUserId();
        // Keys are the name plus the active user id, e.g. iab_signature with user 42 gives
        // iab_signature42; if only one of the two values is stored, the other is sent as an empty
        // string.
        return updateInAppPayment(prefs3.prefs.getString("iab_receipt_json" + activeUserId2, ""), AppPreferences.getInstance().prefs.getString("iab_signature" + AppPreferences.getInstance().getActiveUserId(), ""));
    }

    @Override
    public final Observable<ActionResult> restorePurchases() {
        // The same checkPurchase call with the action cancel-iap-google is built again as the
        // fallback source.
        Observable call = Observable.defer(() -> api.service.checkPurchase(AppPreferences.getInstance().getAccessToken(), "cancel-iap-google")).subscribeOn(Schedulers.io());
        // Responses pass TaskDispatcher mode 4; DispatchingCallback mode 2 only sees errors, which
        // still reach the subscriber.
        return call.onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), Observable.defer(() -> api.service.checkPurchase(AppPreferences.getInstance().getAccessToken(), "cancel-iap-google")))).retryWhen(new RetryWithDelay(3, 2000, SettingsInteractor.class.getSimpleName())).flatMap(new TaskDispatcher(this, 4)).doOnError(new DispatchingCallback(this, 2));
    }

    @Override
    public final void sendMarketingAnswers(HashMap destinations, MarketingAnswerModel singleAnswers, HashMap multipleAnswers) {
        // Subscribes at once and returns nothing, so the caller can't dispose the request; success
        // and failure go to the two consumers.
        sendMarketingData(destinations, singleAnswers, multipleAnswers).subscribe(new SettingsSaveConsumer(this, 0), new ResultDispatcher(this, 0));
    }

    @Override
    public final void sendMarketingMap(HashMap answers) {
        // The map goes in as destinations with no single or multiple answers, so both JSON strings
        // sent are null.
        sendMarketingAnswers(answers, null, null);
    }

    /** Saves the given user settings on the server, as sendMarketingMap does. */
    @Override
    public final void closeContent(Map settings) {
        // The copy turns any Map into the HashMap that the request chain takes.
        sendMarketingMap(new HashMap(settings));
    }

    @Override
    public final Observable sendMarketingData(HashMap destinations, MarketingAnswerModel singleAnswers, HashMap multipleAnswers) {
        Observable call = buildMarketingRequest(destinations, singleAnswers, multipleAnswers).subscribeOn(Schedulers.io());
        // buildMarketingRequest runs twice, once for the main source and once for the fallback, so
        // Gson serialization also runs twice; EventConsumer mode 4 sees each result after retries.
        return call.onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), buildMarketingRequest(destinations, singleAnswers, multipleAnswers))).retryWhen(new RetryWithDelay(3, 2000, SettingsInteractor.class.getSimpleName())).doOnNext(new EventConsumer(this, 4));
    }

    public final Observable buildMarketingRequest(HashMap destinations, MarketingAnswerModel singleAnswers, HashMap multipleAnswers) {
        // Serialization happens when the observable is built, not on subscribe, and a null
        // argument stays a null string rather than JSON.
        String singleJson = null;
        String multipleJson = null;
        if (singleAnswers != null) {
            singleJson = new Gson().toJson(singleAnswers);
        }
        if (multipleAnswers != null) {
            multipleJson = new Gson().toJson(multipleAnswers);
        }
        // SettingsSaveConsumer mode 1 sits inside the request, so it handles responses from the
        // main source and the fallback alike.
        return Observable.defer(new RequestCallable(this, destinations, singleJson, multipleJson)).doOnNext(new SettingsSaveConsumer(this, 1));
    }

    @Override
    public final String currentRoleCode() {
        FUser user = this.daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        // With no stored row for the active user, the result is the empty string instead of null.
        if (user == null) {
            return "";
        }
        return user.getRoleCode();
    }

    @Override
    public final Integer getLanguageLevel() {
        FUser user = this.daoProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
        if (user == null) {
            // With no stored row, the level is 0.
            return 0;
        }
        return user.getLanguageLevel().intValue();
    }

    @Override
    public final Completable syncUserCompletable() {
        TaskCaller userTask = new TaskCaller(this, 0);
        int ignored = Flowable.bufferSize();
        // TaskCaller mode 0 runs on io only once the Completable is subscribed, and completion is
        // delivered on the main thread.
        return Completable.defer(userTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public final Observable<Boolean> hasSubscription() {
        Observable call = Observable.defer(new UserDataCallable(this, 1)).subscribeOn(Schedulers.io());
        // Unlike the other requests there is no retryWhen, so an error left after the fallback
        // reaches the subscriber at once; ResultConsumer mode 2 sees the raw response before
        // MappingFunction mode 5 maps it to the Boolean.
        return call.onErrorResumeNext(new AccessTokenErrorHandler(this, getAccessToken(), Observable.defer(new UserDataCallable(this, 1)))).doOnNext(new ResultConsumer(this, 2)).map(new app.dispatch.MappingFunction(5)).doOnError(new ErrorLogger(1));
    }

    @Override
    public final void updateChineseVariant(String duoValue) {
        AppPreferences localPrefs = AppPreferences.getInstance();
        // Copied into a LinkedList because the Arrays.asList view can't remove items.
        LinkedList<String> subtitlesListLocalPrefs = new LinkedList<>(Arrays.asList(localPrefs.getHiddenSubtitles()));
        Iterator<String> iterator = subtitlesListLocalPrefs.iterator();
        while (iterator.hasNext()) {
            // Every entry containing Chinese is dropped, so afterwards exactly one Chinese variant
            // is hidden.
            if (iterator.next().contains("Chinese")) {
                iterator.remove();
            }
        }
        // E.g. hidden [Chinese Pinyin, English] with value 1 becomes [English, Simplified
        // Chinese]; only "0" hides the Traditional variant.
        subtitlesListLocalPrefs.add(duoValue.equals("0") ? "Traditional Chinese" : "Simplified Chinese");
        // Saved under the active user and that user's language.
        localPrefs.setHiddenSubtitles(localPrefs.getActiveUserId(), localPrefs.getUserLang(localPrefs.getActiveUserId()), (String[]) subtitlesListLocalPrefs.toArray(new String[subtitlesListLocalPrefs.size()]));
    }

    public final void savePurchaseResponse(CheckPurchaseResponse checkPurchaseResponse) {
        long athleteId2 = (long) AppPreferences.getInstance().getActiveUserId();
        AppPreferences.getInstance().getRevision();
        // Unlike saveUserData, this updates only the user row and sends the event; prefs and
        // review state stay as they are.
        FUser user = this.daoProvider.get().getFUserDao().load(athleteId2);
        FUser user2 = UserMapper.applyUserData(checkPurchaseResponse.getUserData(), user);
        this.daoProvider.get().getFUserDao().insertOrReplace(user2);
        eventBus.send(new LoadUserFromDBModel(checkPurchaseResponse.getUserData()));
    }
}
