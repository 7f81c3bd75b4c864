/*
 * Drives the daily goal screen. It builds goal options from stored levels or a built-in list,
 * saves the picked goal locally and to analytics, and submits it through the settings interactor.
 * Call attach before any method that reaches the view, since those methods read view with !!.
 * detach clears the view and disposes any bus subscription. subscribe sends bus events, observed
 * on the main thread, to a ResultConsumer that holds this presenter; unsubscribe needs an earlier
 * subscribe.
 */
package app.model

import app.analytics.AnalyticsManager
import app.sync.ResultConsumer
import app.util.AppPreferences
import app.util.TextUtils2
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.galvenor.fluentu.R
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel
import com.galvenor.fluentu.net.models.request.SignDataModel
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import data.api.SettingsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import logging.Logger2

class DailyGoalPresenterImpl
@Inject constructor(private val settingsInteractor: SettingsInteractor, private val rxBus: RxBus,
                    private val analyticsManager: AnalyticsManager) : DailyGoalPresenter {

	@JvmField var view: DailyGoalView? = null
	private var disposable: Disposable? = null

	override fun attach(view: DailyGoalView) {

		this.view = view
	}

	override fun detach() {

		view = null
		disposable?.dispose()
		disposable = null
	}

	override fun trackScreen() {

		analyticsManager.trackDailyGoal()
	}

	override fun saveGoal(goal: DailyGoalModel?) {

		// Reuses the stored sign-up params or starts new ones, sets presetStep to -1 and dailyGoal
		// to the goal's points, and writes them back. A null goal throws here.
		val params = AppPreferences.instance.getSignParams() ?: SignDataModel()
		params.presetStep = -1
		params.dailyGoal = goal!!.points

		//send to segment
		val traits = Traits()
		traits.put("Daily Goal", goal.points)
		Analytics.with(view!!.provideContext()).identify(traits)

		AppPreferences.instance.setSignParams(params)
		view!!.onGoalSaved()
	}

	override fun loadGoals() {

		val models = ArrayList<DailyGoalModel>()
		var levels = AppPreferences.instance.getDailyGoalLevelArrayList()
		// Stored levels win. A null or empty list falls back to five presets, from 1 minute at 100
		// points up to 50 minutes at 3000.
		if (levels == null || levels.isEmpty()) {

			levels = ArrayList<DailyGoalLevel>()
			levels.add(DailyGoalLevel(1, 100))
			levels.add(DailyGoalLevel(5, 500))
			levels.add(DailyGoalLevel(10, 1000))
			levels.add(DailyGoalLevel(30, 2000))
			levels.add(DailyGoalLevel(50, 3000))
		}
		for (i in 0 until levels.size) {

			val minutes = levels[i].component1()
			// Only exactly 1 minute uses the singular string, so 5 gets the plural format.
			val frequency = if (minutes == 1) String.format(view!!.provideContext()!!.getString(R.string.min_a_day_formatted), minutes) else String.format(view!!.provideContext()!!.getString(R.string.mins_a_day_formatted), minutes)
			models.add(DailyGoalModel(frequency, levels[i].points))
		}

		view!!.showGoals(models)
	}

	override fun trackDisplay() {

		Logger2.log("trackSelectDailyGoalDisplay")
		analyticsManager.trackDailyGoal()
	}

	override fun submitGoal(goal: DailyGoalModel?) {

		val params = HashMap<String, String>()
		params["preset_step"] = "-1"
		params["daily_goal"] = Integer.toString(goal!!.points)

		view!!.showProgress()
		// With no network, the progress just shown is hidden again, an error is shown and nothing
		// is sent. Otherwise the request goes out and progress stays visible here.
		if (!TextUtils2.isNetworkAvailable(view!!.provideContext()!!.applicationContext)) {
			view!!.hideProgress()
			view!!.showError(view!!.provideContext()!!.getString(R.string.internet_error))
			return
		}

		settingsInteractor.sendMarketingMap(params)

	}

	override fun subscribe() {

		disposable = rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(ResultConsumer(this, 9))
	}

	override fun unsubscribe() {

		disposable!!.dispose()
		disposable = null
	}

}
