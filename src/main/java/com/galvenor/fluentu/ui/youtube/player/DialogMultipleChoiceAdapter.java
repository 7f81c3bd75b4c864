/*
 * Shows a list of strings as checkable rows and keeps their state in a boolean array shared with
 * the caller. getView reuses rows through a ViewHolder kept in the view tag, sets the check mark
 * from the array, then binds text and a click listener. A click toggles the row, writes the new
 * state back, and redraws the list. With isChinese set, options 0 and 1 cannot both be checked.
 */
package com.galvenor.fluentu.ui.youtube.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.galvenor.fluentu.R;

public final class DialogMultipleChoiceAdapter extends ArrayAdapter<String> {

  private final LayoutInflater layoutInflater;
  private final String[] values;
  /**
   * The caller's own array, not a copy, so getCheckedItems returns live choices; it needs at least
   * values.length entries.
   */
  private boolean[] checkedItems;
  private final boolean isChinese;

  public DialogMultipleChoiceAdapter(Context context, String[] values,
      boolean[] checkedItems, boolean isChinese) {
    super(context, R.layout.item_multiple_choice, values);
    this.isChinese = isChinese;
    layoutInflater = LayoutInflater.from(context);
    this.values = values;
    this.checkedItems = checkedItems;
  }

  public boolean[] getCheckedItems() {
    return checkedItems;
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    View view;
    DialogMultipleChoiceAdapter.ViewHolder holder;
    if (convertView == null) {
      view = layoutInflater.inflate(R.layout.item_multiple_choice, parent, false);
      holder = new DialogMultipleChoiceAdapter.ViewHolder(view);
      view.setTag(holder);
    } else {
      view = convertView;
      holder = (DialogMultipleChoiceAdapter.ViewHolder) view.getTag();
    }

    // Set on every bind because a reused row still shows the previous row's state.
    holder.textView.setChecked(checkedItems[position]);
    holder.applyData(position);
    return view;
  }

  private class ViewHolder {

    CheckedTextView textView;

    ViewHolder(View view) {
      this.textView = view.findViewById(R.id.textDialog);
    }

    void applyData(int position) {
      textView.setText(values[position]);
      textView.setOnClickListener(view -> {
        // For Chinese the first two options exclude each other
        if (isChinese && !((CheckedTextView) view).isChecked()) {
          if (position == 0) {
            checkedItems[1] = false;
          } else if (position == 1) {
            checkedItems[0] = false;
          }
        }
        CheckedTextView checkedTextView = (CheckedTextView) view;
        checkedTextView.toggle();
        checkedItems[position] = checkedTextView.isChecked();
        notifyDataSetChanged();
      });
    }
  }
}
