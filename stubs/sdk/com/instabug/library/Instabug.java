// Stand-in for the Instabug Android SDK (com.instabug.library:instabug 12.x), which no registry
// here serves: the public entry point. Nothing is sent anywhere: the user data and attributes the app
// sets are kept in memory and read back with the SDK's own getters (getUserData,
// getUserAttribute, getAllUserAttributes).
package com.instabug.library;

import java.util.HashMap;
import java.util.Map;

public class Instabug {
    private static final Map<String, String> userAttributes = new HashMap<>();
    private static String userData;

    public static void setUserAttribute(String key, String value) {
        if (key == null || key.trim().isEmpty()) {
            return;
        }
        synchronized (userAttributes) {
            userAttributes.put(key, value);
        }
    }

    public static String getUserAttribute(String key) {
        synchronized (userAttributes) {
            return userAttributes.get(key);
        }
    }

    public static Map<String, String> getAllUserAttributes() {
        synchronized (userAttributes) {
            return new HashMap<>(userAttributes);
        }
    }

    public static void setUserData(String data) {
        synchronized (userAttributes) {
            userData = data;
        }
    }

    public static String getUserData() {
        synchronized (userAttributes) {
            return userData;
        }
    }
}
