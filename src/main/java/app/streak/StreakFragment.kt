/*
 * Drives the daily-goal streak screen: onCreateView inflates the binding, then onViewCreated
 * builds the presenter by hand from the application component, attaches the fragment as its view,
 * and starts the profile load, update subscription, a start-of-day request and a daily-goal sync.
 * The presenter answers through the HomeView callbacks, which fill the progress bar, week adapter,
 * streak badge, profile fields and dialogs. Streak recovery is offered in a tooltip balloon
 * anchored to one day of the week list, and its buttons return through StreakDialogListener. The
 * loading dialog and the balloon are fields shared by these callbacks and the lifecycle methods,
 * which dismiss them when the fragment stops or its view is destroyed.
 */
package app.streak

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import app.animation.NoOpAnimationListener
import app.audio.ActionDispatcher
import app.audio.PrimaryClickListener
import app.audio.SecondaryClickListener
import com.galvenor.fluentu.databinding.ActivityAchievementsBinding
import app.drawer.DrawerCallback
import app.di.ComponentHolder
import app.di.AppComponent
import app.di.ConfigProvider
import app.di.DealsComponent.DaoSessionProvider
import app.di.SyncCaptionsInjector.ServiceProviderQ
import app.di2.DelegatingProvider
import logging.Logger2
import app.sync.DailyGoalRepository
import app.sync.ResponseConsumer
import app.sync.ResponseMapper
import com.mimedor.tooltip.TooltipDemo
import app.ui.callbacks.ViewUtils
import app.ui.dialogs.LoadingDialog
import app.util.AppPreferences
import app.util.DialogFactory
import app.util.TextUtils2
import javax.inject.Inject
import org.joda.time.DateTime

class StreakFragment : Fragment(), HomeView, DrawerCallback {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAchievementsBinding
    /**
     * Filled by initDependencies, not by an injector, and every use casts it to HomePresenter, so
     * any other ScreenCallback here would fail with ClassCastException.
     */
    @Inject
    lateinit var presenter: ScreenCallback
    lateinit var adapter: DayAdapter
    /**
     * Created at the end of onViewCreated; until then showLoading and hideLoading do nothing
     * because of the null checks.
     */
    private var dialog: LoadingDialog? = null
    /**
     * Built in the layout callback of showGoalProgress and set back to null by clearPopup; its
     * visibility decides whether a new balloon may be built.
     */
    private var popup: TooltipDemo? = null
    /**
     * Root of the binding, used as the parent view the balloon is drawn in.
     */
    private var anchorView: LinearLayout? = null

    /**
     * Created with the fragment itself and shared by every balloon built in showGoalProgress.
     */
    private val streakDialogListener: ChoiceLayout.ChoiceListener = StreakDialogListener(this)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_streak, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The given inflater and container go unused: the layout is inflated from the fragment's
        // own inflater with no parent and is not attached, leaving attachment to the fragment
        // manager.
        binding = ActivityAchievementsBinding.inflate(layoutInflater, null, false)

        // Without this flag onCreateOptionsMenu is never called, so the streak menu would not
        // appear.
        setHasOptionsMenu(true)
        anchorView = this.binding.root
        return anchorView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = ComponentHolder(0)
        // Must run before any line below, since each one casts or reads the lateinit presenter.
        initDependencies(holder)

        this.adapter = DayAdapter()
        // Gives the adapter a back reference to this fragment.
        this.adapter.owner = this

        this.binding.rvWeek.setAdapter(this.adapter)
        (this.presenter as HomePresenter).view = this
        (this.presenter as HomePresenter).loadUserProfile()
        (this.presenter as HomePresenter).subscribeToUpdates()

        // Computed synchronously on the main thread and handed to ResultHandler together with the
        // result of the request below.
        val streak: StreakState = (this.presenter as HomePresenter).interactor.buildStreakCalendar()

