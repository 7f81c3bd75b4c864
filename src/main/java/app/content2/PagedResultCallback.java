/*
 * Hands a loaded first page to the paging library's initial-load callback, shifting the reported
 * position so that header rows are not counted.
 */
package app.content2;

import io.reactivex.functions.Consumer;
import androidx.paging.PositionalDataSource.LoadInitialCallback;
import androidx.paging.PositionalDataSource.LoadInitialParams;


import java.util.List;


public final class PagedResultCallback implements Consumer {
  public final LoadInitialParams params;
  public final DefaultBrowseDataSource owner;
  public final LoadInitialCallback callback;

  public PagedResultCallback(
      LoadInitialParams params, DefaultBrowseDataSource browseDataSource, LoadInitialCallback callback) {
    this.params = params;
    this.owner = browseDataSource;
    this.callback = callback;
  }

  @Override
  public final void accept(final Object o) {
    List list = (List) o;
    int startPosition = this.params.requestedStartPosition;
    int headerCount = this.owner.headerCount;
    // positions reported to the callback exclude the header items
    int position = startPosition >= headerCount ? startPosition - headerCount : startPosition;
    // An empty list is always reported at position 0.
    this.callback.onResult(list, list != null && list.size() == 0 ? 0 : position);
  }
}
