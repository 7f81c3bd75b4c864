/*
 * Creates an offline-connection record of type "FuContentStatus" for one content id, stamps it
 * with the current time and logs the creation.
 */
package app.mapping;

import com.galvenor.fluentu.db.dao.FuOfflineConnection;

import logging.Logger;

public final class OfflineConnectionFactory {

    public static FuOfflineConnection createForContentStatus(long contentId) {
        FuOfflineConnection connection = new FuOfflineConnection();
        // Integer division turns milliseconds into whole seconds, so 12999 ms gives 12.
        connection.setDate(System.currentTimeMillis() / 1000);
        connection.setObjectId(String.valueOf(contentId));
        connection.setType("FuContentStatus");
        Logger.log("createForContentStatus offline CONTENT_STATUS_TYPE");
        return connection;
    }
}
