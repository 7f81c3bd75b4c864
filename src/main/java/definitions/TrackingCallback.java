package definitions;

import app.tooltip.BalloonPopup;

/**
 * Popup listener that only records an event when shown.
 */
public final class TrackingCallback extends BalloonPopup.BalloonPopupListener {
      public final DefinitionFragment fragment;

      public TrackingCallback(DefinitionFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onDismiss() {
      }

      @Override
      public final void onShown() {
         // Event is tracked on each show, not on dismissal.
         this.fragment.contentHelper.markTooltipShown("WLAT");
      }
   }
