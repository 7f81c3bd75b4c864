package app.sync;

import combine.ResultZipper;

import java.util.concurrent.Callable;

public final class CombineCallable implements Callable {
    public final FluencySyncer syncer;
    public final fw.u_2 first;
    public final fw.u_2 second;
    public final long syncTime;

    public CombineCallable(FluencySyncer syncer, fw.u_2 first, fw.u_2 second, long syncTime) {
        this.syncer = syncer;
        this.first = first;
        this.second = second;
        this.syncTime = syncTime;
    }

    /**
     * Zips the two sources with ResultZipper(0) and maps the combined result with the syncer and
     * sync time.
     */
    @Override
    public final Object call() {
        FluencySyncer syncer = this.syncer;
        fw.u_2 first = this.first;
        fw.u_2 second = this.second;
        long syncTime = this.syncTime;
        return fw.u_2.p(first, second, new ResultZipper(0)).f(new FluencySyncMapper(syncer, syncTime));
    }
}
