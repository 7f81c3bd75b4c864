package definitions;

import android.content.Context;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;

import java.util.List;

import audio.WeakAudioPlayListener;

/**
 * Screen contract for a definition: progress, content, empty, error and offline states plus
 * example and word display.
 */
public interface DefinitionView2 extends WeakAudioPlayListener.PlaybackListener {
      Context getHostContext();

      long getUserId();

      void hideProgress();

      void notifyDataChanged();

      void showContent();

      /**
       * The second argument says whether the change should animate.
       */
      void showDefinition(DefinitionViewModel definition, boolean animate);

      void showEmpty();

      void showError();

      void showExamples(List<ExampleViewModel> examples);

      void showNoConnection();

      void showProgress();

      void showToast(String message);

      void showWord(String word);
   }
