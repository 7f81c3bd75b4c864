package com.instabug.library.internal.crossplatform

object InternalCore {
    /**
     * Sets a listener for feature state changes.
     */
    fun _setFeaturesStateListener(listener: FeaturesStateListener?) {
        // Passing null is accepted and forwarded unchanged.
        FeaturesStateManager
            .setFeaturesStateListener(listener)
    }

    /**
     * Checks whether the given feature is enabled.
     */
    fun _isFeatureEnabled(feature: Int): Boolean {
        return FeaturesStateManager
            .isFeatureEnabled(feature)
    }

    /**
     * Delivers the answer through the callback instead of returning it.
     */
    fun _isFeatureEnabled(feature: Int, callback: FeatureStateCallback) {
        FeaturesStateManager
            .isFeatureEnabled(feature, callback)
    }
}
