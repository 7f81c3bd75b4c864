/*
 * Builds, each time it is called, a deferred fluency sync request from two single strings and the
 * sync time given to the constructor. The two singles are zipped into a pair, and the pair's two
 * strings are sent with the stored access token in one fluency sync call.
 */
package app.sync;

import io.reactivex.Single;
import io.reactivex.Observable;
import kotlin.Pair;
import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class CombineCallable implements Callable {
    public final FluencySyncer syncer;
    public final Single first;
    public final Single second;
    public final long syncTime;

    public CombineCallable(FluencySyncer syncer, Single first, Single second, long syncTime) {
        this.syncer = syncer;
        this.first = first;
        this.second = second;
        this.syncTime = syncTime;
    }

    @Override
    public final Object call() {
        FluencySyncer syncer = this.syncer;
        Single first = this.first;
        Single second = this.second;
        long syncTime = this.syncTime;
        // Observable.defer reads the access token only when the zipped pair arrives, not when call
        // runs, so a token changed in between is the one sent.
        return Single.zip(first, second, (fluency, captions) -> new Pair(fluency, captions))
                .flatMapObservable(pair -> Observable.defer(() -> syncer.api.service.syncFluency(AppPreferences.getInstance().getAccessToken(),
                        "user-fluency", syncTime, (String) ((Pair) pair).getFirst(), (String) ((Pair) pair).getSecond())));
    }
}
