/*
 * Opens the Android keystore once, on first access to the object. If loading throws, the error is
 * logged and reported, and keyStore stays null for callers to check.
 */
package app.security

import logging.Logger2
import app.support.AppLog
import java.security.KeyStore

object KeyStoreHolder
{
    /**
     * Instance of AndroidKeyStore
     */
    var keyStore: KeyStore? = null

    init
    {
        if (keyStore == null)
        {
            keyStore = try
            {
                // AndroidKeyStore must be loaded before use, and it takes a null parameter rather
                // than an input stream.
                KeyStore.getInstance("AndroidKeyStore").also { it?.load(null) }
            }
            catch (ex: Exception)
            {
                AppLog.error("Error while instantiating keystore")
                Logger2.reportError("Error while instantiating keystore", ex)
                null
            }
        }
    }
}
