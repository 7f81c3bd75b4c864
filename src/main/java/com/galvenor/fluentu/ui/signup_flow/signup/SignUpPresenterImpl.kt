/*
 * Runs the sign-up screen's logic: it checks the typed credentials, starts sign-up through
 * AuthInteractor, and then reacts to results that arrive as RxBus events rather than as return
 * values. bindView stores the view and subscribes to the bus, and unbindView or onDestroy dispose
 * that subscription and drop the view. On an AccessToken event it records the email, switches the
 * app locale, identifies the user for analytics, and then either saves stored onboarding answers
 * or moves on. Error events become dialogs or messages, and a LoadUserFromDBModel event clears the
 * stored answers and advances the screen.
 */
package com.galvenor.fluentu.ui.signup_flow.signup

import android.content.Context
import android.text.TextUtils
import com.galvenor.fluentu.R
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.net.models.AccessToken
import com.galvenor.fluentu.net.models.ErrorModel
import com.galvenor.fluentu.net.models.ErrorRevisionModel
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.net.models.sign.SignResponse
import com.galvenor.fluentu.net.models.userdata.UserData
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.Validator
import com.galvenor.fluentu.utils.analitycs.AbTestUtils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.galvenor.fluentu.utils.analitycs.User
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.LoadUserFromDBModel
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

