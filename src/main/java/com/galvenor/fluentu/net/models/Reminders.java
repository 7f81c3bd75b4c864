/*
 * Carries the "daily_practice" reminder value as a string.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class Reminders {
    @SerializedName("daily_practice")
    public String dailyPractice;
}
