/*
 * Runnable that returns a speaker icon to its idle state for one list position. It drops the
 * position from the fragment's seenItems and, last, from pendingTasks, and re-enables the view.
 */
package definitions;

import android.view.View;
import android.widget.ImageView;
import com.galvenor.fluentu.R;

public final class ResetIconTask implements Runnable {
      public final DefinitionFragment fragment;
      public final int position;
      public final View view;

      public ResetIconTask(DefinitionFragment fragment, int position, View view) {
         this.fragment = fragment;
         this.position = position;
         this.view = view;
      }

      @Override
      public final void run() {
         DefinitionFragment fragment = this.fragment;
         int position = this.position;
         View view = this.view;
         fragment.seenItems.remove(position);
         // The view must be an ImageView. A null selected_tag gives ic_loud_loading, and any tag
         // gives speaker_slow_normal.
         if(view.getTag(R.id.selected_tag) == null) {
            ((ImageView)view).setImageResource(R.drawable.ic_loud_loading);
         } else {
            ((ImageView)view).setImageResource(R.drawable.speaker_slow_normal);
         }

         view.setEnabled(true);
         fragment.pendingTasks.remove(position);
      }
   }
