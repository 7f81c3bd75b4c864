/*
 * Shows the owner's popup as a drop-down below its anchor view, passing the x offset through the
 * owner's calculateXPopupOffset while the y offset is used unchanged.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

public final class DropDownAtComputedXAltRunnable2 implements Runnable {
  public final int xOffset, yOffset;
  public final TooltipDemo owner;

  public DropDownAtComputedXAltRunnable2(TooltipDemo owner, int xOffset, int yOffset) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
  }

  @Override
  public final void run() {
    TooltipDemo owner = this.owner;
    owner.popupWindow.showAsDropDown(owner.anchorView, owner.calculateXPopupOffset(xOffset), yOffset);
  }
}
