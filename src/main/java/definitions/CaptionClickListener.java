/*
 * Starts the caption player for a tapped caption row: on click it serializes the presenter's
 * selected captions to JSON and opens PlayerBaseActivity at the tapped entry. The result comes
 * back to the fragment under request code 102.
 */
package definitions;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class CaptionClickListener implements View.OnClickListener {
      public final DefinitionFragment fragment;
      public final int position;

      public final int offset;

      public CaptionClickListener(DefinitionFragment fragment, int position, int offset) {
         this.fragment = fragment;
         this.position = position;
         this.offset = offset;
      }

      @Override
      public final void onClick(View view) {
         DefinitionFragment fragment = this.fragment;
         int position = this.position;
         int offset = this.offset;
         ArrayList captions = ((WordLookupPresenter)fragment.presenter).selectedItems;
         // The adapter position is shifted by offset to index into the captions, e.g. position 5
         // with offset 2 opens caption 3. No activity starts when the caption list is empty.
         int index = position - offset;
         if(!captions.isEmpty()) {
            String captionsJson = (new Gson()).toJson(captions);
            FragmentActivity activity = fragment.getActivity();
            fragment.startActivityForResult((new Intent(activity, PlayerBaseActivity.class)).putExtra("cc_list", captionsJson).putExtra("cc_index", index), 102);
         }

      }
   }
