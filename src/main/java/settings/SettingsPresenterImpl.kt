/*
 * Presents the settings screen: it reads the active user's row from the local database, turns
 * role, plan, billing and trial fields into display strings, and pushes them to an attached
 * SettingsView. The constructor pulls dependencies from the application component and subscribes
 * to the event bus, so any bus event hides loading and reloads settings. The view and the
 * disposable set are shared mutable state: attachView sets the view, and showLoading disposes and
 * nulls both. Several methods dereference view with !!, so they need attachView first. Settings
 * changes go through settingsInteractor.saveSettings after a network check, while subscription
 * calls run on the io scheduler and report back on the main thread.
 */
package settings

import com.galvenor.fluentu.utils.analitycs.AbTestUtils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.galvenor.fluentu.utils.analitycs.User as UserAnalyticsData
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.OnForceLogoutEvent as OfflineStatusEvent
import logging.Logger2
import app.model.DailyGoalModel
import com.galvenor.fluentu.ui.pricing.BillingManager
import com.galvenor.fluentu.ui.pricing.IBillingListener
import com.galvenor.fluentu.ui.pricing.IBillingManager
import app.requests.RequestTracker
import app.util.AppPreferences
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.SubscriptionUtil
import com.galvenor.fluentu.utils.Utils
import app.util.LanguageUtils
import app.util.TextUtils2

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.net.models.userdata.UserData

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import com.galvenor.fluentu.interactors.interfaces.IBestContentInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import data.api.OfflineStore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

