package app.notifications;

import android.widget.CompoundButton;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each switch toggle straight to the activity's presenter.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsNotificationsActivity f$0;

    public NotificationSwitchListener(SettingsNotificationsActivity activity) {
        this.f$0 = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsNotificationsActivity activity = this.f$0;
        int initialState = SettingsNotificationsActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The presenter receives every change, including the same state set twice.
        activity.getPresenter().saveReminderFlag(isChecked);
    }
}
