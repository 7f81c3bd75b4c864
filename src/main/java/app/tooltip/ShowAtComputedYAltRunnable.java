/*
 * Shows the owner's popup at an absolute window position: x as given and y converted by the
 * owner's calculateYPopupOffsetForExactLocation, with gravity 0 so no edge alignment shifts either
 * value.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

public final class ShowAtComputedYAltRunnable implements Runnable {
  public final int xOffset, yOffset;
  public final TooltipDemo owner;

  public ShowAtComputedYAltRunnable(TooltipDemo owner, int xOffset, int yOffset) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
  }

  @Override
  public final void run() {
    TooltipDemo owner = this.owner;
    owner.popupWindow.showAtLocation(owner.anchorView, 0, xOffset, owner.calculateYPopupOffsetForExactLocation(yOffset));
  }
}
