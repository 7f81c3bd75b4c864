/*
 * Sets the tooltip text, measures the content to size the popup, places the arrow inside it
 * through its left margin, and shows the popup at a point derived from the anchor's window
 * location. The x and y fields are measure specs. arrowMode 0 takes the margin straight from the
 * owner's gravity; any other value first checks whether a popup centered on the anchor fits the
 * screen. The owner's callback then hears that the popup is visible.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

import com.galvenor.fluentu.R;
import android.graphics.Rect;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class ShowTooltipArrowRunnable implements Runnable {
  public final int xOffset, yOffset, arrowMode;
  public final TooltipDemo owner;

  public ShowTooltipArrowRunnable(TooltipDemo owner, int xOffset, int yOffset, int arrowMode) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
    this.arrowMode = arrowMode;
  }

  @Override
  public final void run() {
    TooltipDemo owner = this.owner;
    int xOffset = this.xOffset;
    int yOffset = this.yOffset;
    int arrowMode = this.arrowMode;

    TextView txtView = (TextView) owner.contentView.findViewById(owner.textViewId);
    if (txtView != null) {
      txtView.setText(owner.text);
    }
    owner.contentView.measure(xOffset, yOffset);
    int width = owner.contentView.getMeasuredWidth();
    int height = owner.contentView.getMeasuredHeight();
    owner.popupWindow.setWidth(width);
    owner.popupWindow.setAnimationStyle(R.style.animationName);
    owner.arrowView.measure(xOffset, yOffset);
    int arrowLeft;
    int codeBranch = (arrowMode == 0) ? 1 : 0;
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) owner.arrowView.getLayoutParams();

    if (codeBranch != 0) {
      arrowLeft = owner.calculateMargin(owner.getGravityForPopup());
    } else {
      int[] anchorLoc = new int[2];
      owner.anchorView.getLocationOnScreen(anchorLoc);
      Rect r = new Rect();
      owner.anchorView.getGlobalVisibleRect(r);
      // The popup fits centered when the anchor center minus the arrow width and half the popup
      // stays above 0 and the center plus half the popup stays below the parent width; e.g. center
      // 300, popup 200, arrow 20, parent 720 gives 180 > 0 and 400 < 720.
      if (r.centerX() - owner.arrowView.getMeasuredWidth() - (width / 2) > 0 && r.centerX() + (width / 2) < owner.parentView.getMeasuredWidth()) {
        arrowLeft = owner.calculateMargin(owner.getGravityForPopup()) + (owner.arrowView.getMeasuredWidth() / 4);
      } else {
        if (owner.contentView == null) {
          arrowLeft = 0;
        } else if(owner.anchorView.getX() > ((float)(owner.parentView.getMeasuredWidth() - owner.contentView.getMeasuredWidth()))) {
          // Anchor near the right edge: the margin is how far the popup overhangs the space right
          // of the anchor, plus a quarter arrow width; e.g. parent 720, anchor at 650, popup 200
          // gives 130 plus the quarter.
          arrowLeft = Math.abs(width - (owner.parentView.getMeasuredWidth() - anchorLoc[0])) + (owner.arrowView.getMeasuredWidth() / 4);
        } else if(owner.anchorView.getX() < ((float)owner.contentView.getMeasuredWidth())) {
          // Anchor near the left edge: the arrow sits at the anchor's screen x plus a quarter
          // arrow width.
          arrowLeft = anchorLoc[0] + (owner.arrowView.getMeasuredWidth() / 4);
        } else {
          arrowLeft = owner.calculateMargin(owner.getGravityForPopup());
        }
      }
    }

    layoutParams.leftMargin = arrowLeft;
    owner.arrowView.setLayoutParams(layoutParams);
    int[] leftLoc = new int[2];
    owner.anchorView.getLocationInWindow(leftLoc);
    // The popup is centered on the anchor's left edge and its bottom meets the anchor's top; e.g.
    // anchor at (400, 900) with a 200 by 120 popup gives (300, 780).
    int left = leftLoc[0] - (width / 2);
    int[] topLoc = new int[2];
    owner.anchorView.getLocationInWindow(topLoc);
    int top = topLoc[1] - height;
    if (owner.contentView != null) {
      Button tooltipButton = (Button) owner.contentView.findViewById(owner.buttonId);
      if (tooltipButton != null) {
        tooltipButton.setOnClickListener(new ClickListener(owner, 0));
      }
    }
    owner.popupWindow.showAtLocation(owner.anchorView, 0, left, top);
    owner.callback.onPopupBecomeVisible();
  }
}
