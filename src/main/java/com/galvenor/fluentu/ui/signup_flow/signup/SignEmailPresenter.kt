/*
 * Validates an email and asks the server whether it can be used, reporting to the attached view.
 * checkEmail stops early without a view, rejects a malformed email with a dialog and stops without
 * a connection. Only then does it start the server check with progress shown. The answer chooses
 * between the next screen and the used-email dialog, and a failure shows a server error.
 * detachView cancels a check in flight.
 */
package com.galvenor.fluentu.ui.signup_flow.signup

import android.text.TextUtils
import android.util.Patterns
import com.galvenor.fluentu.R
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor
import com.galvenor.fluentu.utils.Utils
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

/**
 * Checks the email's form locally, then asks the server whether it is valid and already used.
 * authInteractor is set by field injection (SignEmailPresenter_MembersInjector).
 */
class SignEmailPresenter @Inject constructor() : ISignEmailPresenter {

    @Inject
    lateinit var authInteractor: AuthInteractor

    private var view: SignupView? = null
    private var checkSubscription: Disposable? = null

    override fun attachView(view: SignupView) {
        this.view = view
    }

    override fun detachView() {
        checkSubscription?.dispose()
        view = null
    }

    override fun checkEmail(email: String, language: String?) {
        // Without an attached view nothing is checked.
        val view = this.view ?: return
        val context = view.provideContext()
        // An empty email or one not matching the platform email pattern is refused before any
        // network check.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showErrorDialog(context.getString(R.string.invalid_email_title),
                context.getString(R.string.invalid_login))
            return
        }
        if (!Utils.checkConnection(context)) {
            view.showError(context.getString(R.string.no_internet_connection))
            return
        }
        // Only the latest check may answer.
        checkSubscription?.dispose()
        view.showProgress()
        // The callbacks read this.view again when the answer arrives, so a view detached meanwhile
        // gets nothing.
        checkSubscription = authInteractor.checkEmailIsValid(email)
            .subscribe({ response ->
                val current = this.view ?: return@subscribe
                current.hideProgress()
                // used = true is the only answer that keeps the user here, with the email-exists
                // dialog.
                val result = response.data
                // A missing result counts as an unused email.
                if (result == null || !result.used) {
                    current.startNext()
                } else {
                    current.emailAlreadyExists()
                }
            }, { error ->
                Timber.e(error)
                val current = this.view ?: return@subscribe
                current.hideProgress()
                current.showError(context.getString(R.string.server_error))
            })
    }
}
