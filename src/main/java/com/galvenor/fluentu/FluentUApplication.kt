package com.galvenor.fluentu

import android.app.Application
import android.content.Context
import app.util.AppPreferences
import com.facebook.drawee.backends.pipeline.Fresco
import com.galvenor.fluentu.dagger.component.ApplicationComponent
import com.galvenor.fluentu.dagger.component.DaggerApplicationComponent
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor
import com.galvenor.fluentu.utils.DailyGoalAlarmManager
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.segment.analytics.Analytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber
import javax.inject.Inject

/**
 * Builds the application graph, injects itself and hands activities their injectors. The graph is
 * kept per instance and in the companion, where presenters and fragments reach it.
 */
class FluentUApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var alarmManager: DailyGoalAlarmManager

    @Inject
    lateinit var syncInteractor: SyncInteractor

    @Inject
    lateinit var sharedHelper: SharedHelper

    lateinit var component: ApplicationComponent

    val applicationComponent: ApplicationComponent
        get() = component

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        AppPreferences.initializeInstance(this)
        Fresco.initialize(this)
        // Segment is started only in builds with analytics on (as AnaliticManagerImpl sends only
        // then), so that these builds send nothing off the machine.
        if (BuildConfig.WITH_ANALITIC) {
            try {
                Analytics.setSingletonInstance(Analytics.Builder(this, SEGMENT_WRITE_KEY).build())
            } catch (e: IllegalStateException) {
                // An earlier application object of this process has set it already.
                Timber.w(e)
            }
        }
        reset()
    }

    /**
     * Builds a new graph and injects this application from it, so later injections get fresh
     * instances.
     */
    fun reset() {
        component = DaggerApplicationComponent.builder().application(this).build()
        appComponent = component
        component.inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = activityDispatchingAndroidInjector

    companion object {
        private const val SEGMENT_WRITE_KEY = "YOUR_SEGMENT_WRITE_KEY"

        @JvmField
        var appComponent: ApplicationComponent? = null

        val applicationComponent: ApplicationComponent?
            get() = appComponent

        @JvmField
        var userState: Int = 0

        @JvmField
        var retryCount: Int = 0

        @JvmField
        var initialized: Boolean = false

        @JvmField
        var freeTrialMode: Int = 0

        @JvmField
        var accessMode: Int = 0

        @JvmField
        var onboardingVariant: Int = 0

        @JvmField
        var guideAnimationEnabled: Boolean = false

        @JvmField
        var debugFlag: Boolean = false

        @JvmField
        var swqEnabled: Boolean = false

        @JvmField
        var analyticsIdentified: Boolean = false

        @JvmField
        var showFirstItemHint: Boolean = false

        @JvmStatic
        fun getAppComponent(): ApplicationComponent = appComponent!!

        @JvmStatic
        fun getAppComponent(context: Context?): ApplicationComponent = appComponent!!

        @JvmStatic
        fun getApplicationComponent(context: Context?): ApplicationComponent = appComponent!!

        @JvmStatic
        fun getComponent(context: Context?): ApplicationComponent = appComponent!!

        @JvmStatic
        fun from(context: Context?): ApplicationComponent = appComponent!!

        /**
         * The main screen is MenuActivity with its bottom navigation.
         */
        @JvmStatic
        fun enabledBottomMenu(): Boolean = true
    }
}
