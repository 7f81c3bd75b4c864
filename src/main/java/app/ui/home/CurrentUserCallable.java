/*
 * Loads the active user from the DAO and returns, boxed, whether a course exists at that user's
 * level. loadCurrentUser runs it on the io scheduler.
 */
package app.ui.home;

import java.util.concurrent.Callable;

import app.util.AppPreferences;

public final class CurrentUserCallable implements Callable {
    public final MenuPresenter presenter;

    public CurrentUserCallable(MenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object call() {
        return this.presenter.hasCourseForLevel(this.presenter.daoSessionProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId()));
    }
}
