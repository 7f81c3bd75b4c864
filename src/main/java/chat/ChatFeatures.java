/*
 * Chats count as enabled only when in-app messaging is on and the chats or replies feature is
 * enabled.
 */
package chat;

import com.instabug.library.Feature;

import app.tracking.LocaleUtils;

public final class ChatFeatures {

    public static boolean isChatsEnabled() {
        return LocaleUtils.getFeatureState(Feature.IN_APP_MESSAGING) == Feature.State.ENABLED &&
                (LocaleUtils.isFeatureEnabled(Feature.CHATS) || LocaleUtils.isFeatureEnabled(Feature.REPLIES));
    }
}
