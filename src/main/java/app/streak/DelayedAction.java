/*
 * Runnable that performs one delayed step with an int value, chosen by variant. Variant 0 animates
 * the streak number to a day, 1 runs an expand animation on a course row label, 2 sets the content
 * detail completion star, and any other variant moves a fill-in quiz on when the value is
 * positive. Variants 1 and 2 each post a follow-up task 700 ms later on a view, which makes each
 * of them a two-step sequence. The constructor takes the value first, then the variant, then the
 * target.
 */
package app.streak;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.browse.view.DrawableTintTask;
import app.content.DatabaseSetupTask;
import app.databinding.ContentDetailBinding;
import app.game.LearnModeFillFragment;
import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.R;
import android.view.View;

public final class DelayedAction implements Runnable {
    public final int variant;
    public final Object target;
    public final int value;

    public DelayedAction(int value, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                StreakFragment streakFragment = (StreakFragment) this.target;
                int day = this.value;
                Intrinsics.checkNotNullParameter(streakFragment, "this$0");
                Timber.d("animateCircle Handler");
                streakFragment.animateStreakNumber(day);
                return;
            }
            case 1: {
                CourseAdapter.CoursePresenter presenter = (CourseAdapter.CoursePresenter) this.target;
                int state = this.value;
                Context context = presenter.itemView.getContext();
                // The drawable is started only if it is Animatable; otherwise it is shown static,
                // and the tint task is still queued.
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.arrow_expand_more);
                presenter.leftLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                // DrawableTintTask gets the state and this same drawable instance and runs 700 ms
                // later on the row's view.
                presenter.itemView.postDelayed(new DrawableTintTask(state, drawable, presenter), 700L);
                return;
            }
            case 2: {
                ContentDetailActivity activity = (ContentDetailActivity) this.target;
                int state = this.value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ContentDetailBinding binding = activity.binding;
                // Kotlin lateinit check: an unset binding throws
                // UninitializedPropertyAccessException, so the throw null is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView statusIcon = binding.ivStatus;
                // State 3 gets the full star and any other state the partial one; e.g. 2 shows the
                // partial star.
                int drawableRes = state == 3 ? R.drawable.star_completion_full : R.drawable.star_completion_partial;
                statusIcon.setImageDrawable(ContextCompat.getDrawable(activity, drawableRes));
                ContentDetailBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.ivStatus.setVisibility(View.VISIBLE);
                ContentDetailBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // DatabaseSetupTask gets the state, 1 and the activity, and runs 700 ms later on
                // the status icon, after the icon has been made visible.
                binding3.ivStatus.postDelayed(new DatabaseSetupTask(state, 1, activity), 700L);
                return;
            }
            default: {
                LearnModeFillFragment fragment = (LearnModeFillFragment) this.target;
                // A value of zero or below does nothing.
                if (this.value > 0) {
                    fragment.presenter.nextQuestion();
                }
                return;
            }
        }
    }
}
