package app.game;

import com.mimedor.tooltip.TooltipDemo;

/**
 * Used where a tooltip needs no action when it shows.
 */
public final class EmptyTooltipCallback extends TooltipDemo.TooltipCallbackAdapter {
    @Override
    public final void onPopupBecomeVisible() {
    }
}
