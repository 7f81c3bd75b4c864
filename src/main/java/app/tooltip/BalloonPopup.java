package app.tooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Balloon tip: a PopupWindow holding customView (with the text in textViewId) next to anchorView.
 * The show runnables of this package (DropDownAt..., ShowAt...) place the window; callback hears
 * when it shows and when it is dismissed.
 */
public class BalloonPopup {

    public PopupWindow popupWindow;
    public View anchorView;
    public View customView;
    public View parentView;
    public ImageView arrowView;
    public int textViewId;
    public int buttonId;
    public CharSequence text;
    public int gravity;
    public int arrowMode;
    public int arrowRotation;
    public boolean arrowAbove;
    public float arrowOffset;
    public Animation arrowAnimation;
    public int offsetX;
    public int offsetY;
    public int margin;
    public TooltipCallback callback;
    /** The show runnable posted last, so a newer show can replace it. */
    public Runnable pendingShow;

    public BalloonPopup(TipDialogBuilder builder) {
        this.anchorView = builder.anchorView;
        this.parentView = builder.parentLayout;
        this.customView = builder.contentView != null ? builder.contentView
                : LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        this.textViewId = builder.textViewId;
        this.text = builder.text;
        this.gravity = builder.gravity;
        this.arrowMode = builder.arrowDirection;
        this.arrowAbove = builder.arrowDirection == 1;
        this.offsetX = builder.offsetX;
        this.offsetY = builder.offsetY;
        this.margin = builder.margin;
        this.callback = builder.listener;
        this.arrowView = new ImageView(builder.context);
        if (builder.backgroundRes != 0) {
            this.arrowView.setImageResource(builder.backgroundRes);
        }
        this.popupWindow = new PopupWindow(customView, builder.width > 0
                ? (int) (builder.width * builder.context.getResources().getDisplayMetrics().density)
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setOutsideTouchable(builder.outsideTouchable);
        this.popupWindow.setOnDismissListener(() -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
    }

    /** Shows the balloon after delayMillis: under the anchor, or inside parentView when one is set. */
    public void show(long delayMillis) {
        if (textViewId != 0 && customView.findViewById(textViewId) instanceof TextView) {
            ((TextView) customView.findViewById(textViewId)).setText(text);
        }
        Runnable placer = parentView != null
                ? new ShowAtLocationRunnable(this, offsetX, computeY(offsetY))
                : new DropDownAtOffsetRunnable(this, offsetX, offsetY);
        anchorView.postDelayed(() -> {
            placer.run();
            if (callback != null) {
                callback.onShow();
            }
        }, delayMillis);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Dismisses the balloon and drops its views, so it cannot be shown again. */
    public void release() {
        dismiss();
        callback = null;
        customView = null;
        anchorView = null;
        parentView = null;
    }

    /** Width of the arrow image, once measured. */
    public int arrowWidth() {
        return arrowView.getMeasuredWidth();
    }

    /** X in the window that centres a view of the given width on the anchor. */
    public int computeX(int width) {
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        return location[0] + anchorView.getWidth() / 2 - width / 2;
    }

    /** Y in the window that puts a view of the given height right above the anchor. */
    public int computeY(int height) {
        Rect rect = new Rect();
        anchorView.getGlobalVisibleRect(rect);
        return rect.top - height;
    }

    /** Drop-down y offset that puts a view of the given height above the anchor instead of under it. */
    public int computeYOffset(int height) {
        return -(anchorView.getHeight() + height);
    }

    /** Drop-down x offset that centres a view of the given width on the anchor. */
    public int adjustX(int width) {
        return (anchorView.getWidth() - width) / 2;
    }

    /**
     * Shows a balloon again, 200 ms later, once the keyboard opened or closed. keyboardTop is the
     * keyboard's top in the window; y the place to stand above when the keyboard covers the anchor;
     * a non-zero offset is taken as the balloon's x.
     */
    public void reposition(int keyboardTop, int y, boolean keyboardShown, int offset) {
        popupWindow.dismiss();
        int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
        customView.measure(spec, spec);
        int width = customView.getMeasuredWidth();
        int height = customView.getMeasuredHeight();
        popupWindow.setWidth(width);
        arrowView.measure(spec, spec);
        int arrowHeight = arrowView.getMeasuredHeight();
        int arrowOffset = offset != 0 ? arrowHeight : 0;
        int x = offset != 0 ? offset : computeX(width);
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int showY;
        if (keyboardShown && location[1] - arrowHeight >= keyboardTop) {
            showY = y - anchorView.getHeight() - height + arrowHeight / 3 - arrowOffset;
        } else if (keyboardShown || offset == 0) {
            showY = computeY(height) - arrowOffset;
        } else {
            showY = y - height + arrowOffset * 2;
        }
        new Handler().postDelayed(new ShowAtLocationRunnable(this, x, showY), 200L);
    }

    /**
     * Shows a balloon again, 200 ms later, once the keyboard opened or closed: under the anchor,
     * or at (x, anchor y + y) when the keyboard covers the given view.
     */
    public void updateArrow(boolean keyboardShown, int keyboardTop, View coveredView, int x, int y) {
        popupWindow.dismiss();
        int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
        customView.measure(spec, spec);
        int width = customView.getMeasuredWidth();
        int height = customView.getMeasuredHeight();
        popupWindow.setWidth(width);
        arrowView.measure(spec, spec);
        int arrowHeight = arrowView.getMeasuredHeight();
        int[] coveredLocation = new int[2];
        coveredView.getLocationInWindow(coveredLocation);
        int[] anchorLocation = new int[2];
        anchorView.getLocationInWindow(anchorLocation);
        Runnable show = keyboardShown && coveredLocation[1] - arrowHeight >= keyboardTop
                ? new ShowAtLocationRunnable(this, x, anchorLocation[1] + y)
                : new DropDownAtOffsetRunnable(this, adjustX(width), computeYOffset(height + arrowHeight));
        new Handler().postDelayed(show, 200L);
    }

    public interface TooltipCallback {
        void onShow();

        void onDismiss();
    }

    /** A callback whose every event does nothing until overridden. */
    public static abstract class BalloonPopupListener implements TooltipCallback {
        @Override
        public void onShow() {
        }

        @Override
        public void onDismiss() {
        }

        public void onShown() {
        }

        public void onDismissed() {
        }

        public void onAction() {
        }

        public void onEvent() {
        }

        public void onPause() {
        }

        public void onResume() {
        }

        public void onRetry() {
        }

        public void onRatingPrompt() {
        }
    }

    /** Collects a balloon's settings; width is in dp, offsets and margin in px. */
    public static class TipDialogBuilder {
        public final Context context;
        public View anchorView;
        public View parentLayout;
        public View contentView;
        public int layoutId;
        public int textViewId;
        public int textId;
        public int backgroundRes;
        public int gravity;
        public int arrowDirection;
        public int alignment;
        public int width;
        public int margin;
        public int offsetX;
        public int offsetY;
        public CharSequence text;
        public TooltipCallback listener;
        /** Which touches close the balloon (the screens pass 2 or 3); kept with the settings. */
        public int dismissMode;
        /** Whether a touch outside the balloon reaches the popup window. */
        public boolean outsideTouchable;
        /** How much the screen behind the balloon is dimmed (0.2 or 0.4); kept with the settings. */
        public float dimAmount;

        public TipDialogBuilder(Activity activity) {
            this.context = activity;
        }

        public void setBackground(int drawableRes) {
            this.backgroundRes = drawableRes;
        }

        public void setContentView(int layoutId, int textViewId) {
            this.layoutId = layoutId;
            this.textViewId = textViewId;
        }

        public BalloonPopup build() {
            return new BalloonPopup(this);
        }
    }
}
