/*
 * Applies a daily goal picked in a SettingsFragment dialog. It closes the dialog and looks up the
 * picked goal by row index. Only if that goal is not already chosen does it mark the goal chosen
 * and send the fragment's presenter a signup-flow goal model built from its frequency and points.
 */
package settings;

import android.content.DialogInterface;

import app.model.DailyGoalModel;
import com.galvenor.fluentu.ui.settings.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GoalFragmentPickListener implements DialogInterface.OnClickListener {
    public final List goals;
    public final SettingsFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List list = this.goals;
        SettingsFragment settingsFragment = this.owner;
        Intrinsics.checkNotNullParameter(list, "$goalModelList");
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Dismissed before the chosen check, so picking the current goal still closes the dialog.
        dialog.dismiss();
        // The row index is used directly as a list index, so the list order must match the dialog
        // rows.
        DailyGoalModel goal = (DailyGoalModel) list.get(which);
        if (goal.isChosen()) {
            return;
        }
        // Marks the shared list item, so a later pick of the same row returns early.
        goal.setChosen(true);
        settingsFragment.presenter.changeDailyGoal(
                new com.galvenor.fluentu.ui.signup_flow.select_daily_goal.DailyGoalModel(goal.getFrequency(), goal.getPoints(), true, 0));
    }

    public GoalFragmentPickListener(List list, SettingsFragment settingsFragment) {
        this.goals = list;
        this.owner = settingsFragment;
    }
}
