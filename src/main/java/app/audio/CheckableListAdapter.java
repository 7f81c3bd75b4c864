/*
 * Shows a list of PlaylistItem2 entries as checkable rows in a RecyclerView, binding each row's
 * checked state and label from its item. The item's index doubles as the view type, which picks
 * the row layout, and each bound row gets a click listener built from its holder and position.
 */
package app.audio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import com.galvenor.fluentu.R;

public final class CheckableListAdapter extends RecyclerView.Adapter {
    public boolean enabled;
    public List<PlaylistItem2> items = new ArrayList<PlaylistItem2>();

    public final PlaylistItem2 getItem(final int n) {
        return this.items.get(n);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(final int n) {
        // Returning the index as the view type means index 1 gets the auto-pause layout in
        // onCreateViewHolder and every other value the plain checkable layout.
        return this.getItem(n).index;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder)viewHolder;
        final PlaylistItem2 item = this.getItem(n);
        itemViewHolder.checkedText.setChecked(item.checked);
        itemViewHolder.checkedText.setText(item.label);
        // A new listener is set on every bind, so the position it holds follows the item the
        // recycled row currently shows.
        itemViewHolder.checkedText.setOnClickListener(new CheckedToggleListener(itemViewHolder, n));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        if (n == 1) {
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_auto_pause, viewGroup, false));
        }
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checkable, viewGroup, false));
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public CheckedTextView checkedText;
        public final CheckableListAdapter adapter = CheckableListAdapter.this;

        public ItemViewHolder(final View view) {
            super(view);
            this.checkedText = (CheckedTextView)view.findViewById(R.id.checkedText);
        }
    }
}
