/*
 * Holds the state behind the content-complete screen: the injected DaoSession provider, a lazily
 * created UserModel, the sound preference and the current progress record. isFullyLearned and
 * needsReview both require learned to be exactly 100, and they split on strength: exactly 100
 * versus below 100. Both return false while progress is null.
 */
package app.course.progress;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuProgress;

import app.stats.UserModel;
import app.util.AppPreferences;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ContentCompletePresenter implements ContentCompletePresenterContract {
    
    public ContentCompleteView view;
    public Provider<DaoSession> daoSessionProvider;
    public FContent content;
    public boolean soundEnabled;
    public FuProgress progress;
    public long timestamp;
    public Lazy<UserModel> soundPlayer;

    @Inject
    public ContentCompletePresenter(Provider<DaoSession> provider, Lazy<UserModel> lazyModel) {
        this.daoSessionProvider = provider;
        this.soundPlayer = lazyModel;
        // Read once at construction, so later changes to sound_flag are not seen by this instance.
        // When the key is absent the value is true.
        this.soundEnabled = AppPreferences.getInstance().prefs.getBoolean("sound_flag", true);
    }

    public final boolean isFullyLearned() {
        FuProgress fuProgress = this.progress;
        // The float comparison is exact. Learned 100 and strength 80 makes needsReview true and
        // this false, while learned 99.99 makes both false.
        return fuProgress != null && fuProgress.getLearned().floatValue() == 100.0f && this.progress.getStrength().floatValue() == 100.0f;
    }

    public final boolean needsReview() {
        FuProgress fuProgress = this.progress;
        return fuProgress != null && fuProgress.getLearned().floatValue() == 100.0f && this.progress.getStrength().floatValue() < 100.0f;
    }

    @Override
    public final void detachView() {
        this.view = null;
    }

    @Override
    public final void attachView(ContentCompleteView view) {
        throw null;
    }
}
