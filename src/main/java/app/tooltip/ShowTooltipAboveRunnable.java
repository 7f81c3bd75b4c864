/*
 * Measures the tooltip's content, or only its arrow when there is no content view, sizes the popup
 * to that width and shows it as a drop-down from the anchor at offsets the owner computes. The x
 * and y fields are measure specs, not offsets. With simpleArrow set the arrow then moves back and
 * forth without end, and a registered callback is told the popup became visible.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

import com.galvenor.fluentu.R;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;


public final class ShowTooltipAboveRunnable implements Runnable {
  public final int xOffset, yOffset;
  public final TooltipDemo owner;

  public ShowTooltipAboveRunnable(TooltipDemo owner, int xOffset, int yOffset) {
    this.owner = owner;
    this.xOffset = xOffset;
    this.yOffset = yOffset;
  }

  @Override
  public final void run() {
    int width, height;
    TooltipDemo owner = this.owner;
    int widthSpec = xOffset;
    int heightSpec = yOffset;
    View customView = owner.contentView;
    if (customView != null) {
      // The button may be absent; when found, action 0 of TooltipClickListener dismisses the popup
      // and reports the got-it click.
      Button b = (Button) customView.findViewById(owner.buttonId);
      ((TextView) owner.contentView.findViewById(owner.textViewId)).setText(owner.text);
      // The text is set before measuring so the measured size fits the new text.
      owner.contentView.measure(widthSpec, heightSpec);
      width = owner.contentView.getMeasuredWidth();
      height = owner.contentView.getMeasuredHeight();
      owner.popupWindow.setWidth(width);
      if (b != null) {
        b.setOnClickListener(new TooltipClickListener(owner, 0));
      }
    } else {
      owner.arrowView.measure(widthSpec, heightSpec);
      width = owner.arrowView.getMeasuredWidth();
      height = owner.arrowView.getMeasuredHeight();
      owner.popupWindow.setWidth(width);
    }

    owner.popupWindow.setAnimationStyle(R.style.animationName);
    int x = owner.calculateXPopupOffset(width);
    // The arrow is measured here because the content branch above never measured it.
    owner.arrowView.measure(widthSpec, heightSpec);
    int arrowHeight = owner.arrowView.getMeasuredHeight();
    int y;
    // A simple arrow offsets by the arrow height alone; otherwise the content height is added,
    // e.g. content 120 and arrow 20 give calculateYPopupOffset(140).
    if (owner.simpleArrow) {
      y = owner.calculateYPopupOffset(arrowHeight);
    } else {
      y = owner.calculateYPopupOffset(height + arrowHeight);
    }

    owner.popupWindow.showAsDropDown(owner.anchorView, x, y);
    if (owner.simpleArrow) {
      if (owner.attachDirection == 2) {
        // Type 1 is Animation.RELATIVE_TO_SELF, so every value is a fraction of the arrow's own
        // size; e.g. here x moves from animationXOffset to 0.10 further and y from 0.10 to 0.
        owner.animUpDown = new TranslateAnimation(1, owner.animationXOffset, 1, owner.animationXOffset + 0.10f, 1, 0.10f, 1, 0.0f);
      } else if (owner.arrowRotation == 180) {
        owner.animUpDown = new TranslateAnimation(1, owner.animationXOffset, 1, owner.animationXOffset + 0.075f, 1, 0.075f, 1, 0.0f);
      } else {
        owner.animUpDown = new TranslateAnimation(1, owner.animationXOffset, 1, owner.animationXOffset + 0.10f, 1, -0.05f, 1, 0.05f);
      }

      owner.animUpDown.setDuration(350L);
      // A count of -1 repeats forever and mode 2 reverses each pass, so the arrow swings out and
      // back, 350 ms each way.
      owner.animUpDown.setRepeatCount(-1);
      owner.animUpDown.setRepeatMode(2);
      owner.animUpDown.setInterpolator(new LinearInterpolator());
      owner.arrowView.startAnimation(owner.animUpDown);
    }

    TooltipDemo.TooltipCallback callback = owner.callback;
    if (callback != null) {
      callback.onPopupBecomeVisible();
    }
  }
}
