/*
 * Keeps presenter state for a progress screen: a lazily obtained database session, a context, a
 * view reference and a sound setting read once when constructed. hideLoading cancels all Rx
 * subscriptions held in the shared CompositeDisposable and drops the view reference.
 */
package app.course.progress;

import android.content.Context;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuProgress;

import app.util.AppPreferences;

import dagger.Lazy;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import com.galvenor.fluentu.ui.content_complete.CourseCompleteView;

public final class ProgressPresenter implements
        CourseCompletePresenterContract {
    public ProgressView2 view;
    public boolean soundEnabled;
    public long lastUpdate;
    public FuProgress progress;
    public Lazy<DaoSession> daoSession;

    /**
     * Gathers subscriptions so hideLoading can cancel them together; clear() leaves the container
     * usable for new ones, unlike dispose().
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public Context context;

    @Inject
    public ProgressPresenter(
            Lazy<DaoSession> daoSession,
            Context context) {
        this.daoSession = daoSession;
        this.context = context;
        // Defaults to true when the preference was never stored; later changes to sound_flag are
        // not seen by this instance.
        soundEnabled = AppPreferences.getInstance().preferences.getBoolean("sound_flag", true);
    }

    @Override
    public void hideLoading() {
        disposables.clear();
        view = null;
    }

    @Override
    public void showItems(CourseCompleteView event) {
        throw null;
    }
}
