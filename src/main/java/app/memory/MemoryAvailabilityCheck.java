/*
 * Tells whether a requested number of bytes fits within 70% of the memory the system reports as
 * available, read through the inherited context. Without a context, it logs an error and answers
 * false.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;

import app.support.AppLog;

public abstract class MemoryAvailabilityCheck extends ContextPredicate {

    public final boolean isMemoryAvailable(long memoryBytes) {
        long availMem = 0;

        if (this.context != null) {
            ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

            if (activityManager != null) {

                activityManager.getMemoryInfo(memoryInfo);

                // Maximum of 70% usage is allowed
                availMem = memoryInfo.availMem * 70 / 100;
            }

            // If getSystemService yields no ActivityManager, availMem stays 0 and every request
            // fails. With 1,000,000 bytes available the limit is 700,000, and because the test is
            // strict, a request for exactly 700,000 is refused.
            return memoryBytes < availMem;
        }

        AppLog.error("isMemoryAvailable is returning false due to a null context reference");

        return false;
    }

}
