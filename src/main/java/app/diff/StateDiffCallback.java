/*
 * Diffs lists of streak day items for DiffUtil. Days are matched by name, and a matched day counts
 * as unchanged when its integer state is equal. Changed days get a Bundle payload, so a receiving
 * adapter can apply a partial update instead of a full rebind.
 */
package app.diff;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import app.streak.DayItem;

public final class StateDiffCallback extends DiffUtil.Callback {
  public List<DayItem> newStates;

  public List<DayItem> oldStates;

  public StateDiffCallback(List<DayItem> newList, ArrayList<DayItem> oldList) {
    this.newStates = newList;
    this.oldStates = oldList;
  }

  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    boolean same;
    if (this.oldStates.get(oldItemPosition).state == this.newStates.get(newItemPosition).state) {
      same = true;
    } else {
      same = false;
    }
    return same;
  }

  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // equals is called on the old item's name, so names in the old list must be non-null.
    return this.oldStates.get(oldItemPosition).name.equals(this.newStates.get(newItemPosition).name);
  }

  @Override
  public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
    DayItem oldState = this.oldStates.get(oldItemPosition);
    DayItem newState = this.newStates.get(newItemPosition);
    // The Bundle is returned even when nothing was put into it.
    Bundle payload = new Bundle();
    newItemPosition = oldState.state;
    if (newItemPosition != newState.state) {
      // A receiving adapter must read the value from the payload under the key "state".
      payload.putInt("state", newItemPosition);
    }
    return payload;
  }

  @Override
  public final int getNewListSize() {
    return this.newStates.size();
  }

  @Override
  public final int getOldListSize() {
    return this.oldStates.size();
  }
}
