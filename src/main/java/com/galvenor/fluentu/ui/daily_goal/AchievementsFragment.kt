/*
 * Runs the achievements screen: a daily-goal progress bar, a week of day models in a RecyclerView,
 * a streak counter, user stats and a streak-freeze purchase. The fragment injects its presenter in
 * onViewCreated, binds itself to it and asks it to load data. The presenter then calls back into
 * the view methods to fill the screen, show dialogs and toggle the freeze rows. Streak recovery
 * runs as a chain of animations linked by end listeners and main-looper delayed posts. The
 * presenter is unbound in onDestroyView.
 */
package com.galvenor.fluentu.ui.daily_goal

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.mimedor.tooltip.TooltipDemo
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.dagger.component.DaggerDailyGoalComponent
import com.galvenor.fluentu.databinding.ActivityAchievementsBinding
import com.galvenor.fluentu.ui.custom.LoadingDialog
import com.galvenor.fluentu.ui.custom.anim.AnimationListenerAdapter
import com.galvenor.fluentu.ui.settings.DialogSingleChoiceDailyGoalAdapter
import com.galvenor.fluentu.utils.DialogsManager
import com.galvenor.fluentu.utils.kotlin.invisible
import com.galvenor.fluentu.utils.kotlin.visible
import timber.log.Timber
import javax.inject.Inject

class AchievementsFragment : Fragment(), AchievementsView, StreakUpdateListener {
    /**
     * Holds the restore popup so showRestorePopup can skip opening a second one while it is
     * visible, and dismissTooltip can close it.
     */
    internal var tooltip: TooltipDemo? = null
    internal var contentView: View? = null
    private var progressDialog: LoadingDialog? = null
    internal val handler = AchievementsFragmentHandlerClosure(this)

    @Inject
    lateinit var presenter: AchievementsPresenter
    /**
     * Assigned in onViewCreated; any use before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: DailyGoalAdapter
    internal lateinit var binding: ActivityAchievementsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container; the
        // returned root is attached by the fragment framework.
        binding = ActivityAchievementsBinding.inflate(layoutInflater)

        // Without this flag onCreateOptionsMenu is never called, and menu_profile would not
        // appear.
        setHasOptionsMenu(true)
        contentView = binding.root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here rather than in onCreateView, so presenter must not be touched
        // before this point.
        DaggerDailyGoalComponent.builder()
            .applicationComponent(FluentUApplication.getAppComponent(requireContext()))
            .build().inject(this)
        adapter = DailyGoalAdapter()
        // The adapter reports streak events back to this fragment through the StreakUpdateListener
        // callbacks.
        adapter.streakUpdateListener = this
        binding.rvWeek.adapter = adapter
        // Binding comes before loadData so that results the presenter delivers have a view to
        // reach.
        presenter.bindView(this)
        presenter.loadData()
        progressDialog = LoadingDialog(
            context
        )
        binding.tvEditGoal.setOnClickListener {
            val goalModelList = presenter.dailyGoalModels
            // This local adapter shadows the adapter field and only feeds the dialog list.
            val adapter = DialogSingleChoiceDailyGoalAdapter(context, goalModelList)
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.set_daily_goal))
                .setAdapter(adapter) { dialogInterface: DialogInterface, which: Int ->
                    dialogInterface.dismiss()
                    val model = goalModelList[which]
                    // Choosing the goal that is already marked does nothing; otherwise the model
                    // is flagged before the presenter is asked to change the goal.
                    if (!model.isChoosed) {
                        model.isChoosed = true
                        presenter.changeDailyGoal(model)
                    }
                }
                .setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                .create()
            dialog.show()
            // getButton returns the button only after show, so the text size is set after the
            // dialog is displayed.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).textSize = 14f
        }
        binding.llActivateFreeze.isClickable=true
        binding.llActivateFreeze.setOnClickListener {
            presenter.activateFreeze()
        }
    }

    override fun showProgress() {
        progressDialog?.show()
    }

    /**
     * A cancel of true plays the decline sequence (day shift, then counter); otherwise the accept
     * sequence plays (points fade, day models swap, then counter).
     */
    override  fun updateStreakDataAfterRecovery(gamePoints: String, dailyGoal: Int, streakState: StreakState, cancel: Boolean) {
        if (cancel) {
            launchDeclineRecoveryAnimation(streakState)
        } else {
            launchStreakRecoveryAnimations(gamePoints, streakState.streakCount, streakState.models)
        }
    }

