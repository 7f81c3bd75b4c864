/*
 * Speaks a caption when a LearnCaptionModel is emitted: it strips ignored words from the caption's
 * pronounce text and queues that text with the caption's audio on the presenter's speech facade,
 * along with the presenter's locale, the caption index and the slow flag. A RuntimeException while
 * queuing is reported to Crashlytics and the game item presenter is started again.
 */
package app.learn.tasks;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;
import com.galvenor.fluentu.utils.speech.TTSException;

import app.util.TextUtils2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;



public final class CaptionSpeechConsumer implements Consumer {
    public final boolean slow;
    public final int captionIndex;
    public final LearnCaptionPresenter presenter;

    public CaptionSpeechConsumer(LearnCaptionPresenter learnCaptionPresenter, int captionIndex, boolean slow) {
        this.presenter = learnCaptionPresenter;
        this.captionIndex = captionIndex;
        this.slow = slow;
    }

    public final void accept(Object obj) {
        LearnCaptionPresenter learnCaptionPresenter = this.presenter;
        int captionIndex = this.captionIndex;
        boolean slow = this.slow;
        LearnCaptionModel learnCaptionModel = (LearnCaptionModel) obj;
        Intrinsics.checkNotNullParameter(learnCaptionPresenter, "this$0");
        String stripIgnoredWords = TextUtils2.stripIgnoredWords(learnCaptionModel.getPronounceText());
        try {
            // The caption index goes in as a string, so index 3 is passed as "3".
            learnCaptionPresenter.speechFacade.enqueueText(learnCaptionModel.getCaptionWordsViewModel().getAudio(), stripIgnoredWords, learnCaptionPresenter.locale, captionIndex + "", slow);
        } catch (RuntimeException e) {
            // The message joins the stripped text and the error message with no separator between
            // them.
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed cq1 speechWord text = " + stripIgnoredWords + e.getLocalizedMessage()));
            e.printStackTrace();
            // The game presenter restarts speech after a failed utterance.
            learnCaptionPresenter.learnModeGameItemPresenter.onStart();
        }
    }
}
