/*
 * Callable whose kind selects the request on each call, casting owner to the repository type that
 * branch needs.
 */
package app.sync;

import app.util.AppPreferences;

import java.util.concurrent.Callable;

/**
 * Deferred requests of the sync repositories, built when subscribed so the stored access token is
 * read then: kind 0 loads the user's achievements, any other kind the primary language.
 */
public final class AchievementLoader implements Callable {
    public final SyncInteractorBase owner;
    public final int kind;

    public AchievementLoader(SyncInteractorBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // The token is read here, at call time; owner must be a DailyGoalRepository or the
                // cast throws.
                return ((DailyGoalRepository) owner).api.service.fetchAchievements(AppPreferences.getInstance().getAccessToken(), "user-achievements");
            default:
                // Every kind other than 0 lands here, needs a SettingsInteractor owner, and passes
                // null.
                return ((SettingsInteractor) owner).fetchPrimaryLanguage(null);
        }
    }
}
