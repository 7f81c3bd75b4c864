/*
 * Syncs the active user's settings, language, purchases, topics and start data with a REST
 * backend, and mirrors the results into the local database and shared preferences. Each request is
 * wrapped in Observable.defer so the access token is read at subscription. Several flows then run
 * on the IO scheduler, fall back through refreshTokenAndRetry with a fresh copy of the same call,
 * and apply RetryWithDelay. Success paths write the user row through UserMapper and fUserDao, then
 * broadcast LoadUserFromDBModel or OnLanguageChanged on rxBus. Shared state lives only in
 * sharedHelper, keyed mostly by userActiveId, and in the DaoSession provider.
 */
package com.galvenor.fluentu.interactors

import android.content.Context
import android.text.TextUtils
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FTopic
import com.galvenor.fluentu.db.mapping.UserMapper
import com.galvenor.fluentu.interactors.ads.IAdsInfoInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.interactors.model.ActionResult
import com.galvenor.fluentu.net.RestClient
import com.galvenor.fluentu.net.models.CheckPurchaseResponse
import com.galvenor.fluentu.net.models.ErrorRevisionModel
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.net.models.TopicFormatModel
import com.galvenor.fluentu.net.models.TopicsResponse
import com.galvenor.fluentu.net.models.UserResponseModel
import com.galvenor.fluentu.net.models.request.MarketingAnswerModel
import com.galvenor.fluentu.net.models.userdata.PrimaryLangResponse
import com.galvenor.fluentu.net.models.userdata.StartDataResponse
import com.galvenor.fluentu.net.models.userdata.UserData
import com.galvenor.fluentu.ui.notification.NotificationUtil
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.LocaleUtils
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.game.plan.srs.SRSSettingsMapper
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.LoadUserFromDBModel
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import com.galvenor.fluentu.utils.rxbus.events.OnLanguageChanged
import com.google.gson.Gson
import com.onesignal.OneSignal
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * rxBus, restClient, daoSessionProvider and tokenInteractor go to BaseNetInteractor. The
 * daoSession, restClient, rxBus and accessTokenObservable used below are not declared in this
 * class.
 */
