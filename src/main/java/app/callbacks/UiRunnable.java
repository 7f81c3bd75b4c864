package app.callbacks;

import timber.log.Timber;
import app.audio.PlaybackControls;
import app.databinding.HeaderBinding;
import app.learn.wordcard.ExamplePagerAdapter;
import app.learn.wordcard.WordCardFragment;

import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import java.util.List;
import android.view.View;

/** Runs one of several merged callbacks, chosen by {@code kind}. */
public final class UiRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * Unlike DispatchRunnable, target comes first and kind second.
     */
    public UiRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // This branch always throws a NullPointerException.
                throw null;
            }
            case 1: {
                ((PlaybackControls) target).player.setPlayWhenReady(true);
                return;
            }
            case 2: {
                ((ContentCompleteActivity) target).binding.completeMessage.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                SWQuestionFragment fragment = (SWQuestionFragment) target;
                fragment.getPresenter().goNext();
                Timber.d("StreamingRecognizeResponse presenter.goNext() on response");
                return;
            }
            case 4: {
                WordCardFragment fragment = (WordCardFragment) target;
                HeaderBinding binding = fragment.binding;
                // The binding is null after the view is gone, so measuring is skipped then.
                if (binding != null) {
                    // The header height includes the answer row only while that row is visible
                    // (visibility 0).
                    fragment.headerHeight = binding.headerLayout.getHeight();
                    if (fragment.binding.answerContainer.getVisibility() == 0) {
                        WordCardFragment current = fragment;
                        int height = current.binding.answerContainer.getHeight();
                        current.headerHeight += height;
                    }
                    WordCardFragment current = fragment;
                    ExamplePagerAdapter adapter = current.exampleAdapter;
                    HeaderBinding currentBinding = current.binding;
                    // The adapter is given the raw header height, not the total that may include
                    // the answer row.
                    adapter.updateItemHeight(currentBinding.examplePager, currentBinding.headerLayout.getHeight());
                }
                return;
            }
            case 5: {
                // The hide half of PlayerBaseActivity.scheduleHideBar.
                ((PlayerBaseActivity) target).binding.topBar.setVisibility(View.GONE);
                return;
            }
            case 6: {
                // ExoPlayer's progressive media period finishing its preparation: the class and
                // the step are internal to ExoPlayer; the public type is MediaPeriod, which the
                // player prepares itself.
                com.google.android.exoplayer2.source.MediaPeriod period = (com.google.android.exoplayer2.source.MediaPeriod) target;
                return;
            }
            case 7: {
                // ExoPlayer's RTSP client step; the client is internal to ExoPlayer and runs the
                // step itself.
                return;
            }
            case 8: {
                // A request source internal to the bug-reporting SDK told its callback of success;
                // no public type stands for it and the stand-in SDK runs no such request.
                return;
            }
            default: {
                // The bug-reporting SDK's batch sync of stored reports (internal, no public type):
                // the stand-in SDK keeps reports in memory (CrashReporting) and sends nothing.
                Timber.d("Nothing to sync");
                return;
            }
        }
    }
}