class SignUpPresenterImpl @Inject constructor(
        private val authInteractor: AuthInteractor,
        private val rxBus: RxBus,
        private val analiticManager: dagger.Lazy<IAnaliticManager>,
        private val context: Context,
        private val settingsInteractor: SettingsInteractor,
        private val sharedHelper: SharedHelper
) : SignUpPresenter {
    /**
     * Created by initBus. bindView makes a new one only when this is null or already disposed, so
     * binding twice never leaves two bus listeners.
     */
    private var subscription: Disposable? = null
    private var registrationStarted: Disposable? = null
    private var signupView: SignupView? = null
    private var allowIap: Boolean = false


    /**
     * The trimmed email and password are validated; the trimmed email and the password as typed
     * are sent to signUp. The outcome never comes back from this call; it arrives later as an
     * event on the bus.
     */
    override fun validateCredentials(password: String, email: String, subscribe: Boolean, language: String?) {
        // With no bound view there is nowhere to show errors or progress, so nothing is sent.
        if (signupView == null)
            return
        // The predicate trims every char up to the space character, so tabs and newlines are
        // stripped too.
        val formPassword = password.trim { it <= ' ' }
        val formEmail = email.trim { it <= ' ' }
        if (!validateIncomingData(formPassword, formEmail))
            return
        signupView!!.showProgress()

        if (Utils.checkConnection(context)) { // make sign-up request
            authInteractor.signUp(formEmail, password, language)
        } else {
            // Progress was shown just above and no bus event will follow to end it, so it is
            // hidden here.
            signupView!!.hideProgress()
            signupView!!.showError(signupView!!.provideContext().getString(R.string.internet_error))
        }
    }

    override fun showTermsOfUse() {
        if (signupView != null) {
            val url = signupView!!.provideContext().getString(R.string.terms_of_use_link)
            redirectToUrl(url)
        }
    }

    override fun showPrivacyPolicy() {
        if (signupView != null) {
            val url = signupView!!.provideContext().getString(R.string.privacy_policy_link)
            redirectToUrl(url)
        }
    }

    override fun sendAppearScreenEvent() {
        analiticManager.get().trackRegistrationScreenDisplay()
    }

    /**
     * Updates both checklist indicators when a view is bound, then returns true only for 8 or more
     * chars with a digit, e.g. "abcdefg1" passes and "abcdefgh" fails. A null pass throws at the
     * !!.
     */
    override fun validatePasword(pass: String?): Boolean {
        var result = true
        if (signupView != null) {
            signupView!!.passwordDigitConditionChecked(containsNumber(pass!!))
            signupView!!.passwordLengthConditionChecked(!TextUtils.isEmpty(pass) && pass.length >= 8)
        }

        // Checked again outside the view block so the result holds even with no view bound.
        if (!containsNumber(pass!!) || TextUtils.isEmpty(pass) || pass.length < 8) result = false
        return result
    }

    /**
     * When offline, the page is not opened; progress is hidden and the internet error is shown
     * instead.
     */
    private fun redirectToUrl(url: String) {
        if (signupView == null) return
        if (!Utils.checkConnection(context)) {
            signupView!!.hideProgress()
            signupView!!.showError(signupView!!.provideContext().getString(R.string.internet_error))
            return
        }
        signupView!!.startWebPageScreen(url)
    }

    /**
     * Needs a bound view, which validateCredentials has already checked. The email is tested
     * first, so at most one dialog appears. The password rule matches validatePasword, e.g.
     * "password1" passes.
     */
    private fun validateIncomingData(password: String, email: String): Boolean {
        if (!Validator.validateEmail(email)) {
            signupView!!.showErrorDialog(signupView!!.provideContext().getString(R.string.invalid_email_title), signupView!!.provideContext().getString(R.string.invalid_email_message))
            return false
        }
        if (!containsNumber(password) || password.length < 8) {
            signupView!!.showErrorDialog(signupView!!.provideContext().getString(R.string.password_short_error_title), signupView!!.provideContext().getString(R.string.password_short_error_message))
            return false
        }

        return true
    }

    fun containsNumber(string: String): Boolean {
        // matches needs the whole string to fit, hence ".*" on both sides; an empty string returns
        // false before the regex runs.
        return !TextUtils.isEmpty(string) && string.matches(".*\\d+.*".toRegex())
    }

    /**
     * observeOn moves handling to the main thread, so view calls happen on the UI thread. Each
     * event is dispatched by its runtime type, and types not listed are ignored.
     */
    private fun initBus() {
        subscription = rxBus
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (signupView == null)
                        return@subscribe
                    if (event is ErrorModel) {
                        signupView!!.hideProgress()
                        val errorModel = event as ErrorModel
                        // The error code is matched by substring, with "password" checked before
                        // "empty_user"; anything else gets the app name as its title. The server's
                        // description is always the message.
                        if (errorModel.error.contains("password"))
                            signupView!!.showErrorDialog(signupView!!.provideContext().getString(R.string.invalid_password), errorModel.description)
                        else if (errorModel.error.contains("empty_user"))
                            signupView!!.showErrorDialog(signupView!!.provideContext().getString(R.string.incorrect_email_username), errorModel.description)
                        else signupView!!.showErrorDialog(signupView!!.provideContext().getString(R.string.app_name), errorModel.description)
                    } else if (event is ErrorRevisionModel) {
                        val model = event as ErrorRevisionModel
                        // Only eventType 2 ends the progress and shows the app-version error; any
                        // other type does nothing here.
                        if (model.eventType == 2) {
                            signupView!!.hideProgress()
                            signupView!!.showError(signupView!!.provideContext().getString(R.string.app_version_error))
                        }
                    } else if (event is String) {
                        signupView!!.hideProgress()
                    } else if (event is AccessToken) {
                        signupView!!.hideProgress()

                        // Runs in order: remember the email, switch the locale, send the analytics
                        // identity, then hand off stored onboarding data.
                        val userData = event.userData
                        sharedHelper.setLastAuthorizedEmail(userData.email)

                        val locale = LanguageModel(userData.primaryLang).locale

                        changeLocale(locale)

                        createMixPanelProperties(userData)

                        sendSignUserData()
                    } else if (event is SignResponse) {
                        signupView!!.hideProgress()
                        val response = event as SignResponse
                        // A null errorCode only hides progress. Codes 1 to 3 get dedicated
                        // messages, and any other code is shown as its raw number, e.g. 7 shows
                        // "7".
                        if (response.data.errorCode != null) {
                            val errorCode = response.data.errorCode
                            when (errorCode) {
                                SignUpPresenterImpl.EMAIL_EXISTS_CODE -> signupView!!.emailAlreadyExists()
                                SignUpPresenterImpl.USERNAME_EXISTS_CODE -> signupView!!.showErrorDialog(context.getString(R.string.username_exists_error_title), context.getString(R.string.username_exists_error_message))
                                SignUpPresenterImpl.EMAIL_INVALID_CODE -> signupView!!.showErrorDialog(context.getString(R.string.invalid_email_title), context.getString(R.string.invalid_email_message))
                                else -> signupView!!.showError(errorCode.toString())
                            }
                        }
                    } else if (event is NetworkErrorModel) {
                        // Code 13 is reported as lost connectivity; any other code shows the
                        // generic server error.
                        if ((event as NetworkErrorModel).code == 13) {
                            signupView!!.hideProgress()
                            signupView!!.showError(signupView!!.provideContext().getString(R.string.internet_error))
                        } else {
                            signupView!!.hideProgress()
                            signupView!!.showError(signupView!!.provideContext().getString(R.string.server_error))
                        }
                    } else if (event is LoadUserFromDBModel) {
                        signupView!!.hideProgress()
                        // Clearing the stored answers means a later AccessToken goes straight to
                        // startNext instead of sending them again.
                        sharedHelper.saveSignDataModels(null)
                        sharedHelper.saveMarketingAnswerModels(null)
                        signupView!!.startNext()
                    }
                }
    }

    /**
     * Builds the settings map from answers saved earlier in the flow. With no saved answers, the
     * screen advances immediately. Otherwise progress is shown again and this branch does not call
     * startNext itself.
     */
    private fun sendSignUserData() {
        val signDataModel = sharedHelper.signDataModels
        if (signDataModel != null) {
            val settings = HashMap<String, String>()
            // The two question keys are sent only as a pair, when both values are non-empty.
            if (!TextUtils.isEmpty(signDataModel.pinyinQ) && !TextUtils.isEmpty(signDataModel.chineseQ)) {
                settings.put("pinyin_questions", signDataModel.pinyinQ!!)
                settings.put("chinese_questions", signDataModel.chineseQ!!)
            }

            settings.put("language_level", signDataModel.level.toString())
            settings.put("preset_step", "-1")
            settings.put("daily_goal", signDataModel.dailyGoal.toString())
            signupView!!.showProgress()
            settingsInteractor.saveSettings(settings,
                    sharedHelper.marketingAnswerModels)
        } else {
            signupView!!.startNext()
        }
    }

    private fun createMixPanelProperties(userData: UserData) {
        // A level of 0 becomes 1 so the index level - 1 below stays at 0 or more; "0" and "1" both
        // pick the first levels_array entry. parseInt throws on non-numeric text.
        var level = Integer.parseInt(userData.languageLevel!!)
        if (level == 0) {
            level = 1
        }
        val user = User()
        user.id = userData.userId!!.toLong()
        user.createdDate = userData.created
        user.email = userData.email
        user.name = userData.userName
        user.roleCode = userData.roleCode
        val currentLevel = signupView!!.provideContext().resources.getStringArray(R.array.levels_array)[level - 1]

        analiticManager.get().identifyUser(
                true,
                LanguageModel(sharedHelper.getUserPrimaryLang(sharedHelper.userActiveId)),
                currentLevel!!,
                user,
                Utils.getPaidPlanNameForMixPanel(
                        Integer.parseInt(userData.premiumPlan!!),
                        if (userData.subscription != null) userData.subscription!!.productId else "",
                        if (userData.planAmount != null) Integer.parseInt(userData.planAmount!!) else 0,
                        userData.isTrial,
                        signupView!!.provideContext().resources
                ),
                false,
                AbTestUtils.getAbTestListForMixpanel(sharedHelper)
        )
    }

    /**
     * Does nothing when userLocale is empty or its language already matches. Otherwise it sets the
     * JVM default and updates the application resources, so later string lookups use the new
     * locale.
     */
    private fun changeLocale(userLocale: String) {
        val currentContext = signupView!!.provideContext()
        val resources = currentContext.applicationContext.resources
        val configuration = resources.configuration

        if ("" != userLocale && configuration.locale.language != userLocale) {
            val locale = Locale(userLocale)
            Locale.setDefault(locale)
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    override fun registrationStarted() {
    }

    override fun onDestroy() {
        // Assumes bindView has run; a null subscription throws here.
        subscription!!.dispose()
        signupView = null
    }

    override fun bindView(view: SignupView) {
        signupView = view
        if (subscription != null) {
            if (subscription!!.isDisposed)
                initBus()
        } else initBus()
        // Passes the same limits the presenter checks: at least 8 chars and one digit.
        signupView!!.updatePasswordRequirements(8, 1)
    }

    override fun unbindView() {
        // Both disposables are null-checked, so this works even when nothing was subscribed.
        if (subscription != null && !subscription!!.isDisposed) subscription!!.dispose()
        if (registrationStarted != null && !registrationStarted!!.isDisposed) registrationStarted!!.dispose()
        signupView = null
    }

    /**
     * Compared with SignResponse errorCode in initBus.
     */
    companion object {
        private const val EMAIL_EXISTS_CODE = 1
        private const val USERNAME_EXISTS_CODE = 2
        private const val EMAIL_INVALID_CODE = 3
    }
}
