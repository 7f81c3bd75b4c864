/*
 * Answers the inverse of ActivityUtils.isLowMemory for the shared context, and logs an error and
 * answers false when no context is set.
 */
package app.memory;

import app.device.ActivityUtils;
import app.support.AppLog;

public final class MemoryNotLowCheck extends ContextPredicate {

    @Override
    public final boolean isMemoryNotLow() {
        if (this.context != null) {
            return !ActivityUtils.isLowMemory(this.context);
        }

        AppLog.error("MemoryNotLowPredicate is returning false due to a null context reference");
        return false;
    }
}
