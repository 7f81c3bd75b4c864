/*
 * Performs the user-fluency sync request through the fluency syncer's api, passing the captured
 * timestamp and the two strings of the captured pair.
 */
package app.sync;

import android.util.Pair;

import java.util.concurrent.Callable;

import app.util.AppPreferences;

public final class UserFluencyCall implements Callable {
    public final FluencySyncer owner;
    public final long timestamp;
    public final Pair credentials;

    @Override
    public final Object call() {
        FluencySyncer fluencySyncer = this.owner;
        long since = this.timestamp;
        Pair pair = this.credentials;
        // The access token is read when call runs, not when the object is built, so a token stored
        // in between is the one used.
        return fluencySyncer.apiManager.api.sync(AppPreferences.getInstance().getAccessToken(), "user-fluency", since, (String) pair.first, (String) pair.second);
    }

    public UserFluencyCall(FluencySyncer fluencySyncer, long timestamp, Pair pair) {
        this.owner = fluencySyncer;
        this.timestamp = timestamp;
        this.credentials = pair;
    }
}
