package app.callbacks;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import app.flow.IndexedRunnable;
import definitions.DefinitionFragment;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;

import java.util.HashSet;
import com.galvenor.fluentu.R;

/**
 * Wraps a target plus a kind so that one Runnable class can post many different UI and player
 * actions.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    ((androidx.room.InvalidationTracker) target).getClass();
                    // Kind 0 always throws a NullPointerException once the cast succeeds, and a
                    // wrong target type throws ClassCastException before that.
                    throw null;
                }
            case 1:
                {
                    InbetweenFlashcardActivity activity = (InbetweenFlashcardActivity) target;
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.browse_progress_dark_green);
                    if (drawable != null) {
                        // A missing drawable leaves the old progress drawable in place, but the
                        // delayed follow-up is still posted.
                        activity.binding.pbContentProgress.setProgressDrawable(drawable);
                    }
                    // The next step runs 700 ms later on the root layout, so it is dropped if the
                    // view is detached before then.
                    activity.binding.getRoot().postDelayed(new IndexedRunnable(3, 2, activity), 700L);
                    return;
                }
            case 2:
                {
                    // A screen that scrolled its answer list to the bottom; nothing builds this kind.
                    throw new UnsupportedOperationException("ScrollableScreen scroll to bottom: other-generation screen, not used here");
                }
            case 3:
                {
                    DefinitionFragment fragment = (DefinitionFragment) target;
                    FragmentActivity activity = fragment.getActivity();
                    View view = fragment.getView();
                    // Once the fragment is detached, getActivity or getView is null and nothing is
                    // restored, which also leaves pendingViewIds uncleared.
                    if (activity != null && view != null) {
                        // restore every pending tile and make it clickable again
                        for (Integer viewId : (HashSet<Integer>) fragment.seenItems) {
                            View tile = view.findViewById(viewId);
                            if (tile instanceof ImageView) {
                                // The tag under this key picks which of the two images is
                                // restored, and no tag selects the first one.
                                if (tile.getTag(R.id.selected_tag) == null) {
                                    ((ImageView) tile).setImageResource(R.drawable.ic_loud_loading);
                                } else {
                                    ((ImageView) tile).setImageResource(R.drawable.speaker_slow_normal);
                                }
                                tile.setEnabled(true);
                                fragment.pendingTasks.remove(viewId);
                            }
                        }
                        // The set is cleared only after the loop because removing inside the
                        // for-each would throw ConcurrentModificationException.
                        fragment.seenItems.clear();
                    }
                    return;
                }
            case 4:
                {
                    // The transport's work initializer schedules every active context under its
                    // guard; its public entry does that step.
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer initializer = (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer) target;
                    initializer.ensureContextsScheduled();
                    return;
                }
            case 5:
                {
                    // ExoPlayer's progressive media period asking its callback to continue
                    // loading: the period class is internal to ExoPlayer; the public type is
                    // MediaPeriod, and the player drives its loading itself.
                    com.google.android.exoplayer2.source.MediaPeriod period = (com.google.android.exoplayer2.source.MediaPeriod) target;
                    return;
                }
            case 6:
                // ExoPlayer's RTSP client step; the client is internal to ExoPlayer and runs it
                // itself.
                return;
            default:
                // The bug-reporting SDK's visual user-steps step (internal, no public type); the
                // stand-in SDK records no user steps.
                return;
        }
    }
}
