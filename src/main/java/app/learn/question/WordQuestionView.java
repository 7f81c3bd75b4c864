/*
 * View contract for the word-question screen: header text, definition answers and their selection,
 * the example list, submission, and an app context; it also receives audio playback callbacks.
 */
package app.learn.question;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;

import java.util.List;

import audio.WeakAudioPlayListener;

public interface WordQuestionView extends WeakAudioPlayListener.PlaybackListener {
	void showHeaderText(SpannableStringBuilder ssb);

	void selectDefinition(long definitionId);

	void showAnswers(List<DefinitionViewModel> definitions);

	void showExamples(List<ExampleViewModel> exampleViewModels);

	void submitSelection();

	Context getAppContext();
}
