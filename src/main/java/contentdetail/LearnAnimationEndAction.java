/*
 * A Runnable that tints a drawable with the colour StylesUtil.checkColorForLearnStatus gives for
 * the status. The colour is read from the activity's resources when the Runnable runs, not when it
 * is built.
 */
package contentdetail;

import android.graphics.drawable.Drawable;

import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.utils.StylesUtil;

/**
 * Runs when the content screen's learn-icon (or watch-icon) animation has played: the icon's
 * drawable takes the colour of the learn status, as app.browse.view.DrawableTintTask does for a
 * course row. Written from its callers, app.streak.DelayedAction2 and app.callbacks3.DrawableRunnable.
 */
public final class LearnAnimationEndAction implements Runnable {
    public final ContentDetailActivity activity;
    public final int status;
    public final Drawable drawable;

    public LearnAnimationEndAction(ContentDetailActivity activity, int status, Drawable drawable) {
        this.activity = activity;
        this.status = status;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // The drawable is tinted in place, so any view showing this same drawable object changes
        // colour.
        drawable.setTint(activity.getResources().getColor(StylesUtil.checkColorForLearnStatus(status)));
    }
}
