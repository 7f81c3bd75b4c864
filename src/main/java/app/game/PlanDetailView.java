/*
 * View contract for a plan's detail screen. It supplies a context and the current sentence, and
 * receives loading state, styled sentence text with a task name, examples, a validation result and
 * audio playback callbacks.
 */
package app.game;

import android.content.Context;
import android.text.SpannableStringBuilder;

import audio.WeakAudioPlayListener;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import java.util.List;

public interface PlanDetailView extends WeakAudioPlayListener.PlaybackListener {
    Context getAppContext();

    String getSentence();

    void showExamples(List<ExampleViewModel> exampleList);

    void showLoading();

    void showSentence(SpannableStringBuilder content, String taskName);

    void showValidation(ValidationModel validation);
}
