/*
 * Keeps the drawer's state between attachView and detachView. The view, sync interactor, status
 * repository and user status are public mutable fields written from outside, while analytics, the
 * rating interactor and the content repository are fixed in the constructor. detachView ends a
 * running sync and then drops the view.
 */
package app.drawer;

import app.analytics.AnalyticsManager;
import app.sync.ContentStatusRepository;
import com.galvenor.fluentu.interactors.RatingContentInteractor;

import com.galvenor.fluentu.interactors.interfaces.SyncInteractor;

import dagger.Lazy;

import data.api.ContentRepository;
import data.api.UserStatus;

import io.reactivex.disposables.Disposable;

/**
 * Drawer presenter: holds the attached view, the running sync and the repositories the bus
 * callbacks reach through it. Access follows the user's subscription status.
 */
public final class DrawerPresenterImpl implements DrawerPresenter {
    public DrawerView view;
    public final Lazy<AnalyticsManager> analytics;
    public final RatingContentInteractor ratingInteractor;
    public final ContentRepository contentProvider;
    public ContentStatusRepository contentStatusRepository;
    public SyncInteractor syncInteractor;
    public UserStatus userStatus;
    /**
     * Assigned by outside code while a sync runs; detachView disposes it.
     */
    public Disposable syncDisposable;

    public DrawerPresenterImpl(Lazy<AnalyticsManager> analytics, RatingContentInteractor ratingInteractor,
            ContentRepository contentProvider) {
        this.analytics = analytics;
        this.ratingInteractor = ratingInteractor;
        this.contentProvider = contentProvider;
    }

    @Override
    public void attachView(DrawerView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Copied to a local so the check and the dispose act on the same object; an already
        // disposed sync is left alone.
        Disposable disposable = syncDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        this.view = null;
    }

    @Override
    public void reloadDrawer() {
        // Needs an attached view; after detachView the field is null and this call throws.
        view.refreshUser();
    }

    @Override
    public boolean hasContentAccess() {
        // userStatus must be set before either access check, and both checks give the same answer.
        return userStatus.hasSubscription();
    }

    @Override
    public boolean hasFlashcardAccess() {
        return userStatus.hasSubscription();
    }
}
