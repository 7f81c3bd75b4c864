package app.content2;

import com.galvenor.fluentu.FluentUApplication;

import androidx.paging.PositionalDataSource.LoadRangeParams;

import display.PlaceholderItem;

import feedback.ReviewPopupItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads an initial page; only position 0 gets the header placeholder and the review prompt.
 */
public final class ContentPageLoader implements Callable {
  public final LoadRangeParams params;
  public final DefaultBrowseDataSource owner;

  public ContentPageLoader(LoadRangeParams params, DefaultBrowseDataSource browseDataSource) {
    this.params = params;
    this.owner = browseDataSource;
  }

  @Override
  public final Object call() {
    ArrayList list = new ArrayList<>();
    if (params.startPosition == 0 && FluentUApplication.userState == 1) {
      list.add(new PlaceholderItem());
      owner.headerCount = list.size();
    }
    // Repository offsets skip the header rows. For example, start 0 always asks for 0,
    // and start 20 with one header asks for 19.
    list.addAll(owner.browseInteractor.loadItems(params.startPosition == 0 ? 0 : params.startPosition - owner.headerCount, params.loadSize));
    // The prompt is shown only on the first page, so later pages never repeat it.
    if (owner.ratingInteractor.shouldShowReviewPopup() && params.startPosition == 0) {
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
