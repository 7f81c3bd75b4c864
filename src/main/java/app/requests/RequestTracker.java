/*
 * Process-wide record of in-flight HTTP requests, mapping each URL to its start time in
 * milliseconds, plus a syncing flag. LoggingInterceptor adds and removes entries. The methods here
 * drop entries at least three seconds old, clear them all, or report the count, and each one is
 * synchronized on the instance.
 */
package app.requests;

import java.util.HashMap;
import java.util.Iterator;

import logging.Logger2;

public final class RequestTracker {

    public static RequestTracker instance = null;
    public final HashMap<String, Long> requestTimestamps = new HashMap<>();
    public boolean syncing;

    private RequestTracker() {
    }

    public static RequestTracker getInstance() {
        if (instance == null) {
            instance = new RequestTracker();
        }
        return instance;
    }

    public synchronized void dropTimedOutRequests() {
        if (!requestTimestamps.isEmpty()) {
            for (Long i : requestTimestamps.values()) {
                Logger2.log("dropRequests requestTimestampMap.values()%s", i);
            }
            int requestsToDropCount = 0;
            long timeoutMillis = 3000L;
            // Iterator.remove deletes during the walk without a ConcurrentModificationException;
            // an entry started at 1000 and checked at 4200 is 3200 ms old and dropped, while one
            // started at 2000 is 2200 ms old and kept.
            for (Iterator<String> it = requestTimestamps.keySet().iterator(); it.hasNext(); ) {
                String url = it.next();
                Long timestamp = requestTimestamps.get(url);
                long diff = System.currentTimeMillis();
                if ((diff - timestamp) >= timeoutMillis) {
                    Logger2.log("Request = %s have timeout = %2s", url, timeoutMillis);
                    requestsToDropCount++;
                    it.remove();
                }
            }
            Logger2.log("Dropped requests count = %s with timeout = %1s", requestsToDropCount, timeoutMillis);
        } else {
            Logger2.log("dropRequests NO REQUESTS IN QUEUE");
        }
    }

    public synchronized void clearRequests() {
        Logger2.log("Dropped requests count = %s", requestTimestamps.size());
        // Removes every entry regardless of its age.
        requestTimestamps.clear();
    }

    public synchronized int getActiveRequestsCount() {
        Logger2.log("getActiveRequestsCount %s, sync = %1s", requestTimestamps.size(), syncing);
        return requestTimestamps.size();
    }

    public synchronized boolean isSyncing() {
        return syncing;
    }

    public synchronized void setSyncing(boolean syncing) {
        Logger2.log("setSyncing = %s", syncing);
        this.syncing = syncing;
    }
}
