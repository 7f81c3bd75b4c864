package app.tooltip;

/**
 * Shows the popup at absolute x, with y from computeY and then raised by yAdjust pixels.
 */
public final class ShowAtComputedYOffsetRunnable implements Runnable {
  public final int xOffset, yOffset, yAdjust;
  public final BalloonPopup owner;

  public ShowAtComputedYOffsetRunnable(BalloonPopup owner, int xOffset, int yOffset, int yAdjust) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
    this.yAdjust = yAdjust;
  }

  @Override
  public final void run() {
    BalloonPopup owner = this.owner;
    owner.popupWindow.showAtLocation(owner.anchorView, 0, xOffset, owner.computeY(yOffset) - yAdjust);
  }
}
