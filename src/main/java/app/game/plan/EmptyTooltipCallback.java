/*
 * Tooltip callback whose popup-visible handler does nothing; the accent tooltip in
 * WordCardFragment uses it.
 */
package app.game.plan;

import com.mimedor.tooltip.TooltipDemo;

public final class EmptyTooltipCallback extends TooltipDemo.TooltipCallbackAdapter {
    public EmptyTooltipCallback() {
    }

    @Override
    public final void onPopupBecomeVisible() {
    }
}
