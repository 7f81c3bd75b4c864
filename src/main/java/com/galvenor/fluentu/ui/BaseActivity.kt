/*
 * Base activity that applies the user's saved locale to its context, reports crashes to Segment
 * analytics and keeps the requested night or day uiMode when an override configuration is applied.
 * attachBaseContext wraps the context before onCreate runs, so the locale applies from the start.
 * Each onCreate installs a crash handler that forwards to the handler captured when the class
 * loaded.
 */
package com.galvenor.fluentu.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Bundle
import android.os.PersistableBundle
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import com.galvenor.fluentu.utils.LocaleUtils
import com.galvenor.fluentu.utils.SharedHelper
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import dagger.android.AndroidInjection
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    open val sharedHelper: SharedHelper = SharedHelper.getInstance(this)

    override fun attachBaseContext(base: Context) {
        val lang = sharedHelper.userLocale
        // userLocale must be non-null, because the !! operator throws otherwise.
        super.attachBaseContext(LocaleUtils().attachBaseContext(base, Locale(lang!!)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This replaces the process-wide handler with one that tracks an analytics event and then
        // passes the crash on to the handler that was installed before.
        Thread.setDefaultUncaughtExceptionHandler(handleAppCrash)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // Only this overload, which the framework calls for persistable activities alone,
        // injects: subclasses inject themselves, several through their own components with no
        // injector bound.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState, persistentState)
    }

    /**
     * Replaces the incoming override with a copy of the base context's configuration, which
     * carries the locale set in attachBaseContext. Only the requested uiMode is kept, so night
     * mode still follows the override.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Resolves a theme attribute and returns its raw data, which is a color int only when the
     * attribute resolves to a color. With resolveRefs true, references are followed first.
     */
    fun Context.getColorFromAttr(
            @AttrRes attrColor: Int,
            typedValue: TypedValue = TypedValue(),
            resolveRefs: Boolean = true
    ): Int {
        theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }


    /**
     * Tracks "Application Crashed" with platform "Android" and then forwards the crash. If no
     * handler existed before, the crash is not passed on.
     */
    private val handleAppCrash = Thread.UncaughtExceptionHandler { thread, error ->
        val segmentProperties = Properties()
        segmentProperties["platform"] = "Android"
        Analytics.with(this@BaseActivity).track("Application Crashed", segmentProperties)
        previousHandler?.uncaughtException(thread, error)
    }

    companion object {
        /**
         * Captured once when the class loads, before any instance installs its handler, so the
         * chain reaches the earlier handler and never another activity's handler.
         */
        private val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
        fun wrap(context: Context, language: String): Context {
            return ContextWrapper(context)
        }
    }
}
