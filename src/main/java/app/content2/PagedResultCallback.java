package app.content2;

import io.reactivex.functions.Consumer;
import paging.source.ContentRangeCallback;
import paging.source.RangeCallback;
import paging.source.RangeParams;

import java.util.List;


/**
 * Passes a loaded range to the paging callback and maps the requested position back to data
 * coordinates.
 */
public final class PagedResultCallback implements Consumer {
  public final RangeParams params;
  public final BrowseDataSource owner;
  public final RangeCallback callback;

  public PagedResultCallback(
      RangeParams sp, BrowseDataSource browseDataSource, ContentRangeCallback eo) {
    this.params = sp;
    this.owner = browseDataSource;
    this.callback = eo;
  }

  @Override
  public final void accept(final Object o) {
    List list = (List) o;
    int startPosition = this.params.startPosition;
    int headerCount = this.owner.headerCount;
    // positions reported to the callback exclude the header items
    int position = startPosition >= headerCount ? startPosition - headerCount : startPosition;
    // An empty result is always reported at position 0; a null list keeps the computed position.
    this.callback.onResult(list != null && list.size() == 0 ? 0 : position, list);
  }
}
