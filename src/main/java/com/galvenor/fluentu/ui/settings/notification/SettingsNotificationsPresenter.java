/*
 * Presenter contract for notification settings: load data, expose the reminder hour and minute,
 * and save the reminder time and flag.
 */
package com.galvenor.fluentu.ui.settings.notification;

import com.galvenor.fluentu.ui.Presenter;

public interface SettingsNotificationsPresenter extends Presenter<SettingsNotificationsView> {
    void loadData();

    int getHourReminder();

    int getMinuteReminder();

    void saveReminderTime(int hour, int minute, String time);

    void saveReminderFlag(boolean status);
}
