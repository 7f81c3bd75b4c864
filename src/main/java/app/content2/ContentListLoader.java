/*
 * Builds the first page of browse rows: an optional placeholder header, then the items the browse
 * interactor loads, then an optional review prompt. It writes headerCount back into the owner,
 * where the paging callback reads it.
 */
package app.content2;

import com.galvenor.fluentu.FluentUApplication;

import androidx.paging.PositionalDataSource.LoadInitialParams;

import display.PlaceholderItem;

import feedback.ReviewPopupItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ContentListLoader implements Callable {
  public final LoadInitialParams params;
  public final DefaultBrowseDataSource owner;

  public ContentListLoader(LoadInitialParams params, DefaultBrowseDataSource browseDataSource) {
    this.params = params;
    this.owner = browseDataSource;
  }

  @Override
  public final Object call() {
    ArrayList list = new ArrayList<>();
    // The placeholder is added only for userState 1 and a start at or before the current header
    // count.
    if (params.requestedStartPosition <= owner.headerCount && FluentUApplication.userState == 1) {
      list.add(new PlaceholderItem());
      owner.headerCount = list.size();
    }
    list.addAll(owner.browseInteractor.loadItems(params.requestedStartPosition, params.requestedLoadSize));
    if (owner.ratingInteractor.shouldShowReviewPopup()) {
      // size counts the placeholder, so a placeholder plus two items (3) gets the prompt appended.
      int size = list.size();
      owner.browseInteractor.getRatingPosition();
      // longer pages get the review prompt as their third entry, shorter ones at the end
      if (size > 3) {
        owner.browseInteractor.getRatingPosition();
        ReviewPopupItem item = owner.ratingInteractor.getReviewPopupItem();
        list.add(2, item);
      } else {
        ReviewPopupItem item = owner.ratingInteractor.getReviewPopupItem();
        list.add(item);
      }
    }
    return list;
  }
}
