/*
 * Handles a tap on one option row of OptionsAdapter. It flips the row's CheckedTextView, writes
 * the new state into the adapter's shared checked array at this position and redraws the list.
 */
package app.player.ui;

import android.view.View;
import android.widget.CheckedTextView;

public final class CheckClickListener implements View.OnClickListener {
    public final OptionsAdapter.ViewHolder holder;
    public final int position;

    public CheckClickListener(OptionsAdapter.ViewHolder viewHolder, int position) {
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OptionsAdapter optionsAdapter = this.holder.adapter;
        int position = this.position;
        // In exclusive mode, checking row 0 or row 1 first unchecks the other of those two rows;
        // rows from index 2 on are never touched here.
        if (optionsAdapter.exclusive && !((CheckedTextView) view).isChecked()) {
            if (position == 0) {
                optionsAdapter.checked[1] = false;
            } else if (position == 1) {
                optionsAdapter.checked[0] = false;
            }
        }
        CheckedTextView checkedTextView = (CheckedTextView) view;
        checkedTextView.toggle();
        optionsAdapter.checked[position] = checkedTextView.isChecked();
        optionsAdapter.notifyDataSetChanged();
    }
}
