// Stand-in for the GrowthBook Kotlin SDK 1.1.x (io.growthbook.sdk:GrowthBook), whose builder
// GBSDKBuilderApp no served version has: the value of a feature and where it came from.
package com.sdk.growthbook.model;

public class GBFeatureResult {
    public enum Source {
        unknownFeature, defaultValue, force, experiment
    }

    private final Object value;
    private final boolean on;
    private final Source source;

    public GBFeatureResult(Object value, boolean on, Source source) {
        this.value = value;
        this.on = on;
        this.source = source;
    }

    public Object getValue() {
        return value;
    }

    public boolean getOn() {
        return on;
    }

    public boolean getOff() {
        return !on;
    }

    public Source getSource() {
        return source;
    }
}
