/*
 * Builds the get-courses-data progress request at call time with the current access token; the
 * progress flag is fixed as "1" and the id list is sent as given.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Progress of the given courses from the server.
 */
public final class RemoteProgressCall implements Callable {
    public final ProgressManager manager;
    public final List<Long> ids;

    public RemoteProgressCall(ProgressManager manager, List<Long> ids) {
        this.manager = manager;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        return manager.api.service.syncProgress(AppPreferences.getInstance().getAccessToken(), "get-courses-data", "1", ids);
    }
}
