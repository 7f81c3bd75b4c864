/*
 * Decides whether content is premium for the active user and, after a session, which screen state
 * the attached ContentView shows. Both the premium check and the daily goal lookups go through
 * injected repositories, and DAO sessions are fetched lazily on use. detachView clears the view
 * and disposes pending subscriptions. routeAfterSession reads the view directly, so it needs a
 * view to be attached.
 */
package app.streak;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.Lazy;

import data.api.UserStatus;
import rating.ResultCache;
import app.sync.DailyGoalRepository;
import app.util.AppPreferences;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import com.galvenor.fluentu.R;

public final class ContentPresenter implements PresenterContract {
    public Lazy<DaoSession> daoSession;
    public Lazy<ObveNiaManager> obveNiaManager;
    public int index;
    public String mode;
    public UserStatus premiumChecker;
    public DailyGoalRepository progressRepo;
    public boolean reviewPending;
    public ContentView view;
    public ResultCache pendingCache = new ResultCache();
    public CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ContentPresenter(DailyGoalRepository progressRepo, Lazy<DaoSession> daoSession, Lazy<ObveNiaManager> obveNiaManager, UserStatus premiumChecker) {
        this.progressRepo = progressRepo;
        this.daoSession = daoSession;
        this.obveNiaManager = obveNiaManager;
        this.premiumChecker = premiumChecker;
    }

    /**
     * Returns true only when the id is nonzero, the content row exists with premium plan 1, and
     * the active user is premium. An id of 0 returns false without any database reads.
     */
    public final boolean isPremiumContent(int contentId) {
        boolean isSubscribed = false;
        if (contentId != 0) {
            FContent content = this.daoSession.get().getFContentDao().load((long) contentId);
            FUser user = this.daoSession.get().getFUserDao().load((long) AppPreferences.getInstance().getActiveUserId());
            boolean isPremiumSubscription = this.premiumChecker.isPremium(user);
            if (content != null && content.getPremiumPlan().intValue() == 1 && isPremiumSubscription) {
                isSubscribed = true;
            }
        }
        return isSubscribed;
    }

    /**
     * The checks run in order: Ready For Review mode with a pending review shows the review
     * message; else an available review shows completion; else a non-empty mode shows the next
     * content; else the empty state is shown.
     */
    public final void routeAfterSession() {
        if ("Ready For Review".equals(this.mode) && this.reviewPending) {
            this.view.showMessage(this.view.getContext().getString(R.string.flashcard_review));
        } else if (this.view.isReviewAvailable()) {
            this.view.showCompleted();
        } else if (!TextUtils.isEmpty(this.mode)) {
            this.view.showNextContent();
        } else {
            this.view.showEmptyState();
        }
    }

    @Override
    public final void detachView() {
        // Clearing disposes every pending subscription before the view reference is dropped.
        this.disposables.clear();
        this.view = null;
    }

    @Override
    public final void attachView(ContentView view) {
        throw null;
    }

}
