// Stand-in for the GrowthBook Kotlin SDK 1.1.x (io.growthbook.sdk:GrowthBook), whose builder
// GBSDKBuilderApp no served version has: an experiment, handed to the tracking callback.
package com.sdk.growthbook.model;

public class GBExperiment {
    private final String key;

    public GBExperiment(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
