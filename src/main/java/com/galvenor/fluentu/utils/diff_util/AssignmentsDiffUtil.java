/*
 * Tells RecyclerView's DiffUtil how an old list of assignments maps onto a new one, so the adapter
 * learns only which rows moved, were added, removed or changed. DiffUtil reads both sizes, then
 * calls areItemsTheSame on candidate pairs and areContentsTheSame only on pairs that already
 * matched.
 */
package com.galvenor.fluentu.utils.diff_util;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentModel;

import java.util.List;

public class AssignmentsDiffUtil extends DiffUtil.Callback {

    private List<AssignmentModel> newContent;
    private List<AssignmentModel> oldContent;

    /**
     * Takes the new list first and the old second, and keeps both by reference, so neither may
     * change while the diff runs.
     */
    public AssignmentsDiffUtil(List<AssignmentModel> newContent, List<AssignmentModel> oldContent) {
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
        AssignmentModel old = oldContent.get(oldItemPosition);
        AssignmentModel brandNew = newContent.get(newItemPosition);
        return old.getId() == (brandNew.getId())
               && old.getContentType().equals(brandNew.getContentType());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Relies on AssignmentModel.equals; with Object's default equals only the same instance
        // counts as unchanged.
        return oldContent.get(oldItemPosition)
                .equals(newContent.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
