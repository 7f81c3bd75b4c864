/*
 * Runs one of several deferred callbacks chosen by kind, casting the stored target and argument to
 * the types that kind expects. Kind 0 shows an answer's text on a speaking-question fragment, kind
 * 1 reports a disabled video renderer with its decoder counters to a listener, and any other kind
 * throws UnsupportedOperationException. A target or argument of the wrong type fails with
 * ClassCastException only when run, not when the task is built.
 */
package app.learn.tasks;

import com.galvenor.fluentu.ui.learn.swq.SpeechModel;

import kotlin.jvm.internal.Intrinsics;

import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;


import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;






public final class CallbackTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public CallbackTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                SWQuestionFragment fragment = (SWQuestionFragment) this.target;
                SpeechModel answer = (SpeechModel) this.argument;
                SWQuestionFragment.Companion companion = SWQuestionFragment.Companion;
                // Kotlin-style null checks fail fast on a null fragment or answer before either is
                // used.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(answer, "$answer");
                fragment.showAnswerText(answer.getText());
                return;
            case 1:
                VideoRendererEventListener videoListener = (VideoRendererEventListener) this.target;
                DecoderCounters decoderStats = (DecoderCounters) this.argument;
                // makes pending writes to the counters visible before use
                decoderStats.ensureUpdated();
                videoListener.onVideoDisabled(decoderStats);
                return;
            case 2:
                throw new UnsupportedOperationException("connectivity receiver and network callback unregister: library-internal, not used here");
            default:
                throw new UnsupportedOperationException("YouTube player bridge state fan-out: library-internal, not used here");
        }
    }
}
