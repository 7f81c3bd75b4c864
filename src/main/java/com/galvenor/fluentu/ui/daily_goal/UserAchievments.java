/*
 * Mutable record of profile data with public fields; gamepoints is a String, unlike the other
 * counts.
 */
package com.galvenor.fluentu.ui.daily_goal;

public class UserAchievments {
    public String profileImageUrl;
    public int wordsLearned;
    public int captionLearned;
    public String username;
    public int bestStreak;
    public String gamepoints;
}
