/*
 * Shows the owner's popup at the stored x and y taken as absolute window coordinates; gravity 0
 * means no edge alignment shifts them.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

public final class ShowAtLocationAltRunnable implements Runnable {
  public final int xOffset, yOffset;
  public final TooltipDemo owner;

  public ShowAtLocationAltRunnable(TooltipDemo owner, int xOffset, int yOffset) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
  }

  @Override
  public final void run() {
    TooltipDemo owner = this.owner;
    owner.popupWindow.showAtLocation(owner.anchorView, 0, xOffset, yOffset);
  }
}
