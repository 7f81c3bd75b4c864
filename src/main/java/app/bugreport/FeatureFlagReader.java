/*
 * Returns true only when the FeatureFlagCache exists and holds Boolean.TRUE for the key; a missing
 * cache, a missing key or a false value all give false.
 */
package app.bugreport;

import prefs.FeatureFlagCache;
import prefs.PreferenceManager;

public final class FeatureFlagReader {
    public static boolean isFlagEnabled(String str) {
        boolean isEnabled = false;
        PreferenceManager.getInstance().getClass();
        FeatureFlagCache featureFlagCache = FeatureFlagCache.getInstance();
        if (featureFlagCache != null) {
            isEnabled = Boolean.TRUE.equals((Boolean) featureFlagCache.flagStore.values
                    .get(str));
        }
        return isEnabled;
    }
}
