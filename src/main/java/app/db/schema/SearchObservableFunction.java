/*
 * RxJava function that null-checks its Boolean input and otherwise ignores it, returning an
 * Observable that runs a title search when subscribed. It passes the query, the owner tables and a
 * fixed limit of 100 to TitleSearchCallable. The database work therefore runs on whichever thread
 * subscribes.
 */
package app.db.schema;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class SearchObservableFunction implements Function {
    public final String query;
    public final EntityTables owner;
    public final int limit;

    @Override
    public final Object apply(Object input) {
        String query = this.query;
        EntityTables owner = this.owner;
        int limit = this.limit;
        Boolean ready = (Boolean)input;
        Intrinsics.checkNotNullParameter(query, "$query");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(ready, "it");
        return Observable.fromCallable(new TitleSearchCallable(limit, owner, query));
    }

    public SearchObservableFunction(EntityTables owner, String query) {
        this.query = query;
        this.owner = owner;
        this.limit = 100;
    }
}
