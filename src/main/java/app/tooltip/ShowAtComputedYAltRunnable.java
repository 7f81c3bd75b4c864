package app.tooltip;

/**
 * Shows the popup at absolute x, with y passed through the owner's computeY.
 */
public final class ShowAtComputedYAltRunnable implements Runnable {
  public final int xOffset, yOffset;
  public final BalloonPopup owner;

  public ShowAtComputedYAltRunnable(BalloonPopup owner, int xOffset, int yOffset) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
  }

  @Override
  public final void run() {
    BalloonPopup owner = this.owner;
    owner.popupWindow.showAtLocation(owner.anchorView, 0, xOffset, owner.computeY(yOffset));
  }
}
