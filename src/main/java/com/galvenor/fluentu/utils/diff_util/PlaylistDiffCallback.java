/*
 * Lets DiffUtil compute the changes between an old and a new list of playlist content models, so
 * only affected rows are updated. Rows match on id and content type, and matched rows count as
 * unchanged when their models are equal.
 */
package com.galvenor.fluentu.utils.diff_util;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.galvenor.fluentu.ui.inbetween_flow.model.PlaylistContentModel;

import java.util.List;

public class PlaylistDiffCallback extends DiffUtil.Callback {

    private List<? extends PlaylistContentModel> newContent;
    private List<? extends PlaylistContentModel> oldContent;

    public PlaylistDiffCallback(List<? extends PlaylistContentModel> newContent, List<? extends PlaylistContentModel> oldContent) {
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
        // Equal ids with different content types, for example id 5 under two content types, are
        // two distinct rows, so the old one is removed and the new one inserted.
        return oldContent.get(oldItemPosition).getId() == (newContent.get(newItemPosition).getId())
               && oldContent.get(oldItemPosition).getContentType()
                       .equals(newContent.get(newItemPosition).getContentType());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldContent.get(oldItemPosition)
                .equals(newContent.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // With no payload, DiffUtil reports a plain change and the row is rebound whole.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
