/*
 * Presenter for the achievements and daily-goal screen. It reads the active user's row from the
 * local DAO session, formats the stats and pushes them to the bound view, and it starts daily-goal
 * and achievement syncs through the interactor. Each sync reloads the points on the main thread
 * when it completes. bindView must run before loadData or any action, because most paths
 * dereference the view with a non-null assertion. Changing the goal, buying a freeze and restoring
 * a streak each show progress, call the interactor and then refresh the view.
 */
package com.galvenor.fluentu.ui.daily_goal

import android.text.TextUtils
import com.galvenor.fluentu.R
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.DailyGoalInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.DailyGoalModel
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import retrofit2.HttpException
import timber.log.Timber
import java.text.NumberFormat
import javax.inject.Inject

class AchievementsPresenterImpl @Inject constructor() : AchievementsPresenter {

    /**
     * Disposed in unbindView. After that, RxJava disposes anything added to it immediately, so
     * this presenter cannot load again once it has been unbound.
     */
    private val compositeDisposable: CompositeDisposable
    @Inject
    lateinit var daoSession: DaoSession
    @Inject
    lateinit var settingsInteractor: SettingsInteractor
    @Inject
    lateinit var dailyGoalInteractor: DailyGoalInteractor
    @Inject
    lateinit var imageUrlBuilder: ImageUrlBuilder

    @Inject
    lateinit var sharedHelper: SharedHelper
    private var view: AchievementsView? = null


    /**
     * Holds the most recent changeDailyGoal subscription, which unbindView disposes separately
     * from the composite.
     */
    private var disposable: Disposable? = null
    /**
     * streakRecovery disposes the previous handle before storing a new one, so only one restore
     * request stays subscribed.
     */
    private var restoreDisposable: Disposable? = null
    /**
     * Uses the default locale's grouping, so 12345 becomes "12,345" in a US locale.
     */
    val formatter: NumberFormat = NumberFormat.getInstance()


    init {
        this.compositeDisposable = CompositeDisposable()
    }

    override fun bindView(view: AchievementsView) {
        this.view = view
    }

    override fun unbindView() {
        view = null

        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }


