/*
 * RecyclerView adapter for vocabulary rows. setItems compares the new list with the current one
 * and dispatches only the changed positions. setAudioState and clearAudioState mark which row's
 * audio is playing and refresh just that row. The holder class and layout depend on the own-set
 * flag and the language flag.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel;
import com.galvenor.fluentu.utils.diff_util.VocabModelDiffCallback;

import java.util.ArrayList;
import java.util.List;

public class VocabInbetweenAdapter extends RecyclerView.Adapter<BaseVocabViewHolder> {
    private List<VocabModel> vocabModels = new ArrayList<>();
    private VocabViewClickListener vocabViewElementsClickListener;
    /**
     * Holds 0 when nothing is playing. clearAudioState does nothing while the value is 0 or less.
     */
    private long playingDefinitionId;
    /**
     * Used only by OwnVocabViewHolder, for the remove button label.
     */
    private String flashcardName = "";
    /**
     * Read in onCreateViewHolder, so it must be set before rows are created. Holders that already
     * exist keep their old type, and this class never resets the flag.
     */
    private boolean isOwnVocabSet;
    private boolean isChineseOrJapanese;


    public VocabInbetweenAdapter() {
    }

    public VocabInbetweenAdapter(boolean isChineseOrJapanese) {
        this.isChineseOrJapanese = isChineseOrJapanese;
    }

    public void setChineseOrJapanese(boolean chineseOrJapanese) {
        isChineseOrJapanese = chineseOrJapanese;
    }

    public void setOwnVocabSet(String flashcardName) {
        this.flashcardName = flashcardName;
        isOwnVocabSet = true;
    }


    public void setVocabViewElementsClickListener(VocabViewClickListener vocabViewElementsClickListener) {
        this.vocabViewElementsClickListener = vocabViewElementsClickListener;
    }

    /**
     * Updates only the first row whose definition id matches. For example, setAudioState(42, true,
     * false) marks row 42 and stores 42, and a later call with false stores 0. If no row matches,
     * no row is refreshed, but the stored id still changes.
     */
    public void setAudioState(long id, boolean isPlaying, boolean isSlow) {
        for (int i = 0; i < vocabModels.size(); i++) {
            VocabModel vocabModel = vocabModels.get(i);
            if (vocabModel.getDefinitionId() == id) {
                vocabModel.setPlaying(isPlaying, isSlow);
                notifyItemChanged(i);
                break;
            }
        }
        playingDefinitionId = isPlaying ? id : 0;
    }

    @Override
    public long getItemId(int position) {
        // Returns the row's definition id as its item id.
        return vocabModels != null ? vocabModels.get(position).getDefinitionId() : super.getItemId(position);
    }

    /**
     * Stops only the row recorded by the last setAudioState call. It leaves playingDefinitionId
     * unchanged, so a repeated call finds that same row again.
     */
    public void clearAudioState() {
        if (playingDefinitionId > 0) {
            for (int i = 0; i < vocabModels.size(); i++) {
                VocabModel vocabModel = vocabModels.get(i);
                if (vocabModel.getDefinitionId() == playingDefinitionId) {
                    vocabModel.setPlaying(false, false);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public void setItems(List<VocabModel> items) {
        // The diff is computed while vocabModels still holds the old rows. The new rows are then
        // copied into the adapter's own list, so later changes to the caller's list do not alter
        // it.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new VocabModelDiffCallback(items, vocabModels));
        vocabModels.clear();
        vocabModels.addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public BaseVocabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Four layouts, chosen by whether this is the user's own set and by whether the language
        // is Chinese or Japanese.
        if (isOwnVocabSet) {
            int layout = isChineseOrJapanese ? R.layout.item_own_vocab_chinese_inbetween : R.layout.item_own_vocab_inbetween;
            View itemVocabView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new OwnVocabViewHolder(itemVocabView, vocabViewElementsClickListener, flashcardName);
        } else {
            int layout = isChineseOrJapanese ? R.layout.item_vocab_chinese_inbetween : R.layout.item_vocab_inbetween;
            View itemVocabView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new BaseVocabViewHolder(itemVocabView, vocabViewElementsClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVocabViewHolder holder, int position) {
        // Passes the language flag on every bind, so a change made through setChineseOrJapanese
        // affects text on rebind, even though the holder's layout stays the same.
        holder.applyData(vocabModels.get(position), isChineseOrJapanese);
    }

    @Override
    public int getItemCount() {
        return vocabModels.size();
    }


}
