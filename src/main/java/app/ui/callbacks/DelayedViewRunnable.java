/*
 * Runs a deferred UI step for one view id. kind chooses both the step and the class the target is
 * cast to: 0 AlreadyKnownActivity, 1 InbetweenContentActivity, 2 SWQuestionFragment, any other
 * value LearnModeFillFragment, so a target of the wrong class throws ClassCastException. Kind 0,
 * kind 2 and the default branch remove the id's entry from the owner's collection of pending
 * runnables when they act. Kind 1 instead posts a further delayed task.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;

import app.content.ContentTaskRunnable;
import com.galvenor.fluentu.databinding.ActivityAlreadyKnownBinding;
import app.game.LearnModeFillFragment;

import androidx.core.content.ContextCompat;


import logging.Logger2;

public final class DelayedViewRunnable implements Runnable {
    public final int viewId;
    public final int kind;
    public final Object target;
    public DelayedViewRunnable(int viewId, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.viewId = viewId;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                AlreadyKnownActivity activity = (AlreadyKnownActivity) this.target;
                int id = this.viewId;
                AlreadyKnownActivity.Companion companion = AlreadyKnownActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityAlreadyKnownBinding alreadyKnownBinding = activity.getBinding();
                // checkNotNull throws if the binding is null, so the item update never runs
                // without a binding.
                Intrinsics.checkNotNull(alreadyKnownBinding);
                // Marks the item at id with both flags false, then forgets its runnable;
                // PlaybackRunnable passes true for the first flag instead.
                alreadyKnownBinding.vwVocab.updateItem(id, false, false);
                activity.getRunnables().remove(id);
                return;
            }
            case 1: {
                InbetweenContentActivity inbetweenContentActivity = (InbetweenContentActivity) this.target;
                int id = this.viewId;
                int i = InbetweenContentActivity.DEFAULT_FLAG;
                // The play drawable becomes the button's left compound drawable and is started
                // only if it is Animatable.
                Drawable drawable = ContextCompat.getDrawable(inbetweenContentActivity, R.drawable.ic_play);
                inbetweenContentActivity.binding.playButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                // After 700 ms, ContentTaskRunnable receives the same drawable and id, continuing
                // the sequence through the activity's root view.
                inbetweenContentActivity.binding.root.postDelayed(new ContentTaskRunnable(inbetweenContentActivity, drawable, id, 0), 700L);
                return;
            }
            case 2: {
                SWQuestionFragment fragment = (SWQuestionFragment) this.target;
                int id = this.viewId;
                SWQuestionFragment.Companion companion2 = SWQuestionFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Logger2.log("donePlay");
                // Nothing happens once the binding or its scroll view is gone.
                if (fragment.binding == null || fragment.binding.scrollviewSW == null) {
                    return;
                }
                View button = fragment.binding.scrollviewSW.findViewById(id);
                // Throws if no view with that id exists in the scroll view.
                Intrinsics.checkNotNullExpressionValue(button, "binding!!.scrollviewSW.findViewById(viewID)");
                // Only the two listen buttons are reset: the slow one gets its normal speaker icon
                // and the other the loud-loading icon, then it is re-enabled and its pending entry
                // dropped. Any other id is ignored and its entry kept.
                if ((button instanceof ImageView) && (id == R.id.ivListen || id == R.id.ivListenSlow)) {
                    if (id == R.id.ivListenSlow) {
                        ((ImageView) button).setImageResource(R.drawable.speaker_slow_normal);
                    } else {
                        ((ImageView) button).setImageResource(R.drawable.ic_loud_loading);
                    }
                    button.setEnabled(true);
                    fragment.pendingRunnables.remove(id);
                }
                return;
            }
            default: {
                LearnModeFillFragment fragment = (LearnModeFillFragment) this.target;
                final int id = this.viewId;
                int i = LearnModeFillFragment.NONE;
                // Ends without effect if the fragment has no activity, or if the id does not
                // resolve to an ImageView.
                if (fragment.getActivity() == null) {
                    return;
                }
                View button = fragment.getActivity().findViewById(id);
                if (!(button instanceof ImageView)) {
                    return;
                }
                // The pending runnable must be looked up before its entry is removed; in the
                // reverse order, removeCallbacks would not get the runnable to cancel.
                fragment.uiHandler.removeCallbacks(fragment.pendingViewRunnables.get(id));
                fragment.pendingViewRunnables.remove(id);
                // A non-null btn_tag selects the stop icon, otherwise the enable icon; the button
                // is then disabled, the opposite of kind 2.
                if (button.getTag(R.id.btn_tag) != null) {
                    ((ImageView) button).setImageResource(R.drawable.ic_stop);
                } else {
                    ((ImageView) button).setImageResource(R.drawable.enableicon);
                }
                button.setEnabled(false);
            }
        }
    }
}
