/*
 * Shows the owner's popup as a drop-down anchored to its anchor view, shifted by the stored x and
 * y offsets exactly as given, with no further calculation.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

public final class DropDownAtYOffsetRunnable implements Runnable {
  public final int xOffset, yOffset;
  public final TooltipDemo owner;

  public DropDownAtYOffsetRunnable(TooltipDemo owner, int xOffset, int yOffset) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
  }

  @Override
  public final void run() {
    TooltipDemo owner = this.owner;
    owner.popupWindow.showAsDropDown(owner.anchorView, xOffset, yOffset);
  }
}
