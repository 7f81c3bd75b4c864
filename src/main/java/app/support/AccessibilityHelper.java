package app.support;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.instabug.library.core.InstabugCore;

public final class AccessibilityHelper {

    /**
     * Checks if accessibility services are enabled in the Android OS settings.
     *
     * @return {@code true} if accessibility services are enabled, {@code false} otherwise.
     */
    public static boolean isAccessibilityEnabled() {
        Context context = InstabugCore.getApplicationContext();
        // Before the SDK holds an application context there is nothing to query, so accessibility
        // is reported as off.
        if (context == null) return false;
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am != null && am.isEnabled();
    }
}
