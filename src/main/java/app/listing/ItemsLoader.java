/*
 * Builds the initial page of rows for a paged list and returns it from call(). The kind field
 * picks the source: 0 treats dataSource as a RecordsPresenter, any other value as a
 * BrowsePagedSource. Both paths fetch rows from the source's browseInteractor for the requested
 * start and size. On the first page, when the static retryCount equals 1, a placeholder row is put
 * in front, and the source's header counter is updated. The browse path also puts a divider before
 * the fetched rows and may insert a review popup.
 */
package app.listing;

import androidx.paging.PositionalDataSource;
import browse.BrowsePagedSource;
import com.galvenor.fluentu.FluentUApplication;
import display.DividerItem;
import display.PlaceholderItem;
import kotlin.jvm.internal.Intrinsics;
import feedback.ReviewPopupItem;
import app.browse.BrowseDataSource;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ItemsLoader implements Callable {
    /**
     * 0 selects the records path and every other value selects the browse path.
     */
    public final int kind;
    public final PositionalDataSource.LoadInitialParams params;
    /**
     * Cast in call() to the type that kind implies, so a mismatched pair fails there with
     * ClassCastException.
     */
    public final BrowseDataSource dataSource;

    public ItemsLoader(PositionalDataSource.LoadInitialParams loadParams, BrowseDataSource dataSource, int i) {
        this.kind = i;
        this.params = loadParams;
        this.dataSource = dataSource;
    }

    @Override
    public final Object call() {
        boolean firstPage = false;
        switch (this.kind) {
            case 0:
                PositionalDataSource.LoadInitialParams loadParams = this.params;
                RecordsPresenter recordsPresenter = (RecordsPresenter) this.dataSource;
                Intrinsics.checkNotNullParameter(loadParams, "$params");
                Intrinsics.checkNotNullParameter(recordsPresenter, "this$0");
                ArrayList records = new ArrayList();
                // A start at or below headerCount counts as the first page: with headerCount 1,
                // start 0 is first and start 20 is not.
                if (loadParams.requestedStartPosition <= recordsPresenter.headerCount) {
                    firstPage = true;
                }
                if (firstPage && FluentUApplication.retryCount == 1) {
                    records.add(new PlaceholderItem());
                    // headerCount becomes the number of rows put in front, here 1, and later loads
                    // compare their start against it.
                    recordsPresenter.headerCount = records.size();
                }
                // Fetched rows follow any placeholder, so a first page of 20 rows becomes a list
                // of 21.
                records.addAll(recordsPresenter.browseInteractor.loadItems(loadParams.requestedStartPosition, loadParams.requestedLoadSize));
                return records;
            default:
                PositionalDataSource.LoadInitialParams browseParams = this.params;
                BrowsePagedSource browsePagedSource = (BrowsePagedSource) this.dataSource;
                Intrinsics.checkNotNullParameter(browseParams, "$params");
                Intrinsics.checkNotNullParameter(browsePagedSource, "this$0");
                ArrayList items = new ArrayList();
                // This is the same first-page test as the records path, made against requestCount.
                if (browseParams.requestedStartPosition <= browsePagedSource.requestCount) {
                    firstPage = true;
                }
                if (firstPage) {
                    if (FluentUApplication.retryCount == 1) {
                        items.add(new PlaceholderItem());
                        // requestCount becomes the prepended count plus one, so 2, which moves the
                        // first-page limit for later loads.
                        browsePagedSource.requestCount = items.size() + 1;
                    }
                }
                // Fetched rows go into their own list so the divider lands at index 0 of those
                // rows, after any placeholder.
                ArrayList pageItems = new ArrayList();
                pageItems.addAll(browsePagedSource.browseInteractor.loadItems(browseParams.requestedStartPosition, browseParams.requestedLoadSize));
                // An empty fetch gets no divider, so a first page with no data stays empty apart
                // from any placeholder.
                if (firstPage && (!pageItems.isEmpty())) {
                    pageItems.add(0, new DividerItem());
                }
                items.addAll(pageItems);
                if (browsePagedSource.ratingInteractor.shouldShowReviewPopup()) {
                    // size counts the placeholder and divider too: placeholder, divider and 5 rows
                    // give 7, so the popup goes in at index 2, right after those two.
                    int size = items.size();
                    browsePagedSource.browseInteractor.getRatingPosition();
                    // Larger pages get the review popup as the third item, smaller ones at the end.
                    if (size > 3) {
                        browsePagedSource.browseInteractor.getRatingPosition();
                        ReviewPopupItem reviewPopupItem = browsePagedSource.ratingInteractor.getReviewPopupItem();
                        // Throws if the rating interactor returns a null popup item, before the
                        // list is changed.
                        Intrinsics.checkNotNullExpressionValue(reviewPopupItem, "ratingInteractor.reviewPopupItem");
                        items.add(2, reviewPopupItem);
                    } else {
                        ReviewPopupItem reviewPopupItem = browsePagedSource.ratingInteractor.getReviewPopupItem();
                        Intrinsics.checkNotNullExpressionValue(reviewPopupItem, "ratingInteractor.reviewPopupItem");
                        items.add(reviewPopupItem);
                    }
                }
                return items;
        }
    }
}
