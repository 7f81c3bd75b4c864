/*
 * Shows search hits in a RecyclerView, each as a row with a word and its translation, and can
 * highlight the current query in both. Callers push results through setItems, which replaces the
 * held list and rebinds every row. The highlight query and the click listener are plain fields
 * that are read only when a row binds or is tapped, so a change to either shows only on rows bound
 * afterwards. Each row's holder casts its item back to TranslationModel and passes that model to
 * the listener when the row is tapped.
 */
package com.galvenor.fluentu.ui.main_flow.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.main_flow.BaseViewHolder;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.ui.main_flow.search.OnItemClickListener;
import com.galvenor.fluentu.ui.main_flow.search.model.TranslationModel;
import com.galvenor.fluentu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter<BaseViewHolder> implements SearchListAdapter<TranslationModel> {

    /**
     * Owned by the adapter: setItems copies elements into this list and does not keep the caller's
     * list, so later edits to the caller's list do not reach the rows.
     */
    private List<TranslationModel> translationModelList = new ArrayList<>();
    private OnItemClickListener<TranslationModel> onItemClickListener;
    private String highlightQuery;
    /**
     * Resolved once from the context in the constructor and reused for every highlighted row.
     */
    private int highlightColor;

    public WordListAdapter(Context context) {
        highlightColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_word, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The item is passed as a list row and cast back to TranslationModel inside the holder.
        holder.bindType(translationModelList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return translationModelList.size();
    }

    public void setOnItemClickListener(OnItemClickListener<TranslationModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setItems(List<TranslationModel> newData) {
        // Clear, then copy, so the new data fully replaces the old; an empty newData leaves zero
        // rows. notifyDataSetChanged then rebinds every row, because no per-item difference is
        // computed.
        translationModelList.clear();
        translationModelList.addAll(newData);
        notifyDataSetChanged();

    }

    /**
     * No notify call is made here, so rows already on screen keep their old highlighting until
     * they are bound again, for example after the next setItems.
     */
    public void setHighlightQuery(String highlightedQuery) {
        this.highlightQuery = highlightedQuery;
    }

    class ViewHolder extends BaseViewHolder {

        private final TextView tvWord;
        private final TextView tvTranslation;

        public ViewHolder(View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.search_result_word);
            tvTranslation = itemView.findViewById(R.id.search_result_word_translation);
        }

        @Override
        public void bindType(ListItem item, int position) {
            applyData((TranslationModel) item);
        }

        private void applyData(TranslationModel translationModel) {
            String word = translationModel.getOriginal();
            String translation = translationModel.getTranslation();

            // A null or empty query shows plain text; any other query sends both strings through
            // Utils.highlightText with the same colour.
            if (highlightQuery != null && !highlightQuery.isEmpty()) {
                tvWord.setText(Utils.highlightText(word, highlightQuery, highlightColor));
                tvTranslation.setText(Utils.highlightText(translation, highlightQuery, highlightColor));
            } else {
                tvWord.setText(word);
                tvTranslation.setText(translation);
            }

            // The click handler is reattached on every bind, so a recycled view reports the model
            // it shows now. onItemClickListener is read at tap time, so it must be set before the
            // user taps a row.
            itemView.setOnClickListener(view -> onItemClickListener.onClick(translationModel));
        }
    }
}
