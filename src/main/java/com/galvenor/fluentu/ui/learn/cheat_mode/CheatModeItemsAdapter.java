/*
 * Shows a list of word, definition and caption records, each wrapped in a CheatItem, and chooses
 * the row layout from the runtime class of the wrapped record. An item counts as selected while
 * its question list is non-empty: setChecked fills that list, clearSelection empties it,
 * getSelectedItems filters on it, and binding paints selected rows gray. Clicks go to the listener
 * with the CheatItem and the row's current adapter position.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FWord;

import java.util.ArrayList;
import java.util.List;

public class CheatModeItemsAdapter extends RecyclerView.Adapter<CheatModeItemsAdapter.BaseCheatViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on when rows are created and bound.
     */
    private static final int WORD = 0;
    private static final int DEFINITION = 1;
    private static final int CAPTION = 2;


    /**
     * The list passed in is stored, not copied, so addItems also appends to the caller's list.
     */
    private List<CheatItem> items;
    private OnItemClickListener onItemClickListener;


    public CheatModeItemsAdapter(List<CheatItem> items, OnItemClickListener onItemClickListener) {
        this.items = items;

        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the question list for one row and redraws only that row. A non-empty list makes the
     * row show as selected.
     */
    public void setChecked(int position, List<Integer> questions) {
        items.get(position).setQuestionList(questions);
        notifyItemChanged(position);
    }

    public void addItems(List<CheatItem> cheatItems) {
        items.addAll(cheatItems);

        // The start index is the new size minus the number added. For example, 5 items plus 3
        // added is reported as 3 rows inserted at position 5.
        notifyItemRangeInserted(items.size() - cheatItems.size(), cheatItems.size());
    }

    @Override
    public BaseCheatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Caption and word rows share the item_word_cheat layout; only definitions use
        // item_definition_cheat.
        switch (viewType) {
            case DEFINITION:
                return new DefinitionViewHolder(inflater.inflate(R.layout.item_definition_cheat, parent, false));
            case CAPTION:
                return new CaptionViewHolder(inflater.inflate(R.layout.item_word_cheat, parent, false));
            case WORD:
                return new WordViewHolder(inflater.inflate(R.layout.item_word_cheat, parent, false));
            default:
                return new DefinitionViewHolder(inflater.inflate(R.layout.item_word_cheat, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseCheatViewHolder holder, int position) {
        // Binds by the holder's view type. A type not listed here binds nothing.
        switch (holder.getItemViewType()) {
            case DEFINITION:
                ((DefinitionViewHolder)holder).bindData(items.get(position));
                break;
            case CAPTION:
                ((CaptionViewHolder)holder).bindData(items.get(position));
                break;
            case WORD:
                ((WordViewHolder)holder).bindData(items.get(position));
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks FWord, then FDefinition, then FCaption, and returns -1 if the record is none of
        // these.
        if (items.get(position).getItem() instanceof FWord) {
            return WORD;
        } else if (items.get(position).getItem() instanceof FDefinition) {
            return DEFINITION;
        } else if (items.get(position).getItem() instanceof FCaption) {
            return CAPTION;
        }
        return -1;
    }

    public List<CheatItem> getSelectedItems() {

        List<CheatItem> selected = new ArrayList<>();
        for (CheatItem item : items) {
            // Keeps items in list order and includes only those with at least one question.
            if (item.getQuestionList().size() > 0) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void clearSelection() {
        for (CheatItem item : items) {
            // Empties each question list in place, then refreshes every row, since any row's
            // background may change.
            item.getQuestionList().clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CheatItem getCheatItem(int position) {
        return items.get(position);
    }

    /**
     * Looks up tvText and tvId, so every row layout used here must contain both ids.
     */
    class BaseCheatViewHolder extends RecyclerView.ViewHolder {
        TextView tvText, tvId;

        BaseCheatViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tvText);
            tvId = itemView.findViewById(R.id.tvId);
        }
    }


    private class WordViewHolder extends BaseCheatViewHolder {

        WordViewHolder(View itemView) {
            super(itemView);
        }

        void bindData(CheatItem data) {
            FWord item = (FWord) data.getItem();

            tvText.setText(item.getSimplifyWord());

            tvId.setText(String.format("Word Id %s", String.valueOf(item.getPk())));


            // getAdapterPosition is read when the row is clicked, not when it is bound, so the
            // position stays correct after inserts. Only the CheatItem overload of the listener is
            // called.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(data, getAdapterPosition()));

            if (data.getQuestionList().size() > 0){
                // Both branches set a color because recycled rows would otherwise keep the
                // background of the item shown before.
                itemView.setBackgroundColor(Color.GRAY);
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

    }

    private class DefinitionViewHolder extends BaseCheatViewHolder {

        TextView tvValue;

        DefinitionViewHolder(View itemView) {
            super(itemView);
            // tvValue is looked up only for definition rows, which use the layout that holds it.
            tvValue = itemView.findViewById(R.id.tvValue);
        }

        void bindData(CheatItem data) {
            FDefinition item = (FDefinition) data.getItem();

            tvText.setText(item.getEngDefinition());

            tvValue.setText(String.format("Value: %s", item.getEntitySimple()));

            tvId.setText(String.format("Definition Id %s", String.valueOf(item.getPk())));


            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(data, getAdapterPosition()));

            if (data.getQuestionList().size() > 0){
                // Selection gray takes priority. Otherwise a definition with hasExample 0 is shown
                // peach, and any other definition is transparent.
                itemView.setBackgroundColor(Color.GRAY);
            } else if (item.getHasExample() == 0){
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_peach_ffdfcc));
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }

        }

    }

    private class CaptionViewHolder extends BaseCheatViewHolder {

        CaptionViewHolder(View itemView) {
            super(itemView);
        }

        void bindData(CheatItem data) {
            FCaption item = (FCaption) data.getItem();

            tvText.setText(item.getEngText());

            tvId.setText(String.format("Caption Id %s", String.valueOf(item.getPk())));

            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(data, getAdapterPosition()));

            if (data.getQuestionList().size() > 0){
                itemView.setBackgroundColor(Color.GRAY);
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

    }

    /**
     * This adapter calls only the CheatItem overload; the other three overloads are not called
     * here.
     */
    interface OnItemClickListener {

        void onItemClick(CheatItem item, int position);

        void onItemClick(FCaption item, int position);

        void onItemClick(FDefinition item, int position);

        void onItemClick(FWord item, int position);



    }

}