class SettingsPresenterImpl(
    val daoSessionProvider: Provider<DaoSession>,
    val syncInteractor: OfflineStore
) : SettingsPresenter, IBillingListener {

    @Inject
    lateinit var settingsInteractor: SettingsInteractor
    @Inject
    lateinit var rxBus: RxBus
    /**
     * Holds every Rx subscription, including the bus listener. showLoading sets it to null, after
     * which the null-checked calls in syncData, cancelPlan and others do nothing, and attachView's
     * !! on it needs a non-null value.
     */
    var disposables: CompositeDisposable? = null
    /**
     * Null before attachView and after showLoading; most methods return early or use safe calls
     * when it is null.
     */
    var view: SettingsView? = null
    /**
     * Cached active user, set by loadSettings and refreshStatus. getRoleCode and isLevelEnabled
     * read it, and getPlans dereferences it with !!.
     */
    var user: FUser? = null
    /**
     * Server-side user data read by the website-billing branch of renderUser and by
     * manageSubscription, both of which skip it when it is null.
     */
    var userData: UserData? = null
    @Inject
    lateinit var billingManager: Lazy<IBillingManager>
    @Inject
    lateinit var analiticManager: IAnaliticManager
    /**
     * When true, setLanguage reports the app version error and stops before any network call.
     */
    var versionError: Boolean = false

    @Inject
    lateinit var bestContentInteractor: IBestContentInteractor
    /**
     * Supplies the last full-sync timestamp shown by attachView and syncData, and the A/B test
     * list sent to analytics.
     */
    lateinit var sharedHelper: SharedHelper

    /**
     * checkNotNullFromComponent throws if the component returns null for a dependency.
     * DoubleCheck.lazy makes the billing manager build BillingManager once, on the first get() in
     * renderUser.
     */
    init {
        disposables = CompositeDisposable()
        val appComponent = FluentUApplication.getAppComponent()
        this.settingsInteractor = Preconditions.checkNotNullFromComponent(appComponent.settingsInteractor())
        this.rxBus = Preconditions.checkNotNullFromComponent(appComponent.getRxBus())
        this.analiticManager = Preconditions.checkNotNullFromComponent(appComponent.getAnaliticManager())
        this.billingManager = DoubleCheck.lazy(Provider<IBillingManager> { BillingManager(appComponent.getAppContext()) })
        this.bestContentInteractor = Preconditions.checkNotNullFromComponent(appComponent.getBestContentInteractor())
        this.sharedHelper = Preconditions.checkNotNullFromComponent(appComponent.sharedHelper())

        // Because the bus subscription starts here, events are handled from construction on, even
        // before a view is attached.
        subscribeToRxBus()
    }

    /**
     * Every bus event, whatever its type, hides the loading indicator and reloads settings on the
     * main thread. attachView calls this again when the disposable set is empty after a clear.
     */
    fun subscribeToRxBus() {
        disposables?.add(rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.hideLoading()
                loadSettings()
            })
    }


    companion object {

        /**
         * Allows up to two fraction digits and drops trailing zeros, so 2.5 formats as 2.5 and 3.0
         * as 3.
         */
        val DECIMAL_FORMAT = DecimalFormat("#.##")

        /**
         * Callers pass seconds multiplied by 1000. A zero or negative time gives an empty string,
         * which renderUser checks to detect missing end dates; for example, an endDate of 0
         * becomes 0 ms and then an empty string.
         */
        @JvmStatic
        fun formatDate(termEnd: Long): String {
            if (termEnd > 0) {
                val date = Date(termEnd)
                return Utils.DATE_FORMAT_MDY.format(date)
            } else {
                return ""
            }
        }
    }

    /**
     * Despite its name, this tears the presenter down: it disposes all subscriptions if they are
     * not already disposed, then drops the view and the disposable set, so later subscriptions are
     * no longer collected.
     */
    override fun showLoading() {
        if (!disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        view = null
        this.disposables = null
    }

    /**
     * Sends the goal's points as daily_goal. The loading indicator is shown before the network
     * check and hidden again if offline. The saveSettings result is not observed here.
     */
    override fun selectPlan(goal: DailyGoalModel) {
        if (view != null) {
            val args = HashMap<String, String>()
            args.put("daily_goal", goal.points.toString())
            view!!.showLoading()
            if (!TextUtils2.isNetworkAvailable(view!!.getContext8())) {
                view!!.hideLoading()
                view!!.onMessage(getString2(R.string.internet_connection_error))
                return
            }
            settingsInteractor.saveSettings(args, AppPreferences.getInstance().getMarketingAnswer(), null)
        }
    }

    /**
     * The language name is built from the stored locale and the capitalized language code. The
     * screen is then finished whenever LanguageUtils.isChinese rejects that language.
     */
    override fun loadLicenses() {
        val originalLanguage = TextUtils2.capitalize(
            AppPreferences.getInstance().getUserLang()
        )

        if (view != null) {
            view!!.showLanguage(
                LanguageUtils.getLanguageDisplayName(
                    AppPreferences.getInstance().getUserLocale(),
                    originalLanguage)
            )
        }

        if (!LanguageUtils.isChinese(originalLanguage) && view != null) {
            view!!.finishScreen()
        }
    }

    /**
     * Cancellation happens only when the payment system is google and a user is cached. Other
     * systems pass the network check and then do nothing. On success, refreshStatus re-renders
     * from the database; on failure, loading is hidden and an error is shown.
     */
    override fun cancelPlan() {

        if (view == null) {
            return
        }
        if (!TextUtils2.isNetworkAvailable(view!!.getContext8())) {
            view!!.hideLoading()
            view!!.onMessage(getString2(R.string.internet_connection_error))
            return
        }
        if ("google" == user?.paymentSystem) {
            view!!.showLoading()
            if (disposables != null) {
                disposables!!.add(settingsInteractor.cancelUserSubscription()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { refreshStatus() },
                        { throwable ->
                            view?.hideLoading()
                            view?.showError()
                        }
                    ))
            }
        }
    }

    /**
     * Shows the restoring message when online and the connection error when offline; no restore
     * call is made here.
     */
    override fun restorePlan() {
        showMessageIfOnline(getString2(R.string.restoring_transactions))
    }

    /**
     * Each emission of the sync observable shows the stored last-sync timestamp and whether
     * RequestTracker still reports a sync in progress. Errors show the generic error.
     */
    override fun syncData() {
        if (disposables != null) {
            disposables!!.add(
                settingsInteractor.getObservableSyncUserData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.showSyncTime(
                            sharedHelper.lastSyncAllTimestamp,
                            RequestTracker.getInstance().isSyncing
                        )
                    }, { throwable ->
                        view?.showError()
                    }))
        }
    }

    /**
     * Shows the logging-out message when online and the connection error otherwise; no logout call
     * is made here.
     */
    override fun logout() {
        showMessageIfOnline(getString2(R.string.logging_out))
    }

    /**
     * The cast throws ClassCastException for anything that is not a SettingsView. An empty
     * disposable set, as left by openLanguageChooser or setLanguage, gets the bus listener back
     * before the sync time is shown.
     */
    override fun attachView(view: Any) {
        this.view = view as SettingsView
        if (disposables!!.size() == 0) {
            subscribeToRxBus()
        }

        if (this.view != null) {
            this.view!!.showSyncTime(
                sharedHelper.lastSyncAllTimestamp,
                RequestTracker.getInstance().isSyncing
            )
        }
    }

    /**
     * Clears all subscriptions, including the bus listener, and the analytics user info, then
     * counts rows in the three offline tables. Any pending row blocks the step with an error; for
     * example, counts of 0, 0 and 2 show the error. Only when all three counts are zero does the
     * bus event go out.
     */
    override fun openLanguageChooser() {
        if (disposables != null) {
            disposables!!.clear()
        }
        this.analiticManager.clearUserInfo()
        val connectionCount = daoSessionProvider.get().fuOfflineConnectionDao.count()
        val listCount = daoSessionProvider.get().fuOfflineListDao.count()
        val dataCount = daoSessionProvider.get().fuOfflineDataDao.count()
        if (connectionCount > 0 || listCount > 0 || dataCount > 0) {
            if (view != null) {
                view!!.showError()
            }
        } else {
            // This is the force-logout event, imported here as OfflineStatusEvent and tagged with
            // this class's simple name. The listener was cleared above, so this presenter does not
            // react to its own event.
            this.rxBus.send(OfflineStatusEvent(SettingsPresenterImpl::class.java.simpleName))
        }
    }

    /**
     * Saves language_level after a network check. When offline, it returns before saving and
     * before typingDefault changes.
     */
    override fun setLevel(level: Int) {
        if (view == null) {
            return
        }
        val args = HashMap<String, String>()
        var levelCount = level
        // For the roles user, admin and super-admin, picked levels map to odd server levels: 1
        // sends 1, 2 sends 3 and 3 sends 5. Other roles send the level unchanged.
        if (getRoleCode() == "user" || getRoleCode() == "admin" || getRoleCode() == "super-admin") {
            levelCount = level * 2 - 1
        }
        args.put("language_level", levelCount.toString())
        if (view != null) {
            view!!.showLoading()
        }
        if (!TextUtils2.isNetworkAvailable(view?.getContext8())) {
            if (view != null) {
                view!!.hideLoading()
            }
            if (view != null) {
                view!!.onMessage(getString2(R.string.internet_connection_error))
            }
            return
        }
        settingsInteractor.saveSettings(args, AppPreferences.getInstance().getMarketingAnswer(), null)
        // typingDefault turns on above level 2 for teacher roles and above level 1 otherwise. For
        // example, role user picking 2 sends 3 and sets it to true.
        AppPreferences.typingDefault =
            levelCount > if (TextUtils2.isTeacherRole(getRoleCode())) 2 else 1
    }

    /**
     * The subject is the charset-request string followed by the user's language code. It is
     * combined with the access token into a share message that goes to the view's share action.
     */
    override fun openChineseChoice() {

        if (view == null) {
            return
        }

        if (!TextUtils2.isNetworkAvailable(view!!.getContext8())) {
            view!!.hideLoading()
            view!!.onMessage(getString2(R.string.internet_connection_error))
            return
        }
        val lang = AppPreferences.getInstance().getUserLang()
        val subj = getString2(R.string.mobile_charset_request) + lang
        view!!.shareText(
            TextUtils2.buildShareMessage(
                view!!.getContext8(),
                AppPreferences.getInstance().getAccessToken(),
                subj
            )
        )
    }

    /**
     * Makes the same cancelUserSubscription call as cancelPlan, but without network or
     * payment-system checks, and only when userData is set. userData.subscription is dereferenced
     * with !!.
     */
    override fun manageSubscription() {
        if (userData != null) {
            val productId = listOf(userData!!.subscription!!.productId)
            disposables?.add(settingsInteractor.cancelUserSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshStatus() }, { view?.showError() }))
        }
    }

    /**
     * A missing row leaves user null, and renderUser then returns at once.
     */
    override fun refreshStatus() {
        user = daoSessionProvider.get().fUserDao.load(AppPreferences.getInstance().getActiveUserId().toLong())
        renderUser(user)
    }

    /**
     * Builds one model per stored daily-goal level and marks the one matching the user's goal as
     * chosen. Both view and user are dereferenced with !!, so both must be set.
     */
    override fun getPlans(): MutableList<DailyGoalModel> {
        val models = ArrayList<DailyGoalModel>()
        val goals = AppPreferences.getInstance().getDailyGoalLevels()
        val lastIndex = goals.size - 1
        var i = 0
        while (i <= lastIndex) {
            val level = goals[i]
            val title: String
            // One minute uses the singular format string and any other count the plural one, so
            // levels of 1 and 5 minutes give titles from two different strings.
            if (level.mins == 1) {
                title = java.lang.String.format(
                    view!!.getContext8().getString(R.string.min_a_day_formatted),
                    level.mins
                )
            } else {
                title = java.lang.String.format(
                    view!!.getContext8().getString(R.string.mins_a_day_formatted),
                    level.mins
                )
            }
            val goalModel = DailyGoalModel(
                title,
                goals[i].points
            )
            val newPoints = level.points
            // A null daily goal marks nothing; otherwise the level whose points equal the user's
            // goal is marked chosen.
            if (user!!.dailygoal != null && newPoints == user!!.dailygoal) {
                goalModel.isChosen = true
            }
            models.add(goalModel)
            ++i
        }
        return models
    }

    /**
     * Clears all subscriptions first, even with no view attached, so the bus listener is gone
     * until attachView restores it. The language change receives the application context rather
     * than the view's context.
     */
    override fun setLanguage(code: String) {
        if (disposables != null) {
            disposables!!.clear()
        }
        if (view == null) {
            return
        }
        if (versionError) {
            val message = view!!.getContext8().getString(R.string.app_version_error)
            view!!.onMessage(message)
            return
        }
        if (TextUtils2.isNetworkAvailable(view!!.getContext8())) {
            if (view != null) {
                view!!.showLoading()
            }
            settingsInteractor.changeLanguage(code, view!!.getContext8().applicationContext)
        } else {
            view!!.onMessage(getString2(R.string.internet_connection_error))
        }
    }

    /**
     * With no cached user, null goes to the teacher-role check. getLanguages uses the result to
     * choose its level list.
     */
    override fun isLevelEnabled(): Boolean {
        return TextUtils2.isTeacherRole(if (user == null) null else user!!.roleCode)
    }

    /**
     * Billing errors are only logged; the remaining billing callbacks below are empty.
     */
    override fun onBillingError(error: String) {
        Logger2.log("onBillingError = %s", error)
    }

    override fun onSubscriptionPurchased(productIds: List<String>, receiptJson: String, signature: String) {}

    override fun onConnectionSuccess() {}

    override fun onFeatureNotSupported() {}

    override fun onUserDiscardPayment() {}

    override fun onInvalidBillingAPIOrUserNotAuthorized() {}

    /**
     * Loads the active user and, if present, caches it, fills in the email, level, name and
     * character-set fields, renders the plan, and identifies the user to analytics. A missing row
     * leaves the screen unchanged.
     */
    override fun loadSettings() {

        val user = daoSessionProvider.get().fUserDao.load(
            AppPreferences.getInstance().getActiveUserId().toLong()
        )

        if (user != null) {
            this.user = user

            var emailTemp = user.email

            // Emails containing this fixed substring are shown as blank.
            if (emailTemp.contains("@students.example")) {
                emailTemp = ""
            }

            if (view != null) {
                view!!.showEmail(emailTemp)
            }
            val languageLevel = user.languageLevel
            if (view != null) {
                // Stored levels are shown zero-based, with 0 kept as 0: stored 3 shows as 2, and
                // stored 1 and 0 both show as 0.
                val languageNumber = if (languageLevel == 0) languageLevel else languageLevel - 1
                view!!.showLevel(languageNumber)
            }
            if (view != null) {
                view!!.showName(user.name)
            }
            val isUseTraditional = user.useTraditional
            // Only the value 1 means traditional characters; any other value shows simplified.
            if (isUseTraditional != 1) {
                if (view != null) {
                    view!!.showObreFen(getString2(R.string.char_simplified))
                }
            } else {
                if (view != null) {
                    view!!.showObreFen(getString2(R.string.char_traditional))
                }
            }

            renderUser(user)


            // This analytics block reads view and premiumPlan with !!, so it needs both to be set.
            if (this.user != null) {
                val lang = this.user!!.getLanguageLevel()
                // Level 0 is treated as 1 so that the index level - 1 is never negative; stored 3
                // picks array element 2.
                val level = if (lang == 0) lang + 1 else lang
                val languageArray = view!!.getContext8().resources.getStringArray(R.array.learning_level_students)
                val currentLevel = languageArray[level - 1]
                val userData = UserAnalyticsData()
                userData.roleCode = user.roleCode
                userData.name = user.name
                userData.email = user.email
                userData.createdDate = user.createDate.toLong()
                val userId = user.userId

                val preferences = AppPreferences.getInstance()
                val formatterService = analiticManager
                val primaryLanguageName = LanguageModel(preferences.getUserPrimaryLang(preferences.getActiveUserId())).lang

                // Builds the analytics plan label from the plan code, name, amount and trial flag,
                // resolved with the view's resources.
                val role = Utils.getPaidPlanNameForMixPanel(
                    user.premiumPlan!!.toInt(),
                    user.planName, user.planAmount,
                    user.isTrial,
                    view!!.getContext8().resources
                )

                formatterService.identifyUser(false,
                    LanguageModel(primaryLanguageName),
                    currentLevel, userData, role, true, AbTestUtils.getAbTestListForMixpanel(sharedHelper)
                )

            }
        }
    }

    /**
     * Despite its name, this re-sends the user's stored Chinese-character and pinyin question
     * flags as settings, after a network check. The row is read before that check.
     */
    override fun checkSync() {
        if (view == null) {
            return
        }
        val args = HashMap<String, String>()

        val user = daoSessionProvider.get().fUserDao.load(
            AppPreferences.getInstance().getActiveUserId().toLong()
        )
        args.put("chinese_questions", user.useChineseCharQuestions.toString())
        args.put("pinyin_questions", user.usePinyInQuestions.toString())

        view!!.showLoading()

        if (!TextUtils2.isNetworkAvailable(view!!.getContext8())) {
            view!!.hideLoading()
            view!!.onMessage(getString2(R.string.internet_connection_error))
            return
        }
        settingsInteractor.saveSettings(args, AppPreferences.getInstance().getMarketingAnswer(), null)
    }

    /**
     * Does nothing while RequestTracker reports a sync in progress. Otherwise it refreshes best
     * content and, with a view attached, imports an archive from the cache directory and then
     * starts syncData.
     */
    override fun openSubscription() {
        if (RequestTracker.getInstance().isSyncing) {
            return
        }

        bestContentInteractor.refreshData()

        if (view != null) {
            syncInteractor.importArchive(view!!.getContext8(), view!!.getContext8().cacheDir)
            syncData()
        }
    }

    /**
     * Teacher roles get the student level list and all others the Chinese variant, read through
     * the view's resources.
     */
    override fun getLanguages(): Array<String> {
        val arrayId = if (isLevelEnabled()) R.array.learning_level_students
        else R.array.learning_level_students_chinese
        return view!!.getContext8().resources.getStringArray(arrayId)
    }

    /**
     * Sends use_traditional as 1 for true and 0 for false, after the usual loading and network
     * check.
     */
    override fun setChineseEnabled(useTraditional: Boolean) {
        if (view == null) {
            return
        }
        val args = HashMap<String, String>()
        args.put("use_traditional", (if (useTraditional) 1 else 0).toString())
        if (view != null) {
            view!!.showLoading()
            if (!TextUtils2.isNetworkAvailable(view!!.getContext8())) {
                view!!.hideLoading()
                view!!.onMessage(getString2(R.string.internet_connection_error))
                return
            }
        }
        settingsInteractor.saveSettings(args, AppPreferences.getInstance().getMarketingAnswer(), null)
    }

    override fun openEmailEditor() {}

    override fun onResume() {

    }

    override fun onStop() {

    }

    /**
     * Returns an empty string when no view is attached, so messages built from it come out blank.
     */
    fun getString2(resId: Int): String {
        return view?.getContext8()?.getString(resId) ?: ""
    }


    /**
     * An empty string matches none of the role comparisons in setLevel or renderUser.
     */
    fun getRoleCode(): String {
        return user?.roleCode ?: ""
    }

    /**
     * Does nothing without a view. When offline, it hides loading and shows the connection error
     * instead of the message.
     */
    fun showMessageIfOnline(message: String) {
        view?.let {
            if (!TextUtils2.isNetworkAvailable(it.getContext8())) {
                it.hideLoading()
                it.onMessage(getString2(R.string.internet_connection_error))
                return
            }
            it.onMessage(message)
        }
    }

    /**
     * Sends the display strings to one of four view methods: teachers-admin goes to showLicence,
     * teacher to showPlanDetails, student to showExpiredPlan, and any other or null role falls
     * through to showPlan. Dates are stored in seconds and multiplied by 1000 before formatting.
     */
    fun renderUser(user: FUser?) {
        if (user == null) return
        val endDate = formatDate(user.endDate * 1000L)
        val trialEnd = formatDate(user.trialEnd * 1000L)

        val isPlanCancelled = user.planCancelled == 1
        val paymentSystem = user.paymentSystem
        if ("google" == paymentSystem) {
            // For google payments, the billing client is set up with this presenter as listener on
            // every render, while the lazy wrapper keeps a single manager.
            billingManager.get().setupClient(this, false)
        }
        var planTitle = user.productNameLocalized
        val expectsPayment = user.expects_payment == 1
        val premiumPlan = user.premiumPlan.toInt()
        val planAmount = user.planAmount
        val isTrial = user.isTrial
        val resources = view!!.getContext8().resources
        val iso8601Formatter = TextUtils2.isoDateTimeFormat
        val billingInProgress: String
        var cost = ""
        val isGoogle: Boolean
        // A price is added only for plans with no pending payment whose code is neither 0 nor 3.
        // Codes 1 and 2 append the cost, 5 and 6 keep the title, and any other code blanks it.
        // Trials then append the trial label.
        if (!expectsPayment && premiumPlan != 0 && premiumPlan != 3) {
            when (premiumPlan) {
                1, 2 -> {
                    if (planAmount != null && planAmount > 0) {
                        // planAmount is in cents: 1500 gives 15.0, formatted as $15, and 1599
                        // gives 15.99, formatted with two decimals as $15.99.
                        val dollars = planAmount / 100.0
                        val formatter = if (dollars == Math.floor(dollars))
                            DecimalFormat("$0")
                        else
                            DecimalFormat("$0.00")
                        cost = formatter.format(dollars)
                    }
                    // With no positive amount, cost stays empty and the title ends in a trailing
                    // space.
                    planTitle = java.lang.String.format("%s %s", planTitle, cost)
                }
                5, 6 -> {
                }
                else -> planTitle = ""
            }
            if (isTrial) {
                planTitle = java.lang.String.format("%s (%s)", planTitle, resources.getString(R.string.trial_plan_title))
            }
        }
        val userRole = user.roleCode
        if (userRole != null) {
            if ("teachers-admin" == userRole) {
                val billingReadable =
                    if (isPlanCancelled) R.string.status_end_of_period else R.string.status_next_payment
                // Cancelled plans read end-of-period and others read next-payment, each followed
                // by the formatted end date.
                billingInProgress = getString2(billingReadable) + " " + endDate

                val trialInfo: String
                trialInfo = if (isTrial) {
                    val trialEndTimeUtc = if (user.trialEnd.toLong() > 0)
                        user.trialEnd.toLong() * 1000L
                    else
                        user.endDate * 1000L
                    // without a trial end date the trial is taken to end one year before the plan end
                    val calendar = Calendar.getInstance(Locale.ENGLISH)
                    calendar.timeInMillis = trialEndTimeUtc
                    calendar[Calendar.YEAR] = calendar[Calendar.YEAR] - 1
                    // A positive trialEnd is formatted directly. Otherwise, a plan end falling in
                    // year Y shows the same day and month in year Y-1.
                    String.format(
                        getString2(R.string.trial_plan_end),
                        formatDate(if (user.trialEnd.toLong() > 0)
                            user.trialEnd.toLong() * 1000L
                        else
                            calendar.timeInMillis)
                    )
                } else ""

                val seats = user.seats
                // The seats string is filled with the user's email and prefixed with the seat
                // count, as in 10 followed by the formatted text.
                val seatsInUse = String.format(getString2(R.string.seats_in_use), user.email)
                val billingCost = "$seats $seatsInUse"

                val isUserSelected = SubscriptionUtil.isFreePlan(getRoleCode(), user.planName)

                view?.showLicence(
                    isUserSelected,
                    planTitle,
                    billingInProgress,
                    trialInfo,
                    billingCost
                )
                return
            }
            if ("teacher" == userRole) {
                val paymentDisplayReadable = R.string.status_end_of_period
                val paymentInfo = getString2(paymentDisplayReadable) + " " + endDate
                val seats = user.seats
                // Unlike the teachers-admin branch, this branch fills the seats string with
                // purchasedBy.
                val seatsInUse = String.format(getString2(R.string.seats_in_use), user.purchasedBy)
                val billingCost = "$seats $seatsInUse"

                val isUserSelected = SubscriptionUtil.isFreePlan(getRoleCode(), user.planName)
                view?.showPlanDetails(
                    planTitle, paymentInfo, billingCost, isUserSelected
                )
                return
            }
            if ("student" == userRole) {
                val paymentDisplayReadable = R.string.status_end_of_period
                val paymentInfo = getString2(paymentDisplayReadable) + " " + endDate
                val isUserSelected = SubscriptionUtil.isFreePlan(getRoleCode(), user.planName)
                view?.showExpiredPlan(planTitle, paymentInfo)
                return
            }
        }

        val isSubscriptionPaused = user.subscriptionPaused == 1

        var trialInfo = ""

        // The trial message uses trialEnd when it is positive and endDate otherwise. A cancelled
        // plan gets the auto-renew-off text, and any other plan gets the trial-end text.
        if (user.isTrial) {
            val subscriptionEnd = formatDate(if (user.trialEnd.toLong() > 0) user.trialEnd.toLong() * 1000L else user.endDate * 1000L)
            trialInfo = if (isPlanCancelled) {
                String.format(getString2(R.string.status_auto_renew_off), subscriptionEnd)
            } else {
                String.format(getString2(R.string.trial_plan_end), subscriptionEnd)
            }
        }

        // True for a paid, non-cancelled google plan with no pending payment.
        isGoogle = (user.expects_payment == null || user.expects_payment != 1) &&
                !SubscriptionUtil.isFreePlan(getRoleCode(), user.planName) && "google" == user.paymentSystem && !isPlanCancelled

        // True when a payment is pending, the plan is free, or billing is through google.
        val showUpdatePayment = (user.expects_payment != null && user.expects_payment == 1) ||
                SubscriptionUtil.isFreePlan(getRoleCode(), user.planName) ||
                (SubscriptionUtil.isFreePlan(getRoleCode(), user.planName) || "google" == user.paymentSystem)
        // An empty payment system, google, or a free plan counts as verified. Any other system
        // with no pending payment gets a billing note below.
        val isSystemVerified = user.paymentSystem.isEmpty() || "google" == paymentSystem || SubscriptionUtil.isFreePlan(getRoleCode(), user.planName)

        val billingNote: String
        if (!isSystemVerified && (user.expects_payment == null || user.expects_payment != 1)) {
            // The two store values checked here get the store note. Any other unverified system
            // gets the website note, and when userData is present the title is rebuilt from its
            // product data.
            if (paymentSystem == "apple" || paymentSystem == "iap") {
                billingNote = " (via Apple)"
            } else {
                if (userData != null) {
                    val userData = userData!!

                    planTitle = userData.productNameLocalized
                    val user_premiumPlan = userData.premiumPlan!!.toInt()
                    val user_planAmount = userData.subscription!!.product!!.price
                    val user_isTrial = userData.isTrial
                    val user_resources = view!!.getContext8().resources
                    val currencySign = userData.subscription!!.product!!.currencySign
                    val user_fractionDigits = userData.subscription!!.product!!.fractionDigits

                    if (user_premiumPlan != 0 && user_premiumPlan != 3) {
                        when (user_premiumPlan) {
                            1, 2 -> {
                                var planAmountString = ""
                                if (user_planAmount > 0) {
                                    // The price is in minor units scaled by fractionDigits: 999
                                    // with 2 digits gives 9.99, shown with two decimals after the
                                    // currency sign, and 1000 gives 10.0, shown without decimals.
                                    val dollars = user_planAmount / Math.pow(10.0, user_fractionDigits.toDouble())
                                    val formatter = if (dollars == Math.floor(dollars))
                                        DecimalFormat("0")
                                    else
                                        DecimalFormat("0.00")
                                    planAmountString = "$currencySign${formatter.format(dollars)}"
                                }
                                planTitle = String.format("%s %s", planTitle, planAmountString)
                            }
                            5, 6 -> {
                            }
                            else -> planTitle = ""
                        }
                        if (user_isTrial) {
                            planTitle = String.format("%s (%s)", planTitle, user_resources.getString(R.string.trial_plan_title))
                        }
                    }
                }
                billingNote = " (via Website)"
            }
        } else {
            billingNote = ""
        }

        // The paused display applies only to website billing with the paused flag set, and it is
        // detected by comparing the note string.
        val subscriptionPausedEnd = (billingNote == " (via Website)" && isSubscriptionPaused)

        // There is no end text when both formatted dates are empty, that is, when both times are
        // zero or below. Otherwise, cancelled plans show the trial or plan end, paused website
        // plans show the pause end, and the rest show the next payment date.
        val subscriptionEnd = if (trialEnd.isEmpty() && endDate.isEmpty()) {
            ""
        }
        else {
            if (isPlanCancelled) {
                view!!.getContext8().getString(R.string.subscription_cancel_status, if (user.isTrial) trialEnd else endDate)
            }
            else if (subscriptionPausedEnd) {
                view!!.getContext8().getString(R.string.account_paused_alert, formatDate(user.subscriptionPauseEnd * 1000L))
            }
            else {
                getString2(R.string.status_next_payment) + " " + endDate
            }
        }

        // For example, a non-free website plan on trial shows the title, then the website note,
        // then the free-trial suffix; free plans get no suffix.
        val currentPlanTitle =  planTitle + billingNote + (if( SubscriptionUtil.isFreePlan(getRoleCode(), user.planName)) "" else if(user.isTrial) " (Free Trial)" else "")
        view?.showPlan(
            SubscriptionUtil.isFreePlan(getRoleCode(), user.planName),
            currentPlanTitle, subscriptionEnd, trialInfo, isPlanCancelled, showUpdatePayment, isGoogle,subscriptionPausedEnd
        )
    }
}
