/*
 * Saves a switch's new checked state as the reminder flag through the settings activity's
 * presenter, once for each change.
 */
package app.notifications;

import android.widget.CompoundButton;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsNotificationsActivity activity;

    public NotificationSwitchListener(SettingsNotificationsActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsNotificationsActivity activity = this.activity;
        int initialState = SettingsNotificationsActivity.INITIAL_STATE;
        // Fails at once if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only isChecked is used, and the compoundButton argument is never read.
        activity.getPresenter().saveReminderFlag(isChecked);
    }
}
