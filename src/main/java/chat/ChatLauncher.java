package chat;

import android.content.Context;

import com.instabug.chat.ChatPlugin;
import com.instabug.library.Feature;

import navigation.ChatIntentFactory;

import app.tracking.LocaleUtils;

/**
 * The chat plugin and the in-app messaging state are checked when run() executes, not when the
 * launcher is created.
 */
public final class ChatLauncher implements Runnable {

    /**
     * Executes the logic for launching the chat feature.
     * Checks if the ChatPlugin is available and starting the chat activity
     * if the feature is enabled and the app context is valid.
     */
    @Override
    public void run() {
        boolean isChatLaunchable = canLaunchChat();

        if (isChatLaunchable) {
            // The plugin is looked up again rather than passed from canLaunchChat(). If it is null
            // at this point, or has no app context, nothing launches.
            ChatPlugin chatPlugin = (ChatPlugin) com.instabug.library.core.plugin.a_2.a(ChatPlugin.class);

            if (chatPlugin != null) {
                Context launchContext = chatPlugin.getAppContext();
                if (launchContext != null) {
                    launchContext.startActivity(ChatIntentFactory.create(launchContext));
                }
            }
        }
    }

    /**
     * Checks whether the chat plugin has an app context and in-app messaging is enabled.
     *
     * @return true if the chat plugin is available with an app context and in-app messaging is enabled, false otherwise.
     */
    private boolean canLaunchChat() {
        ChatPlugin chatPlugin = (ChatPlugin) com.instabug.library.core.plugin.a_2.a(ChatPlugin.class);
        boolean isEnabled = chatPlugin != null && chatPlugin.isAppContextAvailable()
                && (LocaleUtils.getFeatureState(Feature.IN_APP_MESSAGING) == Feature.State.ENABLED);
        return isEnabled;
    }
}
