package definitions;

import app.tooltip.BalloonPopup;

/**
 * Records an event on show and clears the fragment's delay handler on dismissal.
 */
public final class SessionCallback extends BalloonPopup.BalloonPopupListener {
      public final DefinitionFragment fragment;

      public SessionCallback(DefinitionFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onDismiss() {
         // Cleared so a later check can tell no popup is pending.
         this.fragment.delayHandler = null;
      }

      @Override
      public final void onShown() {
         this.fragment.contentHelper.markTooltipShown("CNSE");
      }
   }
