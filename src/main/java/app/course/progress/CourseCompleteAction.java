/*
 * Packs several unrelated UI follow-ups into one Runnable. The kind code chosen at construction
 * decides which class run casts the target to and which step it performs, so the target must match
 * its kind or the cast throws ClassCastException. The steps are: showing the course-complete icon
 * and subtitle, refreshing daily-goal progress, dismissing a tip or tooltip, advancing or
 * replaying a question, and releasing a fill fragment with hints turned off.
 */
package app.course.progress;

import android.widget.ImageView;

import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;

import androidx.core.content.ContextCompat;
import app.game.LearnModeFillFragment;
import logging.AppLogger;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.streak.ContentPresenter;

import org.joda.time.DateTime;

import app.sync.StepFunction;
import app.sync.ThrowableConsumer;
import app.sync.SwitchingCallback;
import com.galvenor.fluentu.R;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class CourseCompleteAction implements Runnable {
    
    /**
     * Handled codes are 0 to 6. Any other value makes run throw UnsupportedOperationException.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second. Nothing checks that the target fits the kind
     * until run casts it.
     */
    public CourseCompleteAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int n = this.kind;
        if (n == 0) {
            CourseCompleteActivity courseCompleteActivity = (CourseCompleteActivity)this.target;
            ImageView image = courseCompleteActivity.binding.ivContentComplete;
            image.setImageDrawable(ContextCompat.getDrawable(courseCompleteActivity, R.drawable.ic_complete_course));
            AppLogger.log("onAnimationEnd ivContentComplete");
            // The course-complete icon is set before the subtitle is shown with true.
            courseCompleteActivity.showSubtitle(true);
            return;
        }
        if (n == 1) {
            // Today's points are looked up on the io scheduler and shown on the main thread; this
            // generation's presenter does that in bindNewProgress.
            ((DailyGoalActivity)this.target).presenter.bindNewProgress();
            return;
        }
        if (n == 2) {
            InbetweenContentActivity inbetweenContentActivity = (InbetweenContentActivity)this.target;
            inbetweenContentActivity.dismissTipDialog();
            return;
        }
        if (n == 3) {
            ContentDetailActivity contentDetailActivity = (ContentDetailActivity)this.target;
            contentDetailActivity.dismissPqTooltip();
            return;
        }
        if (n == 4) {
            SCQuestionFragment fragment = (SCQuestionFragment)this.target;
            SCQuestionFragment.Companion companion = SCQuestionFragment.Companion;
            fragment.getPresenter().goNext();
            AppLogger.log("StreamingRecognizeResponse presenter.goNext() on handleWrongAnswersList");
            return;
        }
        if (n == 5) {
            SWQuestionFragment fragment = (SWQuestionFragment)this.target;
            SWQuestionFragment.Companion companion = SWQuestionFragment.Companion;
            // callOnClick runs the play button's own click listener, as if the user had tapped it.
            fragment.binding.ivPlayWordSW.callOnClick();
            return;
        }
        if (n == 6) {
            LearnModeFillFragment fillFragment = (LearnModeFillFragment)this.target;
            // hintEnabled is cleared before onRelease, so onRelease already sees hints as off.
            fillFragment.hintEnabled = false;
            fillFragment.onRelease();
            return;
        }
        // Reached for any kind outside 0 to 6.
        throw new UnsupportedOperationException("ScheduledTask.execute: library-internal, not used here");
    }
}
