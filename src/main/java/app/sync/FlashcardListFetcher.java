/*
 * Callable that requests the "flashcard-list" list for one user, course and locale through the
 * owner's API service.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class FlashcardListFetcher implements Callable {
    public final FlashcardSync owner;
    public final long userId;
    public final long courseId;
    public final String locale;

    public FlashcardListFetcher(FlashcardSync owner, long userId, long courseId, String locale) {
        this.owner = owner;
        this.userId = userId;
        this.courseId = courseId;
        this.locale = locale;
    }

    @Override
    public final Object call() {
        // The access token is read from AppPreferences each time call runs, not when the fetcher
        // is built.
        return owner.api.service.getList(AppPreferences.getInstance()
                .getAccessToken(), "flashcard-list", userId, courseId, locale);
    }
}
