/*
 * Shows a popup tooltip with a text, a confirm button and an arrow image, placed relative to an
 * anchor view. A Builder collects the content view, ids, sizes, gravity and arrow settings, and
 * the Tooltip copies them once when it is constructed. showAsDropDown cancels any pending show,
 * dismisses a visible popup, creates a new PopupWindow and posts the real setup to the anchor's
 * message queue, optionally after a delay. The posted runnable sizes the window, adds a rotated
 * arrow to the content's RelativeLayout, wires the button and shows the popup. dismiss cancels the
 * pending runnable and hides the window.
 */
package com.mimedor.tooltip;

import com.galvenor.fluentu.R;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

public class Tooltip {

    /**
     * Arrow direction values that are compared against arrowDirection. They are separate from the
     * Gravity constants used for gravity, and AUTO has no dedicated branch in the code here.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    public static final int AUTO = 4;

    /**
     * A Gravity constant that selects the arrow margins and the popup offset, and is also passed
     * to PopupWindow.showAsDropDown. The Builder defaults it to Gravity.BOTTOM.
     */
    private final int gravity;
    private final TooltipCallback callback;
    private final Context context;
    private final View contentView;
    private final int popupWidth;
    private final int popupHeight;
    private final int arrowDirection;
    @IdRes
    private final int buttonId;
    @IdRes
    private final int textViewId;
    @IdRes
    private final int relativeParentLayoutId;
    private final String text;
    /**
     * Divides the popup width to give the arrow's left margin; with the default 8 and a popup
     * width of 400, the margin is 50. A value of 0 throws ArithmeticException once a margin is
     * computed.
     */
    private final int arrowMarginKoef;


    private final Drawable arrowDrawable;

    /**
     * The show task posted on anchorView. It is kept so that a later show or dismiss can remove it
     * before it runs.
     */
    private Runnable viewRunnable;
    private PopupWindow popupWindow;
    private View anchorView;




    public interface TooltipCallback {
        void tooltipGotItClicked();

        void onPopupBecomeVisible();
    }

    public static abstract class TooltipCallbackAdapter implements TooltipCallback {

        @Override
        public void tooltipGotItClicked() {

        }

        @Override
        public void onPopupBecomeVisible() {

        }
    }

