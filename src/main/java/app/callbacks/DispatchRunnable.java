/*
 * Runs one of several unrelated callbacks picked by kind, reading its two Object fields as
 * whatever types that branch casts them to. One branch shows a spoken answer in a question screen,
 * colouring the answer inside the result text. Another takes a streaming speech response, scores
 * its first transcript and stores it on the fragment. On a matching answer it stops recording and
 * posts a UiRunnable of kind 3, which moves the question on, to the UI thread. Other branches
 * deliver a player message or forward audio and DRM events to their dispatchers.
 */
package app.callbacks;

import com.galvenor.fluentu.R;
import androidx.core.content.res.ResourcesCompat;
import timber.log.Timber;
import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.galvenor.fluentu.databinding.FragmentSwQuestionBinding;
import com.galvenor.fluentu.ui.learn.swq.ISWQuestionPresenter;
import com.galvenor.fluentu.ui.learn.swq.SpeechModel;
import app.study.StudyCard;

import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.cloud.speech.v1.SpeechRecognitionAlternative;
import com.google.cloud.speech.v1.StreamingRecognitionResult;
import com.google.cloud.speech.v1.StreamingRecognizeResponse;

import java.util.ArrayList;
import android.view.View;

/** Runs one of several merged callbacks, chosen by {@code kind}. */
public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run; values that no case names take the default branch, which does
     * nothing.
     */
    public final int kind;
    /**
     * Usually the object acted on, but in kind 3 it holds the speech response and the fragment
     * sits in payload.
     */
    public final Object target;
    /**
     * The second object the chosen branch needs; a value of the wrong type throws
     * ClassCastException only when run is called.
     */
    public final Object payload;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                new ArrayList<>(0);
                throw null;
            }
            case 1: {
                CourseAdapter.CoursePresenter presenter = (CourseAdapter.CoursePresenter) target;
                // Animates the card's progress on the holder's own progress bar, after the delay
                // the adapter posted this with.
                presenter.animateProgress((StudyCard) payload, presenter.progressBar);
                return;
            }
            case 2: {
                SCQuestionFragment fragment = (SCQuestionFragment) target;
                SpeechModel answer = (SpeechModel) payload;
                // The recognised text is both placed into the result string and used for the
                // length of the coloured span.
                String text = answer.getText();
                FragmentSwQuestionBinding binding = fragment.binding;
                // The answer row and replay button appear and the recording animation is hidden.
                binding.llAnswer.setVisibility(View.VISIBLE);
                binding.imAnimate.setVisibility(View.GONE);
                binding.btnReplay.setVisibility(View.VISIBLE);
                SpannableString string = new SpannableString(fragment.getString(R.string.you_did, text));
                // The span runs from index 10 for the text's length plus 2, e.g. a 5-letter answer
                // colours indices 10 to 16. If the formatted string is shorter than the span end,
                // setSpan throws.
                string.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(fragment.getResources(), R.color.color_result_span, null)), 10,
                        text.length() + 10 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvAnswer.setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.color_result_text, null));
                binding.tvAnswer.setText(string);
                // The tap-to-speak area gets the recording background back, its label is cleared
                // and its leading icon is tinted transparent.
                binding.llTapSpeak.setBackground(fragment.getResources().getDrawable(R.drawable.record_audio_background, null));
                binding.tvTapSpeak.setText("");
                binding.tvTapSpeak.getCompoundDrawables()[0]
                        .setTint(ResourcesCompat.getColor(fragment.getResources(), android.R.color.transparent, null));
                // The record button is disabled, so no further recording starts for this
                // question.
                binding.llTapSpeak.setEnabled(false);
                return;
            }
            case 3: {
                StreamingRecognizeResponse response = (StreamingRecognizeResponse) target;
                SWQuestionFragment fragment = (SWQuestionFragment) payload;
                // Only the first result and its first alternative are used, and a result with no
                // alternatives is dropped without logging.
                if (response.getResultsCount() > 0) {
                    StreamingRecognitionResult result = response.getResults(0);
                    if (result.getAlternativesCount() > 0) {
                        SpeechRecognitionAlternative alternative = result.getAlternatives(0);
                        ISWQuestionPresenter presenter = fragment.getPresenter();
                        String transcript = alternative.getTranscript();
                        // Interim results are scored as well as final ones, so one utterance can
                        // add several answers to the list.
                        SpeechModel answer = presenter.compareSpeechWithCorrectAnswer(transcript, result.getIsFinal());
                        fragment.answers.add(answer);
                        Timber.d("StreamingRecognizeResponse onResponse text=" + alternative.getTranscript()
                                + " isFinal=" + result.getIsFinal());
                        // State 0 is a matching answer: recording stops and the question moves on.
                        if (answer.getState() == 0) {
                            fragment.stopRecording();
                            // A detached fragment has no activity; then recording still stops but
                            // the next question is not posted.
                            if (fragment.getActivity() != null) {
                                Activity activity = fragment.getActivity();
                                activity.runOnUiThread(new UiRunnable(fragment, 3));
                            }
                        }
                    }
                } else {
                    Timber.d("StreamingRecognizeResponse onResponse : response.resultsCount = 0");
                }
                return;
            }
            case 4: {
                // Here payload carries the message and target is unused.
                com.google.android.exoplayer2.PlayerMessage message = (com.google.android.exoplayer2.PlayerMessage) payload;
                try {
                    synchronized (message) {}
                    // A canceled message is skipped and not marked processed.
                    if (message.isCanceled()) {
                        return;
                    }
                    try {
                        // The finally marks the message processed with the delivered flag set even
                        // when the handler throws; an ExoPlaybackException is then logged and
                        // rethrown unchecked.
                        message.getTarget().handleMessage(message.getType(), message.getPayload());
                    } finally {
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 5: {
                ((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target).enabled((com.google.android.exoplayer2.decoder.DecoderCounters) payload);
                return;
            }
            case 6: {
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher event = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) target;
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener) payload).onDrmKeysLoaded(event.windowIndex, event.mediaPeriodId);
                return;
            }
            case 7: {
                // Firebase components' lazy set (package-private in Firebase) queues providers
                // until its set exists; Firebase runs that step itself behind its public API.
                com.google.firebase.inject.Provider provider = (com.google.firebase.inject.Provider) payload;
                return;
            }
            default: {
                // A text view of the bug-reporting SDK's report screen (internal, no public type);
                // the stand-in SDK shows no report screen.
                return;
            }
        }
    }
}
