package definitions;

import com.mimedor.tooltip.TooltipDemo;

/**
 * Popup listener that only records an event on "got it".
 */
public final class TrackingCallback extends TooltipDemo.TooltipCallbackAdapter {
      public final DefinitionFragment fragment;

      public TrackingCallback(DefinitionFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onPopupBecomeVisible() {
      }

      @Override
      public final void tooltipGotItClicked() {
         // Event is tracked when "got it" is pressed.
         this.fragment.contentHelper.markTooltipShown("WLAT");
      }
   }
