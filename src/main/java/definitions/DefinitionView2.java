package definitions;

import android.content.Context;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;

import java.util.List;

import audio.WeakAudioPlayListener;

/**
 * Screen contract for a definition: progress, empty and error states, the pricing screen, links,
 * the definition and its examples.
 */
public interface DefinitionView2 extends WeakAudioPlayListener.PlaybackListener {
      Context getViewContext();

      long getContentId();

      void hideProgress();

      void openPricing();

      /**
       * The second argument says whether the change should animate.
       */
      void showDefinition(DefinitionViewModel definition, boolean animate);

      void showNoExamples();

      void showMessageDialog();

      void showExamples(List<ExampleViewModel> examples);

      void showProgress();

      void showError(String message);

      void openUrl(String url);
   }
