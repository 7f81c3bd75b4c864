/*
 * Diffs two lists of content list items for DiffUtil. Two items count as the same entry when both
 * the id and the content type match. A matched entry counts as unchanged when equals holds.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.contentlist.ContentListItem;

import java.util.ArrayList;
import java.util.List;

public final class ListingDiffCallback extends DiffUtil.Callback {
  public List<ContentListItem> newItems;

  public List<ContentListItem> oldItems;

  public ListingDiffCallback(List<ContentListItem> newList, ArrayList<ContentListItem> oldList) {
    this.newItems = newList;
    this.oldItems = oldList;
  }

  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return ((ContentListItem)this.oldItems.get(oldItemPosition)).equals(this.newItems.get(newItemPosition));
  }

  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    ContentListItem oldItem = this.oldItems.get(oldItemPosition);
    ContentListItem newItem = this.newItems.get(newItemPosition);
    boolean same;
    // The id alone is not enough, because items of different content types may share an id. For
    // example, id 12 under two content types stays two separate rows.
    if (oldItem.id == newItem.id && oldItem.contentType.equals(newItem.contentType)) {
      same = true;
    } else {
      same = false;
    }
    return same;
  }

  @Override
  public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
    // Returns the default null payload, so a changed item is rebound in full.
    return super.getChangePayload(oldItemPosition, newItemPosition);
  }

  @Override
  public final int getNewListSize() {
    return this.newItems.size();
  }

  @Override
  public final int getOldListSize() {
    return this.oldItems.size();
  }
}
