/*
 * Presenter for the announcement screen that forwards back and close events to the attached view's
 * onClose. Pause, resume, show and hide do nothing.
 */
package app.survey.ui;

import android.view.GestureDetector;

import java.lang.ref.WeakReference;

import listeners.PresenterListener;
import listeners.ViewListener;

import presenter.BasePresenter;

public final class AnnouncementPresenter extends BasePresenter<AnnouncementView>
        implements ViewListener.ViewListenerCallback,
        PresenterListener.PresenterListenerCallback {
    public GestureDetector gestureDetector;

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    public AnnouncementPresenter(AnnouncementView view) {
        super(view);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onBack() {
        // The view is held weakly and may already be gone, so the call is dropped when get()
        // returns null. onClose below works the same way.
        AnnouncementView view = (AnnouncementView) ((WeakReference) viewReference).get();
        if (view != null) {
            view.onClose();
        }
    }

    @Override
    public void onClose() {
        AnnouncementView view = (AnnouncementView) ((WeakReference) viewReference).get();
        if (view != null) {
            view.onClose();
        }
    }

    @Override
    public void onHide() {
    }
}
