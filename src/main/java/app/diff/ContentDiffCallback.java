/*
 * Tells DiffUtil how to turn the old list of content rows into the new one. The two stored lists
 * give the sizes. Row identity comes from the view type plus either a popup type or an id and
 * content type pair, and equals decides content equality. DiffUtil asks areItemsTheSame first and
 * calls areContentsTheSame only for pairs it has matched.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import display.ContentItem;

import feedback.ReviewPopupItem;

import java.util.ArrayList;
import java.util.List;

public final class ContentDiffCallback extends DiffUtil.Callback {
  public List<? extends ContentItem> newRows;

  public List<? extends ContentItem> oldRows;

  public ContentDiffCallback(List<? extends ContentItem> newList, ArrayList<? extends ContentItem> oldList) {
    this.newRows = newList;
    this.oldRows = oldList;
  }

  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return ((ContentItem)this.oldRows.get(oldItemPosition)).equals(this.newRows.get(newItemPosition));
  }

  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    ContentItem oldRow = this.oldRows.get(oldItemPosition);
    ContentItem newRow = this.newRows.get(newItemPosition);
    // view type 2 rows are review popups, matched by review id instead of content id
    if (oldRow.getViewType() == newRow.getViewType() && (oldRow.getViewType() == 2 ? ((ReviewPopupItem)oldRow).type == ((ReviewPopupItem)newRow).type : oldRow.getId() == newRow.getId() && oldRow.getContentType().equals(newRow.getContentType()))) {
      // The int parameter is reused as the result flag: 1 means the same item and 0 means a
      // different one.
      oldItemPosition = 1;
    } else {
      oldItemPosition = 0;
    }
    return oldItemPosition != 0;
  }

  @Override
  public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
    // No custom payload is built, so DiffUtil's default null applies and each changed row is
    // rebound in full.
    return super.getChangePayload(oldItemPosition, newItemPosition);
  }

  @Override
  public final int getNewListSize() {
    return this.newRows.size();
  }

  @Override
  public final int getOldListSize() {
    return this.oldRows.size();
  }
}
