package com.galvenor.fluentu.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import timber.log.Timber
import java.util.LinkedHashSet
import java.util.Locale

class LocaleUtils {
    // Only the night bits of uiMode are compared (it also carries type bits)
    private fun setDefaultNightMode(uiMode: Int?) {
        // Night bits equal to UI_MODE_NIGHT_NO give light mode; any other value, including null,
        // selects night mode.
        when (uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_NO -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            else -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private fun setLocaleForApi24(config: Configuration, targetLocale: Locale) {
        // LinkedHashSet keeps insertion order and drops duplicates, so the target stays first even
        // if it is already in the default list.
        val set: MutableSet<Locale> = LinkedHashSet()
        // Bring the target locale to the front of the list
        set.add(targetLocale)
        val all = LocaleList.getDefault()
        for (i in 0 until all.size()) {
            // Add the rest of the locales
            set.add(all[i])
        }
        // Turn it into an array
        val locales = set.toTypedArray()
        // Set it to the config
        config.setLocales(LocaleList(*locales))
    }

    /**
     * True when a locale is stored and its language is not the one the context is configured with.
     */
    fun isLocaleChanged(context: Context, locale: String?): Boolean =
        !locale.isNullOrEmpty() && context.resources.configuration.locale.language != locale

    fun attachBaseContext(context: Context?, locale: Locale): Context? {
        return updateSettings(context, locale)
    }

    fun updateSettings(context: Context?, newlocale: Locale): Context? {
        Timber.d("LocaleUtils updatesettings = ${newlocale.language}")
        // Sets the process-wide default before LocaleList.getDefault() is read in
        // setLocaleForApi24.
        Locale.setDefault(newlocale)

        // Copies the current configuration so the context's own resources are not changed; a null
        // context gives a default configuration and a null result.
        val cfg = Configuration(context?.resources?.configuration)
        setDefaultNightMode(cfg.uiMode)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) setLocaleForApi24(cfg, newlocale)
        else cfg.setLocale(newlocale)
        return context?.createConfigurationContext(cfg)
    }
}
