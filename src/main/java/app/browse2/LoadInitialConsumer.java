/*
 * Subscribe callback for the first page of a positional paging source. The emitted value must be a
 * List, and its size is stored on the source before the callback sees the page.
 */
package app.browse2;

import androidx.paging.PositionalDataSource;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Hands a first page to the paging callback and records on the source how many items came back.
 * Written from its caller (BrowseDataSource.loadInitial).
 */
public final class LoadInitialConsumer implements Consumer {
    public final PositionalDataSource.LoadInitialParams params;
    public final BrowseDataSource source;
    public final PositionalDataSource.LoadInitialCallback callback;

    public LoadInitialConsumer(PositionalDataSource.LoadInitialParams params, BrowseDataSource source, PositionalDataSource.LoadInitialCallback callback) {
        this.params = params;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        source.setLoadedCount(list.size());
        // With a requested start of 40 and 20 items, the page fills positions 40 to 59.
        callback.onResult(list, params.requestedStartPosition);
    }
}
