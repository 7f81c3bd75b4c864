/*
 * Runs one of three UI updates picked by mode, with index read as a tooltip style, a value handed
 * to a follow-up task, or a completion state. Mode 1 shows and starts an arrow drawable, then
 * chains to ViewStateTask 700 ms later with that same drawable.
 */
package app.content;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import androidx.core.content.ContextCompat;
import app.browse.view.ViewStateTask;
import com.galvenor.fluentu.R;

public final class IconUpdateTask implements Runnable {
    public final int mode;

    public final Object target;
    public final int index;

    public IconUpdateTask(int index, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                InbetweenContentActivity activity = (InbetweenContentActivity) target;
                int style = index;
                // Shows the "PQBTN" tooltip anchored to the learn button, with index as its style
                // argument.
                activity.showTooltip(activity.binding.learnButton, "PQBTN", style);
                break;
            case 1:
                CourseAdapter.CoursePresenter presenter = (CourseAdapter.CoursePresenter) target;
                int alphaId = index;
                Context context = presenter.itemView.getContext();

                Drawable hiddenIcon = ContextCompat.getDrawable(context, R.drawable.arrow_expand_more);
                // The arrow goes in the left slot of the label at its intrinsic bounds, and the
                // other three slots are cleared.
                presenter.rightLabel.setCompoundDrawablesWithIntrinsicBounds(hiddenIcon, null, null, null);
                // The animation starts only when the drawable is Animatable; a static drawable is
                // just shown.
                Animatable animatable = hiddenIcon instanceof Animatable ? (Animatable) hiddenIcon : null;
                if (animatable != null) animatable.start();
                // The same drawable instance is passed on, so the follow-up task works on what is
                // now displayed.
                presenter.contentPanel.postDelayed(new ViewStateTask(alphaId, hiddenIcon, presenter), 700);
                break;
            default:
                InbetweenFlashcardActivity flashcardActivity = (InbetweenFlashcardActivity) target;
                int state = index;
                // State 3 shows the complete checkmark; other values show the pending icon.
                flashcardActivity.binding.ivContentComplete.setImageDrawable(ContextCompat.getDrawable(flashcardActivity, state == 3 ? R.drawable.checkmark_complete : R.drawable.ic_completion_pending));
                break;
        }
    }
}
