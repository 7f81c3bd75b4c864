// Stand-in for the OneSignal Android SDK 4.x (com.onesignal:OneSignal), which no registry here
// serves. It sends nothing anywhere: the tags and the external user id the app hands it are kept
// in memory where a test can read them (getTags(), getExternalUserId()). A push that arrives is
// handed, as the SDK does, to the handler class the app names in its manifest meta-data
// (receiveRemoteNotification; a test stands in for the push service).
package com.onesignal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
    /** The manifest meta-data that names the app's OSRemoteNotificationReceivedHandler class. */
    static final String EXTENSION_META_DATA = "com.onesignal.NotificationServiceExtension";

    private static final Map<String, String> tags = new HashMap<>();
    private static String externalUserId;

    /** The app's hook for notifications that arrive while it is not showing them itself. */
    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    /** Told when setExternalUserId has finished. */
    public interface OSExternalUserIdUpdateCompletionHandler {
        void onSuccess(org.json.JSONObject results);
    }

    public static void sendTag(String key, String value) {
        synchronized (tags) {
            // OneSignal treats an empty value as a request to delete the tag.
            if (value == null || value.isEmpty()) {
                tags.remove(key);
            } else {
                tags.put(key, value);
            }
        }
    }

    public static void deleteTag(String key) {
        synchronized (tags) {
            tags.remove(key);
        }
    }

    public static void setExternalUserId(String externalId, String externalIdAuthHash,
                                         OSExternalUserIdUpdateCompletionHandler completionCallback) {
        synchronized (tags) {
            externalUserId = externalId == null || externalId.isEmpty() ? null : externalId;
        }
        if (completionCallback != null) {
            // The callback runs at once on the caller's thread with an empty results object, while
            // OneSignal calls it after its server has answered.
            completionCallback.onSuccess(new org.json.JSONObject());
        }
    }

    public static void removeExternalUserId() {
        setExternalUserId("", null, null);
    }

    /** The tags the app has set, for tests. */
    public static Map<String, String> getTags() {
        // OneSignal 4.x hands tags back only through a callback, getTags(OSGetTagsHandler); this
        // synchronous form exists only in this stub.
        synchronized (tags) {
            return new HashMap<>(tags);
        }
    }

    /** The external user id the app has set, or null; for tests. */
    public static String getExternalUserId() {
        synchronized (tags) {
            return externalUserId;
        }
    }

    /**
     * A received push: the handler class named in the app's manifest meta-data is created and
     * handed the event. Returns false when the app names no handler (the SDK then shows the
     * notification itself).
     */
    public static boolean receiveRemoteNotification(Context context, OSNotificationReceivedEvent event) {
        String handlerClass;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            handlerClass = metaData == null ? null : metaData.getString(EXTENSION_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            handlerClass = null;
        }
        if (handlerClass == null) {
            return false;
        }
        OSRemoteNotificationReceivedHandler handler;
        try {
            handler = (OSRemoteNotificationReceivedHandler) Class.forName(handlerClass)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return false;
        }
        handler.remoteNotificationReceived(context, event);
        return true;
    }
}