    override fun loadData() {
        // The two syncs are asynchronous. loadGamePoints shows the cached database values at once
        // and runs again after each sync succeeds, while the streak and freeze state load
        // independently.
        syncDailyGoal()
        loadGamePoints()
        loadStreakData()
        loadFreezeState()

        compositeDisposable.add(dailyGoalInteractor.syncAchievements()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ result -> loadGamePoints() }) { AchievementsPresenterImplLoadDataClosure2.invoke(it) })

    }

    private fun loadGamePoints() {
        // If no row exists for the active id, load yields null and the view is left unchanged.
        val user = daoSession.fUserDao.load(sharedHelper.userActiveId.toLong())
        if (user != null) {
            val achievments = UserAchievments()
            achievments.gamepoints = formatter.format(user.gamepoints.toLong())
            achievments.profileImageUrl = imageUrlBuilder.getProfileImageUrl(user.userId)
            achievments.username = user.name
            // Missing counts are shown as 0 rather than passed to the view as null.
            achievments.bestStreak = if (user.bestStreak != null) user.bestStreak else 0
            achievments.captionLearned = if (user.captionsLearned != null) user.captionsLearned else 0
            achievments.wordsLearned = if (user.wordsLearned != null) user.wordsLearned else 0
            view!!.setUserAchievments(achievments)
        }

    }

    private fun loadStreakData() {
        // The streak is read before subscribing, so the view gets the value as it was when this
        // method ran.
        val dailyStreak = dailyGoalInteractor.dailyStreak
        // Uses the start of today so the interactor returns the points for the whole current day.
        val subscription = Observable.just(DateTime.now().withTimeAtStartOfDay())
                .subscribeOn(Schedulers.io())
                .flatMap({ dateTime -> dailyGoalInteractor.getDailyGoalPoints(dateTime) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ todayPoints ->

                    val dailyGoal = if (dailyGoalInteractor.dailyGoal < 0) 0 else dailyGoalInteractor.dailyGoal

                    // A negative daily goal is clamped to 0 for the progress display, so -1 is
                    // shown as 0.
                    view!!.showProgressAndDays(todayPoints, dailyGoal, dailyStreak, sharedHelper.isStreakFreezeBought)
                    if (dailyStreak.isRestoreAvailable) {
                        // The restore popup receives the raw daily goal, not the clamped one.
                        view!!.showRestorePopup(dailyStreak.streakDaysLostCount, dailyStreak.numberOfMissedDay, dailyGoalInteractor.dailyGoal)
                    }
                }) { AchievementsPresenterImplLoadStreakDataClosure3.invoke(it) }

        compositeDisposable.add(subscription)

    }


    private fun loadFreezeState() {

        val freezeCost = sharedHelper.streakFreezeCost
        // The freeze offer stays enabled only while no freeze has been bought.
        view!!.updateFreezeState(!sharedHelper.isStreakFreezeBought, freezeCost)

    }

    private fun updateStreakDataAfterRecovery(canceled: Boolean) {
        val streak = dailyGoalInteractor.dailyStreak

        val user = daoSession.fUserDao.load(sharedHelper.userActiveId.toLong())
        // Expects the active user row to exist, since gamepoints is read directly.
        val gamePoints = formatter.format(user.gamepoints.toLong())

        val dailyGoal = if (dailyGoalInteractor.dailyGoal < 0) 0 else dailyGoalInteractor.dailyGoal

        view!!.updateStreakDataAfterRecovery(gamePoints, dailyGoal, streak, canceled)

    }

    override fun goNext() {

    }


    /**
     * Builds one model per level with a localized title, using the singular string when mins is 1.
     * If the user's goal is above 0, the level whose points match it is selected; otherwise the
     * first level is selected. For example, with levels 10, 20 and 30, a goal of 20 selects the
     * second level, a goal of 0 selects the first, and a goal of 25 selects none.
     */
    override val dailyGoalModels: List<DailyGoalModel> get() {
        val result = ArrayList<DailyGoalModel>()
        // A missing level list produces an empty result.
        val levelModels = sharedHelper.dailyGoalLevels ?: emptyList()
        val user = daoSession.fUserDao.load(sharedHelper.userActiveId.toLong())
        val dailyGoal = user.dailygoal

        for (i in levelModels.indices) {
            val levelModel = levelModels[i]
            val title: String
            if (levelModel.mins == 1) {
                title = String.format(view!!.provideContext().getString(R.string.min_a_day_formatted), levelModel.mins)
            } else {
                title = String.format(view!!.provideContext().getString(R.string.mins_a_day_formatted), levelModel.mins)
            }
            val model = DailyGoalModel(title, levelModels[i].points, false, 0)
            if (dailyGoal > 0) {
                if (levelModel.points.toInt() == dailyGoal) {
                    model.isChoosed = true
                }
            } else {
                if (i == 0) {
                    model.isChoosed = true
                }
            }
            result.add(model)
        }

        return result
    }

    override fun changeDailyGoal(model: DailyGoalModel) {
        if (view == null) return
        // The model must carry points; a null value throws here.
        val points = model.points!!

        val params = HashMap<String, String>()
        params.put("daily_goal", points.toString())


        // Captured before saving so checkDailyStreak can compare the old and new goals.
        val oldDailyGoal = dailyGoalInteractor.dailyGoal

        view!!.showProgress()
        // Bails out before any request when offline, hiding the progress that was just shown.
        if (!Utils.checkConnection(view!!.provideContext())) {
            view!!.hideProgress()
            view!!.showError(view!!.provideContext().getString(R.string.internet_error))
            return
        }
        // Invoked with the saved user in doOnNext, before the flatMap requests today's points.
        val onSettingsSaved = AchievementsPresenterImplChangeDailyGoalClosure(oldDailyGoal, points, this)
        val observable = settingsInteractor.saveSettingsObservable(params, null, null)
                .doOnNext { fUser -> onSettingsSaved.invoke(fUser) }

        disposable = observable.flatMap { fUser -> dailyGoalInteractor.getDailyGoalPoints(DateTime.now().withTimeAtStartOfDay()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ progressValue ->
                    view!!.hideProgress()
                    // Runs before the progress update and also on the error path, so the streak
                    // view is refreshed either way.
                    checkDailyStreak(oldDailyGoal, points)
                    view!!.showDailyProgress(progressValue, dailyGoalInteractor.dailyGoal)
                }) { throwable ->
                    Timber.e(throwable)
                    throwable.printStackTrace()
                    if (throwable is HttpException) {
                        val code = throwable.code()
                        // HTTP 426 maps to the app-version message. Any other HTTP code, and any
                        // non-HTTP error, shows the generic server error.
                        if (code == 426) {
                            view!!.hideProgress()
                            view!!.showError(view!!.provideContext().getString(R.string.app_version_error))
                        } else {
                            view!!.hideProgress()
                            view!!.showError(view!!.provideContext().getString(R.string.server_error))
                        }
                    } else {
                        view!!.hideProgress()
                        view!!.showError(view!!.provideContext().getString(R.string.server_error))
                        Timber.e(throwable)
                    }
                    // Compares against the requested points even though the save failed.
                    checkDailyStreak(oldDailyGoal, points)
                }


    }

    override fun restoreStreak() {
        streakRecovery(false)
    }

    override fun cancelRestoreStreak() {
        streakRecovery(true)
    }

    override fun activateFreezeSelected() {
        view!!.showProgress()

        // Only a true result marks the freeze as bought locally, refreshes the freeze offer and
        // resyncs the goal. Progress is hidden in every outcome.
        compositeDisposable.add(dailyGoalInteractor.activateFreezeStreak()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result) {
                        sharedHelper.setStreakFreezeBought(true)
                        loadFreezeState()
                        syncDailyGoal()
                    }

                    view!!.hideProgress()
                }) { throwable ->
                    throwable.printStackTrace()
                    view!!.hideProgress()
                })
    }

    private fun syncDailyGoal() {
        compositeDisposable.add(dailyGoalInteractor.syncDailyGoal()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ result -> loadGamePoints() }, { AchievementsPresenterImplSyncDailyGoalClosure2.invoke(it) }))

    }

    /**
     * Confirmation is offered only when the points are known and cover the cost. For example, a
     * cost of 200 against 150 points shows the not-available message.
     */
    override fun activateFreeze() {

        val freezeCost = sharedHelper.streakFreezeCost

        val fUser = daoSession.fUserDao.load(sharedHelper.userActiveId.toLong())

        if (fUser.gamepoints != null && freezeCost <= fUser.gamepoints) {
            view!!.showFreezeBuyConfirmation(freezeCost)
        } else {
            view!!.showFreezeNotAvailable()
        }
    }

    override fun onDestroy() {

    }

    /**
     * isCanceled selects between declining and accepting the restore, and it is passed on to
     * updateStreakDataAfterRecovery.
     */
    private fun streakRecovery(isCanceled: Boolean) {

        if (restoreDisposable != null && !restoreDisposable!!.isDisposed) {
            restoreDisposable!!.dispose()
            restoreDisposable = null
        }

        val subscription = dailyGoalInteractor.restoreStreak(isCanceled)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    if (view == null) return@subscribe
                    // A null or empty result shows no message, but the streak data is still
                    // refreshed.
                    if (!TextUtils.isEmpty(result)) {
                        view!!.showMessage(null, result)
                    }
                    updateStreakDataAfterRecovery(isCanceled)
                    view!!.hideProgress()
                }) { AchievementsPresenterImplStreakRecoveryClosure2.invoke(it) }

        restoreDisposable = subscription
    }


    /**
     * Acts only when the goal was lowered. Going from 30 to 20 updates the streak; going from 20
     * to 30, or keeping the same goal, does nothing.
     */
    private fun checkDailyStreak(prevPoints: Int, newPoints: Int) {
        if (prevPoints > newPoints) {
            val streak = dailyGoalInteractor.dailyStreak
            view!!.updateDailyStreak(streak, sharedHelper.isStreakFreezeBought)
        }

    }


}
