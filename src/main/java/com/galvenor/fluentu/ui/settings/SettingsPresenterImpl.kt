/*
 * Drives the settings screen: it reads the active user's row from the local database, turns it
 * into display settings and subscription text, and pushes both to the bound view. Bus events and
 * the user-sync stream both lead to loadUserFromDB, which refreshes the settings, then the
 * subscription block, then the analytics identity, in that order. Settings edits go to the
 * settings interactor after a connectivity check, and their outcome comes back as bus events, not
 * as return values. For users paying through Google, the billing client is set up, and its
 * connection callback requests the store price, which rebinds the plan name. bindView must run
 * before most methods, because they take their context from settingsView; unbindView and onDestroy
 * drop the view and the subscriptions.
 */
package com.galvenor.fluentu.ui.settings

import android.text.TextUtils
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerSettingsComponent
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor
import com.galvenor.fluentu.net.models.ErrorRevisionModel
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.net.models.userdata.UserData
import com.galvenor.fluentu.net.requestholder.RequestsQueueHolder
import com.galvenor.fluentu.ui.main_flow.rating.IRatingInteractor
import com.galvenor.fluentu.ui.main_flow.rating.RatingInteractor
import com.galvenor.fluentu.ui.pricing.IBillingListener
import com.galvenor.fluentu.ui.pricing.IBillingManager
import com.galvenor.fluentu.ui.pricing.SkuDetailsListener
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.DailyGoalModel
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.SubscriptionUtil
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.analitycs.AbTestUtils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.galvenor.fluentu.utils.analitycs.User
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.LoadUserFromDBModel
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import com.galvenor.fluentu.utils.rxbus.events.OnForceLogoutEvent
import com.galvenor.fluentu.utils.rxbus.events.ProgressModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Only the three constructor values are passed in; every lateinit field below is filled by the
 * injection in init, so none of them may be read before init has run.
 */
