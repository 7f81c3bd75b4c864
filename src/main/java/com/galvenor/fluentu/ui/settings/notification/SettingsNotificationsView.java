/*
 * View calls the notification presenter can make to show the reminder flag and time text.
 */
package com.galvenor.fluentu.ui.settings.notification;

public interface SettingsNotificationsView {
    void setReminderFlag(boolean status);
    void setReminderTime(String time);
}
