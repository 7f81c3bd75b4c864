/*
 * DiffUtil reads both sizes and then compares old and new positions pairwise. Only pairs that
 * areItemsTheSame matches go on to areContentsTheSame, which decides whether the row is rebound.
 * Neither list may change while the diff runs.
 */
package com.galvenor.fluentu.utils.diff_util;

import androidx.recyclerview.widget.DiffUtil;

import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel;

import java.util.List;

/**
 * DiffUtil callback for vocabulary rows: a row is the same item when its definition id matches,
 * and unchanged when the shown texts, learn status and playing state match.
 */
public class VocabModelDiffCallback extends DiffUtil.Callback {

    private final List<VocabModel> newItems;
    private final List<VocabModel> oldItems;

    /**
     * New list comes first, old list second.
     */
    public VocabModelDiffCallback(List<VocabModel> newItems, List<VocabModel> oldItems) {
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).getDefinitionId() == newItems.get(newItemPosition).getDefinitionId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        VocabModel old = oldItems.get(oldItemPosition);
        VocabModel brandNew = newItems.get(newItemPosition);
        // The main word is compared with equals called on the old item, so it must be non-null
        // there; the other texts go through the null-tolerant equal. A row whose only change is
        // that it started playing, or switched to slow, still counts as changed and is redrawn.
        return old.getMainWord().equals(brandNew.getMainWord())
                && equal(old.getSecondWord(), brandNew.getSecondWord())
                && equal(old.getTranslation(), brandNew.getTranslation())
                && equal(old.getExtraInfo(), brandNew.getExtraInfo())
                && old.getLearnStatus() == brandNew.getLearnStatus()
                && old.isPlaying() == brandNew.isPlaying()
                && old.isSlow() == brandNew.isSlow();
    }

    private static boolean equal(Object a, Object b) {
        // Two nulls count as equal; a null against a value does not.
        return a == null ? b == null : a.equals(b);
    }
}
