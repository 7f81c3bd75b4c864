/*
 * Callable that posts a content-learned event for two string values and a count through the API
 * service, and returns whatever that service call returns.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class LearnedEventCallable implements Callable {
    public final ContentRemoteSource owner;
    public final String first;
    public final String second;
    public final int count;

    @Override
    public final Object call() {
        SyncInteractorBase source = this.owner;
        String first = this.first;
        String second = this.second;
        int count = this.count;
        // The access token is read from preferences when call runs, not when the callable is
        // built, so a token saved in between is the one sent.
        return source.api.service.sendContentEvent(AppPreferences.getInstance().getAccessToken(), "event/content-100-learned", first, second, count);
    }

    public LearnedEventCallable(ContentRemoteSource owner, String first, String second, int count) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.count = count;
    }
}
