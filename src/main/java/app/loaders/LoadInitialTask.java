/*
 * Callable for the first page of a positional paged source. It asks the source's browse interactor
 * for requestedLoadSize items starting at requestedStartPosition and returns them.
 */
package app.loaders;

import androidx.paging.PositionalDataSource;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.browse2.BrowseDataSource;

/**
 * Callable for a paged source's first load: reads the requested window through the source's
 * browse interactor. Written from its caller (app.browse2.BrowseDataSource.loadInitial).
 */
public final class LoadInitialTask implements Callable {
    public final int kind;
    public final PositionalDataSource.LoadInitialParams params;
    public final BrowseDataSource source;

    public LoadInitialTask(int kind, PositionalDataSource.LoadInitialParams params, BrowseDataSource source) {
        this.kind = kind;
        this.params = params;
        this.source = source;
    }

    @Override
    public final Object call() {
        // Copying into a new ArrayList gives each call its own list, apart from whatever
        // collection the interactor returns.
        ArrayList items = new ArrayList();
        items.addAll(source.getBrowseInteractor().loadItems(params.requestedStartPosition, params.requestedLoadSize));
        return items;
    }
}
