/*
 * Shows PlayerOption items as checkable rows in a RecyclerView, with one layout for subtitle
 * options and another for every other type. Tapping a row flips its check mark, writes the new
 * state into the item and redraws the list. The caller reads the edited items back through
 * getPlayerOptionList.
 */
package com.galvenor.fluentu.ui.audio_player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerOptionsAdapter extends RecyclerView.Adapter {

  /**
   * View type codes matched against PlayerOption.getType(): onCreateViewHolder uses
   * item_multiple_choice for SUBTITLE_ITEM and item_auto_pause for any other value.
   */
  public static final int SUBTITLE_ITEM = 1;
  public static final int OTHER_ITEM = 2;

  private List<PlayerOption> playerOptionList = new ArrayList<>();
  private boolean isChinese;

  /**
   * Returns the live list, including selection changes made by taps.
   */
  public List<PlayerOption> getPlayerOptionList() {
    return playerOptionList;
  }

  /**
   * A null argument empties the current list; otherwise the given list object itself is kept, so
   * later changes to it are shared with the caller.
   */
  public void setItems(List<PlayerOption> playerOptionList) {
    if (playerOptionList == null) {
      this.playerOptionList.clear();
    } else {
      this.playerOptionList = playerOptionList;
    }
  }

  public void setChinese(boolean chinese) {
    isChinese = chinese;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == SUBTITLE_ITEM) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_choice, parent,
              false);
      return new ViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_auto_pause, parent, false);
      return new ViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((ViewHolder) holder).applyItem(position);
  }

  @Override
  public int getItemViewType(final int position) {
    return getItem(position).getType();
  }

  private PlayerOption getItem(final int position) {
    return playerOptionList.get(position);
  }

  @Override
  public int getItemCount() {
    return playerOptionList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    public CheckedTextView textView;

    public ViewHolder(View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.textDialog);
    }

    public void applyItem(int position) {
      PlayerOption item = getItem(position);
      textView.setChecked(item.isSelected());
      textView.setText(item.getTitle());

      textView.setOnClickListener(v -> {
        // For Chinese the first two options exclude each other:
        // checking one of them unchecks the other
        if (isChinese) {
          // The state is read before toggle(), so an unchecked row here is about to become
          // checked. For example, with row 0 checked, tapping row 1 clears row 0 and then checks
          // row 1.
          if (!((CheckedTextView) v).isChecked()) {
            if (position == 0) {
              getItem(1).setSelected(false);
            } else if (position == 1) {
              getItem(0).setSelected(false);
            }
          }
        }
        ((CheckedTextView) v).toggle();
        getItem(position).setSelected(((CheckedTextView) v).isChecked());
        // Full refresh, so a partner row unchecked above is redrawn too.
        notifyDataSetChanged();
      });
    }
  }
}
