package chat;

import android.content.Context;

import chatcache.ChatsCacheManager;

import com.instabug.chat.R;
import com.instabug.library.Feature;
import com.instabug.library.core.plugin.PluginPromptOption;

import java.util.ArrayList;

import app.sdk.tasks.JobLauncher;

import prefs.Preferences;

import settings.SettingsStore;

import sync.PushTokenSendTask;
import sync.PushTokenSender;

import app.tracking.LocaleUtils;

/**
 * Builds the chat entry for the prompt menu and sends the push token when it is still pending.
 */
public final class ChatPromptOptions {

    /**
     * Builds a list of PluginPromptOptions based on the application's current chat and conversation states.
     *
     * @param context The Android context the option's listener starts activities from.
     * @return An ArrayList containing PluginPromptOptions. If in-app messaging or replies aren't enabled,
     *         or if no chats exist, an empty list is returned.
     */
    public static ArrayList<PluginPromptOption> buildPromptOptions(Context context) {
        ArrayList<PluginPromptOption> promptOptions = new ArrayList<>();

        // Chat feature must be enabled
        boolean isChatEnabled = LocaleUtils.getFeatureState(Feature.IN_APP_MESSAGING) == Feature.State.ENABLED;
        // These conditions match ChatPromptListener's check, plus the in-app messaging check. The
        // listener checks replies and chats again when the option is chosen.
        if (isChatEnabled && LocaleUtils.isFeatureEnabled(Feature.REPLIES) && ChatsCacheManager.getValidChats().size() > 0) {
            PluginPromptOption promptOption = new PluginPromptOption();
            promptOption.p(-1);

            promptOption.m(4);
            promptOption.l(false);
            // The unread count is read once, when the option is built.
            promptOption.n(ChatsCacheManager.getUnreadMessagesCount());

            promptOption.r(2);
            promptOption.k(R.drawable.ibg_core_ic_talk_to_us);

            PluginPromptOption.b_2 listener = new ChatPromptListener(context);

            promptOption.o(listener);

            promptOptions.add(promptOption);
        }

        return promptOptions;
    }

    /**
     * The send is skipped if the stored flag says the token was already sent. With no settings
     * store or preferences, the flag reads as false. A null or empty token never triggers a send.
     */
    public static void registerPushToken() {
        String pushToken = LocaleUtils.getPushNotificationToken();
        boolean pushTokenSentToChatApi = Boolean.FALSE;

        SettingsStore settingsStore = SettingsStore.getInstance();
        if (settingsStore != null) {
            Preferences preferences = SettingsStore.getInstance().preferences;
            if (preferences != null) {
                pushTokenSentToChatApi = preferences.getBoolean("ibc_is_push_notification_token_sent", false);
            }
        }

        // If IBG Push Token wasn't sent before to Chat API
        if (!pushTokenSentToChatApi
                && pushToken != null
                && !pushToken.isEmpty()
                && com.instabug.library.d_2.c != null
        ) {
            PushTokenSender pushTokenSender = PushTokenSender.getInstance();
            JobLauncher.runOnNamedExecutor(new PushTokenSendTask(pushTokenSender),
                    "InstabugPushNotificationTokenService");
        }
    }
}
