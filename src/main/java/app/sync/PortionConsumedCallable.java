/*
 * Deferred call that reports how much of a content item was consumed. It sends the current access
 * token, the "event/content-portion-consumed" event name, the local id and the progress value to
 * the service, and returns the service's result untouched.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class PortionConsumedCallable implements Callable {

    public final ContentRemoteSource source;
    public final Integer localId;
    public final float progress;

    public PortionConsumedCallable(ContentRemoteSource source, Integer localId, float progress) {
        this.source = source;
        this.localId = localId;
        this.progress = progress;
    }

    @Override
    public Object call() {
        return source.api.service.reportPortion(AppPreferences.getInstance().getAccessToken(), "event/content-portion-consumed", localId, progress);
    }
}
