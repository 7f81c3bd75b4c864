/*
 * Shows the onboarding slideshow and is the entry point to login. onCreate injects the presenter,
 * picks a light or dark theme from the system night mode, then binds the presenter. Next it either
 * fetches a visitor hash through the presenter's interactor or identifies the user to Segment
 * analytics, then wires the buttons and the ViewPager. Each selected page recolors the done button
 * and the indicator dots. As a ChangeApiListener, the activity stores host and revision choices
 * from the bottom sheet in preferences. onDestroy unhooks what onCreate set up before destroying
 * the presenter.
 */
package com.galvenor.fluentu.ui.start

import android.app.UiModeManager
import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import app.base.LocalizedActivity
import app.debug.OnboardingAdapter
import com.galvenor.fluentu.databinding.ActivityStartTabHostBinding


import app.util.AppPreferences

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.R
import com.galvenor.fluentu.ui.login_flow.LoginActivity
import com.galvenor.fluentu.utils.analitycs.AbTestUtils
import com.segment.analytics.Analytics
import com.segment.analytics.Traits

import dagger.android.AndroidInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class StartTabHostActivity : LocalizedActivity(), ViewPager.OnPageChangeListener, StartView, ChangeApiBottomSheetFragment.ChangeApiListener {
	@Inject
	lateinit var presenter: StartPresenter
	private lateinit var binding: ActivityStartTabHostBinding

	/**
	 * Set in onCreate and released with !! in onDestroy, so onDestroy relies on onCreate having
	 * reached that line.
	 */
	private var pagerAdapter: OnboardingAdapter? = null
	override fun onCreate(savedInstanceState: Bundle?) {
		// presenter is lateinit and is read below, so it must be injected first; injecting before
		// super follows the dagger.android convention for activities.
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)
		val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
		// The theme is set before inflation so the layout picks it up. Only MODE_NIGHT_YES selects
		// the dark theme; every other mode gets the light one.
		val currentNightMode = uiModeManager.getNightMode()
		when (currentNightMode) {
			UiModeManager.MODE_NIGHT_YES -> {
				setTheme(R.style.DarkAppTheme_NoActionBar)
			}
			else -> {
				setTheme(R.style.AppTheme_NoActionBar)
			}
		}
		binding = ActivityStartTabHostBinding.inflate(layoutInflater)

		setContentView(binding.root)

		presenter.bindView(this)

		// The presenter must be a StartPresenterImpl, or this cast throws; its interactor, context
		// and sharedHelper are used directly below.
		val presenterImpl = presenter as StartPresenterImpl
		if (TextUtils.isEmpty(AppPreferences.getInstance().visitorHash)) {
			// The hash is fetched on the io scheduler and delivered to onVisitorHashLoaded on the
			// main thread; errors are only printed.
			presenterImpl.interactor.loadVisitorHashObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ presenterImpl.onVisitorHashLoaded(it) }, { it.printStackTrace() })
		} else {
			// Identify the user in analytics only once per app run
			if (!FluentUApplication.analyticsIdentified && !TextUtils.isEmpty(AppPreferences.getInstance().visitorHash)) {
				FluentUApplication.analyticsIdentified = true
				// The Segment anonymous id is used unless a positive active user id exists. For
				// example, activeUserId 42 identifies as "42", while -1 keeps the anonymous id.
				var userId = Analytics.with(presenterImpl.context).analyticsContext.traits().anonymousId()
				if (AppPreferences.getInstance().activeUserId > 0) {
					userId = AppPreferences.getInstance().activeUserId.toString()
				}
				val traits = Traits()
				// Each pair from the A/B test list becomes one trait key and value; an empty list
				// sends identify with empty traits.
				val userTraits = AbTestUtils.getAbTestListForMixpanel(presenterImpl.sharedHelper)
				if (!userTraits.isEmpty()) {
					for (trait in userTraits) {
						traits.put(trait.first, trait.second)
					}
				}
				Analytics.with(presenterImpl.context).identify(userId, traits, null)
			}
		}

		binding.fab.setOnClickListener {
			// The FAB and the dots both advance one page; ViewPager keeps the index within its
			// pages.
			binding.vpSlides.currentItem = binding.vpSlides.currentItem + 1
		}
		binding.layoutDots.setOnClickListener {
			binding.vpSlides.currentItem = binding.vpSlides.currentItem + 1
		}
		binding.buttonDone.setOnClickListener {
			startActivity(LoginActivity.createIntent(applicationContext, null))
		}
		pagerAdapter = OnboardingAdapter(this)
		binding.vpSlides.addOnPageChangeListener(this)
		binding.vpSlides.setAdapter(pagerAdapter)
		// The indicator follows the pager and also reports page changes to this activity.
		binding.indicator.setViewPager(binding.vpSlides)
		binding.indicator.setOnPageChangeListener(this)

		// An open_login extra sends the user straight to login, prefilled with last_auth_email, or
		// null if none was saved.
		if (null != intent.extras && intent.extras!!.getBoolean("open_login", false)) {
			startActivity(
				LoginActivity.createIntent(
					this.getApplicationContext(),
					AppPreferences.getInstance().sharedPreferences.getString(
						"last_auth_email",
						null
					)
				)
			)
		}
	}

	override fun onDestroy() {
		// The presenter is detached before the listeners and adapter are removed, and destroyed
		// only after that.
		presenter.detachView()
		binding.indicator.setOnPageChangeListener(null)
		pagerAdapter!!.release()
		binding.vpSlides.setAdapter(null)
		binding.vpSlides.removeOnPageChangeListener(this)
		presenter.destroy()
		super.onDestroy()
	}

	/**
	 * Left empty; only page selection changes the look.
	 */
	override fun onPageScrolled(
		position: Int,
		positionOffset: Float,
		positionOffsetPixels: Int
	) {
	}

	override fun onPageSelected(position: Int) {
		// Pages 0 to 4 each get their own gradient and fill and page dot colors; any other
		// position keeps the previous look.
		when (position) {
			0 -> {
				binding.buttonDone.setBackground(
					ResourcesCompat.getDrawable(resources, R.drawable.gradient_0, null)
				)
				binding.indicator.setFillColor(ResourcesCompat.getColor(resources, R.color.white_28, null))
				binding.indicator.setPageColor(ResourcesCompat.getColor(resources, R.color.white_25, null))

			}
			1 -> {
				binding.buttonDone.setBackground(
					ResourcesCompat.getDrawable(resources, R.drawable.gradient_1, null)
				)
				binding.indicator.setFillColor(ResourcesCompat.getColor(resources, R.color.white_39, null))
				binding.indicator.setPageColor(ResourcesCompat.getColor(resources, R.color.white_38, null))

			}
			2 -> {
				binding.buttonDone.setBackground(
					ResourcesCompat.getDrawable(resources, R.drawable.gradient_2, null)
				)
				binding.indicator.setFillColor(ResourcesCompat.getColor(resources, R.color.black_4, null))
				binding.indicator.setPageColor(ResourcesCompat.getColor(resources, R.color.black_1, null))
			}
			3 -> {
				binding.buttonDone.setBackground(
					ResourcesCompat.getDrawable(resources, R.drawable.gradient_3, null)
				)
				binding.indicator.setFillColor(ResourcesCompat.getColor(resources, R.color.black_14, null))
				binding.indicator.setPageColor(ResourcesCompat.getColor(resources, R.color.black_13, null))
			}
			4 -> {
				binding.buttonDone.setBackground(
					ResourcesCompat.getDrawable(resources, R.drawable.gradient_4, null)
				)
				binding.indicator.setFillColor(ResourcesCompat.getColor(resources, R.color.black_30, null))
				binding.indicator.setPageColor(ResourcesCompat.getColor(resources, R.color.black_29, null))
			}
		}
	}

	override fun onPageScrollStateChanged(state: Int) {}

	override fun showVersionDialog(host: String?, revision: String?) {
		// Host and revision travel as fragment arguments, and this activity is registered as the
		// listener that receives the changes.
		val versionDialog = ChangeApiBottomSheetFragment()
		versionDialog.setApiListener(this)
		val bundle = Bundle()
		bundle.putString("host", host)
		bundle.putString("revision", revision)
		versionDialog.setArguments(bundle)
		versionDialog.show(supportFragmentManager, ChangeApiBottomSheetFragment::class.java.simpleName)
	}

	override fun resetClient() {
		((presenter as StartPresenterImpl).context as FluentUApplication).reset()
	}

	override fun changeHost(host: String?) {
		// Ensures the presenter has been injected
		presenter
		// apply() writes asynchronously, so only later reads of the host preference see the new
		// value.
		AppPreferences.getInstance().sharedPreferences.edit().putString("host", host)
			.apply()
	}

	override fun changeRevision(revision: String?) {
		// Ensures the presenter has been injected
		presenter
		AppPreferences.getInstance().sharedPreferences.edit().putString("revision", revision)
			.apply()
	}

	companion object
}
