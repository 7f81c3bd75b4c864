/*
 * Background loader for one range of a playlist's paged list. It fetches the range from the browse
 * interactor and decorates the first page, the one that starts at position 0. The first page may
 * get a leading placeholder, and it gets a divider before any loaded items. It also records in the
 * data source how many items precede real content. A review popup item is added to the first page
 * when the rating interactor asks for one.
 */
package browse;


import androidx.paging.PositionalDataSource;
import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.FluentUApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.browse.BrowseInteractor;
import display.DividerItem;
import display.PlaceholderItem;
import feedback.ReviewPopupItem;

public final class ReviewListCallable implements Callable {

    public final PositionalDataSource.LoadRangeParams params;
    public final PlaylistDataSource owner;

    public ReviewListCallable(PositionalDataSource.LoadRangeParams params, PlaylistDataSource owner) {
        this.params = params;
        this.owner = owner;
    }

    @Override
    public Object call() {
        final PlaylistDataSource playlistDataSource = owner;
        Intrinsics.checkNotNullParameter(params, "$params");
        Intrinsics.checkNotNullParameter(playlistDataSource, "this$0");
        final int position = params.startPosition;
        final List pageItems = new ArrayList<>();
        // firstPage is 1 only when the range starts at 0, and it is used as a flag below.
        final int firstPage = (position == 0) ? 1 : 0;
        if (firstPage != 0) {
            if (FluentUApplication.retryCount == 1) {
                pageItems.add(new PlaceholderItem());
            }
            // requestCount is 2 with the placeholder and 1 without it, set on every first-page
            // load.
            playlistDataSource.requestCount = pageItems.size() + 1;
        }
        final List loadedItems = new ArrayList<>();
        final BrowseInteractor browseInteractor = playlistDataSource.browseInteractor;
        final String playlistUuid = playlistDataSource.playlistUuid;
        loadedItems.addAll(browseInteractor.searchItems(position, params.loadSize, playlistUuid));
        // The divider is added only when the search returned at least one item, so an empty first
        // page gets none.
        if (firstPage != 0 && (loadedItems.isEmpty() ^ true)) {
            loadedItems.add(0, new DividerItem());
        }
        pageItems.addAll(loadedItems);
        // Unlike the initial loader, the popup is checked only for position 0. The
        // getRatingPosition results are discarded.
        if (playlistDataSource.ratingInteractor.shouldShowReviewPopup() && position == 0) {
            final int size = pageItems.size();
            playlistDataSource.browseInteractor.getRatingPosition();
            // With a placeholder, a divider and three items, the size is 5, so the popup goes in
            // at index 2, just after the divider. A divider and two items make 3, which is not
            // above 3, so the popup is appended at index 3.
            if (size > 3) {
                playlistDataSource.browseInteractor.getRatingPosition();
                final ReviewPopupItem popupItem = playlistDataSource.ratingInteractor.getReviewPopupItem();
                Intrinsics.checkNotNullExpressionValue(popupItem, "ratingInteractor.reviewPopupItem");
                pageItems.add(2, popupItem);
            } else {
                final ReviewPopupItem reviewPopupItem = playlistDataSource.ratingInteractor.getReviewPopupItem();
                Intrinsics.checkNotNullExpressionValue(reviewPopupItem, "ratingInteractor.reviewPopupItem");
                pageItems.add(reviewPopupItem);
            }
        }
        return pageItems;
    }
}
