/*
 * Runs a deferred UI step chosen by kind. Kind 0 puts an animated arrow on an in-between screen's
 * secondary button and, 700 ms later, posts a StatusTintTask carrying the status and that
 * drawable. Any other kind settles a speaker icon in a question fragment after cancelling that
 * icon's pending reset.
 */
package app.content;

import androidx.core.content.ContextCompat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

import app.learn2.LearnQuestionFragment;
import com.galvenor.fluentu.R;

public final class ContentDelayRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;

    public ContentDelayRunnable(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                LearnQuestionFragment fragment = (LearnQuestionFragment)this.target;
                int viewId = this.index;
                // The early returns cover three cases: a fragment no longer attached, a view id
                // absent from the layout, and a view that is not an ImageView.
                if (fragment.getActivity() == null) return;
                View view = fragment.binding.rootView.findViewById(viewId);
                if (view == null) return;
                if (!(view instanceof ImageView)) return;
                // The queued reset for this view is removed from both the handler and the map, so
                // it cannot later overwrite the icon set below.
                fragment.handler.removeCallbacks(fragment.pendingIconResets.get(viewId));
                fragment.pendingIconResets.remove(viewId);
                if (R.id.ivPlayWordSlowCQ2 == viewId) {
                    ((ImageView)view).setImageResource(R.drawable.ic_speaker_slow);
                } else {
                    ((ImageView)view).setImageResource(R.drawable.ic_loud_pressed);
                }
                view.setEnabled(false);
                return;
            }
            case 0: 
        }
        InbetweenContentActivity inbetweenContentActivity = (InbetweenContentActivity)this.target;
        int status = this.index;
        Drawable drawable = ContextCompat.getDrawable(inbetweenContentActivity, R.drawable.arrow_expand_more);
        inbetweenContentActivity.binding.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Only Animatable drawables are started; any other drawable is shown still.
        if (drawable instanceof Animatable) {
            ((Animatable)drawable).start();
        }
        inbetweenContentActivity.binding.learnButton.postDelayed(new StatusTintTask(inbetweenContentActivity, status, drawable, 0), 700L);
    }
}
