/*
 * RecyclerView adapter for the help list that shows each HelpItem's title in a layout chosen by
 * the item's type. updateData replaces the whole list and reports the change as a full removal
 * followed by a full insertion. Only rows of type ITEM forward clicks, and they forward them to
 * the single registered OnItemClickListener. The listener is read when a click happens, so
 * removing it also silences rows that are already bound.
 */
package com.galvenor.fluentu.ui.settings.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;

import java.util.ArrayList;
import java.util.List;

public class HelpListAdapter extends RecyclerView.Adapter<HelpListAdapter.ViewHolder> {

    private List<HelpItem> items;
    private OnItemClickListener listener;

    public HelpListAdapter() {
        this.items = new ArrayList<>();
    }

    public void updateData(List<HelpItem> newItems) {
        int from = items.size();
        this.items.clear();
        this.items.addAll(newItems);
        // The old size is captured before clear, because afterwards items.size() would already be
        // zero. For example, 5 old items and 3 new ones report a removal of positions 0 to 4 and
        // then an insertion of positions 0 to 2.
        notifyItemRangeRemoved(0, from);
        notifyItemRangeInserted(0, newItems.size());
    }


    @Override
    public HelpListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case HelpItemType.CATEGORY: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_category, parent, false);
                break;
            }
            case HelpItemType.SECTION: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_section, parent, false);
                break;
            }
            // Every view type other than CATEGORY or SECTION, ITEM included, gets the plain item
            // layout.
            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, parent, false);
                break;
            }
        }

        return new HelpListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(HelpListAdapter.ViewHolder holder, int position) {
        holder.applyData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void removeItemClickListener() {
        this.listener = null;
    }

    public interface OnItemClickListener {
        void onItemClick(HelpItem item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvHelpItemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each of the three layouts inflated in onCreateViewHolder needs a TextView with the
            // id tvHelpItemTitle, or the title cannot be set.
            tvHelpItemTitle = (TextView) itemView.findViewById(R.id.tvHelpItemTitle);
        }

        void applyData(HelpItem model) {

            tvHelpItemTitle.setText(model.getTitle());
            // A new click listener is set on every bind, so a recycled view always acts on the
            // model it currently shows.
            itemView.setOnClickListener(v -> {
                if (listener != null && model.getType() == HelpItemType.ITEM) {
                    listener.onItemClick(model);
                }
            });

        }
    }


}
