/*
 * Runnable whose behavior is chosen by kind. Kind 0 shows a short toast on the fragment; every
 * other kind throws UnsupportedOperationException.
 */
package definitions;

import android.widget.Toast;
import com.galvenor.fluentu.R;


public final class DispatchTask implements Runnable {
      public final Object argument;
      public final int kind;
      public final Object target;

      public DispatchTask(int kind, Object target, Object argument) {
         this.kind = kind;
         this.target = target;
         this.argument = argument;
      }

      @Override
      public final void run() {
         switch(this.kind) {
         case 0:
            DefinitionFragment fragment = (DefinitionFragment)this.target;
            String message = (String)this.argument;
            if(fragment.getActivity() != null) {
               // The toast is skipped once the fragment is detached, because getActivity() is then
               // null. The message fills the added_to string resource, and the duration 0 is
               // Toast.LENGTH_SHORT.
               Toast.makeText(fragment.getContext(), fragment.getActivity().getString(R.string.added_to, message), 0).show();
            }
            break;
         case 1:
            throw new UnsupportedOperationException("ExoPlayer DRM session event dispatch: library-internal, not used here");
         case 2:
            throw new UnsupportedOperationException("ExoPlayer ads media source period event: library-internal, not used here");
         default:
            throw new UnsupportedOperationException("ExoPlayer HLS playlist reload: library-internal, not used here");
         }

      }
   }
