package app.learn.tasks;

import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;


/**
 * Stops recording only if no answer was recognised when this delayed check runs.
 */
public final class EmptyCheckTask implements Runnable {
    public final SWQuestionFragment fragment;

    public EmptyCheckTask(SWQuestionFragment sWQuestionFragment) {
        this.fragment = sWQuestionFragment;
    }

    public final void run() {
        SWQuestionFragment sWQuestionFragment = this.fragment;
        SWQuestionFragment.Companion companion = SWQuestionFragment.Companion;
        Intrinsics.checkNotNullParameter(sWQuestionFragment, "this$0");
        // If any answer arrived meanwhile, recording is left as it is.
        if (sWQuestionFragment.answers.isEmpty()) {
            sWQuestionFragment.stopRecording();
        }
    }
}
