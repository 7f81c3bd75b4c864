/*
 * One notification with a type, message, level and a user-notification flag.
 */
package com.galvenor.fluentu.net.models.daily_goal;

import com.google.gson.annotations.SerializedName;

public class StreakNotificationModel {
    public String type;
    public String message;

    @SerializedName("is_user_notification")
    public boolean isUserNotification;

    public String level;
}
