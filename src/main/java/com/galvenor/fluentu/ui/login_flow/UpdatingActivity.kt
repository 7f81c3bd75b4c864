/*
 * Runs a data sync behind a progress bar and then routes the user onward. onCreate reads two
 * intent extras, binds itself to the injected SyncPresenter as its SyncView and starts the sync.
 * The presenter then calls back showProgress, the error methods and finally startNext. Lifecycle
 * calls go to the presenter so it can stop and resume listening, and onDestroy unbinds the view
 * before destroying the presenter.
 */
package com.galvenor.fluentu.ui.login_flow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galvenor.fluentu.R
import com.galvenor.fluentu.databinding.ActivityUpdatingBinding
import com.galvenor.fluentu.ui.GenericToolbarActivity
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity
import com.galvenor.fluentu.ui.signup_flow.rec_content.PopularContentActivity
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The first (or a requested) sync: shows the progress the sync reports, then opens the main
 * screen (after sign-up with the recommended content above it). Started for a sync before
 * logout, it hands over to the logout instead.
 */
class UpdatingActivity : GenericToolbarActivity(), SyncView {

    /**
     * Filled by AndroidInjection.inject at the top of onCreate, before any method here uses it.
     */
    @Inject
    lateinit var syncPresenter: SyncPresenter

    /**
     * Assigned in bindLayoutView, and every use in this class comes after super.onCreate.
     */
    lateinit var binding: ActivityUpdatingBinding

    /**
     * Read from EXTRA_SIGNUP_FLOW. When true, startNext stacks PopularContentActivity above the
     * menu.
     */
    @JvmField
    var isSignupFlow = false
    /**
     * Read from EXTRA_LOGOUT_AFTER_SYNC. When true, startNext hands control to the presenter's
     * logoutAfterSync instead of opening the menu.
     */
    private var logoutAfterSync = false
    /**
     * Set in onPause and cleared in onResume. The first onResume after onCreate sees false, so it
     * does not subscribe the presenter a second time.
     */
    private var paused = false

    override fun bindLayoutView(): View {
        binding = ActivityUpdatingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so syncPresenter is set before the superclass
        // or any callback can reach it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        isSignupFlow = intent.getBooleanExtra(EXTRA_SIGNUP_FLOW, false)
        logoutAfterSync = intent.getBooleanExtra(EXTRA_LOGOUT_AFTER_SYNC, false)
        // A max of 100 lets the percentage be written to the bar unchanged.
        binding.pbUpdating.max = 100
        // The view is bound before syncData, so the first progress or error callbacks already have
        // a view to reach.
        syncPresenter.bindView(this)
        setProgress(0f)
        syncPresenter.syncData()
    }

    override fun onPause() {
        // The presenter stops listening before the activity is paused.
        syncPresenter.onPause()
        paused = true
        super.onPause()
    }

    /**
     * The presenter listens from its creation on, so only a resume after a pause subscribes again.
     */
    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            syncPresenter.onResume()
        }
    }

    override fun onDestroy() {
        // The view is unbound first, so nothing the presenter does during onDestroy calls back
        // into this destroyed activity.
        syncPresenter.unbindView()
        syncPresenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The progress is a percentage, as the sync's ProgressModel events carry it (0 to 100).
     */
    fun setProgress(progress: Float) {
        binding.pbUpdating.visibility = View.VISIBLE
        // toInt truncates the value: 99.9 becomes 99, so the bar is full only when exactly 100 is
        // reported.
        binding.pbUpdating.progress = progress.toInt()
    }

    override fun stopProgress() {
        // INVISIBLE keeps the bar's space in the layout, so the text below it does not shift.
        binding.pbUpdating.visibility = View.INVISIBLE
    }

    override fun showProgress(progress: Float) {
        setProgress(progress)
    }

    override fun showError(error: String) {
        stopProgress()
        // The error replaces the status text in place; the sync is not restarted from here.
        binding.tvUpdating.text = error
    }

    /**
     * The snackbar's retry starts the sync again from zero.
     */
    override fun showSnackbarError(error: String) {
        // LENGTH_INDEFINITE keeps the message up until its action is tapped or it is dismissed.
        Snackbar.make(binding.coordinatorLayout, error, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.try_again) {
                setProgress(0f)
                syncPresenter.syncData()
            }
            .show()
    }

    override fun startNext() {
        // On the logout path this activity is neither finished nor replaced here; the presenter's
        // logoutAfterSync decides what follows.
        if (logoutAfterSync) {
            syncPresenter.logoutAfterSync()
            return
        }
        val intent = Intent(this, MenuActivity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the current task, so back from the menu does
        // not return to this screen or to anything started before it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (isSignupFlow) {
            // After setup the recommended content is offered above the main screen.
            startActivities(arrayOf(intent, Intent(this, PopularContentActivity::class.java)))
        } else {
            startActivity(intent)
        }
        // The call is kept for the case where the flags do not clear this activity.
        finish()
    }

    override fun showErrorDialog(title: String, message: String) {
        stopProgress()
        // The dialog is not cancelable, so only OK closes it. Closing it does not restart the
        // sync.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        /**
         * The signup key has the same string as MenuActivity.IS_SIGNUP_FLOW_KEY.
         */
        const val EXTRA_SIGNUP_FLOW = "is_signup_flow"
        const val EXTRA_LOGOUT_AFTER_SYNC = "logout_after_sync"

        @JvmStatic
        fun createIntent(context: Context, isSignupFlow: Boolean): Intent {
            return Intent(context, UpdatingActivity::class.java)
                .putExtra(EXTRA_SIGNUP_FLOW, isSignupFlow)
        }

        @JvmStatic
        fun createIntent(context: Context, isSignupFlow: Boolean, flags: Int): Intent {
            // setFlags replaces any flags on the intent rather than adding to them.
            return createIntent(context, isSignupFlow).setFlags(flags)
        }

        /**
         * A sync that ends in logout rather than in the main screen.
         */
        @JvmStatic
        fun createSyncIntent(context: Context, logoutAfterSync: Boolean, flags: Int): Intent {
            // The signup extra is never set here, so isSignupFlow reads false and only the logout
            // extra steers startNext.
            return Intent(context, UpdatingActivity::class.java)
                .putExtra(EXTRA_LOGOUT_AFTER_SYNC, logoutAfterSync)
                .setFlags(flags)
        }
    }
}
