// Stand-in for the GrowthBook Kotlin SDK 1.1.x (io.growthbook.sdk:GrowthBook), whose builder
// GBSDKBuilderApp no served version has: the variation a user got in an experiment, handed to the tracking callback.
package com.sdk.growthbook.model;

public class GBExperimentResult {
    private final Object value;
    private final int variationId;

    public GBExperimentResult(Object value, int variationId) {
        this.value = value;
        this.variationId = variationId;
    }

    public Object getValue() {
        return value;
    }

    public int getVariationId() {
        return variationId;
    }
}
