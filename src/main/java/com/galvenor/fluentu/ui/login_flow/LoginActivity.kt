/*
 * Signs a user in with email and password and then sends them on to the next screen.
 * validateCredentials checks both fields and the connection, shows a blocking progress dialog and
 * hands the pair to LoginPresenter. The presenter answers through the LoginView methods:
 * startNext, openDailyGoal, startSignUpFlow and showSubscriptionsScreen open another screen and
 * finish this one, while showError and showErrorDialog close the dialog and report the problem.
 * The presenter is attached at the end of onCreate and detached in onDestroy, after the dialog is
 * dismissed.
 */
package com.galvenor.fluentu.ui.login_flow

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ActivityLoginBinding
import com.galvenor.fluentu.ui.GenericToolbarActivity
import com.galvenor.fluentu.ui.custom.CustomScrollView
import com.galvenor.fluentu.ui.pricing.PricingActivity
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity
import com.galvenor.fluentu.ui.signup_flow.SelectLanguageActivity
import com.galvenor.fluentu.utils.Utils
import dagger.android.AndroidInjection
import timber.log.Timber
import javax.inject.Inject

/**
 * Email and password log-in. A valid form goes to the presenter, whose answer comes back through
 * LoginView: the first sync on success, or an error in a dialog.
 */
class LoginActivity : GenericToolbarActivity(), LoginView {

    /**
     * Set by AndroidInjection.inject, which runs before super.onCreate.
     */
    @Inject
    lateinit var loginPresenter: LoginPresenter

    /**
     * Set in bindLayoutView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginBinding

    // The views LoginActivity_ViewBinding names; here they are taken from the view binding.
    @JvmField
    var etLogin: EditText? = null
    @JvmField
    var etPassword: EditText? = null
    @JvmField
    var bDone: Button? = null
    @JvmField
    var scrollView: CustomScrollView? = null

    /**
     * Null until onCreate; showProgress and hideProgress check for that, so calling them earlier
     * does nothing.
     */
    private var progressDialog: ProgressDialog? = null

    override fun bindLayoutView(): View {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        etLogin = binding.etLogin
        etPassword = binding.etPassword
        bDone = binding.bDone
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage(getString(R.string.loading))
        // Not cancelable, so back cannot close it while a login runs; only hideProgress does.
        progressDialog!!.setCancelable(false)

        val email = intent.getStringExtra(EXTRA_EMAIL)
        // An email given to createIntent prefills the field; a missing extra gives null, which
        // TextUtils.isEmpty treats as empty.
        if (!TextUtils.isEmpty(email)) binding.etLogin.setText(email)

        binding.bDone.setOnClickListener { validateCredentials() }
        binding.tvForgotPass.setOnClickListener { forgotPass() }
        // The long click is consumed only when forgotPassLoginClick returns true, which happens
        // only in a debuggable build.
        binding.tvForgotPass.setOnLongClickListener { forgotPassLoginClick() }
        binding.llSignUp.setOnClickListener { startSignUpFlow() }
        loginPresenter.attachView(this)
    }

    override fun onDestroy() {
        hideProgress()
        loginPresenter.detachView()
        super.onDestroy()
    }

    /**
     * An empty field is shown under the field and nothing is sent; offline, the error is shown
     * and nothing is sent either.
     */
    fun validateCredentials() {
        val email = binding.etLogin.text.toString().trim()
        val password = binding.etPassword.text.toString()
        // Both errors are hidden first so that only the current problem shows.
        binding.tvSignEmailError.visibility = View.GONE
        binding.tvSignPassError.visibility = View.GONE
        if (TextUtils.isEmpty(email)) {
            binding.tvSignEmailError.text = getString(R.string.incorrect_email_username)
            binding.tvSignEmailError.visibility = View.VISIBLE
            // The email is checked first, so with both fields empty only the email error appears.
            return
        }
        if (TextUtils.isEmpty(password)) {
            binding.tvSignPassError.text = getString(R.string.invalid_password)
            binding.tvSignPassError.visibility = View.VISIBLE
            return
        }
        // The keyboard is hidden before the connection check, so it closes even when the device is
        // offline.
        hideKeyboard()
        if (!Utils.checkConnection(this)) {
            showError(getString(R.string.internet_error))
            return
        }
        // The dialog stays up until a result arrives: showError and showErrorDialog hide it, and
        // the navigating results finish the activity, whose onDestroy hides it.
        showProgress()
        loginPresenter.login(email, password)
    }

    /**
     * Opens the site's password reset page in the browser; a device with no browser only logs.
     */
    fun forgotPass() {
        // The host comes from sharedHelper and the path from the forgot_password_url string,
        // joined with one slash.
        val baseUrl = "https://" + sharedHelper.host + "/"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + getString(R.string.forgot_password_url)))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    /**
     * Long click on "forgot password" in a debuggable build: a list of test accounts; picking one fills the form.
     */
    fun forgotPassLoginClick(): Boolean {
        // Without FLAG_DEBUGGABLE the long click is not consumed and no list appears.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) return false
        val users = TestUser.generateProdTestUsers()
        AlertDialog.Builder(this)
            .setAdapter(TestUsersAdapter(this, users)) { dialog, which ->
                binding.etLogin.setText(users[which].name)
                binding.etPassword.setText(users[which].password)
                dialog.dismiss()
            }
            .show()
        return true
    }

    override fun showProgress() {
        // The isShowing checks make repeated show and hide calls harmless.
        if (progressDialog != null && !progressDialog!!.isShowing) progressDialog!!.show()
    }

    override fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    override fun showError(error: String) {
        hideProgress()
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    override fun hideKeyboard() {
        // With no focused view there is no window token to use, so nothing is done.
        val focus = currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /**
     * Signed in: the first sync loads the user's data and then opens the main screen.
     */
    override fun startNext() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so back from the next screen
        // cannot return here.
        startActivity(UpdatingActivity.createIntent(this, false,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /**
     * Sign-up starts with the language to learn; the account itself is made after the questions.
     */
    override fun startSignUpFlow() {
        startActivity(Intent(this, SelectLanguageActivity::class.java).putExtra("is_signup_flow", true))
        finish()
    }

    override fun openDailyGoal() {
        SelectDailyGoalActivity.start(this, sharedHelper.userLanguage, true)
        finish()
    }

    override fun provideContext(): Context = this

    override fun showErrorDialog(title: String, message: String) {
        hideProgress()
        // The password is cleared, so it has to be typed again.
        binding.etPassword.setText("")
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showSubscriptionsScreen() {
        startActivity(PricingActivity.createIntent(this, true))
        finish()
    }

    companion object {
        const val EXTRA_EMAIL = "email_extra"

        /**
         * The email, when given, fills the login field.
         */
        @JvmStatic
        fun createIntent(context: Context, email: String?): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            // A null email adds no extra, which onCreate reads as no prefill.
            if (email != null) intent.putExtra(EXTRA_EMAIL, email)
            return intent
        }

        @JvmStatic
        fun newIntent(context: Context, email: String?): Intent = createIntent(context, email)
    }
}
