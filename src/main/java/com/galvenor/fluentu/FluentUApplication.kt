/*
 * Sets up process-wide services when the app starts: logging, preferences, Fresco image loading
 * and Segment analytics, then builds the Dagger graph through reset(). reset() can run again to
 * replace the graph. Each run stores the graph both in component and in the static appComponent,
 * which the companion getters return with !!, so they throw before the first reset(). Activities
 * get their injectors through androidInjector(), which works only after inject(this) has filled
 * the dispatcher. The companion also holds process-wide flags as plain static fields.
 */
package com.galvenor.fluentu

import android.app.Application
import android.content.Context
import app.analytics.CrashReportingTree
import app.dispatch.CallbackDispatcher
import app.util.AppPreferences
import com.facebook.drawee.backends.pipeline.Fresco
import com.galvenor.fluentu.dagger.component.ApplicationComponent
import com.galvenor.fluentu.dagger.component.DaggerApplicationComponent
import com.galvenor.fluentu.interactors.interfaces.SyncInteractor
import com.galvenor.fluentu.utils.DailyGoalAlarmManager
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.RxBus
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL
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

    /**
     * Same object as component. Reading it before reset() throws, because component is lateinit.
     */
    val applicationComponent: ApplicationComponent
        get() = component

    override fun onCreate() {
        super.onCreate()
        // Debug builds log to logcat. All other builds send Timber calls to CrashReportingTree.
        Timber.plant(if (BuildConfig.DEBUG) Timber.DebugTree() else CrashReportingTree())
        AppPreferences.initializeInstance(this)
        Fresco.initialize(this)
        // startSegment() runs here and again inside reset(). The segmentStarted flag makes the
        // second call return at once if the first one succeeded.
        startSegment()
        reset()
    }

    /**
     * Builds a new graph and injects this application from it, so later injections get fresh
     * instances.
     */
    fun reset() {
        startSegment()
        component = DaggerApplicationComponent.builder().application(this).build()
        // The static field is set before inject(this), so code reached during injection that calls
        // getAppComponent() finds the new graph rather than the old one or null.
        appComponent = component
        // This must run before the subscription below. rxBus is lateinit and is filled here, so
        // reading it any earlier throws UninitializedPropertyAccessException.
        component.inject(this)
        // The app's own bus events (log out, language change) are handled here.
        rxBus.toObservable().subscribe(CallbackDispatcher(this, 0))
    }

    /**
     * Starts Segment once a process. Builds with analytics off send its calls to the app's host
     * (this machine's backend) instead of Segment's servers. Segment needs the INTERNET permission,
     * which Robolectric grants only after onCreate: reset() starts it then.
     */
    private fun startSegment() {
        if (segmentStarted) return
        try {
            val builder = Analytics.Builder(this, SEGMENT_WRITE_KEY)
            if (!BuildConfig.WITH_ANALITIC) builder.connectionFactory(HostConnectionFactory())
            Analytics.setSingletonInstance(builder.build())
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException returns before segmentStarted is set, so the next
            // startSegment() call, for example the one inside reset(), tries again.
            Timber.w(e)
            return
        } catch (e: IllegalStateException) {
            // An earlier application object of this process has set it already.
            Timber.w(e)
        }
        // Reached both on success and when the singleton was already set. Either way Segment
        // counts as started, and later calls skip the setup.
        segmentStarted = true
    }

    /** Opens Segment's URLs on the app's host setting, keeping their paths. */
    private class HostConnectionFactory : ConnectionFactory() {
        override fun openConnection(url: String): HttpURLConnection {
            val host = appComponent?.sharedHelper()?.host ?: "127.0.0.1"
            return super.openConnection("https://" + host + URL(url).path)
        }
    }

    /**
     * Returns the dispatcher filled by component.inject(this). Calling this before reset() throws,
     * because the field is lateinit.
     */
    override fun androidInjector(): AndroidInjector<Any> = activityDispatchingAndroidInjector

    companion object {
        private const val SEGMENT_WRITE_KEY = "YOUR_SEGMENT_WRITE_KEY"

        /**
         * Lives in the companion, so Segment is set up at most once per process, whatever the
         * number of reset() calls or application objects.
         */
        private var segmentStarted = false

        /**
         * Null until the first reset(), then replaced on every one. HostConnectionFactory reads it
         * with ?. so Segment requests still open a connection before the graph exists.
         */
        @JvmField
        var appComponent: ApplicationComponent? = null

        val applicationComponent: ApplicationComponent?
            get() = appComponent

        /**
         * The flags from userState down to showFirstItemHint are mutable statics that reset()
         * never touches, so they keep their values across a graph rebuild.
         */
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

        /**
         * All five getters ignore their argument and return the same static graph. They throw
         * while reset() has not yet run.
         */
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
