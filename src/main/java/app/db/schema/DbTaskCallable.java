/*
 * Runs one of several unrelated deferred jobs chosen by classId, casting INSTANCE to the type that
 * branch expects. Branch 0 creates and fills the ENTITIES full-text table on an EntityTables.
 * Branch 1 wraps a recommended-content callable in a deferred Observable, and branch 2 fetches the
 * user if one is logged in. The default branch asks the menu presenter whether the active user has
 * a course for their level. The caller must pair each classId with a matching instance, or the
 * cast throws ClassCastException.
 */
package app.db.schema;

import app.ui.home.MenuPresenter;
import logging.Logger2;
import app.sync.BestContentLoader;
import app.sync.ObveNiaPresenter;
import app.sync.RecommendedCallable;
import app.sync.SettingsInteractor;
import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class DbTaskCallable implements Callable {
    /**
     * Selects the branch in call() and must agree with the runtime type of INSTANCE.
     */
    public final int classId;
    public final Object INSTANCE;

    public DbTaskCallable(Object instance, int classId) {
        this.classId = classId;
        this.INSTANCE = instance;
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0: {
                EntityTables entityTables = (EntityTables) this.INSTANCE;
                Logger2.log("");
                // The entitiesCreated flag skips the CREATE statement after its first success on
                // this EntityTables, but insertEntities still runs on every call.
                if (!entityTables.entitiesCreated) {
                    Logger2.log("createEntities");
                    entityTables.database.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS ENTITIES USING FTS4(PK, DIFFICULTY, PREMIUM_PLAN, TYPE, DURATION, TITLE, WORDS_COUNT, SUMMARY, ENGTEXT)");
                    entityTables.entitiesCreated = true;
                }
                Logger2.log("createEntities");
                entityTables.insertEntities();
                Logger2.log("populateEntities");
                return Boolean.TRUE;
            }
            case 1:
                // Observable.defer postpones building the recommended stream until subscription,
                // so the loader work runs once per subscriber.
                return io.reactivex.Observable.defer(new RecommendedCallable((BestContentLoader) this.INSTANCE, 0));
            case 2:
                return ((SettingsInteractor) this.INSTANCE).fetchUserIfLoggedIn();
            case 3:
                throw new UnsupportedOperationException("sync manager game-plan entry check: other-generation member (obveNiaInteractor) not here, not used");
            // Any classId other than 0 to 3 lands here and expects the menu (drawer) presenter.
            default:
                MenuPresenter menuPresenter = (MenuPresenter) this.INSTANCE;
                // Loads the FUser row by the active user id from preferences, widened to long for
                // the DAO key, and passes it to the presenter's level check.
                return menuPresenter.hasCourseForLevel(menuPresenter.daoSessionProvider.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId()));
        }
    }
}
