// Stand-in for the GrowthBook Kotlin SDK 1.1.x (io.growthbook.sdk:GrowthBook): the features the
// stand-in "server" holds (none until a test sets one) and what the app handed to the builder
// (api key, host, attributes), kept for tests. Nothing goes over the network.
package com.sdk.growthbook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GrowthBookStandIn {
    private static final Map<String, Object> features = new HashMap<>();
    private static final List<Map<String, Object>> initializedAttributes = new ArrayList<>();
    private static String lastApiKey;
    private static String lastHostURL;

    private GrowthBookStandIn() {
    }

    public static synchronized void setFeature(String id, Object value) {
        features.put(id, value);
    }

    public static synchronized void reset() {
        features.clear();
        initializedAttributes.clear();
        lastApiKey = null;
        lastHostURL = null;
    }

    public static synchronized String getLastApiKey() {
        return lastApiKey;
    }

    public static synchronized String getLastHostURL() {
        return lastHostURL;
    }

    /** The attributes of every initialize() call, in order. */
    public static synchronized List<Map<String, Object>> getInitializedAttributes() {
        return new ArrayList<>(initializedAttributes);
    }

    static synchronized void recordInitialize(String apiKey, String hostURL, Map<String, Object> attributes) {
        lastApiKey = apiKey;
        lastHostURL = hostURL;
        initializedAttributes.add(new HashMap<>(attributes));
    }

    static synchronized boolean hasFeature(String id) {
        return features.containsKey(id);
    }

    static synchronized Object featureValue(String id) {
        return features.get(id);
    }
}
