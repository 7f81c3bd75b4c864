/*
 * Mutable course and inclusion flags; courseId is -1 until set.
 */
package app.stats;

public final class UserSettings {
    public long courseId = -1L;
    public boolean includeLearned;
    public boolean includeNew;
    public boolean includeReview;
}
