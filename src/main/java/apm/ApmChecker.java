/*
 * Decides whether APM is switched on for this app by reading a system property through reflection
 * and comparing it with the app's package name. The context and logger are taken from
 * ServiceLocator when the object is built. A reflection failure at any step is logged and leaves
 * the property value null, so the check then returns false.
 */
package apm;

import android.content.Context;

import di.ServiceLocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import apm.logging.ApmLogger;

public final class ApmChecker {

    public Context context = ServiceLocator.getContext();

    public ApmLogger logger = ServiceLocator.getApmLogger();

    /**
     * Checks whether the {@code debug.instabug.apm.app} system property names this app's package.
     *
     * @return True if the property equals the package name, false otherwise.
     */
    public final boolean isApmEnabled() {
        // Stays empty when there is no context, which forces a false result even if the property
        // is set.
        String appPackageName = "";

        if (context != null) {
            appPackageName = context.getApplicationContext().getPackageName();
        }

        String systemPropertyValue = null;

        try {
            final Class<?> systemProperties = Class.forName("android.os.SystemProperties");

            try {
                final Method get = systemProperties.getDeclaredMethod("get", String.class);

                try {
                    // Null is passed as the receiver because SystemProperties.get is static; the
                    // property is read again on every call, not cached.
                    systemPropertyValue = (String) get.invoke(null, "debug.instabug.apm.app");
                } catch (IllegalAccessException e) {
                    logger.logError(e.getMessage() != null ? e.getMessage() : "", e);
                } catch (InvocationTargetException e) {
                    logger.logError(e.getMessage() != null ? e.getMessage() : "", e);
                }
            } catch (NoSuchMethodException e) {
                logger.logError(e.getMessage() != null ? e.getMessage() : "", e);
            }

        } catch (ClassNotFoundException e) {
            logger.logError(e.getMessage() != null ? e.getMessage() : "", e);
        }

        // Handle potential null or empty string issues
        boolean isEnabled = !appPackageName.isEmpty()
                && appPackageName.equals(systemPropertyValue);

        // Example: package app.demo with property app.demo gives true; an unset property or a null
        // read gives false.
        return isEnabled;
    }
}
