/*
 * Compares an old and a new list of recently used list items for DiffUtil. Unlike
 * ContentDiffCallback, items match on id and list item type rather than content type, and matched
 * items count as unchanged when they are equal.
 */
package com.galvenor.fluentu.utils.diff_util;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.galvenor.fluentu.ui.main_flow.models.ListItem;

import java.util.List;

public class RecentlyUsedDiffCallback extends DiffUtil.Callback {

    private List<? extends ListItem> newContent;
    private List<? extends ListItem> oldContent;

    public RecentlyUsedDiffCallback(List<? extends ListItem> newContent, List<? extends ListItem> oldContent) {
        this.newContent = newContent;
        this.oldContent = oldContent;
    }

    @Override
    public int getOldListSize() {
        return oldContent.size();
    }

    @Override
    public int getNewListSize() {
        return newContent.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // An item whose id stays but whose list item type changes counts as removed and
        // re-inserted, not updated in place.
        return oldContent.get(oldItemPosition).getId() == (newContent.get(newItemPosition).getId())
               && oldContent.get(oldItemPosition).getListItemType() == (newContent.get(newItemPosition).getListItemType());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Called only for pairs that already matched.
        return oldContent.get(oldItemPosition)
                .equals(newContent.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
