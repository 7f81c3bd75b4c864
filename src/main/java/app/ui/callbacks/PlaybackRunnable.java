/*
 * Deferred playback-start step for one view id: kind 0 treats the target as an
 * AlreadyKnownActivity, and any other kind as a WordCardFragment. Both paths cancel and forget the
 * owner's pending runnable for that id before updating the view.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownActivity;

import com.galvenor.fluentu.databinding.ActivityAlreadyKnownBinding;

import app.learn.wordcard.WordCardFragment;


import logging.Logger2;

public final class PlaybackRunnable implements Runnable {
    public final int viewId;
    public final int kind;
    public final Object target;
    public PlaybackRunnable(int viewId, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.viewId = viewId;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AlreadyKnownActivity alreadyKnownActivity = (AlreadyKnownActivity) target;
                int position = viewId;
                // The lookup comes before the removal so the queued runnable can still be
                // cancelled; the item is then updated with the first flag true, where
                // DelayedViewRunnable passes false.
                alreadyKnownActivity.getHandler().removeCallbacks(alreadyKnownActivity.getRunnables().get(position));
                alreadyKnownActivity.getRunnables().remove(position);
                ActivityAlreadyKnownBinding alreadyKnownBinding = alreadyKnownActivity.getBinding();
                Intrinsics.checkNotNull(alreadyKnownBinding);
                alreadyKnownBinding.vwVocab.updateItem(position, true, false);
                break;
            }
            default: {
                WordCardFragment fragment = (WordCardFragment) target;
                int viewId = this.viewId;
                int i = WordCardFragment.INITIAL_INDEX;
                // Without an activity or binding this step does nothing, and the same holds for id
                // -1 or a header-layout view that is not an ImageView.
                if (fragment.getActivity() != null && fragment.binding != null) {
                    View button = fragment.binding.headerLayout.findViewById(viewId);
                    if (viewId != -1 && (button instanceof ImageView)) {
                        fragment.handler.removeCallbacks(fragment.pendingRunnables.get(viewId));
                        fragment.pendingRunnables.remove(viewId);
                        Logger2.log("startPlay + " + button);
                        boolean showsStop = true;
                        // A null btn_tag selects the enable icon and any other tag the stop icon;
                        // either way, the button ends disabled.
                        if (((ImageView) button).getTag(R.id.btn_tag) == null) {
                            showsStop = false;
                        }
                        if (showsStop) {
                            ((ImageView) button).setImageResource(R.drawable.ic_stop);
                        } else {
                            ((ImageView) button).setImageResource(R.drawable.enableicon);
                        }
                        button.setEnabled(false);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
