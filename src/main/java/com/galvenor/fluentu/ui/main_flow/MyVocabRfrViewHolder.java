/*
 * Binds MyVocabRfrModel rows of a RecyclerView list. The view binding is created once per holder
 * in the constructor. bindType runs for each row shown: it casts the item, fills the title and the
 * two counts, picks the lock or premium badge from the global user state, and re-attaches the
 * click handler.
 */
package com.galvenor.fluentu.ui.main_flow;

import android.view.View;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.databinding.ItemMyVocabRfrListBinding;
import com.galvenor.fluentu.ui.custom.listeners.OnRfrMyVocabItemClickListener;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.ui.main_flow.models.MyVocabRfrModel;

/**
 * Row of the "My Vocab" or "Ready for review" set: title, word and caption counts and the premium
 * or lock badge. A tap goes to the listener with the row position.
 */
public class MyVocabRfrViewHolder extends BaseViewHolder {
    private final ItemMyVocabRfrListBinding binding;
    private final OnRfrMyVocabItemClickListener listener;

    public MyVocabRfrViewHolder(View itemView, OnRfrMyVocabItemClickListener listener) {
        super(itemView);
        this.binding = ItemMyVocabRfrListBinding.bind(itemView);
        this.listener = listener;
    }

    @Override
    public void bindType(ListItem item, int pos) {
        // The cast throws ClassCastException if the adapter hands this holder another ListItem
        // type.
        MyVocabRfrModel model = (MyVocabRfrModel) item;
        binding.tvName.setText(model.getTitle());
        binding.tvWords.setText(String.valueOf(model.getWordsCount()));
        // The counts go through String.valueOf so that setText never takes a number as a resource
        // id.
        binding.tvCaptions.setText(String.valueOf(model.getCaptionsCount()));
        // free users see a lock on premium items instead of the premium badge
        if (FluentUApplication.userState == 1) {
            // A non-premium row shows neither badge in either state.
            binding.ivLock.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);
            binding.ivPremium.setVisibility(View.GONE);
        } else {
            binding.ivPremium.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);
            binding.ivLock.setVisibility(View.GONE);
        }
        // The handler is replaced on every bind. The position is read at tap time, so it follows
        // moves; for a removed row it is RecyclerView.NO_POSITION.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRfrMyVocabItemClick(getAdapterPosition(), binding.flPreview, binding.tvName);
            }
        });
    }
}
