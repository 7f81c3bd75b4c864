/*
 * Receives callbacks from the caption presenter to show words and the caption, mark a caption
 * finished by id, and show correct or loading states, along with the playback events it inherits.
 */
package app.learn2;

import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import java.util.List;

import audio.WeakAudioPlayListener;

public interface CaptionGameView extends WeakAudioPlayListener.PlaybackListener {
  void showCaption(LearnCaptionModel captionModel);

  void onCaptionFinished(long id);

  void showWords(List<WordViewModel> wordViewModels);

  void showCorrect();

  void showLoading();
}
