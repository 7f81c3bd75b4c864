/*
 * One streak entry: name, date and status strings, plus an isCurrent flag.
 */
package com.galvenor.fluentu.net.models;

public class StreakModel {
    public String name;
    public String date;
    public boolean isCurrent;
    public String status;
}
