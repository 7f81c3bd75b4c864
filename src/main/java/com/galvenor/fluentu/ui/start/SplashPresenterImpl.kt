/*
 * Decides which screen the splash hands off to, based on the stored active user, their plan and
 * payment state, and how far they got through onboarding. navigateByUserState loads that user.
 * With no user, it either fetches a visitor hash through loadUser or opens the start screen;
 * loadUser calls navigateByUserState again once the fetch succeeds. With a user, it chooses
 * select-plan, a setup step or applyUserSettings. applyUserSettings either opens main or hands off
 * to a language change. bindView must run first because navigation dereferences the view with !!,
 * and detachView cancels the pending fetch and drops the view.
 */
package com.galvenor.fluentu.ui.start

import android.text.TextUtils

import app.util.AppPreferences

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.db.dao.FUserDao
import com.galvenor.fluentu.interactors.IABTestInteractor
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.SubscriptionUtil
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.analitycs.AbTestUtils
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager
import com.sdk.growthbook.GBSDKBuilderApp

import dagger.Lazy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SplashPresenterImpl @Inject constructor(
	daoSession: DaoSession,
	private val analiticManager: Lazy<IAnaliticManager>,
	private val settingsInteractor: SettingsInteractor,
	private val interactor: IABTestInteractor,
	private val sharedHelper: SharedHelper
) : SplashPresenter {
	/**
	 * The DAO is taken from the session once, at construction.
	 */
	private val userDao: FUserDao = daoSession.fUserDao

	/**
	 * Null before bindView and after detachView; the !! calls in navigateByUserState throw if the
	 * view is not bound.
	 */
	private var view: SplashView? = null
	/**
	 * Kept so detachView can cancel an in-flight visitor-hash fetch.
	 */
	private var userDisposable: Disposable? = null
	private var configDisposable: Disposable? = null

	override fun navigateByUserState() {
		val preferences = AppPreferences.getInstance()
		val userActiveId = preferences.activeUserId
		val fUser = userDao.load(userActiveId.toLong())
		// FluentUApplication.freeTrialMode is a process-wide flag that this class both reads and
		// rewrites.
		val openedAsFreeTrial = FluentUApplication.freeTrialMode == 1
		if (null != fUser) {
			val tooltipState = AppPreferences.getInstance().sharedPreferences.getString("tooltips_data", null)
			// The guide animation is enabled only when tooltips_data contains
			// guide_animation_enable; a missing or empty value turns it off.
			if (TextUtils.isEmpty(tooltipState)) {
				FluentUApplication.guideAnimationEnabled = false
			} else {
				FluentUApplication.guideAnimationEnabled = tooltipState!!.contains("guide_animation_enable")
			}
		}
		if (null == fUser) {
			// Storing -1 records that there is no active user for later reads.
			preferences.setActiveUserId(-1)
			// With no visitor hash, loadUser fetches one and re-enters this method. On that pass
			// the hash is present, so the start screen opens unless a user has been stored by
			// then.
			if (TextUtils.isEmpty(preferences.visitorHash)) {
				loadUser()
			} else {
				view!!.openStart()
			}
		} else {
			val presetStep: Int? = fUser.presetStep
			val expectsPayment: Int? = fUser.expects_payment
			// Select-plan is chosen in two cases, and only when the app was not opened as a free
			// trial. One is a free plan with presetStep other than -1. The other is
			// expects_payment of 1 with paywall still in the future; paywall is multiplied by 1000
			// before being compared with milliseconds.
			if ((!openedAsFreeTrial && SubscriptionUtil.isFreePlan(fUser.roleCode, fUser.planName) && presetStep != -1)
				|| (!openedAsFreeTrial && expectsPayment == 1 && fUser.paywall * 1000 > System.currentTimeMillis())
			) {
				if (expectsPayment == 1) {
					// When payment is expected and the test_mode_trial_2 experiment is active, the
					// run is marked as a free trial in both the global flag and preferences before
					// select-plan opens.
					val abTestData = sharedHelper.experimentsData
					if (AbTestUtils.isFeatureActive(
							"test_mode_trial_2",
							abTestData
						)
					) {
						FluentUApplication.freeTrialMode = 1
						AppPreferences.getInstance().setOpenedAsFreeTrial(true)
					}
				}
				view!!.openSelectPlan()
			} else {
				if (expectsPayment != 1 || System.currentTimeMillis() > fUser.paywall) {
					// Paid plans clear the free-trial mark, but only once no payment is expected
					// or paywall has passed.
					if (!SubscriptionUtil.isFreePlan(
							fUser.roleCode,
							fUser.planName
						)
					) {
						FluentUApplication.freeTrialMode = 0
						AppPreferences.getInstance().setOpenedAsFreeTrial(false)
					}
				}
				// Chinese or Japanese users have an extra preset-setup step for steps 1 and 2, and
				// reach the daily-goal check at steps 3 and 4. Other users reach the daily-goal
				// check at steps 1 and 2. For example, a Japanese user at step 3 with dailygoal 0
				// gets openDailyGoalSetup.
				if (LanguageUtils.isChineseOrJapanese(preferences.getUserLanguage(userActiveId))) {
					if (presetStep == 0) {
						view!!.openLanguageSetup(
							Utils.firstLetterToUpperCase(preferences.getUserLanguage(userActiveId))
						)
					} else if (presetStep == 1 || presetStep == 2) {
						view!!.openPresetSetup()
					} else if (presetStep == 3 || presetStep == 4) {
						if (fUser.dailygoal.toInt() <= 0) {
							view!!.openDailyGoalSetup()
						} else {
							applyUserSettings(fUser)
						}
					} else {
						applyUserSettings(fUser)
					}
				} else {
					if (presetStep == 0) {
						view!!.openLanguageSetup(
							Utils.firstLetterToUpperCase(
								preferences.getUserLanguage(userActiveId)
							))
					} else if (presetStep == 1 || presetStep == 2) {
						if (fUser.dailygoal.toInt() <= 0) {
							view!!.openDailyGoalSetup()
						} else {
							applyUserSettings(fUser)
						}
					} else {
						applyUserSettings(fUser)
					}
				}
			}
		}
	}

	override fun bindView(o: Any?) {
		// Any non-null argument that is not a SplashView throws ClassCastException.
		view = o as SplashView?
		val growthBookSDK = GBSDKBuilderApp(
			"YOUR_GROWTHBOOK_CLIENT_KEY",
			"https://cdn.growthbook.io/",
			HashMap(),
			{ _, _ -> }
		).initialize()
		// Appending "" turns the nullable feature value into a non-null String, so a missing value
		// is stored as "null". Other code reads it under pricing_screen_format.
		val appFormat = (growthBookSDK.feature("android_pricing_screen").value as String?) + ""
		AppPreferences.getInstance().sharedPreferences.edit()
			.putString("pricing_screen_format", appFormat).apply()
	}

	fun loadUser() {
		// Success re-runs navigateByUserState on the main thread. An error falls back to the start
		// screen through a safe call, so nothing happens if the view is already detached.
		userDisposable = interactor.loadVisitorHashObservable()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ navigateByUserState() },
				{ view?.openStart() })
	}

	/**
	 * If stored settings exist and their language matches the user's language, main opens. If the
	 * languages differ, only the language change is requested here. With no stored settings,
	 * freeTrialMode becomes 1 only when test_mode_trial_2 is active and opened_as_free_trial is
	 * true, and main opens.
	 */
	fun applyUserSettings(fUser: FUser) {
		val prefUserSettings = AppPreferences.getInstance().userSettings
		if (null != prefUserSettings) {
			val userLanguage =
				AppPreferences.getInstance().getUserLanguage(fUser.userId.toInt())
			if (prefUserSettings.language == userLanguage) {
				view?.openMain()
			} else {
				settingsInteractor.changeLanguage(
					prefUserSettings.language, view!!.getContext()!!.applicationContext
				)
			}
		} else {
			val abTestData = sharedHelper.experimentsData
			FluentUApplication.freeTrialMode =
				if (AbTestUtils.isFeatureActive(
						"test_mode_trial_2",
						abTestData
					) && AppPreferences.getInstance().sharedPreferences.getBoolean(
						"opened_as_free_trial",
						false
					)
				) 1 else 0
			view?.openMain()
		}
	}

	override fun detachView() {
		// Only live subscriptions are disposed. Clearing the view afterwards makes later safe-call
		// callbacks do nothing.
		if (userDisposable != null && !userDisposable!!.isDisposed) {
			userDisposable!!.dispose()
		}
		if (configDisposable != null && !configDisposable!!.isDisposed) {
			configDisposable!!.dispose()
		}
		view = null
	}
}
