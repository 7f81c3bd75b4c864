// Stand-in for the GrowthBook Kotlin SDK 1.1.x (io.growthbook.sdk:GrowthBook), whose builder
// GBSDKBuilderApp no served version has: builds a GrowthBookSDK for an api key, host, user attributes and a tracking
// callback. Nothing is fetched: the features come from GrowthBookStandIn.
package com.sdk.growthbook;

import com.sdk.growthbook.model.GBExperiment;
import com.sdk.growthbook.model.GBExperimentResult;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class GBSDKBuilderApp {
    private final String apiKey;
    private final String hostURL;
    private final Map<String, Object> attributes;
    private final Function2<GBExperiment, GBExperimentResult, Unit> trackingCallback;

    public GBSDKBuilderApp(String apiKey, String hostURL, HashMap<String, Object> attributes,
                           Function2<GBExperiment, GBExperimentResult, Unit> trackingCallback) {
        this.apiKey = apiKey;
        this.hostURL = hostURL;
        this.attributes = new HashMap<>(attributes);
        this.trackingCallback = trackingCallback;
    }

    public GrowthBookSDK initialize() {
        GrowthBookStandIn.recordInitialize(apiKey, hostURL, attributes);
        return new GrowthBookSDK(attributes, trackingCallback);
    }
}