class SettingsInteractorImpl @Inject constructor(
    rxBus: RxBus,
    restClient: RestClient,
    daoSessionProvider: Provider<DaoSession>,
    tokenInteractor: Lazy<TokenInteractor>,
    private val iabTestInteractor: IABTestInteractor,
    private val dailyGoalInteractor: DailyGoalInteractor,
    private val adsInfoInteractor: IAdsInfoInteractor,
    private val sharedHelper: SharedHelper
) : BaseNetInteractor(restClient, daoSessionProvider, tokenInteractor, rxBus), SettingsInteractor {

    /**
     * Loads the row whose id is the active user id from preferences. When no row exists it returns
     * an empty string, so callers must read "" as no role.
     */
    override fun getUserRoleCode(): String {
        val daoSession = daoSession.get()
        val userId = sharedHelper.userActiveId.toLong()
        val fUser = daoSession.fUserDao.load(userId)
        return if (fUser == null) "" else fUser.roleCode
    }

    /**
     * Uses the same lookup as getUserRoleCode, but a missing user gives 0, so null can only come
     * from a stored languageLevel that is itself null.
     */
    override fun getLanguageLevel(): Int? {
        val daoSession = daoSession.get()
        val userId = sharedHelper.userActiveId.toLong()
        val fUser = daoSession.fUserDao.load(userId)
        return if(fUser == null) 0 else fUser.languageLevel
    }

    /**
     * This overload sends no reminder changes: null reminders make getSettingsObservable pass a
     * null reminders JSON.
     */
    override fun saveSettings(
        values: Map<String, String>,
        answerModel: MarketingAnswerModel?
    ) {
        saveSettings(values, answerModel, null)
    }

    /**
     * Subscribes internally and keeps no Disposable, so the caller cannot cancel or observe the
     * result. The user row has already been written by the doOnNext in saveSettingsObservable, so
     * this handler only adds the rating settings and the reporting.
     */
    override fun saveSettings(
        fieldsMap: Map<String, String>,
        answerModel: MarketingAnswerModel?,
        remindersMap: HashMap<String, String>?
    ) {


        saveSettingsObservable(fieldsMap, answerModel, remindersMap)
            .subscribe({
                if (it.isSuccess) {
                    val serverSettings = it.serverSettings
                    sharedHelper.saveRatingSettings(serverSettings.ratingVars)

                    Timber.d(it.toString())

                } else {
                    rxBus.send(NetworkErrorModel(false, "saveSettings response false"))
                }
            }, {
                it.printStackTrace()
                Timber.e(it)
                // HTTP 426 becomes ErrorRevisionModel(3). Other HTTP codes are only logged, and
                // non-HTTP errors go out as NetworkErrorModel carrying the exception message.
                if (it is HttpException) {
                    if (it.code() == 426) {
                        rxBus.send(ErrorRevisionModel(3))
                    }

                } else {
                    rxBus.send(NetworkErrorModel(false, it.localizedMessage))
                }
            })
    }

    /**
     * An error from the first call switches to refreshTokenAndRetry, which wraps a second,
     * separately built request. Errors that still get through reach RetryWithDelay, which decides
     * whether the whole chain resubscribes from the first call.
     */
    override fun saveSettingsObservable(
        fieldsMap: Map<String, String>,
        answerModel: MarketingAnswerModel?,
        remindersMap: HashMap<String, String>?
    ): Observable<UserResponseModel> {

        return getSettingsObservable(fieldsMap, answerModel, remindersMap)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(
                refreshTokenAndRetry(
                    getSettingsObservable(fieldsMap, answerModel, remindersMap),
                    accessTokenObservable
                )
            )
            .retryWhen(RetryWithDelay(3, 2000, javaClass.simpleName))
            .doOnNext {
                // Only a successful response reaches updateUserInDb. An unsuccessful one is
                // reported on rxBus but still emitted to the subscriber.
                if (it.isSuccess) {
                    val userData = it.userData
                    updateUserInDb(userData)

                } else {
                    rxBus.send(NetworkErrorModel(false, "saveSettings response false"))
                }
            }
    }

    /**
     * Pending purchase data is resent when either the receipt or the signature is non-empty. For
     * example, receipt "abc" with an empty signature still calls updateInAppPayment("abc", "").
     * When both are empty, it emits a successful ActionResult at once and makes no request.
     */
    override fun syncPaymentStatus(): Observable<ActionResult> {
        return if (!TextUtils.isEmpty(
                sharedHelper.getIabReceiptJson(
                    sharedHelper.userActiveId
                )
            ) || !TextUtils.isEmpty(sharedHelper.getIabSignature(sharedHelper.userActiveId))
        ) {
            Timber.d("Settings interactor: syncPayment updateInAppPayment")
            updateInAppPayment(
                sharedHelper.getIabReceiptJson(sharedHelper.userActiveId),
                sharedHelper.getIabSignature(sharedHelper.userActiveId)
            )
        } else {
            Timber.d("Settings interactor: syncPayment no data")
            val result = ActionResult()
            result.success = true
            Observable.just(result)
        }
    }

    /**
     * Sends the purchase receipt and signature with the "check-iap-google" action. The outcome
     * becomes an ActionResult, and the receipt and signature stay stored until the server accepts
     * them, so syncPaymentStatus can send them again later.
     */
    override fun updateInAppPayment(
        json: String,
        signature: String
    ): Observable<ActionResult> {

        return getPaymentCheckObservable(json, signature)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(
                refreshTokenAndRetry(
                    getPaymentCheckObservable(json, signature),
                    accessTokenObservable
                )
            )
            .retryWhen(RetryWithDelay(3, 2000, javaClass.simpleName))
            .flatMap {
                val result = ActionResult()

                // Both conditions are required: a response marked successful but carrying error
                // text counts as a failure, and that text is copied into the result.
                if (it.isSuccess && TextUtils.isEmpty(it.error)) {
                    updateUserSubscriptionData(it)
                    result.success = true
                } else {
                    result.success = false
                    result.error = it.error
                }

                Observable.just(result)
            }
            .doOnNext {
                // On success the pair is overwritten with empty strings, which syncPaymentStatus
                // treats as nothing pending. On failure the exact arguments are stored again.
                if (it.success) {
                    sharedHelper.saveIabReceiptJson("", sharedHelper.userActiveId)
                    sharedHelper.saveIabSignature("", sharedHelper.userActiveId)
                } else {
                    sharedHelper.saveIabReceiptJson(json, sharedHelper.userActiveId)
                    sharedHelper.saveIabSignature(signature, sharedHelper.userActiveId)
                }
            }
            .doOnError {
                // doOnError runs before onErrorReturn below, so the pair is saved even though the
                // subscriber then receives an ordinary failed ActionResult and never an onError.
                sharedHelper.saveIabReceiptJson(json, sharedHelper.userActiveId)
                sharedHelper.saveIabSignature(signature, sharedHelper.userActiveId)
            }
            .onErrorReturn {
                val res = ActionResult()
                res.success = false
                res
            }
    }

    /**
     * Cancels the purchase with the "cancel-iap-google" action and rewrites the subscription
     * fields on success. Unlike updateInAppPayment, errors are reported on rxBus and then still
     * delivered to the subscriber, because doOnError does not consume them.
     */
    override fun cancelUserSubscription(): Observable<ActionResult> {
        return cancelSubscriptionObservable()
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(
                refreshTokenAndRetry(
                    cancelSubscriptionObservable(),
                    accessTokenObservable
                )
            )
            .retryWhen(RetryWithDelay(3, 2000, javaClass.simpleName))
            .flatMap {
                val result = ActionResult()

                if (it.isSuccess && TextUtils.isEmpty(it.error)) {
                    updateUserSubscriptionData(it)
                    result.success = true
                } else {
                    result.success = false
                    result.error = it.error
                }

                Observable.just(result)
            }
            .doOnError {
                it.printStackTrace()
                Timber.e(it)
                if (it is HttpException) {
                    if (it.code() == 426) {
                        rxBus.send(ErrorRevisionModel(3))
                    }

                } else {
                    rxBus.send(NetworkErrorModel(false, it.localizedMessage))
                }
            }
    }

    /**
     * Asks the server for the primary language without requesting a change, passing null. Results
     * are observed on the main thread, so saveLanguageChange runs there. There is no retryWhen,
     * and errors are only printed.
     */
    override fun syncLanguage(context: Context): Disposable {
        return checkPrimaryLangObservable(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(
                refreshTokenAndRetry(
                    Observable.defer { checkPrimaryLangObservable(null) },
                    accessTokenObservable
                )
            )
            .subscribe({
                // A null response, null data or empty lang leaves every setting untouched. A lang
                // equal to the stored primary language also skips the save, so OnLanguageChanged
                // is not sent.
                if (it != null && it.data != null) {
                    val data = it.data
                    if (!TextUtils.isEmpty(data.lang)) {
                        if (sharedHelper.getUserPrimaryLang(sharedHelper.userActiveId) != data.lang) {

                            val languageModel = LanguageModel(data.lang)

                            saveLanguageChange(context, languageModel)
                        }
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Converts the UI language into server parameters, then sends its primary language. A non-null
     * lang in the reply wins. A null reply, null data, null lang or any error falls back to the
     * locally built languageModel, so every outcome ends in saveLanguageChange.
     */
    override fun changeLanguage(lang: String, context: Context): Disposable {
        val languageModel = Utils.convertLanguageToServerParam(lang, context.resources)
        return checkPrimaryLangObservable(languageModel.primaryLanguage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(
                refreshTokenAndRetry(
                    Observable.defer { checkPrimaryLangObservable(languageModel.primaryLanguage) },
                    accessTokenObservable
                )
            )
            .subscribe({

                if (it != null && it.data != null) {
                    val modelPrimaryLang = it.data.lang

                    if (modelPrimaryLang != null) {
                        val model = LanguageModel(modelPrimaryLang)
                        saveLanguageChange(context, model)
                    } else {
                        saveLanguageChange(context, languageModel)
                    }
                } else {
                    saveLanguageChange(context, languageModel)
                }
            }, {
                it.printStackTrace()
                saveLanguageChange(context, languageModel)
            })
    }

    /**
     * syncLanguage passes null here, and changeLanguage passes the new primary language. defer
     * makes the token read at subscription, so a retry after refreshTokenAndRetry can use a newer
     * token.
     */
    override fun checkPrimaryLangObservable(lang: String?): Observable<PrimaryLangResponse> {
        return Observable.defer {
            restClient.getApi()
                .checkLanguageSettings(sharedHelper.accessToken, "check-language-settings", lang)
        }
    }

    /**
     * Writes language, locale and primary language for the active user, then pushes the primary
     * language as the OneSignal "language_code" tag. changeLocale reads sharedHelper.userLocale,
     * so it has to run after these preference writes.
     */
    override fun saveLanguageChange(context: Context, languageModel: LanguageModel) {
        sharedHelper.setUserLanguage(sharedHelper.userActiveId, languageModel.lang)
        sharedHelper.setUserLocale(sharedHelper.userActiveId, languageModel.locale)
        sharedHelper.setUserPrimaryLang(
            sharedHelper.userActiveId,
            languageModel.primaryLanguage
        )
        OneSignal.sendTag("language_code", languageModel.primaryLanguage)

        // Every language switch clears the filters and sets the last sync timestamp to 0, whether
        // or not the language actually changed value.
        sharedHelper.resetFilters()
        sharedHelper.setLastRecombeeSyncTimestamp(0)

        changeLocale(context)
        rxBus.send(OnLanguageChanged(false))

        // Only cancels the notification alarm; nothing here schedules it again.
        NotificationUtil.cancelAlarm(context)
    }

    /**
     * The token is read when the Completable is subscribed, and completion is delivered on the
     * main thread. There is no retry or token refresh.
     */
    override fun trackRegistrationCompleteEvent(): Completable {
        return Completable.defer {
            restClient.getApi().trackRegistrationComplete(
                "ab/track-registration-completed",
                sharedHelper.accessToken
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Applies the stored locale only when it is non-empty and differs from the current
     * configuration language. For example, stored "de" against "en" calls updateSettings with
     * Locale("de"), while stored "" or "en" does nothing.
     */
    private fun changeLocale(context: Context) {
        val configuration = context.resources.configuration
        val locale = sharedHelper.userLocale
        if ("" != locale && configuration.locale.language != locale) {
            val localeUtils = LocaleUtils()
            val myLocale = Locale(locale)
            localeUtils.updateSettings(context, myLocale)
        }
    }

    /**
     * Every hidden-subtitle entry containing "Chinese" is removed and exactly one is added back.
     * The !! calls make a null stored list or a null user language throw.
     */
    override fun updateChineseSettings(useTraditional: String) {
        // mutable copy so existing Chinese entries can be removed
        val userHidedSubtitlesForLanguage =
            LinkedList<String>(sharedHelper.getUserHidedSubtitlesForLanguage()!!.toList())
        val iterator = userHidedSubtitlesForLanguage.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.contains("Chinese")) {
                iterator.remove()
            }
        }

        // "0" hides "Traditional Chinese". Any other string, including "1" or "", hides
        // "Simplified Chinese".
        val filterChinese = if (useTraditional == "0") "Traditional Chinese" else "Simplified Chinese"
        userHidedSubtitlesForLanguage.add(filterChinese)

        // Saves the list under the active user and their current language; the spread passes the
        // list as varargs.
        sharedHelper.setUserHidedSubtitlesForLanguage(
            sharedHelper.userActiveId, sharedHelper.getUserLanguage(sharedHelper.userActiveId)!!, *userHidedSubtitlesForLanguage.toTypedArray()
        )
    }

    /**
     * Order matters: preference-derived settings come first, then the database row, then tooltips,
     * reminders and review state, and the broadcast comes last, so listeners see the stored state.
     * The Chinese update depends on the language already in preferences, not on userData.
     */
    private fun updateUserInDb(userData: UserData) {
        if (userData.visitorHashResponse!= null) {
            iabTestInteractor.saveVisitorHashResponse(userData.visitorHashResponse)
        }

        if (LanguageUtils.isChinese(sharedHelper.getUserLanguage(sharedHelper.userActiveId))) {
            val useTraditional = userData.useTraditional
            useTraditional?.let { updateChineseSettings(useTraditional) }
        }

        val userId = sharedHelper.userActiveId.toLong()
        // userMapping receives the existing row for this id, which may be null when none exists,
        // and insertOrReplace writes the result under the same key.
        val fUser = UserMapper.userMapping(
            sharedHelper.revision,
            userData,
            daoSession.get().fUserDao.load(userId)
        )
        daoSession.get().fUserDao.insertOrReplace(fUser)

        val helpTootipsState = userData.helpTootipsState
        // An empty or null tooltip state keeps the previously saved one; reminders likewise only
        // overwrite when present.
        if (!TextUtils.isEmpty(helpTootipsState)) {
            sharedHelper.saveTooltipsState(helpTootipsState)
        }

        val reminders = userData.reminders
        reminders?.let {
            sharedHelper.saveReminderTime(reminders.dailyPractice, sharedHelper.userActiveId)
        }

        val reviewData = userData.reviewData
        val reviewState = sharedHelper.getReviewState(userId)
        // Missing reviewData only disables the review and keeps the other stored counters. Present
        // data overwrites every field.
        if (reviewData == null) {
            reviewState.enabled = false
        } else {
            reviewState.enabled = reviewData.enabled
            reviewState.alreadyShown = reviewData.alreadyShown
            reviewState.answerCount = reviewData.answerCount.toInt()
            // A zero firstTouchTimestamp is replaced by the current time in seconds, for example
            // 12345678 ms becomes 12345.
            reviewState.firstTouchTimestamp = if (reviewData.firstTouchTimestamp == 0) System.currentTimeMillis() / 1000 else reviewData.firstTouchTimestamp.toLong()
            reviewState.lastAnswerTimestamp = reviewData.lastAnswerTimestamp.toLong()
        }
        sharedHelper.setReviewState(reviewState, userId)

        rxBus.send(LoadUserFromDBModel(userData))
    }

    /**
     * There is no subscribeOn, so the request runs on the subscriber's thread. A successful
     * response stores the user row, then the SRS settings mapped through SRSSettingsMapper, the
     * daily goal vars and levels, and the rating settings.
     */
    override fun getObservableSyncUserData(): Observable<UserResponseModel> {
        return getUserDataObservable()
            .doOnNext {
                if (it.isSuccess) {

                    val userData = it.userData
                    updateUserInDb(userData)

                    val sharedHelper = sharedHelper
                    val serverSettings = it.serverSettings

                    val settings = SRSSettingsMapper.mappingSettings(serverSettings.srsSettings)
                    sharedHelper.saveSRSSettings(settings)

                    sharedHelper.saveDailyGoalVars(serverSettings.dailyGoalVars)
                    sharedHelper.saveDailyGoalLevels(serverSettings.dailyGoalSettings)

                    sharedHelper.saveRatingSettings(serverSettings.ratingVars)
                }
            }.onErrorResumeNext(
                refreshTokenAndRetry(
                    Observable.defer { getUserDataObservable() },
                    accessTokenObservable
                )
            )
            .retryWhen(RetryWithDelay(3, 2000, javaClass.simpleName))
    }

    /**
     * With a null or empty token it returns an empty Observable that completes without items. That
     * check happens when the method is called, not at subscription. map with !! turns a null body
     * into a NullPointerException error.
     */
    override fun getUserDataObservable(): Observable<UserResponseModel> {
        if (sharedHelper.accessToken.isNullOrEmpty()) {
            return Observable.empty()
        }
        return Observable.defer {
            restClient.getApi().getUserData(
                sharedHelper.accessToken, "get-user-data"
            ).map { it!! }
        }.doOnNext {
            // Each response also starts sendAdsSettings as a separate subscription whose
            // Disposable is not kept; its errors are only printed and never reach this chain.
            adsInfoInteractor.sendAdsSettings().subscribe({
            }, {
                it.printStackTrace()
            })
        }
    }

    /**
     * Fetches start info, stores its data, then switches to syncDailyGoal, whose Boolean becomes
     * the result. With an empty token the start-info Observable is empty, so syncDailyGoal never
     * runs and the stream completes with no value. Errors are reported on rxBus and still passed
     * on.
     */
    override fun loadInitialData(): Observable<Boolean> {
        return getStartUserInfoObservable()
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(
                refreshTokenAndRetry(
                    getStartUserInfoObservable(),
                    accessTokenObservable
                )
            )
            .retryWhen(RetryWithDelay(3, 2000, javaClass.simpleName))
            .doOnNext {
                // A null response skips storing; flatMap still receives the emitted item.
                it?.let { sharedHelper.setRFRUserData(it.data) }
            }
            .flatMap {
                dailyGoalInteractor.syncDailyGoal()
            }
            .doOnError {
                it.printStackTrace()
                Timber.e(it)
                if (it is HttpException) {
                    if (it.code() == 426) {
                        rxBus.send(ErrorRevisionModel(3))
                    }

                } else {
                    rxBus.send(NetworkErrorModel(false, it.localizedMessage))
                }
            }
    }

    /**
     * Replaces the local topic table from the server list and maps every response to true. Errors
     * are printed and propagated; there is no retryWhen.
     */
    override fun loadTopics(): Observable<Boolean> = getTopicsObservable()
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(
                refreshTokenAndRetry(
                    getTopicsObservable(),
                    accessTokenObservable
                )
            )
            .doOnNext {
                // Null or empty data leaves the existing topics in place rather than clearing
                // them.
                if (it != null && it.data != null) {
                    val data = it.data
                    if (!data.isNullOrEmpty()) {
                        val topics = ArrayList<FTopic>()
                        for (tm in data) {
                            // Each topic model is destructured positionally into pk, name and
                            // popularity, and pk is converted to the Long key FTopic expects.
                            val (pk, name, popularity) = tm
                            val fTopic = FTopic()
                            fTopic.setPk(pk.toLong())
                            fTopic.setName(name)
                            fTopic.setPopularity(popularity)

                            topics.add(fTopic)
                        }
                        if (topics.isNotEmpty()) {
                            // A full replace: every existing row is deleted before insertInTx, so
                            // topics missing from the response disappear locally.
                            daoSession.get().fTopicDao.deleteAll()
                            daoSession.get().fTopicDao.insertInTx(topics)
                        }
                    }
                }
            }
            .map { true }
            .doOnError { it.printStackTrace() }

    /**
     * Deferred, so the token is read at subscription time.
     */
    fun getTopicsObservable(): Observable<TopicsResponse> {
        return Observable.defer {
            restClient.api.getTopicsList(
                sharedHelper.accessToken,
                "get-topics"
            )
        }
    }

    /**
     * Sends no access token, unlike the other requests here.
     */
    fun getTopicsFormats(): Observable<TopicFormatModel> {
        return Observable.defer {
            restClient.api.getTopicsFormatsList("formats-topics")
        }
    }

    /**
     * Same rule as getUserDataObservable: with an empty token, checked at call time, it completes
     * without a request.
     */
    fun getStartUserInfoObservable(): Observable<StartDataResponse> {
        if (TextUtils.isEmpty(sharedHelper.accessToken)) {
            return Observable.empty()
        }
        return Observable.defer {
            restClient.getApi().getStartUserInfo(
                sharedHelper.accessToken, "get-start-user-info"
            )
        }
    }

    /**
     * Merges the purchase response onto the stored row using the current revision, then broadcasts
     * the response's userData so listeners reload.
     */
    private fun updateUserSubscriptionData(result: CheckPurchaseResponse) {
        val userId = sharedHelper.userActiveId.toLong()
        val fUser = UserMapper.userSubscriptionMapping(
            sharedHelper.revision,
            result,
            daoSession.get().fUserDao.load(userId)
        )
        daoSession.get().fUserDao.insertOrReplace(fUser)

        rxBus.send(LoadUserFromDBModel(result.userData))
    }

    /**
     * The answers and reminders are serialized to JSON once, when this method is called, outside
     * defer, and null stays null. For example, reminders {a=b} become {"a":"b"}. The cast only
     * adapts the map's key type to the API signature.
     */
    private fun getSettingsObservable(
        values: Map<String, String>,
        marketingAnswerModel: MarketingAnswerModel?,
        reminders: Map<String, String>?
    ): Observable<UserResponseModel> {
        val answers = if (marketingAnswerModel != null) Gson().toJson(marketingAnswerModel) else null

        val reminderMap = if (reminders != null) Gson().toJson(reminders) else null

        return Observable.defer {
            restClient.getApi().setUserSettings(
                sharedHelper.accessToken,
                "set-user-settings",
                values as Map<String?, String>,
                answers,
                reminderMap
            ).map { it!! }
        }.doOnNext {
            adsInfoInteractor.sendAdsSettings().subscribe({
            }, {
                it.printStackTrace()
            })
        }
    }

    /**
     * Deferred request with the "check-iap-google" action; the token is read at subscription.
     */
    private fun getPaymentCheckObservable(
        json: String,
        signature: String
    ): Observable<CheckPurchaseResponse> {
        return Observable.defer {
            restClient.api.checkInAppPurchase(
                sharedHelper.accessToken,
                "check-iap-google",
                json,
                signature
            )
        }
    }

    /**
     * Deferred request with the "cancel-iap-google" action; the token is read at subscription.
     */
    private fun cancelSubscriptionObservable(): Observable<CheckPurchaseResponse> {
        return Observable.defer {
            restClient.api.cancelInAppPurchase(
                sharedHelper.accessToken,
                "cancel-iap-google"
            )
        }
    }

    /**
     * Completes when loadTopics completes and discards its true values; errors from loadTopics
     * become errors of this Completable.
     */
    override fun preloadTopics(): Completable {
        return Completable.fromObservable(loadTopics())
    }
}
