/*
 * Diffs two lists of daily goal days for DiffUtil, matching days by their day of the week and
 * treating a matched day as changed only when its state differs. A changed day yields a Bundle
 * payload that DiffUtil passes on to the adapter's payload-aware bind.
 */
package com.galvenor.fluentu.utils.diff_util;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.galvenor.fluentu.ui.daily_goal.DailyGoalDayModel;

import java.util.List;

public class StreakDiffUtilCallback extends DiffUtil.Callback {

    private List<DailyGoalDayModel> newContent;
    private List<DailyGoalDayModel> oldContent;

    public StreakDiffUtilCallback(List<DailyGoalDayModel> newContent, List<DailyGoalDayModel> oldContent) {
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
        DailyGoalDayModel old = oldContent.get(oldItemPosition);
        DailyGoalDayModel brandNew = newContent.get(newItemPosition);
        // getDayOfWeek must not return null for old items, since equals is called on it.
        return old.getDayOfWeek().equals(brandNew.getDayOfWeek());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Other fields of the day model are ignored, so a change to them alone triggers no update.
        return oldContent.get(oldItemPosition).getState() == newContent.get(newItemPosition).getState();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        DailyGoalDayModel old = oldContent.get(oldItemPosition);
        DailyGoalDayModel brandNew = newContent.get(newItemPosition);
        // DiffUtil asks for a payload only on matched pairs whose contents differ, so the states
        // differ here. The Bundle then holds the old item's state under "state", and an empty
        // Bundle rather than null is returned otherwise.
        Bundle diff = new Bundle();
        if(old.getState() != brandNew.getState()) {
            diff.putInt("state", old.getState());
        }
        return diff;
    }
}
