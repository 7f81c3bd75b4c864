/*
 * Background work for the playlist list and for definitions, chosen by id. Case 0 is the initial
 * paged load. It treats a start position at or below the data source's requestCount as the first
 * page. That page may get a leading placeholder and gets a divider before any loaded items, and a
 * review popup is added whenever the rating interactor asks for one. Any other id fetches
 * definitions data for the list of ids in extra, with the current access token.
 */
package browse;


import androidx.paging.PositionalDataSource;
import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.FluentUApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.browse.BrowseInteractor;
import app.util.AppPreferences;
import definitions.DefinitionRepository;
import display.DividerItem;
import display.PlaceholderItem;
import feedback.ReviewPopupItem;

public final class ReviewPopupListCallable implements Callable {

    public final Object input;
    public final Object extra;

    public final int id;

    public ReviewPopupListCallable(int id, Object input, Object extra) {
        this.id = id;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public Object call() {
        switch (id) {
            case 0:
                final PositionalDataSource.LoadInitialParams requestParams = (PositionalDataSource.LoadInitialParams) input;
                PlaylistDataSource playlistDataSource = (PlaylistDataSource) extra;
                Intrinsics.checkNotNullParameter(requestParams, "$params");
                Intrinsics.checkNotNullParameter(playlistDataSource, "this$0");
                final List pageItems = new ArrayList<>();
                int firstPage;
                // A request whose requestedStartPosition is at most requestCount counts as the first page.
                if (requestParams.requestedStartPosition <= playlistDataSource.requestCount) {
                    // With requestCount 2 and a requested start of 0, this is the first page; a
                    // start of 3 is not.
                    firstPage = 1;
                } else {
                    firstPage = 0;
                }
                // Unlike the range loader, requestCount is updated only when the placeholder is
                // added, and then it becomes 2.
                if (firstPage != 0 && FluentUApplication.retryCount == 1) {
                    pageItems.add(new PlaceholderItem());
                    playlistDataSource.requestCount = pageItems.size() + 1;
                }
                final List loadedItems = new ArrayList<>();
                final BrowseInteractor browseInteractor = playlistDataSource.browseInteractor;
                final String playlistUuid = playlistDataSource.playlistUuid;
                // The search uses the requested start and load size as given.
                loadedItems.addAll(browseInteractor.searchItems(requestParams.requestedStartPosition, requestParams.requestedLoadSize, playlistUuid));
                // An empty search adds no divider, so the first page may then hold only the
                // placeholder.
                if (firstPage != 0 && (loadedItems.isEmpty() ^ true)) {
                    loadedItems.add(0, new DividerItem());
                }
                pageItems.addAll(loadedItems);
                // Unlike the range loader, there is no position check, so a page that does not
                // start at the front can also get the popup.
                if (playlistDataSource.ratingInteractor.shouldShowReviewPopup()) {
                    final int size = pageItems.size();
                    playlistDataSource.browseInteractor.getRatingPosition();
                    if (size > 3) {
                        // getRatingPosition runs twice on this path and once on the other.
                        playlistDataSource.browseInteractor.getRatingPosition();
                        final ReviewPopupItem popupItem = playlistDataSource.ratingInteractor.getReviewPopupItem();
                        Intrinsics.checkNotNullExpressionValue(popupItem, "ratingInteractor.reviewPopupItem");
                        // For a page of more than three items the popup goes in at index 2;
                        // otherwise it is appended at the end.
                        pageItems.add(2, popupItem);
                    } else {
                        final ReviewPopupItem reviewPopupItem = playlistDataSource.ratingInteractor.getReviewPopupItem();
                        Intrinsics.checkNotNullExpressionValue(reviewPopupItem, "ratingInteractor.reviewPopupItem");
                        pageItems.add(reviewPopupItem);
                    }
                }
                return pageItems;
            default:
                // The definitions call passes the fixed flags 0, 0, 1, 0 and returns the service
                // result unchanged.
                return ((DefinitionRepository) input).api.service.fetchDefinitions(AppPreferences.getInstance().getAccessToken(), "get-definitions-data", (List) extra, 0, 0, 1, 0);
        }
    }
}
