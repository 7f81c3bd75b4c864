/*
 * Diffs two lists of mixed list items for DiffUtil, where rows of different kinds share one list.
 * Identity is decided per list item type in areItemsTheSame, while a content change is decided by
 * equals on the items themselves.
 */
package com.galvenor.fluentu.utils.diff_util;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.ui.main_flow.rating.RatingItemModel;

import java.util.List;

public class ContentDiffCallback extends DiffUtil.Callback {

    private List<? extends ListItem> newContent;
    private List<? extends ListItem> oldContent;

    /**
     * Argument order is new list, then old list.
     */
    public ContentDiffCallback(List<? extends ListItem> newContent, List<? extends ListItem> oldContent) {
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
        ListItem old = oldContent.get(oldItemPosition);
        ListItem brandNew = newContent.get(newItemPosition);
        // Items of different list item types never match. For type 2 both items are cast to
        // RatingItemModel, so every type-2 item must be one, and they match when their states are
        // equal even if other fields differ. Any other type matches on id plus content type.
        return old.getListItemType() == (brandNew.getListItemType()) &&
                ((old.getListItemType() == 2) ? (((RatingItemModel)old).getState() == (((RatingItemModel)brandNew).getState())) :
                (old.getId() == (brandNew.getId())
               && old.getContentType().equals(brandNew.getContentType())));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldContent.get(oldItemPosition)
                .equals(newContent.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // super returns null, so a changed row is reported without a payload and rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
