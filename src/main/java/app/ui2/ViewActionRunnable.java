package app.ui2;

import androidx.core.content.ContextCompat;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;

import com.galvenor.fluentu.ui.daily_goal.DailyGoalPresenter;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalView;
import app.learnmode2.CaptionExampleView;
import app.course.progress.ProgressPresenter;
import app.course.progress.ProgressView2;
import app.sync.ActionMapper;
import app.sync.DispatchFunction;
import app.sync.SyncResultConsumer;
import app.learn.wordcard.DismissCallback;
import com.galvenor.fluentu.ui.learn.wc.WordCardFragment;

import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;


import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

/**
 * Dispatches on kind. target must be the type that kind's branch casts to, or a ClassCastException
 * follows. Any kind outside 0–5 takes the default branch.
 */
public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The progress bar's delayed show (ContentLoadingProgressBar.show does this work).
            case 0:
                ((ContentLoadingProgressBar) this.target).show();
                return;
            // Nothing builds this runnable; kinds 1 to 4 read members of the other generation's
            // presenters and screens that the current ones do not have.
            case 1:
                // Course-complete screen showing the course and its progress icon.
                throw new UnsupportedOperationException("CourseCompleteActivity course progress: other-generation presenter, not used here");
            case 2:
                // Daily-goal screen showing its presenter's random background image.
                throw new UnsupportedOperationException("DailyGoalActivity background image: other-generation presenter, not used here");
            case 3:
                // In-between content screen moving on.
                throw new UnsupportedOperationException("InbetweenContentActivity proceed: other-generation screen, not used here");
            case 4:
                // Word-card example tooltip anchored to the first definition.
                throw new UnsupportedOperationException("WordCardFragment example tooltip: other-generation screen, not used here");
            case 5:
                // The bug-reporting SDK's survey plugin step.
                throw new UnsupportedOperationException("survey plugin step: library-internal, not used here");
            default:
                // The YouTube player bridge telling its player the iframe API is ready.
                throw new UnsupportedOperationException("YouTube player bridge iframe-ready: library-internal, not used here");
        }
    }
}
