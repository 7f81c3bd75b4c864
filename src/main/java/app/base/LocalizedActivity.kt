/*
 * Base activity that wraps its context in the locale saved in AppPreferences and installs
 * crashHandler as the default uncaught-exception handler. attachBaseContext applies the locale
 * before any resources load, and applyOverrideConfiguration keeps that locale when an override
 * configuration arrives. The persistable onCreate overload installs the handler again.
 */
package app.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import app.util.AppPreferences
import app.util.LocaleUtils
import java.util.Locale

open class LocalizedActivity : AppCompatActivity() {

    val crashHandler = CrashReportHandler(this)

    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {

        // Copying the base configuration and restoring only uiMode keeps the locale from
        // attachBaseContext while still letting the override change night mode.
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    final override fun attachBaseContext(newBase: Context) {
        val preferences = AppPreferences.getInstance()
        val locale = Locale(preferences.userLocale)
        super.attachBaseContext(LocaleUtils.updateLocale(newBase, locale))
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)

        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

}
