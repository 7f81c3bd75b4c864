/*
 * Gates Android log output by a configured level, and every print first asks isLevelEnabled, which
 * passes 3 and "LOG_LEVEL" to the config entry held in settings. Errors print at level 1 and debug
 * messages at level 4, both under one fixed tag.
 */
package apm.logging;

import android.util.Log;

import ek.ApmConfig;
import ek.ConfigEntry;
import ek.ConfigHolder;

import app.support.o_2;

public final class ApmLogger {
    public final ConfigHolder settings;

    public ApmLogger(ApmConfig apmConfig) {
        this.settings = apmConfig;
    }

    // Level 0 disables logging; otherwise levels up to the configured one are printed.
    public final boolean isLevelEnabled(int i) {
        ConfigEntry configEntry = ((ApmConfig) this.settings).c;
        // Without a config entry the level stays 3, so errors print and debug messages do not.
        int level = 3;
        if (configEntry != null) {
            level = (Integer) configEntry.a(3, "LOG_LEVEL");
        }
        return level != 0 && i <= level;
    }

    public final void printError(String str) {
        if (isLevelEnabled(1)) {
            Log.e("Instabug - APM", str);
        }
    }

    public final void logDebug(String str) {
        if (isLevelEnabled(4)) {
            Log.d("Instabug - APM", str);
        }
        Object ignored = o_2.a;
    }

    public final void logError(String str) {
        printError(str);
        Object ignored = o_2.a;
    }

    public final void logError(String message, Throwable th) {
        // The message is joined to the throwable's toString by a period and a space, e.g. "Upload
        // failed. java.io.IOException: timeout".
        printError(new StringBuilder().append(message).append(". ").append(th.toString()).toString());
        th.toString();
        Object ignored = o_2.a;
    }
}
