/*
 * Callable with two jobs chosen by kind. Kind 0 fetches definition preview captions for a query
 * string through the ComprehensibleRepository's API service. Any other kind builds one page for a
 * browse PositionalDataSource: the first page gets placeholder and stats header items ahead of the
 * rows and a review popup when the rating interactor asks for one, and a later short page gets a
 * footer. The loadedCount set while building the first page is subtracted from every later offset,
 * and hasMore keeps the footer from being added twice.
 */
package app.sync;

import androidx.paging.PositionalDataSource;
import android.content.Context;

import com.galvenor.fluentu.FluentUApplication;

import app.browse2.BrowseDataSource;
import app.settings.LocalStore;
import display.ContentModel2;
import display.PlaceholderItem;
import feedback.ReviewPopupItem;
import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PreviewItemsTask implements Callable {
    public final int kind;
    public final Object source;
    public final Object argument;

    public PreviewItemsTask(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    public final Object call() {
        switch (this.kind) {
            case 0:
                // Kind 0 leaves the switch and falls through to the preview-caption request at the
                // end.
                break;
            default: {
                PositionalDataSource.LoadRangeParams params = (PositionalDataSource.LoadRangeParams) this.source;
                BrowseDataSource interactor = (BrowseDataSource) this.argument;
                ArrayList list = new ArrayList<>();
                // Only the first page (offset 0) gets the placeholder and header items;
                // loadedCount records how many slots they take.
                if (params.startPosition == 0) {
                    // When retryCount is 1 a placeholder goes first; loadedCount is updated after
                    // each group is added so that it covers every item placed before the rows.
                    if (FluentUApplication.retryCount == 1) {
                        list.add(new PlaceholderItem());
                        interactor.setLoadedCount(list.size());
                    }
                    LocalStore headerProvider = interactor.contentInteractor;
                    if (headerProvider != null) {
                        Context context = interactor.context;
                        // Which header items are built depends on whether the user has a
                        // subscription.
                        list.addAll(headerProvider.buildStatItems(interactor.accessInteractor.hasSubscription(), context));
                        interactor.setLoadedCount(list.size());
                    }
                }
                ArrayList page = new ArrayList<>();
                // The offset is shifted back by loadedCount so the interactor's own paging ignores
                // the header items, e.g. offset 20 with 3 headers asks for rows from 17.
                page.addAll(interactor.getBrowseInteractor().loadItems(params.startPosition - interactor.getLoadedCount(), params.loadSize));
                list.addAll(page);
                if (interactor.ratingInteractor.shouldShowReviewPopup() && params.startPosition == 0) {
                    int size = list.size();
                    interactor.getBrowseInteractor().getRatingPosition();
                    // the review popup goes to the third slot when the list is long enough
                    if (size > 3) {
                        interactor.getBrowseInteractor().getRatingPosition();
                        ReviewPopupItem popupItem = interactor.ratingInteractor.getReviewPopupItem();
                        // The insert index counts placeholder and header items too, so with P, H1,
                        // H2, R1 the popup lands between H1 and H2; a list of three or fewer items
                        // gets it at the end.
                        list.add(2, popupItem);
                    } else {
                        ReviewPopupItem popupItem = interactor.ratingInteractor.getReviewPopupItem();
                        list.add(popupItem);
                    }
                }
                // a short page after the first one means the end was reached: add the footer once
                if (params.startPosition != 0 && page.size() < params.loadSize && !interactor.getHasMore()) {
                    // hasMore is set even when no footer is added because headerProvider is null,
                    // and the check above then skips any later short page.
                    interactor.setHasMore(true);
                    LocalStore headerProvider = interactor.contentInteractor;
                    if (headerProvider != null) {
                        list.add(new ContentModel2(AppPreferences.getInstance().getUserLang(), 10L));
                    }
                }
                return list;
            }
        }

        // Kind 0 expects source to be a ComprehensibleRepository and argument the query string.
        ComprehensibleRepository repository = (ComprehensibleRepository) this.source;
        String query = (String) this.argument;
        return repository.api.service.fetchDefComprehensibles(AppPreferences.getInstance().getAccessToken(), 6, query, "get-definitions-preview-captions");
    }
}