    public Tooltip(Builder builder) {
        this.context = builder.context;
        this.gravity = builder.gravity;
        this.arrowDirection = builder.arrowDirection;
        this.contentView = builder.contentView;
        this.textViewId = builder.textViewId;
        this.arrowDrawable = builder.arrowDrawable;
        this.text = builder.text;
        this.anchorView = builder.anchorView;
        this.arrowMarginKoef = builder.arrowMarginKoef;
        this.buttonId = builder.buttonId;
        this.popupWidth = builder.popupWidth;
        this.popupHeight = builder.popupHeight;
        this.relativeParentLayoutId = builder.relativeParentLayoutId;
        this.callback = builder.callback;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isVisible() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Removing the callback first stops a delayed show from appearing after this call. The window
     * reference is kept, so isVisible turns false while popupWindow stays non-null.
     */
    public void dismiss() {
        if (anchorView != null && viewRunnable != null) {
            anchorView.removeCallbacks(viewRunnable);
            viewRunnable = null;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showAsDropDown() {
        showAsDropDown(0);
    }

    @SuppressWarnings("WeakerAccess")
    public void showAsDropDown(long delayMillis) {
        // Cancelling the earlier pending show keeps two posted runnables from each displaying a
        // popup.
        if (anchorView != null && viewRunnable != null) {
            anchorView.removeCallbacks(viewRunnable);
        }
        viewRunnable = null;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // A new window is created on every call around the same contentView, so the views looked
        // up below are shared across shows.
        popupWindow = new PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT);
        viewRunnable = () -> {
            // Width and height are set here, before createParams and calculatePosition, because
            // both read them back from popupWindow.
            popupWindow.setWidth(popupWidth);
            popupWindow.setHeight(popupHeight);
            ImageView arrowView = new ImageView(context);
            arrowView.setImageDrawable(arrowDrawable);
            arrowView.setRotation(getArrowRotation());
            Button button = contentView.findViewById(buttonId);
            TextView textView = contentView.findViewById(textViewId);
            textView.setText(text);
            // The button dismisses the window directly, without removing viewRunnable, and then
            // notifies the callback if one was given.
            button.setOnClickListener(view -> {
                popupWindow.dismiss();
                if (callback != null) {
                    callback.tooltipGotItClicked();
                }
            });

            RelativeLayout relativeLayout = contentView.findViewById(relativeParentLayoutId);
            RelativeLayout.LayoutParams params = createParams();
            relativeLayout.addView(arrowView, params);
            int[] position = calculatePosition();
            popupWindow.setAnimationStyle(R.style.animationName);
            popupWindow.showAsDropDown(anchorView, position[0], position[1], gravity);
            if (callback != null) {
                callback.onPopupBecomeVisible();
            }

        };
        // anchorView must be set because both branches post on it. A delay of 0 or less runs the
        // task on the next pass of the anchor's message queue.
        if (delayMillis > 0) {
            anchorView.postDelayed(viewRunnable, delayMillis);
        } else {
            anchorView.post(viewRunnable);
        }
    }


    /**
     * Return tooltip arrow rotation depending on the arrow direction.
     *
     * @return 180 for LEFT or TOP arrow direction, 0 otherwise
     */
    private float getArrowRotation() {
        // The Builder never sets arrowDirection by default, so it stays 0, which equals LEFT and
        // gives a rotation of 180.
        switch (arrowDirection) {
            case LEFT:
            case TOP:
                return 180;
        }
        return 0;
    }

    /**
     * Builds the arrow's layout params inside the RelativeLayout. LEFT, START, RIGHT, END and
     * BOTTOM all set leftMargin to width / arrowMarginKoef, and any other gravity leaves the arrow
     * at margin 0 with no alignment rule.
     */
    private RelativeLayout.LayoutParams createParams() {
        RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        switch (gravity) {
            // Gravity.START and Gravity.LEFT are different ints, so both cases are listed.
            case Gravity.LEFT:
            case Gravity.START:
                arrowLayoutParams.leftMargin = popupWindow.getWidth() / arrowMarginKoef;
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                arrowLayoutParams.leftMargin = popupWindow.getWidth() / arrowMarginKoef;

                // For RIGHT or END the arrow sits at the popup's bottom unless it points TOP.
                if (arrowDirection != TOP) {
                    arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                }
                break;
            case Gravity.BOTTOM:
                arrowLayoutParams.leftMargin = popupWindow.getWidth() / arrowMarginKoef;
                arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                break;
        }
        return arrowLayoutParams;
    }

    /**
     * Only RIGHT and END move the popup. For them y becomes minus the popup height minus the
     * anchor height: with a popup of 300 and an anchor of 48 the offset is -348, which lifts the
     * popup above the anchor. Every other gravity returns {0, 0}.
     */
    private int[] calculatePosition() {
        int[] position = new int[2];

        switch (gravity) {
            case Gravity.LEFT:
            case Gravity.START:
                break;
            case Gravity.BOTTOM:
                break;

            case Gravity.RIGHT:
            case Gravity.END:
                position[0] = 0;
                position[1] = -popupWindow.getHeight() - anchorView.getHeight();
                break;
            case Gravity.CENTER_VERTICAL:
                break;
        }
        return position;
    }

    public static class Builder {
        private final Context context;
        private int gravity;
        private int arrowDirection;
        private View contentView;
        private int popupWidth;
        private int popupHeight;
        private int textViewId;
        private Drawable arrowDrawable;
        private String text;
        private View anchorView;
        private int arrowMarginKoef;
        private TooltipCallback callback;
        @IdRes
        private int buttonId;

        private int relativeParentLayoutId;


        /**
         * By default gravity is BOTTOM and the margin divisor is 8. Sizes, ids and arrowDirection
         * stay 0, and views, text and callback stay null.
         */
        public Builder(Context context) {
            this.context = context;
            this.gravity = Gravity.BOTTOM;
            this.arrowMarginKoef = 8;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder callback(TooltipCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder popupWidth(int popupWidth) {
            this.popupWidth = popupWidth;
            return this;
        }

        public Builder popupHeight(int popupHeight) {
            this.popupHeight = popupHeight;
            return this;
        }

        public Builder arrowDirection(int arrowDirection) {
            this.arrowDirection = arrowDirection;
            return this;
        }

        public Builder buttonId(int buttonId) {
            this.buttonId = buttonId;
            return this;
        }

        public Builder relativeParentLayoutId(int relativeParentLayoutId) {
            this.relativeParentLayoutId = relativeParentLayoutId;
            return this;
        }

        public Builder arrowMarginKoef(int arrowMarginKoef) {
            this.arrowMarginKoef = arrowMarginKoef;
            return this;
        }

        public Builder contentView(View contentView, int textViewId) {
            this.contentView = contentView;
            this.textViewId = textViewId;
            return this;
        }
        public Builder contentView(@LayoutRes int layoutId, int textViewId) {
            this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
            this.textViewId = textViewId;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder arrowDrawable(Drawable arrowDrawable) {
            this.arrowDrawable = arrowDrawable;
            return this;
        }

        public Builder arrowDrawable(@DrawableRes int drawableId) {
            this.arrowDrawable = ContextCompat.getDrawable(context, drawableId);
            return this;
        }

        /**
         * No field is checked here, so missing ids or views surface only when the posted runnable
         * runs.
         */
        public Tooltip build() {
            return new Tooltip(this);
           }
    }
}
