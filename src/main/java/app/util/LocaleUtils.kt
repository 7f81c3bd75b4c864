/*
 * Applies a chosen locale and returns a context whose resources use it. It sets the default locale
 * and copies the current configuration. It then sets the app-wide night mode from that
 * configuration's UI mode bits. On Android N and later, it puts the chosen locale ahead of the
 * system locales.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale
import logging.Logger

object LocaleUtils {

    /**
     * A null context still changes the default locale and the night mode, but the method returns
     * null.
     */
    fun updateLocale(context: Context?, locale: Locale): Context? {
        Logger.log("LocaleUtils updatesettings = " + locale.language)
        Locale.setDefault(locale)
        val res = context?.resources
        // Working on a copy leaves the passed context's own configuration unchanged.
        val configuration = res?.configuration?.let { Configuration(it) } ?: Configuration()
        // Any night bits other than NIGHT_NO, including undefined, select night mode yes.
        when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_NO) {
            true -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // the chosen locale first, then the system ones as fallbacks
            val languages = mutableSetOf<Locale?>(locale)
            val all = LocaleList.getDefault()
            for (i in 0 until all.size()) {
                languages.add(all[i])
            }
            configuration.setLocales(LocaleList(*languages.toTypedArray()))
        } else {
            configuration.setLocale(locale)
        }
        return context?.createConfigurationContext(configuration)
    }
}
