/*
 * Handles clicks in the definition screen, chosen by action. Action 0 closes the screen with
 * result -1 (Activity.RESULT_OK). Any other action reads the view's tag as a WordViewModel and
 * asks the host to show that word's definition.
 */
package definitions;

import android.view.View;

import app.callbacks.SwitchRunnable;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

public final class WordClickListener implements View.OnClickListener {
      public final DefinitionFragment fragment;

      public final int action;

      public WordClickListener(DefinitionFragment fragment, int action) {
         this.action = action;
         this.fragment = fragment;
      }

      @Override
      public final void onClick(View view) {
         switch(this.action) {
         case 0:
            DefinitionFragment closingFragment = this.fragment;
            closingFragment.getActivity().setResult(-1);
            closingFragment.getActivity().onBackPressed();
            break;
         default:
            DefinitionFragment hostFragment = this.fragment;
            if(FluentUApplication.retryCount == 1 && hostFragment.lockPremium) {
               return;
            }

            WordViewModel word = (WordViewModel)view.getTag();
            // Ignored words, unlinked words (id -1) and the definition already shown do nothing.
            if(word.isIgnored() || word.getDefinitionId() == -1L || word.getDefinitionId() == ((WordLookupPresenter)hostFragment.presenter).definitionModel.getDefinitionId()) {
               return;
            }

            hostFragment.cancelPending();
            if(!hostFragment.seenItems.isEmpty() && hostFragment.getActivity() != null) {
               hostFragment.getActivity().runOnUiThread(new SwitchRunnable(hostFragment, 3));
            }

            // The host must implement WordSelectionListener, or this cast throws
            // ClassCastException. The clicked id is narrowed to int and passed with the word of
            // the currently shown definition, not the clicked word.
            WordSelectionListener listener = (WordSelectionListener) hostFragment.host;
            String currentWord = ((WordLookupPresenter)hostFragment.presenter).definitionModel.getWord();
            listener.onWordSelected((int)word.getDefinitionId(), currentWord);
         }

      }
   }
