/*
 * Shows the owner's popup at an absolute window position: x as given and y computed by the owner's
 * calculateYPopupOffsetForExactLocation and then reduced by yAdjust.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

public final class ShowAtComputedYOffsetRunnable implements Runnable {
  public final int xOffset, yOffset, yAdjust;
  public final TooltipDemo owner;

  public ShowAtComputedYOffsetRunnable(TooltipDemo owner, int xOffset, int yOffset, int yAdjust) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
    this.yAdjust = yAdjust;
  }

  @Override
  public final void run() {
    TooltipDemo owner = this.owner;
    // E.g. a computed y of 400 with yAdjust 30 places the popup at y 370.
    owner.popupWindow.showAtLocation(owner.anchorView, 0, xOffset, owner.calculateYPopupOffsetForExactLocation(yOffset) - yAdjust);
  }
}
