/*
 * Checks the password, starts account creation and follows the result on the event bus. signUp
 * only starts the request; every answer arrives as a bus event handled in initBus on the main
 * thread, and most events hide progress first. An AccessToken leads to sendSignUserData, which
 * sends the stored sign-up answers as settings. The LoadUserFromDBModel that follows clears the
 * stored sign-up and marketing answers and opens the next screen. Events are handled only between
 * attachView and detachView, and only while a view is attached.
 */
package com.galvenor.fluentu.ui.signup_flow.signup

import android.text.TextUtils
import com.galvenor.fluentu.R
import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.net.models.AccessToken
import com.galvenor.fluentu.net.models.ErrorModel
import com.galvenor.fluentu.net.models.ErrorRevisionModel
import com.galvenor.fluentu.net.models.sign.SignResponse
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.LoadUserFromDBModel
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Password rules (at least 8 characters, at least 1 digit, as in SignUpPresenterImpl) and account
 * creation. The outcome arrives on the bus: a SignResponse with an error code when the server
 * refuses the account, an AccessToken once the new account is signed in, then a
 * LoadUserFromDBModel once the answers given during sign-up are saved.
 */
class SignPassPresenter @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val rxBus: RxBus,
    private val analiticManager: Lazy<IAnaliticManager>,
    private val settingsInteractor: SettingsInteractor,
    private val sharedHelper: SharedHelper,
    private val pricingConfigInteractor: IGetPricingConfugInteractor
) : ISignPassPresenter {

    private var view: SignupView? = null
    private var subscription: Disposable? = null

    override fun attachView(view: SignupView) {
        this.view = view
        // A second attachView while still subscribed keeps the one subscription, so events are not
        // handled twice.
        if (subscription == null || subscription!!.isDisposed) initBus()
        // Gives the view the two rule values, 8 and 1.
        view.updatePasswordRequirements(MIN_LENGTH, MIN_DIGITS)
        analiticManager.get().trackRegistrationScreenDisplay()
    }

    override fun detachView() {
        if (subscription != null && !subscription!!.isDisposed) subscription!!.dispose()
        view = null
    }

    override fun checkPassword(password: String): Boolean {
        // Example: "abcdefg1" has 8 characters and a digit, so both checks pass and true is
        // returned; "abcdef1" fails the length rule only.
        val longEnough = password.length >= MIN_LENGTH
        val hasNumber = containsNumber(password)
        view?.passwordLengthConditionChecked(longEnough)
        view?.passwordDigitConditionChecked(hasNumber)
        return longEnough && hasNumber
    }

    override fun signUp(email: String, password: String, language: String?) {
        val view = this.view ?: return
        // The check runs on the trimmed password; a failure shows the short-password dialog and
        // sends nothing.
        if (!checkPassword(password.trim { it <= ' ' })) {
            view.showErrorDialog(view.provideContext().getString(R.string.password_short_error_title),
                view.provideContext().getString(R.string.password_short_error_message))
            return
        }
        // Progress is shown before the connection check and hidden again on the offline branch; on
        // the online branch a bus event hides it.
        view.showProgress()
        if (Utils.checkConnection(view.provideContext())) {
            authInteractor.signUp(email, password, language)
        } else {
            view.hideProgress()
            view.showError(view.provideContext().getString(R.string.internet_error))
        }
    }

    private fun containsNumber(string: String): Boolean {
        // Example: "abc" has no digit and gives false; an empty string gives false before the
        // regex runs.
        return !TextUtils.isEmpty(string) && string.matches(".*\\d+.*".toRegex())
    }

    private fun initBus() {
        subscription = rxBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                val view = this.view ?: return@subscribe
                val context = view.provideContext()
                // The remaining events are matched by type, and types not listed here are ignored.
                when (event) {
                    is SignResponse -> {
                        view.hideProgress()
                        // A null code does nothing more here; code 1 opens the email-exists
                        // dialog, 2 and 3 open their own dialogs, and any other code is shown as
                        // its number.
                        when (event.data.errorCode) {
                            null -> {}
                            EMAIL_EXISTS_CODE -> view.emailAlreadyExists()
                            USERNAME_EXISTS_CODE -> view.showErrorDialog(context.getString(R.string.username_exists_error_title),
                                context.getString(R.string.username_exists_error_message))
                            EMAIL_INVALID_CODE -> view.showErrorDialog(context.getString(R.string.invalid_email_title),
                                context.getString(R.string.invalid_email_message))
                            else -> view.showError(event.data.errorCode.toString())
                        }
                    }
                    is ErrorModel -> {
                        view.hideProgress()
                        view.showErrorDialog(context.getString(R.string.app_name), event.description)
                    }
                    is ErrorRevisionModel -> {
                        // Only eventType 2 is handled; other revision events leave progress as it
                        // is.
                        if (event.eventType == 2) {
                            view.hideProgress()
                            view.showError(context.getString(R.string.app_version_error))
                        }
                    }
                    is NetworkErrorModel -> {
                        view.hideProgress()
                        // Code 13 shows the internet error; any other code shows the server error.
                        view.showError(context.getString(if (event.code == 13) R.string.internet_error else R.string.server_error))
                    }
                    is String -> view.hideProgress()
                    is AccessToken -> {
                        view.hideProgress()
                        sharedHelper.setLastAuthorizedEmail(event.userData.email)
                        // The plans screen follows, so its configuration is loaded now.
                        pricingConfigInteractor.preloadConfiguration()
                        // sendSignUserData shows progress again until the LoadUserFromDBModel
                        // arrives.
                        sendSignUserData()
                    }
                    is LoadUserFromDBModel -> {
                        view.hideProgress()
                        sharedHelper.saveSignDataModels(null)
                        sharedHelper.saveMarketingAnswerModels(null)
                        view.startNext()
                    }
                }
            }
    }

    /**
     * The answers given before sign-up are saved for the new account; the save is answered on the
     * bus by a LoadUserFromDBModel.
     */
    private fun sendSignUserData() {
        val signDataModel = sharedHelper.signDataModels
        val settings = HashMap<String, String>()
        // The pinyin and Chinese answers are sent only as a pair: if either is empty, neither is.
        if (!TextUtils.isEmpty(signDataModel.pinyinQ) && !TextUtils.isEmpty(signDataModel.chineseQ)) {
            settings["pinyin_questions"] = signDataModel.pinyinQ
            settings["chinese_questions"] = signDataModel.chineseQ
        }
        // level and dailyGoal are sent through toString, so a level of 3 becomes "3".
        settings["language_level"] = signDataModel.level.toString()
        settings["preset_step"] = "-1"
        settings["daily_goal"] = signDataModel.dailyGoal.toString()
        // The reminder time is saved locally for the active user and is also sent as
        // daily_practice.
        sharedHelper.saveReminderTime(signDataModel.time, sharedHelper.userActiveId)
        view!!.showProgress()
        settingsInteractor.saveSettings(settings, sharedHelper.marketingAnswerModels, hashMapOf("daily_practice" to signDataModel.time))
    }

    companion object {
        /**
         * MIN_LENGTH is the only length the check uses; MIN_DIGITS is only passed to the view,
         * while the check asks for any digit.
         */
        const val MIN_LENGTH = 8
        const val MIN_DIGITS = 1
        private const val EMAIL_EXISTS_CODE = 1
        private const val USERNAME_EXISTS_CODE = 2
        private const val EMAIL_INVALID_CODE = 3
    }
}
