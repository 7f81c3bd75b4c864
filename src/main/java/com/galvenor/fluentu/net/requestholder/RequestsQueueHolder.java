/*
 * Process-wide registry of in-flight request URLs and the time each was posted, plus a syncing
 * flag. Interceptors post a URL when a call starts and drop it when the call finishes. Callers can
 * also drop entries by age or clear them all, and they can read the remaining count. Every mutator
 * is synchronized on the single instance.
 */
package com.galvenor.fluentu.net.requestholder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

/**
 * RequestsQueueHolder class needs for post - drop requests.
 */
public class RequestsQueueHolder {

    /**
     * Keyed by URL string, so two concurrent calls to the same URL share one entry. The later post
     * overwrites the timestamp, and the first drop removes the entry for both.
     */
    private final Map<String, Long> requestTimestampMap;
    private boolean isSyncing;

    private static RequestsQueueHolder instance;

    private RequestsQueueHolder() {
        requestTimestampMap = new HashMap<>();
    }

    public static RequestsQueueHolder getInstance() {
        if (instance == null) {
            instance = new RequestsQueueHolder();
        }
        return instance;
    }

    public synchronized void postRequest(String request, long timestamp) {
        Timber.w("postRequest = %s", request);
        // Content-order requests are never recorded, so they never count toward the active request
        // count.
        if (!request.contains("/update/get-content-order.php")) {
            requestTimestampMap.put(request, timestamp);
        }
    }

    public synchronized void dropRequest(String request) {
        Timber.w("dropRequest = %s", request);
        requestTimestampMap.remove(request);
    }

    public synchronized void dropRequests(long milliseconds) {
        if(requestTimestampMap.isEmpty()) {
            Timber.w("dropRequests NO REQUESTS IN QUEUE");
            return;
        }
        // Logs every queued timestamp before the map is scanned for timeouts.
        for (long timestamp :requestTimestampMap.values()) {
            Timber.w("dropRequests requestTimestampMap.values()%s", timestamp);
        }

        int droppedRequestCount = 0;
        for (Iterator<String> iterator = requestTimestampMap.keySet().iterator(); iterator.hasNext(); ) {
            String request = iterator.next();
            Long timestamp = requestTimestampMap.get(request);
            // With a posted time of 1000, a current time of 6000 and milliseconds of 5000, the
            // elapsed 5000 is not below the limit, so the entry is dropped.
            if(System.currentTimeMillis() - timestamp >= milliseconds) {
                Timber.w("Request = %s have timeout = %2s", request, milliseconds);
                droppedRequestCount++;
                // Removing through the iterator avoids ConcurrentModificationException.
                iterator.remove();
            }
        }

        Timber.w("Dropped requests count = %s with timeout = %1s", droppedRequestCount, milliseconds);
    }

    /**
     * Removes every entry regardless of its age.
     */
    public synchronized void dropRequests() {
        Timber.w("Dropped requests count = %s", requestTimestampMap.size());
        requestTimestampMap.clear();
    }

    /**
     * The syncing flag is only logged here and does not affect the count.
     */
    public synchronized int getActiveRequestsCount() {
        Timber.w("getActiveRequestsCount %s, sync = %1s", requestTimestampMap.size(), isSyncing);
        return requestTimestampMap.size();
    }

    public synchronized boolean isSyncing() {
        return isSyncing;
    }

    public synchronized void setSyncing(boolean syncing) {
        Timber.w("setSyncing = %s", syncing);
        isSyncing = syncing;
    }
}
