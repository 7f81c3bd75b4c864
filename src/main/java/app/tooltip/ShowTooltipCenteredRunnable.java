/*
 * Sets the tooltip text, measures content and arrow, chooses a horizontal gravity from where the
 * anchor's left edge plus margin falls against a popup centered in the parent, sets the arrow's
 * left margin to point there, and shows the popup from the parent's top. The x and y fields are
 * measure specs; margin shifts the point the arrow aims at.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

import com.galvenor.fluentu.R;
import android.graphics.Rect;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenor.fluentu.R;

public final class ShowTooltipCenteredRunnable implements Runnable {
  public final int xOffset, yOffset, margin;
  public final TooltipDemo owner;

  public ShowTooltipCenteredRunnable(TooltipDemo owner, int xOffset, int yOffset, int margin) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
    this.margin = margin;
  }

  @Override
  public final void run() {
    TooltipDemo owner = this.owner;
    int widthSpec = xOffset;
    int heightSpec = yOffset;
    int margin = this.margin;
    ((TextView) owner.contentView.findViewById(owner.textViewId)).setText(owner.text);
    owner.contentView.measure(widthSpec, heightSpec);
    int width = owner.contentView.getMeasuredWidth();
    int height = owner.contentView.getMeasuredHeight();
    owner.popupWindow.setWidth(width);
    owner.popupWindow.setAnimationStyle(R.style.animationName);
    owner.arrowView.measure(widthSpec, heightSpec);
    Rect anchorRect = new Rect();
    owner.anchorView.getGlobalVisibleRect(anchorRect);
    // 17 = center, 8388611 = start, 8388613 = end
    int gravity = 17;
    // Start gravity when the point lies left of the centered popup's left edge plus one arrow
    // width, end gravity when it lies right of its right edge minus one arrow width; e.g. parent
    // 1000, content 600, arrow 40: the popup spans 200 to 800, so points below 240 go start and
    // above 760 go end.
    if (anchorRect.left + margin < (owner.parentView.getMeasuredWidth() - owner.contentView.getMeasuredWidth()) / 2 + owner.arrowView.getMeasuredWidth()) {
      gravity = 8388611;
    } else if (anchorRect.left + margin > owner.contentView.getMeasuredWidth() + (owner.parentView.getMeasuredWidth() - owner.contentView.getMeasuredWidth()) / 2 - owner.arrowView.getMeasuredWidth()) {
      gravity = 8388613;
    }

    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) owner.arrowView.getLayoutParams();
    Rect arrowRect = new Rect();
    owner.anchorView.getGlobalVisibleRect(arrowRect);
    int arrowMargin;
    // Each margin turns the aimed point into the popup's own x and subtracts half an arrow width
    // to center the arrow on it: a centered popup starts at (parent − content)/2, an end one at
    // parent − content, a start one at 0; e.g. centered, point 500, numbers as above: 500 − 200 −
    // 20 = 280.
    if (gravity != 8388611) {
      if (gravity != 8388613) {
        arrowMargin = arrowRect.left + margin - (owner.parentView.getMeasuredWidth() - owner.contentView.getMeasuredWidth()) / 2 - owner.arrowView.getMeasuredWidth() / 2;
      } else {
        arrowMargin = arrowRect.left + margin - owner.arrowView.getMeasuredWidth() / 2 - (owner.parentView.getMeasuredWidth() - owner.contentView.getMeasuredWidth() - 0);
      }
    } else {
      arrowMargin = arrowRect.left + margin - 0 - owner.arrowView.getMeasuredWidth() / 2;
    }

    layoutParams.leftMargin = arrowMargin;
    owner.arrowView.setLayoutParams(layoutParams);
    int y = owner.calculateYPopupOffsetForExactLocation(height - owner.arrowView.getMeasuredHeight());
    // 0x30 is top gravity, combined with the chosen horizontal gravity, so y is measured from the
    // parent's top.
    owner.popupWindow.showAtLocation(owner.parentView, gravity | 0x30, 0, y);
    owner.callback.onPopupBecomeVisible();
  }
}
