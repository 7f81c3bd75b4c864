/*
 * Second sign-up screen. It reads the email and language from the intent, binds itself to the
 * injected presenter, and sends every edit of the password field to checkPassword, whose Boolean
 * answer enables or disables the sign-up button. The presenter reports back through the SignupView
 * callbacks: progress and errors, an email that is already taken, the password thresholds, whether
 * the text meets each rule, and startNext once the account exists. The rule callbacks only store
 * values and then redraw the rules line through showUnmetRules. The text subscription, the
 * progress dialog and the presenter link are released in onDestroy.
 */
package com.galvenor.fluentu.ui.signup_flow.signup

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ActivitySignPasswordBinding
import com.galvenor.fluentu.ui.GenericToolbarActivity
import com.galvenor.fluentu.ui.WebViewActivity
import com.galvenor.fluentu.ui.pricing.PricingActivity
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.android.AndroidInjection
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Sign-up, second step: the password. The rules are shown under the field as they are met and
 * the button is enabled once all are; the created account goes on to the plans.
 */
class SignPasswordActivity : GenericToolbarActivity(), SignupView {

    @Inject
    lateinit var signUpPresenter: ISignPassPresenter

    /**
     * Lateinit, so bindLayoutView must inflate it before onCreate or any callback touches the
     * views; reading it earlier throws.
     */
    lateinit var binding: ActivitySignPasswordBinding

    @JvmField
    var email: String? = null
    @JvmField
    var language: String? = null

    private var progressDialog: ProgressDialog? = null
    private var inputSubscription: Disposable? = null
    /**
     * Thresholds come from updatePasswordRequirements and stay 0 until it runs.
     */
    private var minLength = 0
    private var minDigits = 0
    /**
     * Both flags start false, so both rules are listed until the presenter reports each one as
     * met.
     */
    private var lengthMet = false
    private var digitsMet = false

    fun getPresenter(): ISignPassPresenter = signUpPresenter

    override fun bindLayoutView(): View {
        binding = ActivitySignPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so signUpPresenter is set before this method uses
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        email = intent.getStringExtra(SignEmailActivity.EXTRA_EMAIL)
        language = intent.getStringExtra(SignEmailActivity.EXTRA_LANGUAGE)
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage(getString(R.string.loading))
        // The dialog cannot be cancelled, so the user cannot dismiss it while it shows; only
        // hideProgress closes it, and showError and onDestroy both call that.
        progressDialog!!.setCancelable(false)
        binding.scrollView.setEnableScrolling(true)

        // The view is attached first. textChanges emits the field's current text as soon as it is
        // subscribed, so checkPassword runs at once and must find its view in place.
        signUpPresenter.attachView(this)
        // Every text change is mapped through checkPassword, including the initial empty text and
        // the reset in showErrorDialog, and its answer alone sets the button's enabled state.
        inputSubscription = RxTextView.textChanges(binding.etPass)
            .map { signUpPresenter.checkPassword(it.toString()) }
            .subscribe { valid -> binding.bSignUp.isEnabled = valid }
        binding.bSignUp.setOnClickListener {
            hideKeyboard()
            // email is the non-null extra that createIntent puts in the intent. The password is
            // read when the button is clicked, not cached.
            signUpPresenter.signUp(email!!, binding.etPass.text.toString(), language)
        }
        SignEmailActivity.bindPrivacyPolicy(binding.tvPrivacyPolicy, this) { startWebPageScreen(it) }
    }

    override fun onDestroy() {
        // The subscription is disposed before detachView, so no late text event reaches a
        // presenter that has lost its view.
        inputSubscription?.dispose()
        // A dialog still showing would outlive the activity's window, so it is dismissed here.
        hideProgress()
        signUpPresenter.detachView()
        super.onDestroy()
    }

    fun hideKeyboard() {
        val focus = currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    override fun showProgress() {
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (progressDialog != null && !progressDialog!!.isShowing) progressDialog!!.show()
    }

    override fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    override fun showError(error: String) {
        hideProgress()
        showErrorDialog(getString(R.string.app_name), error)
    }

    override fun emailAlreadyExists() {
        // A missing email is passed on as an empty string.
        SignEmailActivity.showEmailExistsDialog(this, email ?: "")
    }

    override fun showErrorDialog(title: String, message: String) {
        // The password is cleared, so it has to be typed again.
        binding.etPass.setText("")
        // Clearing the field also goes through the text subscription, so checkPassword runs on the
        // empty password and the button follows its answer.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The account exists and is signed in: the plans come next, in the sign-up flow.
     */
    override fun startNext() {
        // NEW_TASK together with CLEAR_TASK empties the task, so Back from the plans cannot return
        // to the sign-up screens. The language extra is carried over.
        startActivity(PricingActivity.createIntent(this, true)
            .putExtra(SignEmailActivity.EXTRA_LANGUAGE, language)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun provideContext(): Context = this

    override fun startWebPageScreen(url: String) {
        startActivity(WebViewActivity.newIntent(this, url))
    }

    override fun passwordLengthConditionChecked(checked: Boolean) {
        lengthMet = checked
        showUnmetRules()
    }

    override fun passwordDigitConditionChecked(checked: Boolean) {
        digitsMet = checked
        showUnmetRules()
    }

    override fun showLastUserEmail(email: String) {}

    override fun updatePasswordRequirements(maxLength: Int, minNumbers: Int) {
        // The first argument is kept as minLength and shown in the characters rule; the second
        // argument is the digit count.
        minLength = maxLength
        minDigits = minNumbers
        showUnmetRules()
    }

    /**
     * Lists the rules not met yet under the field; the line is hidden once all are met.
     */
    private fun showUnmetRules() {
        // Example: with minLength 8 and minDigits 1, length met and digits not met, only the
        // at_least_number line for 1 is shown. With both rules met the list is empty, the text
        // becomes empty and the line is GONE.
        val rules = ArrayList<String>()
        if (!lengthMet) rules.add(getString(R.string.min_characters, minLength))
        if (!digitsMet) rules.add(getString(R.string.at_least_number, minDigits))
        binding.tvSignPassError.text = rules.joinToString("\n")
        binding.tvSignPassError.visibility = if (rules.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, email: String, language: String?): Intent {
            // The extras use SignEmailActivity's keys, the same keys that onCreate reads back.
            return Intent(context, SignPasswordActivity::class.java)
                .putExtra(SignEmailActivity.EXTRA_EMAIL, email)
                .putExtra(SignEmailActivity.EXTRA_LANGUAGE, language)
        }
    }
}
