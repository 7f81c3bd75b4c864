/*
 * Handles a daily-goal pick the same way as the fragment listener, but is owned by a
 * SettingsActivity and reaches its presenter through getSettingsPresenter. It closes the dialog
 * and fetches the goal at the picked row. If that goal is not yet chosen, it marks it and sends a
 * new goal model with the same frequency and points, flagged chosen.
 */
package settings;

import android.content.DialogInterface;

import app.model.DailyGoalModel;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GoalPickListener implements DialogInterface.OnClickListener {
    public final List goals;
    public final SettingsActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List list = this.goals;
        SettingsActivity settingsActivity = this.activity;
        int initialState = SettingsActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(list, "$goalModelList");
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // Raw list cast, so an element of another type throws ClassCastException here.
        DailyGoalModel goal = (DailyGoalModel) list.get(which);
        if (goal.isChosen()) {
            return;
        }
        // Mutates the caller's list item before the presenter call, so the goal reads as chosen
        // whatever the presenter does with the change.
        goal.setChosen(true);
        settingsActivity.getSettingsPresenter().changeDailyGoal(
                new com.galvenor.fluentu.ui.signup_flow.select_daily_goal.DailyGoalModel(goal.getFrequency(), goal.getPoints(), true, 0));
    }

    public GoalPickListener(List list, SettingsActivity settingsActivity) {
        this.goals = list;
        this.activity = settingsActivity;
    }
}
