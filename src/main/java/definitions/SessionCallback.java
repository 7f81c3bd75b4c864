package definitions;

import com.mimedor.tooltip.TooltipDemo;

/**
 * Clears the fragment's delay handler when the tip shows and records the event on "got it".
 */
public final class SessionCallback extends TooltipDemo.TooltipCallbackAdapter {
      public final DefinitionFragment fragment;

      public SessionCallback(DefinitionFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public final void onPopupBecomeVisible() {
         // Cleared so a later check can tell no popup is pending.
         this.fragment.delayHandler = null;
      }

      @Override
      public final void tooltipGotItClicked() {
         this.fragment.contentHelper.markTooltipShown("CNSE");
      }
   }
