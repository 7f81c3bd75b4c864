/*
 * Turns a Boolean readiness signal into a level-filtered course search. apply uses the value only
 * for a null check. It returns an Observable that, when subscribed, runs LevelSearchQuery with the
 * stored query, EntityTables, levels and a limit of 100.
 */
package app.db.schema;

public final class DeferredLevelSearch implements io.reactivex.functions.Function {
    public final EntityTables $database;
    public final String $levels;
    public final String $query;
    /**
     * Fixed at 100 by the constructor and handed to LevelSearchQuery unchanged.
     */
    public final int DEFAULT_SEARCH_RESULTS_LIMIT;

    public DeferredLevelSearch(String str, EntityTables entityTables, String str2) {
        this.$query = str;
        this.$database = entityTables;
        this.$levels = str2;
        this.DEFAULT_SEARCH_RESULTS_LIMIT = 100;
    }

    @Override
    public final Object apply(Object obj) {
        String str = this.$query;
        EntityTables entityTables = this.$database;
        String str2 = this.$levels;
        int i = this.DEFAULT_SEARCH_RESULTS_LIMIT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$query");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityTables, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$levels");
        // A non-Boolean emission fails this cast with ClassCastException, and a null one fails the
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Boolean) obj, "it");
        return io.reactivex.Observable.fromCallable(new LevelSearchQuery(str, entityTables, str2, i));
    }
}
