/*
 * Drives the chat subsystem from cache events on the event bus: it starts or stops the chat
 * poller, initializes or saves the chat cache, updates its encryption and fetches chats. The event
 * type selects the branch and the value selects the action inside it. Nothing happens unless
 * in-app messaging is enabled. Cache work goes to the executor named chats-cache-executor, while
 * fetching runs on a background thread.
 */
package chat;

import android.content.Context;
import android.os.Handler;

import chatcache.ChatsCacheEncryptionUpdater;
import chatcache.ChatsCacheInitializer;
import chatcache.ChatsCacheSaver;

import chatsettings.ChatSettings;

import com.instabug.library.Feature;

import event.CacheEvent;

import app.support.AppLog;

import polling.ChatPoller;

import rx.Consumer;

import threading.TaskExecutor;

import app.tracking.LocaleUtils;

public final class CacheEventHandler implements Consumer {
    public final Context context;

    public CacheEventHandler(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Object o) {
        // The cast throws ClassCastException if the bus delivers anything other than a CacheEvent.
        CacheEvent cacheEvent = (CacheEvent) o;
        Context context = this.context;
        // Checked on every event, so a change to the feature state applies without resubscribing.
        if (LocaleUtils.getFeatureState(Feature.IN_APP_MESSAGING) == Feature.State.ENABLED) {
            // Types not listed do nothing, and a null type throws NullPointerException from the
            // string switch; each listed case calls value.equals, so value must not be null.
            switch (cacheEvent.type) {
                case "user":
                    if (cacheEvent.value.equals("logged_in")) {
                        ChatPoller.getInstance().start(); // Start polling once the user logs in
                    }
                    if (cacheEvent.value.equals("logged_out")) {
                        ChatSettings.setLastSyncTime(0L);
                    }
                    break;
                case "network":
                    if (cacheEvent.value.equals("activated")) {
                        // Save the chat cache & fetch chats
                        TaskExecutor.getExecutor("chats-cache-executor").execute(new ChatsCacheSaver());
                        // Fetching needs a context to check connectivity, so without one only a
                        // warning is logged and polling still starts.
                        if (context != null) {
                            TaskExecutor.runOnBackgroundThread(new ChatsFetcher(context));
                        } else {
                            AppLog.warn("Context was null during Chats retrieval from DB.");
                        }
                        ChatPoller.getInstance().start(); // Start polling once network is connected
                    }
                    break;
                case "session":
                    if (cacheEvent.value.equals("started")) {
                        // Initialize the chat cache
                        TaskExecutor.getExecutor("chats-cache-executor").execute(new ChatsCacheInitializer(context));
                        ChatPoller.getInstance().start();
                        // Send the push token if it has not been sent yet
                        ChatPromptOptions.registerPushToken();
                    }
                    if (cacheEvent.value.equals("finished")) {
                        // Save all chat cache
                        TaskExecutor.getExecutor("chats-cache-executor").execute(new ChatsCacheSaver());
                        // Fetch chats
                        if (context != null) {
                            TaskExecutor.runOnBackgroundThread(new ChatsFetcher(context));
                        } else {
                            AppLog.warn("Context was null during Chats retrieval from DB.");
                        }
                        // Stop polling once the session has finished
                        ChatPoller cache = ChatPoller.getInstance();
                        // Polling is stopped inline: isPolling is cleared and the pending poll
                        // task is removed from the poller's handler; both handler and task are
                        // checked because either may be null.
                        cache.isPolling = false;
                        Handler handler = cache.handler;
                        if (handler != null && cache.pollTask != null) {
                            handler.removeCallbacks(cache.pollTask);
                        }
                    }
                    break;
                case "encryption_state":
                    // Uses the ordered executor under the same name, whereas the save and
                    // initialize tasks use getExecutor.
                    TaskExecutor.getOrderedExecutor("chats-cache-executor").submit(new ChatsCacheEncryptionUpdater());
                    break;
                case "invocation":
                    cacheEvent.value.equals("invoked");
                    break;
            }
        }
    }
}
