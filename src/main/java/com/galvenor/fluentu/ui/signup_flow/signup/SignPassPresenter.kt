package com.galvenor.fluentu.ui.signup_flow.signup

import android.text.TextUtils
import com.galvenor.fluentu.R
import com.galvenor.fluentu.interactors.IGetPricingConfugInteractor
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.net.models.AccessToken
import com.galvenor.fluentu.net.models.ErrorModel
import com.galvenor.fluentu.net.models.sign.SignResponse
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Password rules (at least 8 characters, at least 1 digit) and account creation. The sign-up
 * outcome arrives on the bus: an AccessToken once the new account is signed in, a SignResponse
 * when the server refuses it, or an error event.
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
    private var busSubscription: Disposable? = null

    override fun attachView(view: SignupView) {
        this.view = view
        view.updatePasswordRequirements(MIN_LENGTH, MIN_DIGITS)
        val lastEmail = sharedHelper.lastAuthorizedEmail
        if (!TextUtils.isEmpty(lastEmail)) view.showLastUserEmail(lastEmail!!)
        analiticManager.get().trackRegistrationScreenDisplay()
        if (busSubscription == null || busSubscription!!.isDisposed) {
            busSubscription = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event -> onBusEvent(event) }
        }
    }

    override fun detachView() {
        busSubscription?.dispose()
        view = null
    }

    override fun checkPassword(password: String): Boolean {
        val longEnough = password.length >= MIN_LENGTH
        val digits = password.count { it.isDigit() } >= MIN_DIGITS
        view?.passwordLengthConditionChecked(longEnough)
        view?.passwordDigitConditionChecked(digits)
        return longEnough && digits
    }

    override fun signUp(email: String, password: String, language: String?) {
        val view = this.view ?: return
        if (!checkPassword(password)) return
        if (!Utils.checkConnection(view.provideContext())) {
            view.showError(view.provideContext().getString(R.string.internet_error))
            return
        }
        view.showProgress()
        authInteractor.signUp(email, password, language)
    }

    private fun onBusEvent(event: Any) {
        val view = this.view ?: return
        val context = view.provideContext()
        when (event) {
            is AccessToken -> {
                // The new account is signed in; the pricing configuration is loaded for the
                // screen that follows.
                view.hideProgress()
                pricingConfigInteractor.preloadConfiguration()
                view.startNext()
            }
            is SignResponse -> {
                view.hideProgress()
                view.showErrorDialog(context.getString(R.string.app_name),
                    context.getString(R.string.server_error))
            }
            is ErrorModel -> {
                view.hideProgress()
                view.showErrorDialog(context.getString(R.string.app_name),
                    event.description ?: context.getString(R.string.server_error))
            }
            is NetworkErrorModel -> {
                view.hideProgress()
                view.showError(context.getString(R.string.internet_error))
            }
            is String -> {
                view.hideProgress()
                view.showError(context.getString(R.string.server_error))
            }
        }
    }

    companion object {
        const val MIN_LENGTH = 8
        const val MIN_DIGITS = 1
    }
}
