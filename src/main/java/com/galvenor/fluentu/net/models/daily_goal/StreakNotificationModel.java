package com.galvenor.fluentu.net.models.daily_goal;

import mj.b_2;

/**
 * Level and type stay as raw strings.
 */
public class StreakNotificationModel {
    public String type;
    public String message;

    @b_2("is_user_notification")
    public boolean isUserNotification;

    public String level;
}
