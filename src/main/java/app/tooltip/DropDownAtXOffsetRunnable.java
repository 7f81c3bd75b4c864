package app.tooltip;

/**
 * Shows the owner's popup as a drop-down under its anchor view, shifted by the stored pixel
 * offsets.
 */
public final class DropDownAtXOffsetRunnable implements Runnable {
  public final int xOffset, yOffset;
  public final BalloonPopup owner;

  public DropDownAtXOffsetRunnable(BalloonPopup owner, int xOffset, int yOffset) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
  }

  @Override
  public final void run() {
    BalloonPopup owner = this.owner;
    owner.popupWindow.showAsDropDown(owner.anchorView, xOffset, yOffset);
  }
}
