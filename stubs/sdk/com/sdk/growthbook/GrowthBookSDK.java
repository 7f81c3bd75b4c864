// Stand-in for the GrowthBook Kotlin SDK 1.1.x (io.growthbook.sdk:GrowthBook), whose builder
// GBSDKBuilderApp no served version has: the SDK instance that evaluates features for the attributes it was built with.
package com.sdk.growthbook;

import com.sdk.growthbook.model.GBExperiment;
import com.sdk.growthbook.model.GBExperimentResult;
import com.sdk.growthbook.model.GBFeatureResult;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class GrowthBookSDK {
    private final Map<String, Object> attributes;
    private final Function2<GBExperiment, GBExperimentResult, Unit> trackingCallback;

    GrowthBookSDK(Map<String, Object> attributes, Function2<GBExperiment, GBExperimentResult, Unit> trackingCallback) {
        this.attributes = attributes;
        this.trackingCallback = trackingCallback;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    /** The feature's value, or a result with a null value and on = false when it is not known. */
    public GBFeatureResult feature(String id) {
        // No targeting rules or experiments are evaluated and trackingCallback is never called, so
        // a set feature always comes back with source defaultValue.
        if (GrowthBookStandIn.hasFeature(id)) {
            Object value = GrowthBookStandIn.featureValue(id);
            return new GBFeatureResult(value, isOn(value), GBFeatureResult.Source.defaultValue);
        }
        return new GBFeatureResult(null, false, GBFeatureResult.Source.unknownFeature);
    }

    private static boolean isOn(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return !(value instanceof String) || !((String) value).isEmpty();
    }
}
