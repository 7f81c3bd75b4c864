package app.learn.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;

import com.galvenor.fluentu.databinding.FragmentSwQuestionBinding;


/**
 * Resets an option image after its pending delayed action, only for option_1 or option_2.
 */
public final class ImageResetTask implements Runnable {
    public final SWQuestionFragment fragment;
    public final int viewId;

    public ImageResetTask(SWQuestionFragment sWQuestionFragment, int i) {
        this.fragment = sWQuestionFragment;
        this.viewId = i;
    }

    public final void run() {
        SWQuestionFragment sWQuestionFragment = this.fragment;
        int i = this.viewId;
        SWQuestionFragment.Companion companion = SWQuestionFragment.Companion;
        Intrinsics.checkNotNullParameter(sWQuestionFragment, "this$0");
        // Skipped once the fragment is detached or its view binding is gone.
        if (sWQuestionFragment.getActivity() != null) {
            FragmentSwQuestionBinding binding = sWQuestionFragment.binding;
            if (binding != null && (i == R.id.ivPlayWordSW || i == R.id.ivPlayWordSlowSW)) {
                View findViewById = binding.scrollviewSW.findViewById(i);
                if (findViewById != null && (findViewById instanceof ImageView)) {
                    // Pending callback is cancelled and forgotten before the image changes so it
                    // cannot fire afterwards.
                    sWQuestionFragment.mainHandler.removeCallbacks(sWQuestionFragment.pendingRunnables.get(i));
                    sWQuestionFragment.pendingRunnables.remove(i);
                    // option_2 shows the false image and option_1 the true one; the option is then
                    // disabled against further taps.
                    if (i == R.id.ivPlayWordSlowSW) {
                        ((ImageView) findViewById).setImageResource(R.drawable.ic_speaker_slow);
                    } else {
                        ((ImageView) findViewById).setImageResource(R.drawable.ic_loud_pressed);
                    }
                    ((ImageView) findViewById).setEnabled(false);
                }
            }
        }
    }
}
