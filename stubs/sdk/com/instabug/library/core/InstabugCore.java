// Stand-in for the Instabug Android SDK (com.instabug.library:instabug 12.x), which no registry
// here serves: the core helpers the SDK's own modules call. The SDK is never built here, so there is
// no application context, and the primary colour is the SDK's default one.
package com.instabug.library.core;

import android.content.Context;

import com.instabug.library.Instabug;

public final class InstabugCore {
    /** The default primary colour (opaque blue). */
    public static final int DEFAULT_PRIMARY_COLOR = 0xFF1D82DC;

    private InstabugCore() {
    }

    public static Context getApplicationContext() {
        return null;
    }

    public static int getPrimaryColor() {
        return DEFAULT_PRIMARY_COLOR;
    }

    public static void setUserAttribute(String key, String value) {
        Instabug.setUserAttribute(key, value);
    }

    /** No feature is available: the SDK is never built and has no features from a server. */
    public static boolean isFeatureAvailable(String feature) {
        return false;
    }
}
