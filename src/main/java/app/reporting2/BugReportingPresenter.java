/*
 * Presenter for the reporting container screen: it turns menu actions and the stored report type
 * into form switches on the view, and keeps the view's white-labeling flag in step with the
 * feature state. The view sits behind the base class's viewRef weak reference, so every method
 * first unwraps it and returns quietly when it is gone. The constructor subscribes a
 * BugStateListener to the shared state subject and keeps the subscription in disposables.
 */
package app.reporting2;

import android.net.Uri;

import app.bugreport.BugReportManager;

import com.instabug.library.Feature;
import com.instabug.library.model.Attachment;

import container.ReportingContainerView;

import core.FeatureStateProvider;

import events.StateEventHub;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import mvp.BasePresenter;

public final class BugReportingPresenter extends BasePresenter {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BugReportingPresenter(final ReportingContainerView view) {
        super(view);

        disposables.add(
                StateEventHub.getInstance().stateSubject.subscribe(new BugStateListener(view)));
    }

    /**
     * Maps a menu item id to a form on the view; ids without a case change nothing.
     */
    public final void onMenuAction(final int menuItemId) {
        final Reference reference = (WeakReference) viewRef;
        if (reference == null) return;
        final ReportingContainerView view = (ReportingContainerView) reference.get();
        if (view == null) return;

        switch (menuItemId) {
            // For this id the shared report is retyped as "ask a question", and the main
            // screenshot path is attached as MAIN_SCREENSHOT only when hasScreenshot is false and
            // a path exists.
            case 163:
                if (BugReportManager.getInstance().report == null) return;
                BugReportManager.getInstance().report.setReportType("ask a question");

                final String mainScreenshotPath = BugReportManager.getInstance().report.getScreenshotPath();
                if (!BugReportManager.getInstance().report.hasScreenshot() && mainScreenshotPath != null) {
                    BugReportManager.getInstance().report.addScreenshotAttachment(Uri.parse(mainScreenshotPath),
                            Attachment.Type.MAIN_SCREENSHOT, false);
                }
                final Reference reference2 = (WeakReference) viewRef;
                if (reference2 != null) {
                    final ReportingContainerView view2 = (ReportingContainerView) reference2.get();
                    if (view2 != null) view2.showQuestionForm();
                }
                // Of all the menu cases, only this one refreshes the white-label state.
                updateWhiteLabelState();
                break;
            case 161:
                view.showBugForm();
                break;
            case 162:
                view.showFeedbackForm();
                break;
            case 167:
                view.closeForm();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the form matching the stored report type; an unknown type, a missing report or a gone
     * view leave the screen unchanged.
     */
    public final void routeReportType() {
        final Reference reference = (WeakReference) viewRef;
        if (reference == null) return;
        final ReportingContainerView view = (ReportingContainerView) reference.get();
        if (view == null || BugReportManager.getInstance().report == null) return;

        // getReportType must not return null here, since a switch on a null String throws
        // NullPointerException.
        switch (BugReportManager.getInstance().report.getReportType()) {
            case "ask a question":
                view.showQuestionForm();
                break;
            case "bug":
                view.showBugReportForm();
                break;
            case "feedback":
                view.showFeedbackDetails();
                break;
            default:
                break;
        }
    }

    public final void updateWhiteLabelState() {
        final Reference reference = (WeakReference) viewRef;
        if (reference == null) return;
        final ReportingContainerView view = (ReportingContainerView) reference.get();
        if (view == null) return;

        // Any state other than ENABLED, not only a disabled one, passes true to
        // setWhiteLabelingDisabled.
        view.setWhiteLabelingDisabled(FeatureStateProvider.getFeatureState(Feature.WHITE_LABELING) != Feature.State.ENABLED);
    }
}