    private fun launchDeclineRecoveryAnimation(streakState: StreakState) {
        val oldModels = adapter.items
        val adapterModels = ArrayList<DailyGoalDayModel>()
        // Stays 0 if no item is today; if several were, the last one would win.
        var currentDayPosition = 0
        oldModels.forEachIndexed { index, item ->
            // Past days in state 0 are shown as state 1 before the shift animation
            if (item.state == 0 && !item.isToday) {
                adapterModels.add(DailyGoalDayModel(item.dayOfWeek, 1))
            } else {
                adapterModels.add(item)
            }
            if (item.isToday) currentDayPosition = index
        }
        adapter.setGoalDayModels(adapterModels)
        // The 600 ms delay lets the rewritten row render before the shift starts.
        Handler(Looper.getMainLooper()).postDelayed({
            Timber.d("launchDeclineRecoveryAnimation Handler")
            animateDaysShift(streakState, currentDayPosition)
        }, 600)
    }

    private fun animateDaysShift(streakState: StreakState, currentDayPosition: Int) {
        // The new models are laid in with a shift around today's position on rvWeek, and the
        // counter animation follows 500 ms later.
        adapter.setGoalDayModelsWithShift(streakState.models,currentDayPosition, binding.rvWeek)
        Timber.d("animateDaysShift ")
        Handler(Looper.getMainLooper()).postDelayed({
            Timber.d("animateDaysShift Handler")
            animateStreakNumber(streakState.streakCount)
        }, 500)
    }

