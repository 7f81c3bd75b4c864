/*
 * Rx consumer. In loadVocabWords it runs with action 1 as the doOnNext step, storing the words on
 * the presenter and preloading their audio before the mapping step. Action 0 logs an error and
 * shows empty captions.
 */
package flashcard.callbacks;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import com.galvenor.fluentu.interactors.model.VocabWord;

import java.util.ArrayList;
import java.util.List;

public final class VocabAudioConsumer implements Consumer {

  public final int action;
  public final FlashcardPresenter presenter;

  public VocabAudioConsumer(FlashcardPresenter presenter, int action) {
    this.action = action;
    this.presenter = presenter;
  }

  @Override
  public void accept(Object o) {
    switch (action) {
      case 0:
        Throwable t = (Throwable) o;
        Timber.e(t);
        t.printStackTrace();
        presenter.view.showCaptions(0, new ArrayList<>());
        return;
      default:
        // The list is stored even when it is null or empty, replacing the previous words.
        presenter.vocabWords = (List) o;
        ArrayList<String> words = new ArrayList<>();
        if (presenter.vocabWords != null && !presenter.vocabWords.isEmpty()) {
          for (VocabWord word : presenter.vocabWords) {
            words.add(word.getAudio());
          }
        }
        // Preloading is skipped when no words came back.
        if (!words.isEmpty()) {
          presenter.ttsManager.preloadAudio(words);
        }
        return;
    }
  }
}
