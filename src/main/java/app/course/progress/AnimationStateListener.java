/*
 * Turns animator callbacks into steps on ContentCompleteActivity. When the animation starts, the
 * progress bar gets its drawable and is made visible. When the animation ends, control passes to
 * the activity's presenter.
 */
package app.course.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;

import logging.AppLogger;
import android.view.View;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    
    public final ContentCompleteActivity activity;
    /**
     * Optional. When it is null, the progress bar keeps whatever progress drawable it already has.
     */
    public final Drawable drawable;

    public AnimationStateListener(ContentCompleteActivity contentCompleteActivity, Drawable drawable) {
        this.activity = contentCompleteActivity;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The presenter checks the stored progress and shows completion or the review prompt.
        this.activity.presenter.checkContentStatus();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Drawable drawable = this.drawable;
        // The drawable is applied only when one was given, but the bar is made visible in both
        // cases.
        if (drawable != null) {
            this.activity.binding.progressBar.setProgressDrawable(drawable);
        }
        this.activity.binding.progressBar.setVisibility(View.VISIBLE);
    }
}
