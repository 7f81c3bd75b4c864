package com.galvenor.fluentu.net.models;

import json.JsonKey;

/**
 * Reminder setting read from "daily_practice".
 */
public class Reminders {
    @JsonKey("daily_practice")
    public String dailyPractice;
}
