/*
 * Receives the result of turning a drawable into an image and finishes VisualStepsTracker's shared
 * current step before handing it to the StepListener. Success records the image name as target and
 * removes the file; failure sets a generic description and no target.
 */
package app.events;

import android.net.Uri;

import app.support.AppLog;
import app.tracking.LocaleUtils;
import com.instabug.library.usersteps.a_2$a;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.visualusersteps.a_2;

public final class ImageStepCallback implements BitmapUtils.a_2 {
    public final VisualStepsTracker.StepListener listener;
    public final VisualStepsTracker tracker;
    public final a_2 visualStep;

    public ImageStepCallback(VisualStepsTracker visualStepsTracker, VisualStepsTracker.StepListener stepListener, a_2 step) {
        this.tracker = visualStepsTracker;
        this.listener = stepListener;
        this.visualStep = step;
    }

    @Override
    public final void a(Uri uri) {
        UserStep userStep = this.tracker.currentStep;
        userStep.description = "the button ";
        uri.toString();
        // Only the last path segment is kept, because the file at that path is deleted just below.
        this.tracker.currentStep.target = uri.getLastPathSegment();
        if (uri.getPath() != null) {
            // A Uri without a path skips deletion but the step is still reported.
            LocaleUtils.deleteFile(uri.getPath());
        }
        ((a_2$a) this.listener).a(this.visualStep, this.tracker.currentStep);
    }

    @Override
    public final void onError(Throwable th) {
        if (th.getMessage() != null) {
            AppLog.warn(th.getMessage());
        }
        UserStep userStep = this.tracker.currentStep;
        userStep.description = "a button";
        // target is cleared so a name left by an earlier image does not stay on the shared step.
        userStep.target = null;
        ((a_2$a) this.listener).a(this.visualStep, userStep);
    }
}
