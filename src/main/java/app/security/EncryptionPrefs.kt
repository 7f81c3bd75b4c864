/*
 * Opens a private SharedPreferences file and one shared editor the first time the object is
 * touched, provided an application context is available.
 */
package app.security

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.context.AppContextHolder

object EncryptionPrefs
{
    /**
     * Instance of shared preferences
     */
    var prefs: SharedPreferences? = null

    /**
     * Instance of shared preferences editor
     */
    var editor: SharedPreferences.Editor? = null

    init
    {
        // If there is no holder instance or no application, prefs and editor stay null for good,
        // because an object initializer runs only once.
        AppContextHolder.instance?.run {
            (application as Application?)?.let { c ->
                prefs = c.getSharedPreferences("IB_Encryption", Context.MODE_PRIVATE)
                // Callers such as KeyProvider reuse this single editor for every write.
                editor = prefs!!.edit()
            }
        }
    }
}
