/*
 * Binds AlreadyknownModel rows of a RecyclerView list. The view binding is created once per holder
 * in the constructor. bindType runs for every row it shows: it casts the item, fills the word
 * count, picks which badge to show from the global user state, and re-attaches the click handler.
 */
package com.galvenor.fluentu.ui.main_flow;

import android.view.View;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.databinding.ItemAlreadyKnownBinding;
import com.galvenor.fluentu.ui.custom.listeners.OnRfrMyVocabItemClickListener;
import com.galvenor.fluentu.ui.main_flow.models.AlreadyknownModel;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;

/**
 * Row of the "Already known" set: its word count and the premium or lock badge. A tap goes to
 * the listener with the row position.
 */
public class AlreadyKnownViewHolder extends BaseViewHolder {
    private final ItemAlreadyKnownBinding binding;
    private final OnRfrMyVocabItemClickListener listener;

    public AlreadyKnownViewHolder(View itemView, OnRfrMyVocabItemClickListener listener) {
        super(itemView);
        this.binding = ItemAlreadyKnownBinding.bind(itemView);
        this.listener = listener;
    }

    @Override
    public void bindType(ListItem item, int pos) {
        // The cast throws ClassCastException if the adapter hands this holder any other ListItem
        // type.
        AlreadyknownModel model = (AlreadyknownModel) item;
        binding.tvWords.setText(String.valueOf(model.getWordsCount()));
        // free users see a lock on premium items instead of the premium badge
        if (FluentUApplication.userState == 1) {
            // In the other state the badges swap roles, and a non-premium row shows neither badge.
            binding.ivLock.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);
            binding.ivPremium.setVisibility(View.GONE);
        } else {
            binding.ivPremium.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);
            binding.ivLock.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind. getAdapterPosition is read at tap time, so it
        // follows moves; for a row already removed it is RecyclerView.NO_POSITION.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                // tvName is passed along with flPreview but is not filled here, so it shows
                // whatever the layout gives it.
                listener.onRfrMyVocabItemClick(getAdapterPosition(), binding.flPreview, binding.tvName);
            }
        });
    }
}
