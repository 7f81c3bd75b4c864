package app.course.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;

import logging.AppLogger;

/**
 * Shows the progress bar at start and decides at the end between the review prompt and the
 * completion view.
 */
public final class AnimationStateListener extends AnimatorListenerAdapter {
    
    public final ContentCompleteActivity activity;
    public final Drawable drawable;

    public AnimationStateListener(ContentCompleteActivity contentCompleteActivity, Drawable drawable) {
        this.activity = contentCompleteActivity;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ContentCompletePresenter contentCompletePresenter = (ContentCompletePresenter)this.activity.presenter;
        if (contentCompletePresenter.progress != null) {
            AppLogger.log(new StringBuilder("checkContentStatus ").append(contentCompletePresenter.progress.getStrength()).append(" ").append(contentCompletePresenter.progress.getLearned()).toString());
        }
        if (contentCompletePresenter.view != null) {
            FuProgress progress = contentCompletePresenter.progress;
            // Both branches require learned to be exactly 100.
            if (progress != null && progress.getLearned().floatValue() == 100.0f) {
                // The review prompt appears only while strength is below 100 and no progress
                // animation is running. Otherwise completion is shown.
                if (contentCompletePresenter.progress.getStrength().floatValue() != 100.0f && !contentCompletePresenter.view.isProgressAnimating()) {
                    contentCompletePresenter.view.showReviewPrompt();
                    return;
                }
                contentCompletePresenter.view.showCompletion();
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Drawable drawable = this.drawable;
        if (drawable != null) {
            this.activity.binding.progressBar.setProgressDrawable(drawable);
        }
        // The bar is shown even when no drawable was given. 0 means VISIBLE.
        this.activity.binding.progressBar.setVisibility(0);
    }
}
