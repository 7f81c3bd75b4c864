/*
 * Connects the login screen to an app-wide event bus. login() only forwards the credentials, and
 * the outcome arrives later as a bus event that the init subscription handles on the main thread.
 * Error events hide progress and show a dialog or message. An AccessToken event stores a pricing
 * feature value, loads initial settings and then calls handleAccessToken, which applies the user's
 * locale, identifies the user to Segment and picks the next screen. Events are dropped while no
 * view is attached, and detachView disposes the shared CompositeDisposable, which also ends the
 * bus subscription made at construction.
 */
package com.galvenor.fluentu.ui.login_flow

import com.galvenor.fluentu.interactors.IPreloadImagesInteractor
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.SubscriptionUtil
import com.galvenor.fluentu.utils.analitycs.AbTestUtils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.net.models.AccessToken
import com.galvenor.fluentu.net.models.ErrorModel
import com.galvenor.fluentu.net.models.ErrorRevisionModel
import com.galvenor.fluentu.net.models.LanguageModel
import com.sdk.growthbook.GBSDKBuilderApp
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import logging.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.AppPreferences
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

/**
 * Dagger builds this class, and the bus subscription starts in init before any view exists, so the
 * expected order is construction, attachView, then login.
 */
class LoginPresenterImpl @Inject constructor(
    private val authInteractor: AuthInteractor, rxBus: RxBus,
    private val settingsInteractor: SettingsInteractor,
    private val analiticManager: Lazy<IAnaliticManager>,
    private val sharedHelper: SharedHelper,
    private val preloadImageInteractor: IPreloadImagesInteractor
) : LoginPresenter {
    /**
     * Holds the bus subscription and every settings load. Per RxJava, once this is disposed, any
     * later add call disposes its argument at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set by attachView and cleared by detachView; the bus callback checks it once at the top and
     * then dereferences it with !!.
     */
    var loginView: LoginView? = null

    init {
        disposables.add(
            rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (loginView != null) {
                        if (event is ErrorModel) {
                            // Every failure branch calls hideProgress before showing a message.
                            loginView!!.hideProgress()
                            val errorModel = event
                            // The error code is matched by substring first, so any code containing
                            // "password" wins over the exact "empty_user" check; every other code
                            // uses the app name as the dialog title.
                            if (errorModel.error.contains("password")) {
                                val email = loginView!!.provideContext().getString(R.string.invalid_password)
                                loginView!!.showErrorDialog(email, errorModel.description)
                            } else if (errorModel.error == "empty_user") {
                                val userEmpty = loginView!!.provideContext().getString(R.string.incorrect_email_username)
                                loginView!!.showErrorDialog(userEmpty, errorModel.description)
                            } else {
                                val credentials = loginView!!.provideContext().getString(R.string.app_name)
                                loginView!!.showErrorDialog(credentials, errorModel.description)
                            }
                        } else if (event is ErrorRevisionModel) {
                            // Only eventType 2 hides progress and shows the version error;
                            // revision events with any other value are ignored.
                            if (event.eventType == 2) {
                                loginView!!.hideProgress()
                                loginView!!.showError(loginView!!.provideContext().getString(R.string.app_version_error))
                            }
                        } else if (event is String) {
                            loginView!!.hideProgress()
                            loginView!!.showError(loginView!!.provideContext().getString(R.string.server_error))
                            // The raw string is only logged; the user sees the generic
                            // server_error text.
                            Logger2.logMessage(event.toString() + "")
                        } else if (event is AccessToken) {
                            Logger2.log("LoginPresenterImpl receive AccessToken event")
                            val token = event
                            // A GrowthBook SDK is built and initialized on the main thread for
                            // each AccessToken event, and the android_pricing_screen feature is
                            // read right away.
                            val abTestBuilder = GBSDKBuilderApp(
                                "YOUR_GROWTHBOOK_CLIENT_KEY",
                                "https://cdn.growthbook.io/",
                                HashMap(),
                                { _, _ -> }
                            )
                            val gbSDKBuilder = abTestBuilder.initialize()
                            val pricing_screen_format: Any? = gbSDKBuilder.feature("android_pricing_screen").value
                            // A null feature value becomes the text "null" through toString, so
                            // the stored preference is never null.
                            var values = pricing_screen_format.toString() + ""

                            val editor = AppPreferences.getInstance().prefs.edit()
                            editor.putString(
                                "pricing_screen_format",
                                values
                            )
                            // The value is stored under pricing_screen_format before initial data
                            // loading starts.
                            editor.apply()

                            // handleAccessToken runs only after loadInitialData emits; the Boolean
                            // is not inspected, so true and false both proceed.
                            disposables.add(
                                settingsInteractor.loadInitialData()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        { _: Boolean ->
                                            run {
                                                handleAccessToken(token)

                                            }
                                        }
                                    ) { throwable : Throwable? ->
                                        if (configuration) {
                                            token.userData.dailyGoal = 100 //for users haven't full data
                                            handleAccessToken(token)
                                            configuration = false
                                        } else {
                                            loginView!!.hideProgress()
                                            loginView!!.showError(loginView!!.provideContext().getString(R.string.server_error))
                                        }
                                    }
                            )
                        } else if (event is NetworkErrorModel) {
                            loginView!!.hideProgress()
                            // Codes 13 and 14 map to the internet error text; any other code is
                            // reported as a server error.
                            if (event.code == 13 || event.code == 14) {
                                loginView!!.showError(loginView!!.provideContext().getString(R.string.internet_error))
                            } else {
                                loginView!!.showError(loginView!!.provideContext().getString(R.string.server_error))
                            }
                        }
                    }
                })
    }

    /**
     * Returns nothing; the result reaches this presenter only as one of the bus events handled in
     * init.
     */
    override fun login(email: String, password: String) {
        authInteractor.login(email, password, "android")
    }

    /**
     * The cast is unchecked, so a view that does not implement LoginView throws
     * ClassCastException; each attach tracks one screen-appear event.
     */
    override fun attachView(view: Any) {
        this.loginView = view as LoginView
        val analyticsManager: IAnaliticManager = analiticManager.get()
        analyticsManager.trackScreenAppear("Viewed Log In Screen")
    }

    /**
     * Called only from the settings-load callbacks in init. It reads the attached view's context
     * and ends by hiding progress and then taking one of four paths: daily goal, subscriptions,
     * changeLanguage or startNext.
     */
    fun handleAccessToken(token: AccessToken) {
        Logger2.log("handleAccessTokenAndStartNext")
        val userData = token.getUserData()
        AppPreferences.getInstance().setLastAuthEmail(userData.email)
        val locale = LanguageModel(userData.primaryLang).locale
        val resources = loginView!!.provideContext().applicationContext.resources
        val config = resources.configuration
        // The user's primary language wins when it is non-empty and differs from the current one;
        // otherwise the locale saved in AppPreferences is applied if it differs. Example: "es" on
        // an "en" configuration sets Locale("es") as the default and in the app resources.
        if (locale != "" && config.locale.language != locale) {
            val userLocale = Locale(locale)
            Locale.setDefault(userLocale)
            config.locale = userLocale
            resources.updateConfiguration(config, resources.displayMetrics)
        } else {
            if (AppPreferences.getInstance().getUserLocale() != config.locale.language) {
                val userLocale =
                    Locale(AppPreferences.getInstance().getUserLocale())
                Locale.setDefault(userLocale)
                config.locale = userLocale
                resources.updateConfiguration(config, resources.displayMetrics)
            }
        }
        // -1 marks an empty presetStep; a non-numeric value makes toInt throw
        // NumberFormatException, and a null value fails at !!.
        var presetStep = -1
        if (userData.presetStep!!.length > 0) presetStep =
            userData.presetStep!!.toInt()

        val traits = Traits()

        //Apply super properties
        val traitsFromSuperProperties = AbTestUtils.getAbTestListForMixpanel(sharedHelper)

        // Each A/B pair becomes a Segment trait; email is set afterwards, so it overrides any pair
        // keyed "email".
        if (!traitsFromSuperProperties.isEmpty()) {
            for (p in traitsFromSuperProperties) {
                traits[p.first] = p.second
            }
        }

        //Add email
        traits["email"] = userData.email

        //Identify user
        val userId = userData.userId
        Analytics.with(loginView!!.provideContext()).identify(userId, traits, null)
        // Users expecting payment get retryCount 1 and the free-trial flag only while
        // test_mode_trial_2 is active in the stored A/B data.
        if (userData.isExpectPayment) {
            val abTestData = AppPreferences.getInstance().getAbTestData()
            if (AbTestUtils.isFeatureActive("test_mode_trial_2", abTestData)) {
                FluentUApplication.retryCount = 1
                AppPreferences.getInstance().setOpenedAsFreeTrial(true)
            }
        }

        // Without a subscription, an empty product id is passed to the free-plan check.
        val subId = if (userData.subscription != null) {
            userData.subscription!!.productId
        } else {
            ""
        }
        // Free-plan users with a presetStep, or anyone expecting payment, go to onboarding:
        // presetStep 0 or a dailyGoal of 0 or less opens the daily goal screen, and anything else
        // opens subscriptions. Example: presetStep "3" with dailyGoal 20 shows subscriptions.
        if ((SubscriptionUtil.isFreePlan(
                userData.roleCode, subId
            ) && presetStep != -1) || userData.isExpectPayment
        ) {
            val childrenCount = presetStep
            val dailyGoal = userData.dailyGoal
            if (childrenCount == 0 || dailyGoal <= 0) {
                loginView!!.hideProgress()
                loginView!!.openDailyGoal()
            } else {
                loginView!!.hideProgress()
                loginView!!.showSubscriptionsScreen()
            }
            return
        } else {
            val preferences = AppPreferences.getInstance()
            val activeUserId = preferences.activeUserId
            val resLang = preferences.userSettings
            val language = preferences.getUserLanguage(activeUserId)
            // A saved settings language that differs from the active user's language calls
            // changeLanguage instead of startNext; null settings go straight to startNext.
            if (resLang != null && resLang.language != language) {
                loginView!!.hideProgress()
                Logger2.log("settingsInteractor.changeLanguage")
                settingsInteractor.changeLanguage(
                    resLang.language,
                    loginView!!.provideContext().applicationContext
                )
            } else {
                loginView!!.hideProgress()
                Logger2.log("loginView.startNext()")
                loginView!!.startNext()
            }
        }
    }

    /**
     * Disposing also ends the init bus subscription, so this instance receives no further events
     * even if attachView is called again.
     */
    override fun detachView() {
        loginView = null
        disposables.dispose()
    }

    companion object {
        /**
         * JvmField exposes this as a static field; while it is true, the next failed initial-data
         * load still completes login once.
         */
        @JvmField
        var configuration = false
    }
}
