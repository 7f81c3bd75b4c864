/*
 * Declares the calls an exercise screen accepts: showing text with its definition, validation,
 * examples and results, hiding the keyboard, and reporting its title and app context, plus the
 * playback events it inherits.
 */
package app.game.plan;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.galvenor.fluentu.ui.common.model.ExampleViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import audio.WeakAudioPlayListener;

import java.util.List;

public interface ExerciseView extends WeakAudioPlayListener.PlaybackListener {
    void showText(SpannableStringBuilder spannableStringBuilder, String definition);
    void showValidation(ValidationModel validationModel);
    void showExamples(List<ExampleViewModel> examples);
    void hideKeyboard();
    void showResult(ValidationModel validationModel);
    String getTitle();

    Context getAppContext();
}
