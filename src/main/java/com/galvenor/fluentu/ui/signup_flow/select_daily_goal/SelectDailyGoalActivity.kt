/*
 * Lets the user pick a daily goal from a list, as step 4 of sign-up or from outside it. The
 * presenter's goal models are copied into adapter models for display, and the originals are kept
 * so that a clicked item can be mapped back by its points. In sign-up the choice is saved locally,
 * otherwise it is sent through the presenter. goNext then opens either the reminder screen,
 * passing the same extras on, or the updating screen. The presenter is bound in onCreate, listens
 * for events only between onResume and onPause, and is unbound and destroyed in onDestroy.
 */
package com.galvenor.fluentu.ui.signup_flow.select_daily_goal

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.base.ToolbarActivity as BaseActivity
import com.galvenor.fluentu.ui.custom.ProgressView
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity
import app.model.DailyGoalAdapter
import app.model.DailyGoalClickListener
import app.model.DailyGoalModel
import com.galvenor.fluentu.databinding.ActivitySelectDailyGoalBinding
import app.ui.dialogs.LoadingDialog
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.util.AppPreferences
import app.util.TextUtils2

class SelectDailyGoalActivity : BaseActivity(), SelectDailyGoalView, DailyGoalClickListener<DailyGoalModel> {
    @Inject
    lateinit var presenter: SelectDailyGoalPresenter
    @JvmField
    var adapter: DailyGoalAdapter? = null
    /**
     * Presenter-side models are kept alongside the adapter's copies so that a click can be mapped
     * back to the object the presenter saves.
     */
    var goalModels: MutableList<com.galvenor.fluentu.ui.signup_flow.select_daily_goal.DailyGoalModel>? = null
    var progressDialog: LoadingDialog? = null
    var isSignupFlow = false
    var language = ""
    lateinit var binding: ActivitySelectDailyGoalBinding

    // In the signup flow the next button is hidden, so picking a goal saves it right away
    override fun onItemClick(dmodel: DailyGoalModel) {
        // Matches by points against the adapter's chosen item. If nothing matches, null is passed
        // on, and when several goals have equal points the first one wins.
        val chosen = goalModels?.firstOrNull { it.points == adapter!!.getChosenModel()?.points }
        // During sign-up the goal is kept for the account to come; a signed-in user's goal (from
        // the main menu) goes to the server.
        if (isSignupFlow) presenter.saveDailyGoalLocally(chosen) else presenter.saveDailyGoal(chosen)
    }

    override fun inflateContentView(): View {
        binding = ActivitySelectDailyGoalBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun showError(errror: String?) {
        Toast.makeText(this, errror, Toast.LENGTH_SHORT).show()
    }

    override fun hideProgress() {
        if (progressDialog != null) progressDialog!!.dismiss()
    }

    /**
     * Must only be called after onCreate has created progressDialog.
     */
    override fun showProgress() {
        if (!progressDialog!!.isShowing) progressDialog!!.show()
    }

    override fun goNext() {
        if (isSignupFlow) {
            val intent = Intent(this, SelectDailyReminderActivity::class.java)
            intent.putExtra("is_signup_flow", isSignupFlow)
            intent.putExtra("language_extra", language)
            startActivity(intent)
        } else {
            startActivity(UpdatingActivity.createIntent(this, isSignupFlow))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // These keys match the ones written by start and by goNext. Without extras the screen acts
        // as outside sign-up, with an empty language.
        if (extras != null) {
            isSignupFlow = extras.getBoolean("is_signup_flow")
            language = extras.getString("language_extra", "")
        }
        // The adapter and the dialog are created before the presenter is bound, because
        // bindSettings and showProgress use them.
        adapter = DailyGoalAdapter(this@SelectDailyGoalActivity)
        binding.rvDailyGoal.adapter = adapter
        progressDialog = LoadingDialog(this)
        presenter.bindView(this)
        presenter.loadData()
        presenter.trackAppearEvent()
        showBackButton()
        setToolbarTitle("")
        val progressView = binding.toolbarLayout.signProgressView
        progressView.setStep(4)
        // 10 dp is converted to pixels for the current screen density, for example 30 px at
        // density 3.
        binding.rvDailyGoal.addItemDecoration(GoalSpacingDecoration(TextUtils2.dpToPx(10f, resources.displayMetrics)))
    }

    override fun onDestroy() {
        presenter.unbindView()
        // The presenter is unbound before it is destroyed.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
        // Event subscription is paired: it is stopped here and restarted in onResume, so events
        // are only handled while the screen is in the foreground.
        presenter.unsubscribeEvents()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.listenEvents()
        // Restores the highlight from the saved sign-up parameters. Only a positive stored goal is
        // applied, and each model is marked chosen exactly when its points equal that goal.
        if (AppPreferences.getInstance().getSignParams() != null && AppPreferences.getInstance().getSignParams().dailyGoal > 0) {
            val models = adapter?.models
            if (models != null) {
                for (model in models) {
                    if (model.points == AppPreferences.getInstance().getSignParams().dailyGoal) {
                        model.isChosen = true
                    } else {
                        model.isChosen = false
                    }
                }
            }
        }
    }

    override fun bindSettings(dailyGoalModels: MutableList<com.galvenor.fluentu.ui.signup_flow.select_daily_goal.DailyGoalModel>?) {
        // Converts each presenter model to the adapter's model type, copying only frequency and
        // points; the list must not be null.
        val goals = dailyGoalModels!!.map { DailyGoalModel(it.frequency, it.points) }
        goalModels = dailyGoalModels
        if (adapter != null) {
            adapter!!.models = goals
            // Reports the whole list as inserted from position 0, so 4 goals become positions 0 to
            // 3.
            adapter!!.notifyItemRangeInserted(0, goals.size)
        }
    }

    override fun provideContext(): Context = this

    override fun openMainScreenForStudent() {
        startActivity(UpdatingActivity.createIntent(this, isSignupFlow))
    }

    override fun fromSignup(): Boolean = isSignupFlow

    /**
     * Adds a bottom gap of spacing pixels under each item and draws nothing. The older and the
     * current getItemOffsets overloads both set the same value.
     */
    class GoalSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun onDraw(c: Canvas, parent: RecyclerView) {}
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {}
        override fun getItemOffsets(outRect: Rect, i: Int, parent: RecyclerView) {
            outRect.bottom = spacing
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = spacing
        }
    }

    companion object {
        /**
         * Writes the same two extras that onCreate reads.
         */
        fun start(context: Context, lang: String, isSignupFlow: Boolean) {
            val intent = Intent(context, SelectDailyGoalActivity::class.java)
            intent.putExtra("is_signup_flow", isSignupFlow)
            intent.putExtra("language_extra", lang)
            context.startActivity(intent)
        }
    }
}
