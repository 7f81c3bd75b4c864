/*
 * Delivers a loaded page of browse items to a range callback, turning the requested start position
 * into the data source's own coordinates before reporting the list.
 */
package app.browse2;

import io.reactivex.functions.Consumer;
import java.util.List;


import paging.RangeDataSource;

public final class PagedOffsetCallback implements Consumer {
    public final RangeDataSource.RangeParams params;
    public final BrowseDataSource dataSource;
    public final RangeDataSource.RangeCallback callback;

    public PagedOffsetCallback(RangeDataSource.RangeParams params, BrowseDataSource dataSource, RangeDataSource.LoadCallback callback) {
        this.params = params;
        this.dataSource = dataSource;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        // With an offset of 20, a start of 50 is reported as 30, while a start of 10 is below the
        // offset and is passed on unchanged as 10.
        int start = this.params.start;
        int offset = this.dataSource.offset;
        // Start positions at or past the data source offset are shifted back by it.
        this.callback.onResult(start >= offset ? start - offset : start, list);
    }
}
