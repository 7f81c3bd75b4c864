package app.tooltip;

/**
 * Drop-down whose x offset is first passed through the owner's adjustX.
 */
public final class DropDownAtComputedXAltRunnable implements Runnable {
  public final int xOffset, yOffset;
  public final BalloonPopup owner;

  public DropDownAtComputedXAltRunnable(BalloonPopup owner, int xOffset, int yOffset) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
  }

  @Override
  public final void run() {
    BalloonPopup owner = this.owner;
    owner.popupWindow.showAsDropDown(owner.anchorView, owner.adjustX(xOffset), yOffset);
  }
}
