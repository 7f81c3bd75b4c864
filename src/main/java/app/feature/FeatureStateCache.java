/*
 * Holds a single lazily created EventBus of Feature.State values; getInstance is synchronized, so
 * racing first calls still create only one.
 */
package app.feature;

import eventbus.EventBus;

import com.instabug.library.Feature;

public final class FeatureStateCache extends EventBus<Feature.State>
{
    public static FeatureStateCache instance;
    
    private FeatureStateCache() {
    }
    
    public static synchronized FeatureStateCache getInstance() {
        if (instance == null) {
            instance = new FeatureStateCache();
        }
        return instance;
    }
}
