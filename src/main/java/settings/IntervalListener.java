/*
 * Closes a dialog owned by a SettingsFragment and, when the picked row is not the stored one, asks
 * the presenter to change the level.
 */
package settings;

import android.content.DialogInterface;

import com.galvenor.fluentu.ui.settings.SettingsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class IntervalListener implements DialogInterface.OnClickListener {
    public final int index;
    public final SettingsFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = this.index;
        SettingsFragment settingsFragment = this.owner;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        if (index != which) {
            // Rows are zero-based while the level sent is one-based, so picking row 2 sends level
            // 3.
            settingsFragment.presenter.changeLevel(which + 1);
        }
    }

    /**
     * index holds the zero-based row treated as current; picking that row changes nothing.
     */
    public IntervalListener(int index, SettingsFragment settingsFragment) {
        this.index = index;
        this.owner = settingsFragment;
    }
}
