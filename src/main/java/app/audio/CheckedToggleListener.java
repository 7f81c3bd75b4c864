/*
 * Click handler for one row of a CheckableListAdapter: it toggles the row's CheckedTextView,
 * copies the new state into the adapter item at the same position, and redraws the list.
 */
package app.audio;

import android.view.View;
import android.widget.CheckedTextView;

public final class CheckedToggleListener implements View.OnClickListener
{
    public final CheckableListAdapter.ItemViewHolder holder;
    public final int position;
    
    public CheckedToggleListener(final CheckableListAdapter.ItemViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        final CheckableListAdapter.ItemViewHolder holder = this.holder;
        final int position = this.position;
        // when enabled, checking one of the first two items unchecks the other
        if (holder.adapter.enabled && !((CheckedTextView)view).isChecked()) {
            if (position == 0) {
                holder.adapter.getItem(1).checked = false;
            }
            else if (position == 1) {
                holder.adapter.getItem(0).checked = false;
            }
        }
        // The partner is cleared before the toggle because the test above reads the state before
        // the click flips it; notifyDataSetChanged then redraws both rows.
        final CheckedTextView checkedTextView = (CheckedTextView)view;
        checkedTextView.toggle();
        holder.adapter.getItem(position).checked = checkedTextView.isChecked();
        holder.adapter.notifyDataSetChanged();
    }
}
