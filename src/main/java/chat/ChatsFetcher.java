package chat;

import android.content.Context;

import chatcache.ChatsCacheManager;

import com.instabug.library.networkv2.NetworkManager;

import app.sdk.tasks.JobLauncher;

import sync.ChatsSyncManager;
import sync.ChatsSyncTask;

/**
 * Started on a background thread by CacheEventHandler. Syncs only when chats are cached and the
 * device is online.
 */
public final class ChatsFetcher implements Runnable {

    public final Context context;

    /**
     * Schedules chat syncing if conditions are met:
     * - Chats are available.
     * - Network connection is active.
     */
    @Override
    public void run() {
        // With an empty cache nothing syncs, even when online.
        if (!chatExists()) {
            return;
        }

        // Make sure that network connection is active before syncing chats
        if (NetworkManager.isOnline(context)) {
            ChatsSyncManager.getInstance();
            // Sync chats on the named executor
            JobLauncher.runOnNamedExecutor(new ChatsSyncTask(),
                    "CHATS"
            );
        }
    }

    /**
     * Checks if cached chats are available.
     *
     * @return true if chats are present, false otherwise.
     */
    private boolean chatExists() {
        return !ChatsCacheManager.getCachedChats().isEmpty();
    }

    /**
     * Constructor for ChatsFetcher.
     *
     * @param context The Android context.
     */
    public ChatsFetcher(Context context) {
        this.context = context;
    }
}
