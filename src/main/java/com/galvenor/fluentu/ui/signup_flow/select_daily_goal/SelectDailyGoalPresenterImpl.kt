/*
 * Presenter for choosing a daily study goal: it builds goal rows from stored levels or from four
 * built-in ones. It can send the chosen points to the settings interactor after a connection
 * check, or store them in the sign-up data and navigate onward. The view is held between bindView
 * and unbindView, and most methods dereference it with !!, so they must run only while it is
 * bound. The server save returns nothing here; the RxBus subscription opened by listenEvents hides
 * progress and shows an error or moves on when a matching event arrives.
 */
package com.galvenor.fluentu.ui.signup_flow.select_daily_goal

import com.galvenor.fluentu.R
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.net.models.ErrorRevisionModel
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel
import com.galvenor.fluentu.net.models.request.SignDataModel
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.utils.rxbus.events.LoadUserFromDBModel
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel
import com.segment.analytics.Analytics
import com.segment.analytics.Traits

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import timber.log.Timber

class SelectDailyGoalPresenterImpl(
    private val settingsInteractor: SettingsInteractor,
    private val rxBus: RxBus,
    private val analiticManager: IAnaliticManager,
    private val sharedHelper: SharedHelper
): SelectDailyGoalPresenter {

    private var view: SelectDailyGoalView? = null

    /**
     * Set by initBus and cleared by unsubscribeEvents and unbindView.
     */
    private var subscription: Disposable? = null

    private fun initBus() {
        subscription = rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    view?.let {
                        // Events of other types are ignored, and nothing happens while no view is
                        // bound.
                        if (event is NetworkErrorModel) {
                            it.hideProgress()
                            it.showError(it.provideContext()!!.getString(R.string.server_error))
                        } else if (event is ErrorRevisionModel) {
                            it.hideProgress()
                            it.showError(it.provideContext()!!.getString(R.string.app_version_error))
                        } else if (event is LoadUserFromDBModel) {
                            it.hideProgress()
                            it.goNext()
                        }
                    }
                }
    }

    override fun listenEvents() {
        initBus()
    }

    /**
     * Throws if no subscription exists, for example before listenEvents or after unbindView has
     * cleared it.
     */
    override fun unsubscribeEvents() {
        subscription!!.dispose()
        subscription = null
    }

    override fun loadData() {
        val result = ArrayList<DailyGoalModel>()
        var levels = sharedHelper.dailyGoalLevels
        // Example: with no stored levels the rows become 5, 10, 30 and 50 minutes, worth 500,
        // 1000, 2000 and 3000 points.
        if (levels == null || levels.isEmpty()) {
            levels = ArrayList()
            levels.add(DailyGoalLevel(5, 500))
            levels.add(DailyGoalLevel(10, 1000))
            levels.add(DailyGoalLevel(30, 2000))
            levels.add(DailyGoalLevel(50, 3000))
        }
        // Only levels of at least one minute are kept; a one-minute level uses the singular
        // "min a day" title below.
        levels = levels.filter { it.mins > 0 }
        for (i in levels.indices) {
            val min = levels[i].mins
            val title: String
            title = if (min == 1) {
                view!!.provideContext()!!.getString(R.string.min_a_day_formatted).format(min)
            } else {
                view!!.provideContext()!!.getString(R.string.mins_a_day_formatted).format(min)
            }
            // The row keeps both the display title and the raw minutes, which saveDailyGoalLocally
            // later stores.
            result.add(DailyGoalModel(title, levels[i].points, false, levels[i].mins))
        }


        view!!.bindSettings(result)
    }

    override fun saveDailyGoal(choosedItem: DailyGoalModel?) {
        val request = HashMap<String, String>()
        // A null choice returns before any progress is shown or request is built.
        choosedItem?:return
        request["preset_step"] = "-1"
        request["daily_goal"] = choosedItem.points.toString()
        view!!.showProgress()
        // Without a connection, the progress just shown is hidden again and no request is sent.
        if (!Utils.checkConnection(view!!.provideContext()!!.applicationContext)) {
            view!!.hideProgress()
            view!!.showError(view!!.provideContext()!!.getString(R.string.internet_error))
            return
        }
        // Progress stays on after this call; within this class only the bus handler clears it.
        settingsInteractor.saveSettings(request, null)
    }

    override fun saveDailyGoalLocally(choosedItem: DailyGoalModel?) {
        var data = sharedHelper.signDataModels
        if (data == null)
            data = SignDataModel()
        data.presetStep = -1
        // A null choice throws here, unlike saveDailyGoal, which simply returns.
        data.dailyGoal = choosedItem!!.points
        data.minutes = choosedItem.minutes

        val traits = Traits()
        traits.put("Daily Goal", choosedItem.points)
        Analytics.with(view!!.provideContext()).identify(traits)

        sharedHelper.saveSignDataModels(data)

        if (view != null) {
            // Only a student coming from sign-up goes to the main screen; every other case calls
            // goNext.
            if ("student" == settingsInteractor.getUserRoleCode() && view!!.fromSignup()) {
                view!!.openMainScreenForStudent()
            } else {
                view!!.goNext()
            }
        }
    }

    override fun trackAppearEvent() {
        Timber.d("trackSelectDailyGoalDisplay")
        analiticManager.trackSelectDailyGoalDisplay()
    }

    override fun bindView(view: SelectDailyGoalView) {
        this.view = view
    }

    /**
     * Unlike unsubscribeEvents, this tolerates a missing subscription.
     */
    override fun unbindView() {
        this.view = null
        if (subscription != null) {
            subscription!!.dispose()
        }
        subscription = null
    }

    /**
     * Only flushes queued analytics; the view and subscription are released in unbindView.
     */
    override fun onDestroy() {
        analiticManager.flushEvents()
    }
}
