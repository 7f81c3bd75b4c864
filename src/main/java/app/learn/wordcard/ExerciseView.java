/*
 * Contract for the exercise screen. It shows success, retry, error and hint feedback for a
 * selected answer, shows definitions with their examples, shows loading and progress state, and
 * receives the playback callbacks it inherits.
 */
package app.learn.wordcard;

import android.content.Context;

import audio.WeakAudioPlayListener;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import java.util.List;

public interface ExerciseView extends WeakAudioPlayListener.PlaybackListener {

    void showSuccess(ValidationModel model, String selectedAnswer);

    /**
     * isLastDefinition tells the view whether any definitions follow this one.
     */
    void showDefinition(DefinitionViewModel definition, List<ExampleViewModel> examples, boolean isLastDefinition);

    void showRetry(ValidationModel model, String selectedAnswer);

    void showError(ValidationModel model, String selectedAnswer);

    void showHint(ValidationModel model, String selectedAnswer);

    void setLoading(boolean isLoading);

    void setProgress(int state);

    Context getViewContext();
}