class SettingsPresenterImpl(
    private val daoSessionProvider: Provider<DaoSession>,
    private val syncInteractor: SyncInteractor,
    private val sharedHelper: SharedHelper
) : SettingsPresenter, IBillingListener {

    /**
     * saveSettings is called without reading any result here; the outcome arrives through the bus
     * events handled in initBus.
     */
    @Inject lateinit var settingsInteractor: SettingsInteractor
    /**
     * Held lazily, so the billing manager is created on the first get(). The only calls to get()
     * are in the "google" payment branches and in the billing connection callback.
     */
    @Inject lateinit var billingManager: dagger.Lazy<IBillingManager>
    @Inject lateinit var analiticManager: IAnaliticManager
    @Inject lateinit var rxBus: RxBus
    @Inject lateinit var bestContentInteractor: IBestContentInteractor

    /**
     * One mutable instance reused across reloads. A field not set on a given reload, such as
     * language when reloadLang is false, keeps its previous value.
     */
    private val appSettings = AppSettings()
    /**
     * Null before bindView and after unbindView or onDestroy. Methods that dereference it with !!,
     * such as getLevels, dailyGoalModels and updateSubscriptionInfo, need a bound view.
     */
    private var settingsView: SettingsView? = null
    /**
     * Nullable because onDestroy sets it to null after disposing it; from then on initBus and
     * syncUserData add nothing. clear() in unbindView, doLogout and changeLanguageToLearn keeps
     * the container usable, but dispose() does not.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Last user row read from the database; the role, level, daily-goal and subscription logic
     * reads it.
     */
    private var userData: FUser? = null
    /**
     * Server copy of the user from the last successful sync or LoadUserFromDBModel event; it
     * supplies website price details and the product id for the store price request.
     */
    private var userDataServ: UserData? = null
    /**
     * Set when the server reports an outdated app, either as HTTP 426 or as revision event type 3.
     * While true, changeLanguageToLearn shows an error and stops; only a LoadUserFromDBModel event
     * sets it back to false.
     */
    private var isWrongRevision = false

    /**
     * Receives the store price requested in onConnectionSuccess. Both callbacks rebuild the plan
     * name from the first item's price and rebind only the paid-plan line, so the rest of the
     * subscription text stays as updateSubscriptionInfo bound it.
     */
    private val paymentListener = object : SkuDetailsListener {
        override fun onSkuInfoReceived(skuDetailsList: List<SkuDetails>?) {
            // A null or empty list means no price, and nothing is rebound; userData must already
            // be loaded, since its fields are read with !!.
            if (settingsView != null && !skuDetailsList.isNullOrEmpty()) {
                settingsView?.bindRegularSubscriptionPaidPlan(
                    Utils.getPaidPlanNameAndroid(
                        userData!!.productNameLocalized,
                        userData!!.premiumPlan?.toString(),
                        getPriceForPriceWithoutCurrency(skuDetailsList[0]),
                        userData!!.isTrial,
                        settingsView!!.provideContext().resources
                    ),
                    userData!!.planCancelled == 1,
                    userData!!.subscriptionPaused == 1
                )
            }
        }

        // Same handling as onSkuInfoReceived, for the ProductDetails result type.
        override fun onProductListReceived(productDetailsList: List<ProductDetails>?) {
            if (settingsView != null && !productDetailsList.isNullOrEmpty()) {
                settingsView?.bindRegularSubscriptionPaidPlan(
                    Utils.getPaidPlanNameAndroid(
                        userData!!.productNameLocalized,
                        userData!!.premiumPlan?.toString(),
                        getPriceForPriceWithoutCurrency(productDetailsList[0]),
                        userData!!.isTrial,
                        settingsView!!.provideContext().resources
                    ),
                    userData!!.planCancelled == 1,
                    userData!!.subscriptionPaused == 1
                )
            }
        }
    }

    /**
     * Uses the first pricing phase of the first subscription offer and divides its micros by one
     * million. For example, 9_990_000 micros with code "USD" gives "9.99 USD". With no offers or
     * no phases it returns an empty string.
     */
    private fun getPriceForPriceWithoutCurrency(skuDetails: ProductDetails): String {
        skuDetails.subscriptionOfferDetails?.let {
            if(it.isNotEmpty()) {
                val pricePhases = it[0].pricingPhases.pricingPhaseList
                if(pricePhases.isNotEmpty()) {
                    return decimalFormatter.format(pricePhases[0].priceAmountMicros.toFloat() / 1_000_000.0) + " " + pricePhases[0].priceCurrencyCode
                }
            }
        }
        return ""
    }

    /**
     * Formats the SkuDetails price the same way; 120_000_000 micros with "EUR" gives "120 EUR",
     * because the pattern drops zero fraction digits.
     */
    private fun getPriceForPriceWithoutCurrency(skuDetails: SkuDetails): String {
        return decimalFormatter.format(skuDetails.priceAmountMicros / 1_000_000.0) + " " + skuDetails.priceCurrencyCode
    }

    private val ratingInteractor: IRatingInteractor

    /**
     * Injection must come first, because initBus reads the lateinit rxBus right after it.
     */
    init {
        DaggerSettingsComponent.builder().applicationComponent(FluentUApplication.getAppComponent()).build().inject(this)
        initBus()
        this.ratingInteractor = RatingInteractor(sharedHelper)
    }

    /**
     * Subscribes to every bus event on the main thread and dispatches by type. The subscription
     * lives in compositeDisposable, so any clear() removes it; that is why bindView calls this
     * again when the container is empty.
     */
    private fun initBus() {
        if (compositeDisposable != null) {
            compositeDisposable?.add(rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
                if (event is NetworkErrorModel) {
                    settingsView?.hideProgress()
                    settingsView?.showError(getString(R.string.sync_error))
                } else if (event is LoadUserFromDBModel) {
                    // A fresh user load lifts the outdated-app block, so language changes are
                    // allowed again.
                    isWrongRevision = false
                    userDataServ = event.userData
                    // false leaves the language fields as the last bindView set them.
                    loadUserFromDB(false)
                    settingsView?.hideProgress()
                } else if (event is ProgressModel) {
                    // Only the sync indicator is refreshed; the progress state is left as it is.
                    checkSyncState()
                } else if (event is ErrorRevisionModel && event.eventType == 3) {
                    // event type 3 means the app version is outdated
                    isWrongRevision = true

                    settingsView?.hideProgress()
                    settingsView?.showError(getString(R.string.app_version_error))
                } else {
                    // Every other event, including revision events of any other type, only hides
                    // progress.
                    settingsView?.hideProgress()
                }
            })
        }
    }

    /**
     * Fetches the user on the io scheduler and handles the result on the main thread. On success,
     * the server copy is stored and the screen is rebuilt from the database. An unsuccessful
     * response or any error other than HTTP 426 only hides progress, with no message.
     */
    override fun syncUserData() {
        if (compositeDisposable != null) {
            compositeDisposable?.add(settingsInteractor.getObservableSyncUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userResponseModel ->
                    if (userResponseModel.isSuccess) {
                        userDataServ = userResponseModel.userData
                        loadUserFromDB(false)
                    }
                    settingsView?.hideProgress()
                }) { e ->
                    settingsView?.hideProgress()
                    if (e is HttpException) {
                        // 426 is handled like revision event type 3: language changes stay
                        // blocked, and the outdated-app error is shown.
                        if (e.code() == 426) {
                            isWrongRevision = true
                            settingsView?.showError(getString(R.string.app_version_error))
                        }
                    }
                }
            )
        }
    }

    /**
     * Reads the active user by id; when no row exists, nothing is updated. Otherwise it fills
     * appSettings, pushes it to the view, then rebuilds the subscription block and the analytics
     * identity, in that order.
     */
    private fun loadUserFromDB(reloadLang: Boolean) {
        val userData = daoSessionProvider.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        if (userData != null) {
            this.userData = userData
            val email = userData.email
            // An email containing the given substring is shown as empty.
            appSettings.email = if (email.contains("@students.example")) "" else email
            val languageLevel = userData.languageLevel
            // The stored level is shifted down by one for display, and 0 stays 0: stored 3 shows
            // as 2, stored 1 and stored 0 both show as 0.
            appSettings.languageLevel = if (languageLevel != null && languageLevel == 0) languageLevel else languageLevel!! - 1
            appSettings.name = userData.name
            val traditional = userData.useTraditional
            // Only the value 1 selects traditional characters; null or any other value selects
            // simplified.
            if (traditional == null || traditional != 1) {
                appSettings.chineseChar = getString(R.string.select_lang_ch_simplified)
            } else {
                appSettings.chineseChar = getString(R.string.select_lang_ch_traditional)
            }

            // Language fields are recomputed only on bindView; reloads from the bus or from sync
            // pass false.
            if (reloadLang) {
                // The stored language name gets a capital first letter; it is used as the fallback
                // for the locale lookup and for the Chinese check.
                val firstLang = Utils.firstLetterToUpperCase(sharedHelper.userLanguage)
                appSettings.language = LanguageUtils.getLangByLocale(sharedHelper.userLocale, firstLang)
                appSettings.chineseEnabled = LanguageUtils.isChinese(firstLang)
            }
            settingsView?.updateAppSettings(appSettings)
            updateSubscriptionInfo(userData)
            createMixPanelProperties()
        }
    }

    /**
     * Rereads the user and refreshes only the subscription block; appSettings and analytics are
     * left untouched.
     */
    override fun loadSubscriptionData() {
        userData = daoSessionProvider.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        updateSubscriptionInfo(userData)
    }

    /**
     * A null userData passes a null role to the check.
     */
    override val isRoleWithFulLevels: Boolean
        get() = Utils.isRoleWithFulLevels(if (userData == null) null else userData!!.roleCode)

    /**
     * Picks the full or the simplified level list by role; a bound view is required.
     */
    override fun getLevels(): Array<String> {
        return settingsView!!.provideContext().resources.getStringArray(if (isRoleWithFulLevels) R.array.levels_array else R.array.levels_array_simpl)
    }

    /**
     * Empty string when no user is loaded.
     */
    override val userRole: String
        get() = userData?.roleCode ?: ""


    /**
     * Subscriptions are cleared first, so no bus event reaches the view during logout. If any
     * offline request table still has rows, the user is sent to the sync screen instead of being
     * logged out directly.
     */
    override fun doLogout() {
        if (compositeDisposable != null) {
            compositeDisposable!!.clear()
        }
        analiticManager.clearUserInfo()
        if (needSync()) {
            settingsView?.startSyncScreen(true)
        } else {
            rxBus.send(OnForceLogoutEvent(javaClass.simpleName))
        }

    }

    /**
     * True when any of the three offline request tables has at least one row.
     */
    private fun needSync(): Boolean {
        val countConnectionRequest = daoSessionProvider.get().fuOfflineConnectionDao.count()
        val countListRequest = daoSessionProvider.get().fuOfflineListDao.count()
        val countDataRequest = daoSessionProvider.get().fuOfflineDataDao.count()
        return countConnectionRequest > 0 || countListRequest > 0 || countDataRequest > 0
    }

    /**
     * For roles "user", "admin" and "super-admin", the level is sent as 2 * level - 1, so level 2
     * is sent as "3"; for other roles, level 2 is sent as "2". Progress is shown before the
     * connection check, so when offline it is hidden again at once and an error is shown.
     */
    override fun changeLevel(level: Int) {
        if (settingsView == null) {
            return
        }
        val params = HashMap<String, String>()
        val role = userRole
        params["language_level"] = ((if (role == "user" || role == "admin" || role == "super-admin") 2 * level - 1 else level).toString()) + ""
        settingsView?.showProgress()
        if (!Utils.checkConnection(settingsView?.provideContext())) {
            settingsView?.hideProgress()
            settingsView?.showError(getString(R.string.internet_error))
            return
        }
        settingsInteractor.saveSettings(params, sharedHelper.marketingAnswerModels, null)
    }

    /**
     * A level of 0 or less is raised to 1, so the index level - 1 is never negative: level 0 names
     * the first entry. The full levels_array is used for every role. A bound view and a non-null
     * createDate are needed.
     */
    private fun createMixPanelProperties() {
        if (userData != null) {
            var level = userData!!.languageLevel
            if (level <= 0) level = 1
            val langLev = settingsView!!.provideContext().resources.getStringArray(R.array.levels_array)[level - 1]
            val user = User()
            user.roleCode = userData!!.roleCode
            user.name = userData!!.name
            user.email = userData!!.email
            user.setCreatedDate(userData!!.createDate!!.toLong())
            user.id = userData!!.userId
            analiticManager.identifyUser(false, LanguageModel(sharedHelper.getUserPrimaryLang(sharedHelper.userActiveId)), langLev, user, Utils.getPaidPlanNameForMixPanel(
                userData!!.premiumPlan,
                userData!!.planName,
                userData!!.planAmount,
                userData!!.isTrial,
                settingsView!!.provideContext().resources
            ), true, AbTestUtils.getAbTestListForMixpanel(sharedHelper))
        }
    }

    /**
     * Sends use_traditional as "1" or "0"; the displayed character set changes only when the next
     * LoadUserFromDBModel event reloads the user.
     */
    override fun changeObreFen(useTraditional: Boolean) {
        if (settingsView == null) {
            return
        }
        val params = HashMap<String, String>()
        params["use_traditional"] = (if (useTraditional) 1 else 0).toString() + ""
        settingsView?.showProgress()
        if (!Utils.checkConnection(settingsView?.provideContext())) {
            settingsView?.hideProgress()
            settingsView?.showError(getString(R.string.internet_error))
            return
        }
        settingsInteractor.saveSettings(params, sharedHelper.marketingAnswerModels, null)
    }

    /**
     * Clearing also removes the bus subscription, so bus events are not handled until bindView
     * finds the container empty and calls initBus again.
     */
    override fun changeLanguageToLearn(lang: String) {
        if (compositeDisposable != null) {
            compositeDisposable!!.clear()
        }
        if (settingsView == null) {
            return
        }
        // The outdated-app block is checked before connectivity, so it wins even when offline.
        if (isWrongRevision) {
            val message = settingsView!!.provideContext().getString(R.string.app_version_error)
            settingsView!!.showError(message)
            return
        }

        // Unlike the other edits, progress is shown only after the connection check passes.
        if (Utils.checkConnection(settingsView!!.provideContext())) {
            settingsView?.showProgress()
            settingsInteractor.changeLanguage(lang, settingsView!!.provideContext().applicationContext)
        } else {
            settingsView!!.showError(getString(R.string.internet_error))
        }

    }

    /**
     * Builds the redirect from the user's language plus the change-password path, then wraps it in
     * an autologin URL with the access token.
     */
    override fun changePassUrl() {
        if (settingsView == null) {
            return
        }
        if (!Utils.checkConnection(settingsView!!.provideContext())) {
            // hideProgress only makes sure no spinner is left showing.
            settingsView?.hideProgress()
            settingsView?.showError(getString(R.string.internet_error))
            return
        }
        val redirect = sharedHelper.userLanguage + getString(R.string.change_pass_url)
        val url = Utils.buildAutologinUrl(settingsView!!.provideContext(), sharedHelper.accessToken, redirect)
        settingsView!!.changePass(url)
    }

    /**
     * Stored dates are in seconds and are multiplied by 1000 for milliseconds; a zero or negative
     * value formats as an empty string. The roles "student", "teacher" and "teachers-admin" each
     * bind their own layout and return; every other role falls through to the regular block.
     */
    private fun updateSubscriptionInfo(userData: FUser?) {
        if (userData == null) {
            return
        }
        val renewDate = getFormattedDate(userData.endDate * 1000)
        val trialDate = getFormattedDate(userData.trialEnd * 1000)

        val isCancelled = userData.planCancelled == 1

        // Runs on every reload for Google payers, with this presenter as the listener; the price
        // then arrives via onConnectionSuccess and paymentListener.
        if ("google" == userData.paymentSystem) {
            billingManager.get().setupClient(this, false)
        }
        // The first plan name; for website payers with server data it is replaced below.
        var currentPlanName = Utils.getPaidPlanName(
            userData.productNameLocalized,
            userData.expects_payment == 1,
            userData.premiumPlan?.toString(),
            userData.planAmount?.toString(),
            userData.isTrial,
            settingsView!!.provideContext().resources
        )
        when (userData.roleCode) {
            "student" -> {
                // Students always get the "expires" label, whether the plan is cancelled or not.
                val info = getString(R.string.expires) + " " + renewDate

                settingsView?.bindStudentSubscriptionInfo(
                    SubscriptionUtil.isFreePlan(userRole, userData.planName),
                    currentPlanName,
                    info
                )
                return
            }

            "teacher" -> {
                val info = getString(R.string.expires) + " " + renewDate
                // Seat count followed by the purchased-by text naming the purchaser.
                val seatsInfo = userData.seats.toString() + " " + String.format(
                    getString(R.string.premium_purchased_by),
                    userData.purchasedBy
                )

                settingsView?.bindTeacherSubscriptionInfo(
                    SubscriptionUtil.isFreePlan(userRole, userData.planName),
                    currentPlanName,
                    info,
                    seatsInfo
                )
                return
            }

            "teachers-admin" -> {
                // Admins see "expires" when the plan is cancelled and "renews" otherwise.
                val info = getString(if (isCancelled) R.string.expires else R.string.renews) + " " + renewDate
                // The trial date is trialEnd when it is set; otherwise it is endDate moved back
                // one calendar year by getTrialTimeOneYearPlan.
                val trialInfo = if (userData.isTrial) String.format(
                    getString(R.string.trial_info),
                    getFormattedDate(
                        if (userData.trialEnd > 0) userData.trialEnd * 1000 else getTrialTimeOneYearPlan(
                            userData.endDate * 1000
                        )
                    )
                ) else ""
                // For admins, the purchased-by text uses the admin's own email.
                val seatsInfo = userData.seats.toString() + " " + String.format(
                    getString(R.string.premium_purchased_by), userData.email)

                settingsView?.bindAdminSubscriptionInfo(
                    SubscriptionUtil.isFreePlan(userRole, userData.planName),
                    currentPlanName,
                    info,
                    trialInfo,
                    seatsInfo
                )
                return
            }
        }

        // Uses trialEnd when positive, else endDate; a cancelled trial gets the "ends" wording, an
        // active one gets the trial wording.
        val trialInfo = if (userData.isTrial) {
            val date = getFormattedDate((if (userData.trialEnd > 0) userData.trialEnd else userData.endDate) * 1000)
            if (isCancelled) String.format(getString(R.string.ends), date) else String.format(
                getString(R.string.trial_info),
                date
            )
        } else ""

        // Reduces to: payment expected, or a free plan, or payment system "google". Only a paid
        // plan in another payment system with expects_payment not 1 gives false.
        val isCurrentPaymentFromApple = userData.expects_payment == 1 || SubscriptionUtil.isFreePlan(
            userRole,
            userData.planName
        ) || (!SubscriptionUtil.isFreePlan(userRole, userData.planName) &&
                "google" == userData.paymentSystem)

        // The store link is shown only for paid, non-cancelled Google plans that are not expecting
        // payment.
        val showNavigateToGoogleStore = (userData.expects_payment != 1
                && !SubscriptionUtil.isFreePlan(userRole, userData.planName)
                && "google" == userData.paymentSystem
                && !isCancelled)

        var paySystem = ""

        // A suffix is added only for paid, non-Google plans with a non-empty payment system and
        // expects_payment not 1. "apple" and "iap" get the Apple suffix; any other value gets the
        // website suffix.
        if (userData.paymentSystem.isNotEmpty() && "google" != userData.paymentSystem && !SubscriptionUtil.isFreePlan(
                userRole,
                userData.planName
            )
        ) {

            if (userData.expects_payment != 1) {
                if (userData.paymentSystem != "apple" && userData.paymentSystem != "iap") {
                    paySystem = " (via Website)"
                    // The plan name is rebuilt from the server's product price, replaced by the
                    // subscription's paymentAmount when that is non-empty. For example, price 10
                    // with paymentAmount "8" uses 8, with the server's currency sign and fraction
                    // digits.
                    if (userDataServ != null) {
                        val currentPrice = userDataServ!!.subscription!!
                            .product!!.price
                        var amount = currentPrice
                        if (userDataServ!!.subscription != null && !TextUtils.isEmpty(userDataServ!!.subscription!!.paymentAmount)) {
                            amount = Integer.parseInt(userDataServ!!.subscription!!.paymentAmount!!)
                        }

                        currentPlanName = Utils.getPaidPlanName(userDataServ!!.productNameLocalized,
                            Integer.parseInt(userDataServ!!.premiumPlan!!),
                            amount,
                            userDataServ!!.isTrial,
                            settingsView!!.provideContext().resources,
                            userDataServ!!.subscription!!.product!!.currencySign,
                            userDataServ!!.subscription!!.product!!.fractionDigits
                        )
                    }
                } else {
                    paySystem = " (via Apple)"
                }
            }
        }
        // Paused status can only hold for website payers, since it compares against the suffix set
        // above.
        val isSubscriptionPaused = " (via Website)" == paySystem && userData.subscriptionPaused == 1
        // Checked in order: both dates empty gives blank; cancelled gives the cancelled message
        // with the trial or renew date; paused gives the resume date; anything else gives "renews"
        // with the date. Cancellation therefore wins over pause.
        val cancelInfo =
            if (trialDate.isEmpty() && renewDate.isEmpty()) ""
            else if (isCancelled) settingsView!!.provideContext()
                .getString(R.string.trial_cancelled_message, if (userData.isTrial) trialDate else renewDate)
            else if (isSubscriptionPaused) {
                val pausedDate = getFormattedDate((userData.subscriptionPauseEnd * 1000))
                settingsView!!.provideContext().getString(R.string.subscription_will_resume_on, pausedDate)
            }
            else getString(R.string.renews) + " " + renewDate

        // The title joins the plan name, the payment suffix and, for paid trials, " (Free Trial)",
        // for example "Plan (via Website) (Free Trial)".
        settingsView?.bindRegularSubscriptionInfo(
            SubscriptionUtil.isFreePlan(userRole, userData.planName),
            currentPlanName + paySystem + if (!SubscriptionUtil.isFreePlan(
                    userRole,
                    userData.planName
                ) && userData.isTrial
            ) " (Free Trial)" else "",
            cancelInfo,
            trialInfo,
            isCancelled,
            isCurrentPaymentFromApple,
            showNavigateToGoogleStore,
            isSubscriptionPaused
        )

    }

    /**
     * Returns an empty string when no view is bound, so text built while unbound has blank pieces.
     */
    private fun getString(resource: Int): String {
        return settingsView?.provideContext()?.getString(resource) ?: ""
    }


    /**
     * Takes milliseconds; zero or negative returns an empty string instead of a formatted date.
     */
    private fun getFormattedDate(termEnd: Long): String {
        return if (termEnd > 0) {
            Utils.DATE_FORMAT_MDY.format(Date(termEnd))
        } else ""
    }

    /**
     * The pricing URL is filled with the access token; "teachers-admin" users get the academic
     * suffix, and the result is wrapped in an autologin URL.
     */
    override fun doChangePlan() {
        if (settingsView == null) {
            return
        }
        if (!Utils.checkConnection(settingsView!!.provideContext())) {
            settingsView?.hideProgress()
            settingsView?.showError(getString(R.string.internet_error))
            return
        }
        var url = String.format(getString(R.string.pricing_url), sharedHelper.accessToken)
        if (userData?.roleCode == "teachers-admin") {
            url += getString(R.string.pricing_academic_url_suf)
        }
        url = Utils.buildAutologinUrl(settingsView!!.provideContext(), sharedHelper.accessToken, url)
        settingsView!!.startBrowseIntent(url)

    }

    /**
     * When IAP is not allowed, it opens the website downgrade page with a message chosen by role.
     * Google payers get a server-side cancellation instead; any other payment system gets no
     * action.
     */
    override fun doDowngradePlan() {
        if (settingsView == null) {
            return
        }
        if (!Utils.checkConnection(settingsView!!.provideContext())) {
            settingsView?.hideProgress()
            settingsView?.showError(getString(R.string.internet_error))
            return
        }
        if (!isAllowToIAP()) {
            var message = getString(R.string.downgrade_user_free)
            if (userData?.roleCode == "teachers-admin") message = getString(R.string.downgrade_teacher_free)
            var url = String.format(getString(R.string.pricing_downgrade_to_free_url), sharedHelper.userLanguage, message)
            url = Utils.buildAutologinUrl(settingsView!!.provideContext(), sharedHelper.accessToken, url)
            settingsView!!.startBrowseIntent(url)
        } else if ("google" == userData?.paymentSystem) {
            settingsView?.showProgress()
            compositeDisposable?.add(settingsInteractor.cancelUserSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { result ->
                    if (result.success) {
                        // On success the user row is reread, so the bound subscription text
                        // matches what is stored.
                        userData = daoSessionProvider.get().fUserDao.load(sharedHelper.userActiveId.toLong())
                        updateSubscriptionInfo(userData)
                        settingsView?.subscriptionCancelled()
                    }
                    settingsView?.hideProgress()
                }, Consumer { throwable ->
                    settingsView?.hideProgress()
                    // Failures are only logged; progress is hidden with no message to the user.
                    throwable.printStackTrace()
                    Timber.e(throwable)
                }))
        }
    }

    override fun openTermsOfUse() {
        redirectToUrlAddress(getString(R.string.terms_of_use_link))
    }

    override fun openPrivacyPolicy() {
        redirectToUrlAddress(getString(R.string.privacy_policy_link))
    }

    /**
     * Opens the in-app web view after the same connectivity check as the other actions.
     */
    private fun redirectToUrlAddress(url: String) {
        if (settingsView == null) {
            return
        }
        if (!Utils.checkConnection(settingsView!!.provideContext())) {
            settingsView?.hideProgress()
            settingsView?.showError(getString(R.string.internet_error))
            return
        }

        settingsView!!.startWebViewScreen(url)
    }

    /**
     * Loads the row fresh instead of using userData, so it sends the question flags as currently
     * stored; both flags go out in one request.
     */
    override fun saveObreFenQuestions() {
        if (settingsView == null) {
            return
        }
        val params = HashMap<String, String>()
        val user = daoSessionProvider.get().fUserDao.load(sharedHelper.userActiveId.toLong())
        val useChineseCharQuestions = user.useChineseCharQuestions
        params["chinese_questions"] = useChineseCharQuestions.toString() + ""
        val usePinyInQuestions = user.usePinyInQuestions
        params["pinyin_questions"] = usePinyInQuestions.toString() + ""
        settingsView?.showProgress()
        if (!Utils.checkConnection(settingsView?.provideContext())) {
            settingsView?.hideProgress()
            settingsView?.showError(getString(R.string.internet_error))
            return
        }

        settingsInteractor.saveSettings(params, sharedHelper.marketingAnswerModels, null)
    }


    /**
     * Builds one model per stored level, using the singular format when mins is 1; the level whose
     * points equal the user's daily goal is marked as chosen. With no stored levels it returns an
     * empty list. It needs a bound view and a loaded user.
     */
    override val dailyGoalModels: List<DailyGoalModel>
        get() {
            val list = ArrayList<DailyGoalModel>()
            val levels = sharedHelper.dailyGoalLevels ?: emptyList()

            for (i in levels.indices) {
                val text: String
                if (levels[i].mins == 1) {
                    text = String.format(settingsView!!.provideContext().getString(R.string.min_a_day_formatted), levels[i].mins)
                } else {
                    text = String.format(settingsView!!.provideContext().getString(R.string.mins_a_day_formatted), levels[i].mins)
                }
                val model = DailyGoalModel(text, levels[i].points, false, levels[i].mins)
                if (levels[i].points == userData!!.dailygoal) {
                    model.isChoosed = true
                }
                list.add(model)
            }
            return list
        }

    /**
     * Sends the chosen model's points as daily_goal.
     */
    override fun changeDailyGoal(model: DailyGoalModel) {
        if (settingsView == null) return
        val params = HashMap<String, String>()
        params["daily_goal"] = model.points.toString() + ""
        settingsView?.showProgress()
        if (!Utils.checkConnection(settingsView?.provideContext())) {
            settingsView?.hideProgress()
            settingsView?.showError(getString(R.string.internet_error))
            return
        }
        settingsInteractor.saveSettings(params, sharedHelper.marketingAnswerModels, null)
    }

    /**
     * Does nothing while a sync is running. The content refresh runs even without a view, but the
     * full sync and the user fetch need a bound view for their context.
     */
    override fun syncAll() {
        if (!RequestsQueueHolder.getInstance().isSyncing) {
            bestContentInteractor.refreshData()

            settingsView?.let {
                syncInteractor.syncAllAfterLanguageCheck(
                    it.provideContext().cacheDir,
                    it.provideContext()
                )
                syncUserData()
            }
        }
    }

    /**
     * After this, initBus and syncUserData add nothing, and bindView must not be called, since it
     * dereferences the container with !!.
     */
    override fun onDestroy() {
        if (!compositeDisposable!!.isDisposed) {
            compositeDisposable!!.dispose()
        }
        settingsView = null
        compositeDisposable = null
    }

    /**
     * The container is empty after unbindView, doLogout or changeLanguageToLearn, so the bus
     * subscription is restored here. Then it shows the sync state, reloads the user with language
     * fields, and starts a server sync.
     */
    override fun bindView(view: SettingsView) {
        settingsView = view
        if (compositeDisposable!!.size() == 0) {
            initBus()
        }
        checkSyncState()
        // The hint title is hidden when the "hint_2_and_3" experiment is active.
        if (AbTestUtils.isFeatureActive("hint_2_and_3", sharedHelper.experimentsData)) {
            view.hideHintTitle()
        }

        loadUserFromDB(true)
        syncUserData()
    }

    /**
     * Clearing removes the bus subscription as well. For Google payers, the billing client started
     * in updateSubscriptionInfo is destroyed.
     */
    override fun unbindView() {
        if (compositeDisposable != null) {
            compositeDisposable!!.clear()
        }
        settingsView = null
        if(userData != null) {
            when (userData!!.paymentSystem) {
                "google" -> billingManager.get().destroyClient()
            }
        }
    }

    /**
     * Shows the global syncing flag together with the last full-sync timestamp.
     */
    private fun checkSyncState() {
        settingsView?.updateSyncState(
            RequestsQueueHolder.getInstance().isSyncing,
            sharedHelper.lastSyncAllTimestamp
        )
    }


    /**
     * Billing errors are only logged at debug level; the view is not told.
     */
    override fun onBillingError(error: String) {
        Timber.d("onBillingError = %s", error)
    }

    override fun onInvalidBillingAPIOrUserNotAuthorized() {

    }

    override fun onSubscriptionPurchased(sku: List<String>, receiptJson: String, signature: String) {

    }

    override fun onUserDiscardPayment() {

    }

    override fun onFeatureNotSupported() {
        TODO("Not yet implemented")
    }

    /**
     * Requests the store price for the server subscription's product id; without server data or a
     * product id, nothing is requested. The result goes to paymentListener.
     */
    override fun onConnectionSuccess() {
        userDataServ?.let { serv ->
            serv.subscription!!.productId?.let {
                billingManager.get().getSubscriptionPrice(listOf(it), paymentListener)
            }
        }
    }

    override fun isAllowToIAP(): Boolean {
        return true
    }

    /**
     * Holds the activity request codes, the trial length and the shared price formatter.
     */
    companion object {
        const val ACTIVITY_BROWSE_RESULT = 101
        const val ACTIVITY_CHINESE_QUESTIONS_RESULT = 102
        const val TRIAL_PERIOD_DAYS = 15
        /**
         * Uses grouping and at most two fraction digits, with the default locale's symbols.
         */
        private val decimalFormatter = DecimalFormat("#,###.##")

        /**
         * Returns the same moment one calendar year earlier.
         */
        fun getTrialTimeOneYearPlan(endTime: Long): Long {
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.timeInMillis = endTime
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1)
            return calendar.timeInMillis
        }

        /**
         * Steps back one month, wrapping January to December of the previous year, then adds
         * TRIAL_PERIOD_DAYS in milliseconds (15 * 86_400_000 = 1_296_000_000). For example, a time
         * in January of year Y moves to December of Y - 1 and then 15 days later.
         */
        fun getTrialTimeOneMonthPlan(endTime: Long): Long {
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.timeInMillis = endTime
            val month = calendar.get(Calendar.MONTH)

            if (month == Calendar.JANUARY) {
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1)
                calendar.set(Calendar.MONTH, Calendar.DECEMBER)
            } else {
                calendar.set(Calendar.MONTH, month - 1)
            }
            return calendar.timeInMillis + TRIAL_PERIOD_DAYS * 86_400_000L
        }
    }
}
