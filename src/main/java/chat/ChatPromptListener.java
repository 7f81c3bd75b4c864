package chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import chatcache.ChatsCacheManager;

import com.instabug.library.Feature;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import threading.TaskExecutor;

import app.tracking.LocaleUtils;

/**
 * Always opens the dialog activity. The chat launch is queued only while replies are enabled and
 * at least one valid chat is cached.
 */
public final class ChatPromptListener implements PluginPromptOption.b_2 {

    public final Context context;

    /**
     * Opens the Instabug dialog and, if replies are enabled and chats exist, schedules the chat launch.
     *
     * @param uri The URI associated with the prompt, if applicable.
     * @param list Optional list of strings related to the prompt.
     */
    @Override
    public void a(Uri uri, String... list) {
        // Launch the dialog using InstabugDialogActivity
        startChatActivity();

        // Launch the chat if replies are enabled and chats exist
        if (areChatsEnabled()) {
            // Queued on the main thread. ChatLauncher also requires in-app messaging to be
            // enabled, which is not checked here.
            scheduleChatLaunch();
        }
    }

    /**
     * Starts the dialog activity in the given context.
     */
    private void startChatActivity() {
        Intent intent = InstabugDialogActivity.L5(context, null, null, null, true);
        // context is used without a null check, so it must not be null.
        context.startActivity(intent);
    }

    /**
     * Checks if the replies feature is enabled and if valid chats exist.
     *
     * @return true if replies are enabled and there is at least one valid chat, false otherwise.
     */
    private boolean areChatsEnabled() {
        return LocaleUtils.isFeatureEnabled(Feature.REPLIES) && ChatsCacheManager.getValidChats().size() > 0;
    }

    /**
     * Schedules the chat launcher.
     */
    private void scheduleChatLaunch() {
        TaskExecutor.runOnMainThread(new ChatLauncher());
    }

    public ChatPromptListener(Context context) {
        this.context = context;
    }
}