        // Emits today's midnight once; subscribeOn moves the flatMap mapping onto the io
        // scheduler, and results come back on the main thread to ResultHandler, with errors going
        // to ActionDispatcher.
        Observable.just(DateTime().withTimeAtStartOfDay())
            .subscribeOn(Schedulers.io())
            .flatMap(ResponseMapper((this.presenter as HomePresenter), 1) as io.reactivex.functions.Function<DateTime, io.reactivex.ObservableSource<Any>>)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultHandler((this.presenter as HomePresenter), streak, 0), ActionDispatcher(1))

        // Falls back to 0 when no cost has been stored.
        val streakFreezeCost: Long =
            AppPreferences.getInstance().prefs.getLong("streak_freeze_cost", 0L)
        // Availability is the inverse of the bought flag, so with nothing stored the freeze is
        // offered; with bought true, fresh is false and the activated row is shown instead. The
        // call goes through the presenter's view, which is this fragment since it was assigned
        // above.
        val streakFreezeAvailable: Boolean =
            !AppPreferences.getInstance().prefs.getBoolean("streak_freeze_bought", false)

        (this.presenter as HomePresenter).view.setReminderTime(
            streakFreezeCost,
            streakFreezeAvailable
        )

        (this.presenter as HomePresenter).disposables.add(
            (this.presenter as HomePresenter).interactor.syncDailyGoalStreak()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ResponseConsumer((this.presenter as HomePresenter), 5), RxCallbacks(0))
        )
        // The sync results above are observed on the main thread, which is still running this
        // method, so they cannot reach showLoading before this dialog exists; context!! throws if
        // the fragment is detached.
        this.dialog = LoadingDialog(context!!)
        this.binding.tvEditGoal.setOnClickListener(PrimaryClickListener(this, 2))
        this.binding.llActivateFreeze.setClickable(true)
        this.binding.llActivateFreeze.setOnClickListener(SecondaryClickListener(this, 2))
    }

    /** Builds the presenter and its dependencies from the application component. */
    private fun initDependencies(holder: ComponentHolder) {
        // context!! throws when the fragment is not attached; the cast to AppComponent fails if
        // the application returns another component type.
        val component = FluentUApplication.from(context!!) as AppComponent
        holder.appComponent = component

        val daoSessionProvider = DaoSessionProvider(component)
        val serviceProvider = ServiceProviderQ(component)
        val configProvider = ConfigProvider(component)
        // Combines the service and config providers into the one provider that is later wrapped
        // lazily for the repository.
        val delegatingProvider = DelegatingProvider(serviceProvider, configProvider)

        val homePresenter = HomePresenter()
        val appContext = component.provideApplicationContext()
        // Each checkNotNullFromComponent throws a NullPointerException as soon as the component
        // returns null, so a missing dependency fails here and not later inside the presenter.
        Preconditions.checkNotNullFromComponent(appContext)
        homePresenter.context = appContext
        val preferences = component.imageUrlBuilder()
        Preconditions.checkNotNullFromComponent(preferences)
        homePresenter.preferences = preferences
        val daoSession = component.daoSession()
        Preconditions.checkNotNullFromComponent(daoSession)
        homePresenter.daoSession = daoSession
        val repository = component.syncSettingsInteractor()
        Preconditions.checkNotNullFromComponent(repository)
        homePresenter.repository = repository
        // The API client is not stored on the presenter; it is only passed into the repository
        // built below.
        val apiClient = component.apiClient()
        Preconditions.checkNotNullFromComponent(apiClient)
        // DoubleCheck.lazy resolves the provider on the first get() and caches that instance, so
        // the token loader is created only when the repository first needs it.
        val lazyProvider = DoubleCheck.lazy(delegatingProvider as javax.inject.Provider<app.sync.AccessTokenLoader>)
        val rxBus = component.eventBus()
        Preconditions.checkNotNullFromComponent(rxBus)
        homePresenter.interactor = DailyGoalRepository(
            apiClient,
            daoSessionProvider as javax.inject.Provider<com.galvenor.fluentu.db.dao.DaoSession>,
            lazyProvider,
            rxBus
        )
        // Assigned last, so the presenter is fully populated before onViewCreated reads it.
        this.presenter = homePresenter
    }

    // Presenter-driven state updates

    override fun showStreak(progress: Int, goal: Int) {
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max: with an old max of 100, goal 200 and progress 150, setting progress first would
        // store 100 and keep it.
        this.binding.pbGoalProgress.setMax(goal)
        this.binding.pbGoalProgress.setProgress(progress)
    }

    override fun showCompletion(progress: Int, goal: Int, streak: StreakState, updated: Boolean) {
        this.binding.pbGoalProgress.setMax(goal)
        this.binding.pbGoalProgress.setProgress(progress)

        // Replaces all week items, then updates the badge with dayIndex as the number and active
        // as the completed flag.
        this.adapter.updateItems(streak.days)
        updateStreakBadge(streak.dayIndex, streak.active, updated)
    }

    override fun showProfile(profile: ItemInfo) {
        // Numeric fields are turned into strings first, because TextView.setText with an Int would
        // look the value up as a string resource id.
        this.binding.ivUser.setImageURI(profile.name)
        this.binding.tvName.setText(profile.code)
        this.binding.tvPoints.setText(profile.label)
        this.binding.tvWords.setText(profile.count.toString())
        this.binding.tvCaptions.setText(profile.size.toString())
        this.binding.tvBestStreakCount.setText(profile.position.toString())
    }

    /**
     * Passes a non-empty title, so showMessage always takes its titled branch here.
     */
    override fun showEmptyState() {
        showMessage(
            getString(R.string.not_enough_points),
            getString(R.string.collect_more_points)
        )
    }

    override fun showMessage(title: String, message: String) {
        // A non-empty title gives a dialog with the literal "OK" and no second button; an empty
        // title gives a title-less dialog whose button uses the localized OK string.
        if (title.length > 0) {
            DialogFactory.createDialog(context, title, message, "OK", null, DialogDismissListener(0), null).show()
        } else {
            DialogFactory.createDialogFromStrings(
                context,
                message,
                getString(R.string.ok_button_title),
                DismissClickListener(0)
            ).show()
        }
    }

    override fun showLoading() {
        this.dialog?.show()
    }

    override fun hideLoading() {
        this.dialog?.dismiss()
    }

    /** Show the choice balloon anchored to the given day in the week list. */
    override fun showGoalProgress(selectedGoal: Int, position: Int, animate: Int) {
        // Stops a second balloon from stacking on a visible one; a popup that exists but is hidden
        // is simply replaced.
        if (popup?.isVisible() == true) return
        val weekList = binding.rvWeek
        // Work is deferred to the next layout pass so the list has laid out its items when the day
        // at position is looked up for the anchor.
        weekList.getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself first so it runs once; otherwise every later layout pass would
                // build and show another balloon.
                weekList.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val container = ChoiceLayout(activity)
                container.setListener(streakDialogListener)
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the choice layout sizes to its
                // content in both directions.
                container.setLayoutParams(ViewGroup.LayoutParams(-2, -2))

                val builder =
                    TooltipDemo.Builder(activity)
                builder.anchorView(binding.rvWeek.getLayoutManager()!!.findViewByPosition(position))
                // A negative arrow margin pulls the arrow up by 8dp while the balloon body moves
                // down by 3dp, both converted with the current display metrics.
                builder.arrowTopMargin(-TextUtils2.dpToPx(8.0f, context!!.resources.displayMetrics))
                builder.tooltipTopMargin(TextUtils2.dpToPx(3.0f, context!!.resources.displayMetrics))
                builder.parentView(anchorView)
                builder.attachDirection(2)
                builder.arrowDrawable(R.drawable.drawable_streak_recover)
                builder.contentView(container)
                builder.callback(object : TooltipDemo.TooltipCallbackAdapter() {
                    override fun onPopupBecomeVisible() {
                    }
                })
                // Assigned before the activity check, so an early return still leaves a built but
                // unshown balloon in the field until clearPopup runs.
                popup = builder.build()

                val activity = activity
                // The activity is read once into a local; when it is gone or finishing, the text
                // is not set and nothing is shown.
                if (activity == null || activity.isFinishing) return
                // The title is formatted with selectedGoal, and the subtitle with selectedGoal and
                // animate in that order.
                container.titleView.text =
                    container.getContext().getString(R.string.streak_days_remaining, selectedGoal)
                container.subtitleView.text = container.getContext()
                    .getString(R.string.answer_streak_questions_to_save_streak, selectedGoal, animate)
                val p = popup
                if (p != null) {
                    p.showAtLocation(0, 1)
                }
            }
        })
    }

    /**
     * Counterpart of onExpand: when the drawer collapses, the existing balloon is shown again
     * unless the activity is finishing; activity!! throws if the fragment is detached.
     */
    override fun onCollapse() {
        val p = popup
        if (p != null) {
            if (!activity!!.isFinishing) {
                p.showAtLocation(0, 1)
            }
        }
    }

    override fun onMessage(error: String?) {}

    /**
     * Only hides the balloon and keeps the reference, so onCollapse can show the same one again.
     */
    override fun onExpand() {
        if (this.popup != null) {
            this.popup?.dismiss()
        }
    }

    override fun onStop() {
        // The dialog is dismissed only when it is showing, before the fragment stops.
        if (this.dialog?.isShowing() == true) {
            hideLoading()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // The balloon is dismissed and released and the presenter asked to hide loading while the
        // view still exists, before super tears it down.
        clearPopup()
        (this.presenter as HomePresenter).hideLoading()
        super.onDestroyView()
    }

    /** Ask the user to confirm activating a streak freeze. */
    override fun showCountdown(days: Long) {
        // Button labels are literal strings; the positive click goes to DialogClickListener with
        // this fragment, dismissal to EndOfSessionDismissListener.
        DialogFactory.createDialog(
            context,
            getString(R.string.title_streak_freeze_purchase),
            getString(R.string.message_streak_freeze_purchase, days), "Activate", "Cancel",
            DialogClickListener(this, 0), EndOfSessionDismissListener(0)
        ).show()
    }

    /** Show / hide the "activate streak freeze" affordance based on availability. */
    override fun setReminderTime(cost: Long, fresh: Boolean) {
        // The cost is always written; fresh picks which of the two freeze rows is visible, and
        // INVISIBLE keeps the hidden row's space so the layout does not shift.
        binding.tvFreezeCost.setText(cost.toString())
        if (fresh) {
            ViewUtils.show(binding.llActivateFreeze)
            binding.llActivatedFreeze.setVisibility(View.INVISIBLE)
        } else {
            binding.llActivateFreeze.setVisibility(View.INVISIBLE)
            ViewUtils.show(binding.llActivatedFreeze)
        }
    }

    /** Either marks the missed days and schedules the follow-up, or fades out the label to start the recovery animations. */
    override fun showRecoveryDialog(gamePoints: String, streakState: StreakState, active: Boolean) {
        // When active, each unselected day in state 0 is replaced by a copy in state 1, and the
        // index of the last selected day is kept (0 if none). For states [0, 0 selected, 1] the
        // result is [new state 1, unchanged, unchanged] with index 1.
        if (active) {
            val currentItems = adapter.items
            val updatedItems = ArrayList<DayItem>()
            var selectedIndex = 0
            for (i in currentItems.indices) {
                val day = currentItems.get(i) as DayItem
                if (day.state == 0 && !day.selected) {
                    updatedItems.add(DayItem(day.name, 1))
                } else {
                    updatedItems.add(day)
                }
                if (day.selected) selectedIndex = i
            }
            adapter.updateItems(updatedItems)
            // Handler() binds to the calling thread's looper, so the follow-up runs on the main
            // thread 600ms after the new items are posted; the index travels in an IntRef.
            Handler().postDelayed(
                DeclineRecoveryRunnable(this, streakState, kotlin.jvm.internal.Ref.IntRef().also { it.element = selectedIndex }),
                600L
            )
        } else {
            // When inactive, the points label fades out over 500ms and StreakRecoveryListener
            // receives the points text, day index and days.
            val dayIndex = streakState.dayIndex
            val days = streakState.days
            Logger2.log("launchStreakRecoveryAnimations")
            val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation.setDuration(500L)
            alphaAnimation.setAnimationListener(StreakRecoveryListener(this, gamePoints, dayIndex, days))
            this.binding.tvPoints.startAnimation(alphaAnimation)
        }
    }

    /** Animate the streak number badge to its new value. */
    fun animateStreakNumber(newNumber: Int) {
        val streakBadge = this.binding.tvDaysCount
        // The badge dims to half opacity; without fillAfter the view returns to full opacity when
        // the animation ends.
        val alphaAnimation = AlphaAnimation(1.0f, 0.5f)
        alphaAnimation.setDuration(500L)
        alphaAnimation.setAnimationListener(object : NoOpAnimationListener() {
            // The new number is written first, then a 500ms AutoTransition is started on the
            // container so the following background change is animated.
            override fun onAnimationEnd(animation: Animation?) {
                Logger2.log("animateStreakNumber end")
                streakBadge.setText(newNumber.toString())
                val transition = androidx.transition.AutoTransition()
                transition.duration = 500L
                TransitionManager.beginDelayedTransition(binding.container, transition)
                streakBadge.setBackground(
                    streakBadge.resources.getDrawable(
                        R.drawable.drawable_streak_badge_animate,
                        null
                    )
                )
            }
        })
        streakBadge.startAnimation(alphaAnimation)
    }

    /** Update the streak badge text, gravity and background. */
    fun updateStreakBadge(streakValue: Int, isComplete: Boolean, animated: Boolean) {
        // A completed streak always shows "0" on the plain badge; otherwise the number is shown
        // and animated chooses the lost badge with top-centre text instead of the centred animate
        // badge.
        if (isComplete) {
            this.binding.tvDaysCount.setGravity(Gravity.CENTER)
            this.binding.tvDaysCount.setText("0")
            this.binding.tvDaysCount
                .setBackground(resources.getDrawable(R.drawable.drawable_streak_badge, null))
        } else {
            this.binding.tvDaysCount.setGravity(Gravity.CENTER)
            this.binding.tvDaysCount.setText(streakValue.toString())
            if (animated) {
                // Overrides the centred gravity set just above for the lost badge only.
                this.binding.tvDaysCount.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
                this.binding.tvDaysCount.setBackground(
                    resources.getDrawable(
                        R.drawable.drawable_streak_badge_lost,
                        null
                    )
                )
            } else {
                this.binding.tvDaysCount.setGravity(Gravity.CENTER)
                this.binding.tvDaysCount.setBackground(
                    resources.getDrawable(
                        R.drawable.drawable_streak_badge_animate,
                        null
                    )
                )
            }
        }
    }

    fun clearPopup() {
        // Dismisses only a visible balloon but always drops the reference, so the next
        // showGoalProgress builds a new one.
        if (popup?.isVisible() == true) {
            popup?.dismiss()
        }
        this.popup = null
    }

    /** Replace the week items and refresh the streak badge. */
    override fun showPrompt(streak: StreakState, play: Boolean) {
        // Does the same list and badge update as showCompletion but leaves the progress bar
        // untouched.
        this.adapter.updateItems(streak.days)
        updateStreakBadge(streak.dayIndex, streak.active, play)
    }

    companion object {
        const val STATE_IDLE: Int = 0
    }
}
