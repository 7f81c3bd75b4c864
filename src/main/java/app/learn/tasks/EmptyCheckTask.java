/*
 * Stops recording on a speaking-question fragment if the fragment's answers collection is still
 * empty when this runs; if any answer has arrived, it does nothing. The fragment must not be null.
 */
package app.learn.tasks;

import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;


public final class EmptyCheckTask implements Runnable {
    public final SWQuestionFragment fragment;

    public EmptyCheckTask(SWQuestionFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        SWQuestionFragment fragment = this.fragment;
        SWQuestionFragment.Companion companion = SWQuestionFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.answers.isEmpty()) {
            fragment.stopRecording();
        }
    }
}
