package definitions;

import android.net.Uri;
import android.widget.Toast;

import com.google.android.exoplayer2.source.ads.AdsMediaSource;

/**
 * Single runnable whose kind selects how target and argument are cast and used.
 */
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
            // A mismatched kind and argument type fails with ClassCastException.
            String message = (String)this.argument;
            // Skipped once the fragment is detached, since there is no activity for the string.
            if(fragment.getActivity() != null) {
               // Duration 0 is Toast.LENGTH_SHORT.
               Toast.makeText(fragment.getContext(), fragment.getActivity().getString(2131886137, message), 0).show();
            }
            break;
         case 1:
            com.google.android.exoplayer2.drm.c_2.a_2 drmEvent = (com.google.android.exoplayer2.drm.c_2.a_2)this.target;
            ((com.google.android.exoplayer2.drm.c_2)this.argument).g0(drmEvent.a, drmEvent.b);
            break;
         case 2:
            AdsMediaSource.b_2 adsListener = (AdsMediaSource.b_2)this.target;
            rd.n_2 periodId = (com.google.android.exoplayer2.source.i_2.a_2)this.argument;
            int periodValue = periodId.b;
            // This branch always throws NullPointerException.
            throw null;
         default:
            com.google.android.exoplayer2.source.hls.playlist.a_2.b_2 playlistBundle = (com.google.android.exoplayer2.source.hls.playlist.a_2.b_2)this.target;
            Uri playlistUri = (Uri)this.argument;
            // Flag is cleared before the playlist reload is started.
            playlistBundle.i = false;
            playlistBundle.b(playlistUri);
         }

      }
   }
