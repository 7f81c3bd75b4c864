/*
 * Bundles several background jobs behind one Callable, and the kind field picks which body call()
 * runs against the target and other objects it was given. Kind 0 asks the auth service whether an
 * email is valid and in use. Kind 1 builds an Observable that fetches captions by id, hands errors
 * to AccessTokenErrorHandler and retries. Kind 2 and every other value build one page of a
 * positional paged list, for a records presenter or a browse paged source. Those page builders
 * write header counts back onto the object they read from, so loading the first page changes that
 * object's fields.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import androidx.paging.PositionalDataSource;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.net.models.AccessToken;

import app.listing.RecordsPresenter;
import feedback.ReviewPopupItem;
import app.util.AppPreferences;
import browse.BrowsePagedSource;
import display.DividerItem;
import display.PlaceholderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ListCallable implements Callable {
   // selects which of the call bodies below runs
   public final int kind;
   /**
    * target and other hold the receiver and the argument, and their casts depend on kind; a pair
    * that does not match the kind fails with ClassCastException inside call().
    */
   public final Object target;
   public final Object other;

   public ListCallable(int kind, Object target, Object other) {
      this.kind = kind;
      this.target = target;
      this.other = other;
   }

   @Override
   public final Object call() {
      int kind = this.kind;
      // Only the default branch ever clears this flag, when a later page loads; it decides whether
      // a divider goes before the loaded items.
      boolean firstPage = true;
      switch(kind) {
      case 0:
         AuthInteractor authInteractor = (AuthInteractor)this.target;
         String email = (String)this.other;
         return authInteractor.authService.service.checkEmail("check-email-is-valid-and-used", email);
      case 1:
         SyncInteractorBase syncInteractor = (SyncCaptionsInteractor)this.target;
         List captionIds = (List)this.other;
         Observable captionsRequest = syncInteractor.api.service.fetchCaptions(AppPreferences.getInstance().getAccessToken(), "get-captions-by-ids", captionIds);
         // Because of defer, the BackgroundTask2 body does not run until something subscribes to
         // storeCaptions.
         Observable storeCaptions = Observable.defer(new BackgroundTask2(1, syncInteractor, captionIds));
         Observable<AccessToken> accessToken = syncInteractor.getAccessToken();
         // Errors the handler does not absorb reach retryWhen, which resubscribes to the chain as
         // RetryWithDelay directs, built with 3, 2000 and the interactor's simple class name.
         return captionsRequest.onErrorResumeNext(new AccessTokenErrorHandler(syncInteractor, accessToken, storeCaptions)).retryWhen(new RetryWithDelay(3, 2000, SyncCaptionsInteractor.class.getSimpleName()));
      case 2:
         PositionalDataSource.LoadRangeParams recordParams = (PositionalDataSource.LoadRangeParams)this.target;
         RecordsPresenter recordsPresenter = (RecordsPresenter)this.other;
         Intrinsics.checkNotNullParameter(recordParams, "$params");
         Intrinsics.checkNotNullParameter(recordsPresenter, "this$0");
         ArrayList records = new ArrayList();
         // Only the first page (startPosition 0) gets a placeholder row, and only when userState
         // is 1; headerCount then becomes 1. For later pages or other user states, headerCount is
         // left unchanged.
         if (recordParams.startPosition == 0 && FluentUApplication.userState == 1) {
            records.add(new PlaceholderItem());
            recordsPresenter.headerCount = records.size();
         }

         // Loaded items follow any placeholder, so a first page with loadSize 20 can hold 21
         // entries.
         records.addAll(recordsPresenter.browseInteractor.loadItems(recordParams.startPosition, recordParams.loadSize));
         return records;
      default:
         PositionalDataSource.LoadRangeParams params = (PositionalDataSource.LoadRangeParams)this.target;
         BrowsePagedSource pagedSource = (BrowsePagedSource)this.other;
         Intrinsics.checkNotNullParameter(params, "$params");
         Intrinsics.checkNotNullParameter(pagedSource, "this$0");
         ArrayList items = new ArrayList();
         // On the first page, requestCount is set to the placeholder count plus one: 2 when
         // userState is 1, otherwise 1. This is set before it is known whether a divider will be
         // added.
         if (params.startPosition == 0) {
            if (FluentUApplication.userState == 1) {
               items.add(new PlaceholderItem());
            }

            pagedSource.requestCount = items.size() + 1;
         } else {
            firstPage = false;
         }

         ArrayList loaded = new ArrayList();
         loaded.addAll(pagedSource.browseInteractor.loadItems(params.startPosition, params.loadSize));
         // The divider goes at index 0 of the loaded items, so it sits after the placeholder and
         // is skipped when nothing loads.
         if (firstPage && !loaded.isEmpty()) {
            loaded.add(0, new DividerItem());
         }

         items.addAll(loaded);
         // The review popup is only considered on the first page, and only when the rating
         // interactor allows it. With more than 3 items it is inserted at index 2, for example
         // placeholder, divider, popup, then the content. Otherwise it is appended at the end.
         if (pagedSource.ratingInteractor.shouldShowReviewPopup() && params.startPosition == 0) {
            int size = items.size();
            pagedSource.browseInteractor.getRatingPosition();
            if (size > 3) {
               pagedSource.browseInteractor.getRatingPosition();
               ReviewPopupItem popupItem = pagedSource.ratingInteractor.getReviewPopupItem();
               Intrinsics.checkNotNullExpressionValue(popupItem, "ratingInteractor.reviewPopupItem");
               items.add(2, popupItem);
            } else {
               ReviewPopupItem lastPopupItem = pagedSource.ratingInteractor.getReviewPopupItem();
               Intrinsics.checkNotNullExpressionValue(lastPopupItem, "ratingInteractor.reviewPopupItem");
               items.add(lastPopupItem);
            }
         }

         return items;
      }
   }
}
