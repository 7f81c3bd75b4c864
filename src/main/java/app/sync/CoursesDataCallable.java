/*
 * Deferred request that posts the "get-courses-data" action with the given item list through the
 * progress manager's API service, and returns whatever the service returns.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.List;
import java.util.concurrent.Callable;

public final class CoursesDataCallable implements Callable {
    public final ProgressManager repository;
    public final List items;

    public CoursesDataCallable(ProgressManager progressManager, List list) {
        this.repository = progressManager;
        this.items = list;
    }

    @Override
    public final Object call() {
        SyncInteractorBase interactor = this.repository;
        List list = this.items;
        // The access token is read when call() runs, not at construction.
        return interactor.api.service.postAction(AppPreferences.getInstance().getAccessToken(), "get-courses-data", "1", list);
    }
}
