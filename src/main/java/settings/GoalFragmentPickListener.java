package settings;

import android.content.DialogInterface;

import app.model.DailyGoalModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Fragment goal picker; which must index the same list the adapter shows.
 */
public final class GoalFragmentPickListener implements DialogInterface.OnClickListener {
    public final List goals;
    public final SettingsFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List list = this.goals;
        SettingsFragment settingsFragment = this.owner;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(list, "$goalModelList");
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        DailyGoalModel goal = (DailyGoalModel) list.get(which);
        // Re-selecting the chosen goal does nothing.
        if (goal.isChosen) {
            return;
        }
        // The flag is set before the presenter call. Other goals keep their flags.
        goal.isChosen = true;
        settingsFragment.getPresenter().selectPlan(goal);
    }

    public GoalFragmentPickListener(List list, SettingsFragment settingsFragment) {
        this.goals = list;
        this.owner = settingsFragment;
    }
}
