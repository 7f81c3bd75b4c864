/*
 * Reports whether crash reporting is turned on. The feature state is read once for a debug log
 * line and read again for the ENABLED comparison.
 */
package app.util3;

import com.instabug.library.Feature;

import app.support.AppLog;

import app.tracking.LocaleUtils;

public final class CrashReportingUtils {
    public static boolean isCrashReportingEnabled() {
        AppLog.debug("isCrashReportingEnabled ? " + LocaleUtils.getFeatureState(Feature.CRASH_REPORTING));

        return LocaleUtils.getFeatureState(Feature.CRASH_REPORTING) == Feature.State.ENABLED;
    }
}
