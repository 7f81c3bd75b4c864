/*
 * Diffs two lists of media entries for DiffUtil. Entries are matched by numeric id alone, and
 * equals then decides whether a matched entry needs rebinding.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import app.study.MediaInfo;

public final class MediaDiffCallback extends DiffUtil.Callback {
  public List<? extends MediaInfo> newMedia;

  public List<? extends MediaInfo> oldMedia;

  public MediaDiffCallback(List<? extends MediaInfo> newList, ArrayList<? extends MediaInfo> oldList) {
    this.newMedia = newList;
    this.oldMedia = oldList;
  }

  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return ((MediaInfo)this.oldMedia.get(oldItemPosition)).equals(this.newMedia.get(newItemPosition));
  }

  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    boolean same;
    // Only the id decides identity, so a media entry that moves position but keeps its id is
    // treated as moved, not removed and reinserted.
    if (((MediaInfo)this.oldMedia.get(oldItemPosition)).id == ((MediaInfo)this.newMedia.get(newItemPosition)).id) {
      same = true;
    } else {
      same = false;
    }
    return same;
  }

  @Override
  public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
    // Returns the default null payload, so a changed entry is rebound in full.
    return super.getChangePayload(oldItemPosition, newItemPosition);
  }

  @Override
  public final int getNewListSize() {
    return this.newMedia.size();
  }

  @Override
  public final int getOldListSize() {
    return this.oldMedia.size();
  }
}
