/*
 * Shows the owner's popup at the stored x, with y taken from the second entry of the location
 * array plus yOffset.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

public final class ShowAtLocationWithArrayOffsetRunnable implements Runnable {
  public final int xOffset, yOffset;
  public final int[] location;
  public final TooltipDemo owner;

  public ShowAtLocationWithArrayOffsetRunnable(TooltipDemo owner, int xOffset, int[] location, int yOffset) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.location = location;
    this.yOffset = yOffset;
  }

  @Override
  public final void run() {
    TooltipDemo owner = this.owner;
    // The array is read only when run() executes, so it needs at least two entries and any change
    // made to it after construction counts; e.g. location[1] 500 with yOffset -40 gives y 460.
    owner.popupWindow.showAtLocation(owner.anchorView, 0, xOffset, location[1] + yOffset);
  }
}