    private fun launchStreakRecoveryAnimations(gamePoints: String, newStreakNumber: Int, models: List<DailyGoalDayModel>) {
        Timber.d("launchStreakRecoveryAnimations")
        // Fades the points text from full to zero over 500 ms; the new value is written only in
        // onAnimationEnd, so it appears after the fade.
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 500
        alphaAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation?) {
                Timber.d("launchStreakRecoveryAnimations end")
                binding.tvPoints.text = gamePoints
                animateCircle(newStreakNumber, models)
            }
        })
        binding.tvPoints.startAnimation(alphaAnimation)
    }

        override fun updateFreezeState(enabled: Boolean, price: Long){
            // The price text is always set, whichever freeze row ends up visible.
            binding.tvFreezeCost.text = price.toString()
            // Enabled shows the activate row and hides the activated one; disabled does the
            // reverse.
            if(enabled){
                visible(binding.llActivateFreeze)
                invisible(binding.llActivatedFreeze)
            }
            else{
                invisible(binding.llActivateFreeze)
                visible(binding.llActivatedFreeze)
            }
        }

    private fun animateCircle(newStreakNumber: Int, models: List<DailyGoalDayModel>) {
        Timber.d("animateCircle ")
        // Swaps in the recovered day models, then waits 500 ms before animating the counter,
        // giving the accept path about 1.5 s in total.
        adapter.setGoalDayModels(models)
        Handler(Looper.getMainLooper()).postDelayed({
            Timber.d("animateCircle Handler")
            animateStreakNumber(newStreakNumber)
        }, 500)

    }

    private fun animateStreakNumber(newStreakNumber: Int) {
        val animatedView: TextView = binding.tvDaysCount
        val alphaAnimation = AlphaAnimation(1.0f, 0.5f)
        alphaAnimation.duration = 500
        // The half fade of 500 ms is handed to a listener built with the counter view, the target
        // number and this fragment; what happens when it ends lies in that class.
        val streakNumberAnimationListener = AchievementsFragmentAnimateStreakNumberClosure1x1(animatedView, newStreakNumber, this)
        alphaAnimation.setAnimationListener(streakNumberAnimationListener)
        animatedView.startAnimation(alphaAnimation)
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onStop() {
        // Dismisses only a dialog that is showing, so the screen does not keep a loading dialog up
        // while stopped.
        if (progressDialog?.isShowing == true) {
            hideProgress()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // The popup is closed and the presenter unbound before super, so the presenter stops
        // calling into this view as it is torn down.
        dismissTooltip()
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun showProgressAndDays(progress: Int, progressMax: Int, streak: StreakState, freezeBought: Boolean) {
        // Max is set before progress because ProgressBar clamps progress to the current max: with
        // old max 10, setting progress 30 first would store 10 before max became 50.
        binding.pbGoalProgress.max = progressMax
        binding.pbGoalProgress.progress = progress
        adapter.setGoalDayModels(streak.models)
        setStreakDays(streak.streakCount, streak.isRestoreAvailable, freezeBought)
    }

    override fun updateDailyStreak(streak: StreakState, freezeBought: Boolean) {
        adapter.setGoalDayModels(streak.models)
        setStreakDays(streak.streakCount, streak.isRestoreAvailable, freezeBought)
    }

    private fun setStreakDays(days: Int, restoreAv: Boolean, freezeBought: Boolean) {
        // A pending restore wins over everything: the counter shows 0 on a red oval, whatever days
        // or freezeBought hold.
        if (restoreAv) {
            binding.tvDaysCount.gravity = Gravity.CENTER
            binding.tvDaysCount.text = "0"
            binding.tvDaysCount.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_red_oval, null)
        } else {
            binding.tvDaysCount.gravity = Gravity.CENTER
            binding.tvDaysCount.text = days.toString()
            // A bought freeze draws the count at top centre over the freeze image; otherwise it is
            // centred on a green oval.
            if (freezeBought) {
                binding.tvDaysCount.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                binding.tvDaysCount.background = ResourcesCompat.getDrawable(resources, R.drawable.freeze_small, null)
            } else {
                binding.tvDaysCount.gravity = Gravity.CENTER
                binding.tvDaysCount.background = ResourcesCompat.getDrawable(resources, R.drawable.shape_green_oval, null)
            }
        }
    }

    override fun showDailyProgress(dailyGoalPoints: Int, dailyGoal: Int) {
        binding.pbGoalProgress.max = dailyGoal
        binding.pbGoalProgress.progress = dailyGoalPoints
    }

    override fun goToStartScreen() {
    }

    override fun showMessage(title: String?, message: String?) {
        // A non-empty title gives a titled dialog with a literal OK button; a null or empty title
        // gives a message-only dialog using the ok string resource.
        if(title != null && title.isNotEmpty()){
            val dialog = DialogsManager.buildDialog(
                context, title, message,
                "OK", null,
                DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() },
                null
            )
            dialog.show()
        }
        else {
            val dialog = DialogsManager.buildDialog(
                context, message,
                getString(R.string.ok),
                DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
            )
            dialog.show()
        }
    }

    override fun setUserAchievments(achievments: UserAchievments) {
        binding.ivUser.setImageURI(achievments.profileImageUrl)
        binding.tvName.text = achievments.username
        binding.tvPoints.text = achievments.gamepoints
        binding.tvWords.text = achievments.wordsLearned.toString()
        binding.tvCaptions.text = achievments.captionLearned.toString()
        binding.tvBestStreakCount.text = achievments.bestStreak.toString()
    }

    override fun showRestorePopup(streakDaysLostCount: Int, dayNumber: Int, points: Int) {
        // A new restore popup is set up only when none is showing.
        if (tooltip == null || !tooltip!!.isVisible) {
            val rvWeek: View = binding.rvWeek
            // Placement waits for a global layout pass of rvWeek, so the popup can use the
            // laid-out day positions given by dayNumber.
            rvWeek.viewTreeObserver.addOnGlobalLayoutListener(AchievementsFragmentShowRestorePopupInlinedWaitForLayoutClosure(rvWeek, this, dayNumber, streakDaysLostCount, points))
        }
    }

    internal fun dismissTooltip() {
        // The reference is cleared even when the popup was not visible, so the next
        // showRestorePopup always creates a fresh one.
        if (tooltip != null && tooltip!!.isVisible) tooltip!!.dismiss()
        tooltip = null
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun showError(error: String?) {
    }

    override fun onImageAnimationEnd(){

    }

    override fun showFreezeNotAvailable() {
        // Passing a title sends this through the titled branch of showMessage.
        showMessage(getString(R.string.not_enough_points), getString(R.string.collect_more_points))
    }
    override fun showFreezeBuyConfirmation(price: Long) {
                val dialog = DialogsManager.buildDialog(
                    context, getString(R.string.activate_streak_freeze),
                    getString(R.string.activate_streak_freeze_q, price),
                    "Activate", "Cancel",
                    DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                        // Confirming dismisses the dialog and then asks the presenter to activate
                        // the freeze; Cancel only dismisses.
                        presenter.activateFreezeSelected()
                    },
                    DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                )
                dialog.show()
    }

    override fun provideContext(): Context {
        // Throws IllegalStateException if the fragment is not attached to a context.
        return requireContext()
    }



}
