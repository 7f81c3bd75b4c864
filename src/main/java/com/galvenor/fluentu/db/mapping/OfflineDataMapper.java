/*
 * Converts a SchoolLearnProgress to and from a JSON-holding FuOfflineData row, and builds
 * FuOfflineConnection rows for content status. Both row kinds are stamped with the current time in
 * whole seconds. mapToDb and mapFromDb are inverses through Gson, so a row written by one can be
 * read back by the other.
 */
package com.galvenor.fluentu.db.mapping;

import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineData;
import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;
import com.google.gson.Gson;

import timber.log.Timber;

public class OfflineDataMapper {
    public static FuOfflineData mapToDb(SchoolLearnProgress model) {
        String json = new Gson().toJson(model);
        FuOfflineData offlineDataDb = new FuOfflineData();
        offlineDataDb.setData(json);
        offlineDataDb.setType("learnProgress");
        // Dividing milliseconds by 1000 gives Unix seconds, e.g. 1700000000123 ms becomes
        // 1700000000.
        offlineDataDb.setDate(System.currentTimeMillis() / 1000);

        return offlineDataDb;
    }

    public static SchoolLearnProgress mapFromDb(FuOfflineData model) {
        // A missing row yields null rather than an empty progress object.
        if (model == null) {
            return null;
        }

        return new Gson().fromJson(model.getData(), SchoolLearnProgress.class);
    }

    public static FuOfflineConnection createForContentStatus(long contentId) {
        FuOfflineConnection connection = new FuOfflineConnection();
        connection.setDate(System.currentTimeMillis() / 1000);
        connection.setObjectId(String.valueOf(contentId));
        connection.setType("FuContentStatus");
        Timber.d("createForContentStatus offline CONTENT_STATUS_TYPE");
        return connection;
    }
}
