/*
 * Collects the email for sign-up, hands it to the presenter and shows the outcome. onCreate sets
 * the language, a progress dialog, a text watcher that drives the button, and the click handlers.
 * A button tap trims the field into email and calls checkEmail. The presenter answers through
 * showError, showErrorDialog, emailAlreadyExists or startNext, while the password-rule callbacks
 * of SignupView do nothing here. The companion holds the email-exists dialog and the terms and
 * privacy paragraph setup, both usable from any activity passed in.
 */
package com.galvenor.fluentu.ui.signup_flow.signup

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ActivitySignEmailBinding
import com.galvenor.fluentu.ui.GenericToolbarActivity
import com.galvenor.fluentu.ui.WebViewActivity
import com.galvenor.fluentu.ui.login_flow.LoginActivity
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.android.AndroidInjection
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Sign-up, first step: the email. The button is enabled while the field holds text; a free email
 * opens the password step, a used one offers the log-in screen.
 */
class SignEmailActivity : GenericToolbarActivity(), SignupView {

    @Inject
    lateinit var signUpPresenter: ISignEmailPresenter

    lateinit var binding: ActivitySignEmailBinding

    @JvmField
    var language: String? = null
    /**
     * Keeps the trimmed email of the last tap; emailAlreadyExists and startNext pass it on.
     */
    @JvmField
    var email: String = ""

    private var progressDialog: ProgressDialog? = null
    /**
     * The text watcher subscription, disposed in onDestroy.
     */
    private var inputSubscription: Disposable? = null

    fun getPresenter(): ISignEmailPresenter = signUpPresenter

    override fun bindLayoutView(): View {
        binding = ActivitySignEmailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The language chosen before sign-up; without the extra, the one stored with the
        // sign-up answers.
        language = intent.getStringExtra(EXTRA_LANGUAGE) ?: sharedHelper.signDataModels.lang
        // The dialog is not cancellable, so only hideProgress closes it.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage(getString(R.string.loading))
        progressDialog!!.setCancelable(false)

        // RxTextView emits the current text on subscribe, so the button state is set at once; for
        // example, an empty field or one of only spaces leaves it disabled.
        inputSubscription = RxTextView.textChanges(binding.etEmail)
            .map { it.toString().trim() }
            .subscribe { text -> binding.bSignUp.isEnabled = text.isNotEmpty() }
        binding.bSignUp.setOnClickListener {
            hideKeyboard()
            // Spaces around the input are dropped before the check, the same way the watcher
            // trims.
            email = binding.etEmail.text.toString().trim()
            signUpPresenter.checkEmail(email, language)
        }
        binding.llLogin.setOnClickListener {
            // Opens log-in with no email filled in.
            startActivity(LoginActivity.createIntent(this, null))
        }
        bindPrivacyPolicy(binding.tvPrivacyPolicy, this) { startWebPageScreen(it) }
        // The presenter is attached last, once the views and handlers exist.
        signUpPresenter.attachView(this)
    }

    override fun onDestroy() {
        // The watcher is disposed and the dialog dismissed before the presenter lets go of this
        // view.
        inputSubscription?.dispose()
        hideProgress()
        signUpPresenter.detachView()
        super.onDestroy()
    }

    fun hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        val focus = currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    override fun showProgress() {
        if (progressDialog != null && !progressDialog!!.isShowing) progressDialog!!.show()
    }

    override fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    /**
     * The error stays visible until startNext hides it.
     */
    override fun showError(error: String) {
        binding.tvSignEmailError.text = error
        binding.tvSignEmailError.visibility = View.VISIBLE
    }

    override fun emailAlreadyExists() {
        showEmailExistsDialog(this, email)
    }

    override fun showErrorDialog(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Hides any earlier error before the password step opens with the email and language.
     */
    override fun startNext() {
        binding.tvSignEmailError.visibility = View.GONE
        startActivity(SignPasswordActivity.createIntent(this, email, language))
    }

    override fun provideContext(): Context = this

    override fun startWebPageScreen(url: String) {
        startActivity(WebViewActivity.newIntent(this, url))
    }

    override fun passwordLengthConditionChecked(checked: Boolean) {}

    override fun passwordDigitConditionChecked(checked: Boolean) {}

    /**
     * Fills the field; the text watcher then enables the button.
     */
    override fun showLastUserEmail(email: String) {
        binding.etEmail.setText(email)
    }

    override fun updatePasswordRequirements(maxLength: Int, minNumbers: Int) {}

    companion object {
        const val EXTRA_LANGUAGE = "language_extra"
        const val EXTRA_EMAIL = "email_extra"

        @JvmStatic
        fun createIntent(context: Context, language: String?): Intent {
            return Intent(context, SignEmailActivity::class.java).putExtra(EXTRA_LANGUAGE, language)
        }

        /**
         * "Email exists": continue opens the log-in screen with the email filled in.
         */
        fun showEmailExistsDialog(activity: GenericToolbarActivity, email: String) {
            // The dialog closes only through its buttons; cancel just closes it.
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.email_exists_error_title))
                .setMessage(activity.getString(R.string.email_exists_error_message))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.continue_text)) { dialog, _ ->
                    dialog.dismiss()
                    activity.startActivity(LoginActivity.newIntent(activity.applicationContext, email))
                }
                .setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                .show()
        }

        /**
         * "Terms of use" and "privacy policy" inside the paragraph open their pages.
         */
        fun bindPrivacyPolicy(textView: TextView, context: Context, open: (String) -> Unit) {
            val termsOfUse = context.getString(R.string.terms_of_use)
            val privacyPolicy = context.getString(R.string.privacy_policy)
            // The two labels are filled into the paragraph template, then located in the result to
            // place the links.
            val text = context.getString(R.string.privacy_policy_text, termsOfUse, privacyPolicy)
            val spannable = SpannableString(text)
            val links = listOf(termsOfUse to R.string.terms_of_use_link, privacyPolicy to R.string.privacy_policy_link)
            for ((label, link) in links) {
                // indexOf finds the first occurrence, and a label missing from the text gets no
                // link. Example: a 14-character label found at index 20 becomes clickable from 20
                // to 34, with the end excluded.
                val start = text.indexOf(label)
                if (start < 0) continue
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The link string is read on each tap and passed to open, which on this
                        // screen starts the web page screen.
                        open(context.getString(link))
                    }
                }, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = spannable
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
