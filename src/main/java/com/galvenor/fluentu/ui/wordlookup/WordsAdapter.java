/*
 * RecyclerView adapter over a list of WordItem. Each row shows the item's definition text, and a
 * tap hands that row's item to the OnWordClickListener given at construction. The list is kept by
 * reference, not copied, so changes made to it elsewhere appear only after a notify call on the
 * adapter.
 */
package com.galvenor.fluentu.ui.wordlookup;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.databinding.ItemDefWordsBinding;

import java.util.List;

/**
 * List of the alternative definitions of a word; a tap on a row hands its item to the listener.
 */
public class WordsAdapter extends RecyclerView.Adapter<WordsAdapter.WordViewHolder> {
    private final List<WordItem> items;
    private final OnWordClickListener listener;

    public WordsAdapter(List<WordItem> items, OnWordClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordViewHolder(ItemDefWordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        WordItem item = items.get(position);
        holder.binding.tvWord.setText(item.getDefinition());
        // The listener is set on every bind because holders are reused. The lambda captures the
        // item bound now, not the position.
        holder.itemView.setOnClickListener(v -> listener.onWordClick(item));
    }

    @Override
    public int getItemCount() {
        // The row count always follows the list's current size.
        return items.size();
    }

    public interface OnWordClickListener {
        void onWordClick(WordItem item);
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {
        final ItemDefWordsBinding binding;

        WordViewHolder(ItemDefWordsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
