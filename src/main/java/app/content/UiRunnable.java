/*
 * Deferred UI steps for several screens, queued as one Runnable type, where taskType picks the
 * step and side2 carries its integer argument. Case 0 recolours a progress bar, case 1 shows the
 * learn tooltip, cases 2 and 3 reset an audio button after playback, and any other value builds
 * and shows a course-list tooltip. Cases 2 and 3 first cancel the pending runnable stored for that
 * view id, so it cannot run after the reset.
 */
package app.content;

import androidx.core.content.ContextCompat;
import timber.log.Timber;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;

import com.mimedor.tooltip.TooltipDemo;
import app.util.TextUtils2;
import courses.list.CoursesFragment;
import courses.list.CoursesTooltipListener;
import app.learn.LearnCaptionFragment;
import app.game.plan.WordCardFragment;
import com.galvenor.fluentu.R;

/**
 * One Runnable type for several screens; taskType picks the target's type, so target must match
 * the case or the cast throws ClassCastException.
 */
public final class UiRunnable implements Runnable {
    // selects which screen's deferred UI update runs
    public final int taskType;
    public final Object target;
    /**
     * Its meaning depends on taskType: a colour selector in case 0, the tooltip argument in case
     * 1, a view id in cases 2 and 3, and a column position in the default case.
     */
    public final int side2;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                InbetweenContentActivity inbetweenActivity = (InbetweenContentActivity) target;
                // Only 3 selects the dark green drawable; every other value gives orange.
                int color = (side2 == 3)?R.drawable.browse_progress_dark_green:R.drawable.browse_progress_orange;
                Drawable drawable = ContextCompat.getDrawable(inbetweenActivity, color);
                // ContextCompat.getDrawable may return null, and the bar then keeps its current
                // drawable.
                if (drawable != null) {
                    inbetweenActivity.binding.progressBar.setProgressDrawable(drawable);
                }
                break;
            case 1:
                ContentDetailActivity activity = (ContentDetailActivity) target;
                activity.showTooltip(activity.binding.llLearn, "PQBTN", side2);
                break;
            case 2:
                LearnCaptionFragment captionFragment = (LearnCaptionFragment)target;
                // A fragment without an activity skips the step.
                if (captionFragment.getActivity() != null) {
                    View view = captionFragment.getActivity().findViewById(side2);
                    if (view instanceof ImageView) {
                        // The pending runnable for this view id is cancelled and removed from the
                        // map before the icon changes.
                        captionFragment.handler.removeCallbacks(captionFragment.pendingRunnables.get(side2));
                        captionFragment.pendingRunnables.remove(side2);
                        // The side audio button gets the slow speaker icon and any other button
                        // gets the loud pressed icon. Either way the button is then disabled.
                        if ((R.id.ivAudioSide) == side2) {
                            ((ImageView)view).setImageResource(R.drawable.ic_speaker_slow);
                        } else {
                            ((ImageView)view).setImageResource(R.drawable.ic_loud_pressed);
                        }
                        view.setEnabled(false);
                    }
                }
                break;
            case 3:
                WordCardFragment fragment = (WordCardFragment)target;
                if (fragment.getActivity() != null) {
                    View button = fragment.getActivity().findViewById(side2);
                    if (button instanceof ImageView) {
                        fragment.uiHandler.removeCallbacks(fragment.pendingRunnables.get(side2));
                        fragment.pendingRunnables.remove(side2);
                        // Here the slow icon depends on a selected_tag on the button rather than
                        // on its id.
                        if (button.getTag(R.id.selected_tag) != null) {
                            ((ImageView) button).setImageResource(R.drawable.ic_speaker_slow);
                        } else {
                            ((ImageView) button).setImageResource(R.drawable.ic_loud_pressed);
                        }
                        button.setEnabled(false);
                    }
                }
                break;
            default:
                CoursesFragment coursesFragment = (CoursesFragment) target;
                Context context = coursesFragment.getContext();

                if (context != null) {

                    // Arrow offset: 63.65 dp per column plus 6.67 dp per gap, with each term
                    // converted to pixels separately. For example, side2 3 gives 190.95 dp plus
                    // 13.34 dp, 204.29 dp before rounding.
                    int offsetX = TextUtils2.dpToPx(63.65f, context.getResources().getDisplayMetrics()) * side2 + TextUtils2.dpToPx(6.67F, context.getResources().getDisplayMetrics()) * (side2 - 1);
                    TooltipDemo.Builder tipDialogBuilder = new TooltipDemo.Builder(coursesFragment.getActivity());
                    tipDialogBuilder.anchorView(coursesFragment.tooltipAnchor);
                    tipDialogBuilder.attachDirection(1);
                    tipDialogBuilder.arrowAlignment(2);
                    tipDialogBuilder.arrowDrawable(R.drawable.balloon_background);
                    tipDialogBuilder.attachAlignment(2);
                    tipDialogBuilder.buttonId(R.id.balloonView);
                    tipDialogBuilder.contentView(R.layout.tooltip_content, R.id.tooltipText);
                    tipDialogBuilder.arrowRotation(180);
                    tipDialogBuilder.tooltipTopMargin((int) context.getResources().getDimension(R.dimen.tip_offset_y));
                    tipDialogBuilder.arrowMargin(offsetX);
                    tipDialogBuilder.text(coursesFragment.tooltipStore.getTooltipText(coursesFragment.getActivity(), "CLSBS"));
                    tipDialogBuilder.callback(new CoursesTooltipListener(coursesFragment));
                    // The built tooltip is stored on the fragment even when it is not shown.
                    coursesFragment.currentTooltip = tipDialogBuilder.build();
                    // A missing or finishing activity skips showing, so no popup is attached to a
                    // closing screen.
                    if (coursesFragment.getActivity() != null && !coursesFragment.getActivity().isFinishing()) {
                        coursesFragment.currentTooltip.showAsDropDown(0L);
                    }
                    Timber.d("Tooltip checkAvailableTooltips tooltipHandler tooltip.showAsDropDown()");
                }
                break;
        }
    }

    /**
     * The first argument becomes side2 and the second taskType, so argument order differs from
     * the field names.
     */
    public UiRunnable(int side, int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
        side2 = side;
    }
}
