package com.mimedor.tooltip;

import com.galvenor.fluentu.R;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A custom tooltip implementation that supports text-based anchoring,
 * dynamic positioning relative to anchor areas or speaker buttons,
 * optional animations, and flexible layout arrangements.
 */
public class TooltipDemo {

    private final Context context;
    public final int textViewId;
    public final CharSequence text;
    public final TooltipCallback callback;

    public final View contentView;

    private final Drawable arrowDrawable;
    public View anchorView;
    public View parentView;

    public final int arrowRotation;
    private final int arrowMargin;
    private final int arrowAlignment; // 0: CENTER, 1: START, 2: END

    private boolean animateClose;

    private final int arrowTopMargin;
    private final int tooltipTopMargin;

    public final int buttonId;

    public final int attachDirection; // 1: arrow above content, 2: arrow below content
    private final int attachAlignment;

    public final boolean simpleArrow;

    private final int tooltipMode;
    private final boolean uniqueMode;

    public float animationXOffset;

    private final int ivAnimateId;
    public PopupWindow popupWindow;

    private boolean outsideTouchable = false; // Default: not dismissible on outside touch
    private int popupWidth = 0;
    private int popupHeight = 0;
    private int popupElevation = 0;

    private LinearLayout rootLayout;
    public ImageView arrowView;
    public Runnable viewRunnable;
    private int screenWidth = 0;
    private int screenHeight = 0;

    public Animation animUpDown;
    private Handler handler = new Handler();

    public TooltipDemo(Builder builder) {
        this.context = builder.context;
        this.arrowRotation = builder.arrowRotation;
        this.contentView = builder.contentView;
        this.textViewId = builder.textViewId;
        this.arrowDrawable = builder.arrowDrawable;
        this.text = builder.text;
        this.anchorView = builder.anchorView;
        this.parentView = builder.parentView;
        this.arrowMargin = builder.arrowMargin;
        this.arrowTopMargin = builder.arrowTopMargin;
        this.tooltipTopMargin = builder.tooltipTopMargin;
        this.buttonId = builder.buttonId;
        this.arrowAlignment = builder.arrowAlignment;
        this.callback = builder.callback;
        this.attachDirection = builder.attachDirection;
        this.attachAlignment = builder.attachAlignment;
        this.simpleArrow = builder.simpleArrow;
        this.tooltipMode = builder.tooltipMode;
        this.popupElevation = builder.elevation;
        this.uniqueMode = builder.uniqueMode;
        this.animationXOffset = builder.animationXOffset;
        this.ivAnimateId = builder.ivAnimateId;
        this.animateClose = builder.animateClose;
        this.outsideTouchable = builder.outsideTouchable;
        this.popupHeight = builder.popupHeight;
        this.popupWidth = builder.popupWidth;
        this.screenHeight = builder.screenHeight;
        this.screenWidth = builder.screenWidth;
    }

    /**
     * Checks if the tooltip is currently visible.
     *
     * @return True if visible, false otherwise.
     */
    public boolean isVisible() {
        // A null popup means no show call has created one yet, which counts as not visible.
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Dismisses the tooltip and cleans up resources.
     */
    public void dismiss() {
        // The pending show runnable is removed first. Otherwise a show that is still waiting for
        // its delay would reopen the popup after this dismiss.
        if (anchorView != null && viewRunnable != null) {
            anchorView.removeCallbacks(viewRunnable);
            viewRunnable = null;
        }
        handler.removeCallbacksAndMessages(null);

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // animUpDown repeats forever, so it has to be cancelled explicitly. Dismissing the window
        // alone does not stop it.
        if (animUpDown != null) {
            animUpDown.cancel();
            animUpDown = null;
        }
    }

    /**
     * Prepares a simple popup layout with an arrow view.
     * This is used when `simpleArrow` is true.
     */
    private void prepareArrowPopupWindow() {
        rootLayout = new LinearLayout(context);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        arrowView = new ImageView(context);
        arrowView.setImageDrawable(arrowDrawable);

        // Direction 1 uses tooltipTopMargin as top padding. Every other direction gets a fixed 50
        // px.
        if (attachDirection == 1) {
            arrowView.setPadding(0, tooltipTopMargin, 0, 0);
        } else {
            arrowView.setPadding(0, 50, 0, 0); // Default padding for attachDirection 2
        }

        arrowView.setRotation(arrowRotation);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Alignment values outside 0 to 2 leave the default gravity and no side margin. In this
        // layout arrowMargin applies only to START and END.
        switch (arrowAlignment) {
            case 0:
                params.gravity = Gravity.CENTER;
                break;
            case 1:
                params.gravity = Gravity.START;
                params.leftMargin = arrowMargin;
                break;
            case 2:
                params.gravity = Gravity.END;
                params.rightMargin = arrowMargin;
                break;
        }

        params.topMargin = arrowTopMargin;
        arrowView.setLayoutParams(params);
        rootLayout.addView(arrowView);
        rootLayout.setLayoutParams(layoutParams);
    }

    /**
     * Prepares the popup layout with an arrow and content.
     * Used for general popup styles.
     */
    private void preparePopupWindowLayout() {
        rootLayout = new LinearLayout(context);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        arrowView = new ImageView(context);
        arrowView.setImageDrawable(arrowDrawable);
        arrowView.setRotation(arrowRotation);

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // This uses absolute LEFT and RIGHT, unlike the START and END in prepareArrowPopupWindow.
        // In right-to-left layouts the two can differ.
        switch (arrowAlignment) {
            case 0:
                params.gravity = Gravity.CENTER;
                break;
            case 1:
                params.gravity = Gravity.LEFT;
                params.leftMargin = arrowMargin;
                break;
            case 2:
                params.gravity = Gravity.RIGHT;
                params.rightMargin = arrowMargin;
                break;
        }

        params.topMargin = arrowTopMargin;
        arrowView.setLayoutParams(params);

        // Any direction other than 1 or 2 adds neither view, which leaves an empty popup.
        switch (attachDirection) {
            case 1: // arrow above content
                rootLayout.setOrientation(LinearLayout.VERTICAL);
                rootLayout.addView(arrowView);
                rootLayout.addView(contentView);
                break;
            case 2: // arrow below content
                rootLayout.setOrientation(LinearLayout.VERTICAL);
                rootLayout.addView(contentView);
                rootLayout.addView(arrowView);
                break;
        }

        rootLayout.setLayoutParams(layoutParams);
    }

    /**
     * Prepares the popup layout with automatic positioning based on
     * anchor view location and screen dimensions.
     * Used when `uniqueMode` is true.
     */
    private void prepareAutoLayout() {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        rootLayout = new LinearLayout(context);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(layoutParams);

        arrowView = new ImageView(context);
        arrowView.setImageDrawable(arrowDrawable);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        // Both views are measured UNSPECIFIED so their natural sizes are known before they are
        // attached. The placement tests below depend on these sizes.
        arrowView.measure(widthMeasureSpec, heightMeasureSpec);
        contentView.measure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = contentView.getMeasuredWidth();
        int measuredHeight = contentView.getMeasuredHeight();

        // The content goes below the anchor (arrow first, pointing up) when its bottom would stay
        // at least 50 px above screenHeight. Otherwise it flips above the anchor with the arrow
        // rotated 180. Example: anchor y 1500, content 400 tall, screen 1920 gives 1900 < 1870
        // false, so the content goes above.
        if ((location[1] + measuredHeight) < (screenHeight - 50)) {
            rootLayout.addView(arrowView);
            rootLayout.addView(contentView);
            arrowView.setRotation(0);
        } else {
            rootLayout.addView(contentView);
            rootLayout.addView(arrowView);
            arrowView.setRotation(180);
        }

        Rect anchorRect = new Rect();
        anchorView.getGlobalVisibleRect(anchorRect);

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // START is preferred whenever content of this width, started at the anchor's center, still
        // fits inside screenWidth. CENTER applies only for anchors within 50 px of the screen
        // middle. Otherwise the arrow goes to END, inset by its own width.
        if ((anchorRect.centerX() + measuredWidth + 50) - arrowView.getMeasuredWidth() < screenWidth) {
            params.gravity = Gravity.START;
            params.leftMargin = arrowView.getMeasuredWidth();
        } else if (anchorRect.centerX() < (screenWidth / 2 + 50) && anchorRect.centerX() > (screenWidth / 2 - 50)) {
            params.gravity = Gravity.CENTER;
        } else {
            params.gravity = Gravity.END;
            params.rightMargin = arrowView.getMeasuredWidth();
        }

        arrowView.setLayoutParams(params);
    }

    /**
     * Calculates the horizontal margin for the arrow view.
     *
     * @param gravity The gravity of the arrow view (START, END, or CENTER).
     * @return The calculated margin in pixels.
     */
    public int calculateMargin(int gravity) {
        int arrowMargin;
        Rect outRectAnchor = new Rect();
        anchorView.getGlobalVisibleRect(outRectAnchor);

        switch (gravity) {
            case Gravity.START:
                // START: the popup starts at x 0, so the margin is the anchor center minus half
                // the arrow. Example: center 120, arrow 40 gives 100.
                arrowMargin = outRectAnchor.centerX() - arrowView.getMeasuredWidth() / 2;
                break;
            case Gravity.END:
                // END: the popup is right-aligned in the parent, so its left edge is at
                // parentWidth minus contentWidth, and that is subtracted. Example: 900 - 20 -
                // (1080 - 400) = 200.
                arrowMargin = (outRectAnchor.centerX() - arrowView.getMeasuredWidth() / 2)
                        - (parentView.getMeasuredWidth() - contentView.getMeasuredWidth());
                break;
            default:
                // CENTER puts the arrow at half the content width. Half the arrow width is not
                // subtracted here, unlike START and END.
                arrowMargin = contentView.getMeasuredWidth() / 2;
                break;
        }

        return arrowMargin;
    }

    private int calculateMarginByText(int gravity, int marginStart, int marginEnd) {
        int arrowMargin;
        Rect outRectAnchor = new Rect();
        anchorView.getGlobalVisibleRect(outRectAnchor);
        switch (gravity) {
            case Gravity.START: {
                // Here marginStart is the popup's x offset and marginEnd is the text offset inside
                // the anchor. The margin is measured from the popup's own left edge.
                arrowMargin = (outRectAnchor.left + marginEnd)
                        - marginStart - arrowView.getMeasuredWidth() / 2;
                break;
            }
            case Gravity.END: {
                arrowMargin = (outRectAnchor.left + marginEnd) - arrowView.getMeasuredWidth() / 2
                        - (parentView.getMeasuredWidth() - contentView.getMeasuredWidth() - marginStart);
                break;
            }
            default:
                // CENTER: the popup's left edge is at half the leftover parent width.
                arrowMargin = (outRectAnchor.left + marginEnd) - ((parentView.getMeasuredWidth() - contentView.getMeasuredWidth()) / 2)
                        - (arrowView.getMeasuredWidth() / 2);
                break;
        }

        return arrowMargin;
    }

    /**
     * Returns the gravity for the popup based on the anchor's horizontal position
     * relative to the popup centered in the parent.
     *
     * @return Gravity.START, Gravity.END, or Gravity.CENTER.
     */
    public int getGravityForPopup() {
        int gravity;
        Rect outRectAnchor = new Rect();
        anchorView.getGlobalVisibleRect(outRectAnchor);
        int parentWidth = parentView.getMeasuredWidth();
        int popupWidth = contentView.getMeasuredWidth();
        int arrowWidth = arrowView.getMeasuredWidth();

        int anchorCenter = outRectAnchor.centerX();
        // The middle band excludes one arrow width at each side of the centered popup. An anchor
        // outside that band switches to START or END so the arrow is never pushed past the popup's
        // edge. Example: parent 1080, popup 600, arrow 40 gives a band of 280 to 800.
        int leftBoundary = (parentWidth - popupWidth) / 2 + arrowWidth;
        int rightBoundary = (parentWidth - popupWidth) / 2 + popupWidth - arrowWidth;

        if (anchorCenter < leftBoundary) {
            gravity = Gravity.START;
        } else if (outRectAnchor.centerX() > rightBoundary) {
            gravity = Gravity.END;
        } else {
            gravity = Gravity.CENTER;
        }

        return gravity;
    }

    private int getGravityForPopupByText(int marginEnd) {
        int gravity;
        Rect outRectAnchor = new Rect();
        anchorView.getGlobalVisibleRect(outRectAnchor);
        int parentWidth = parentView.getMeasuredWidth();
        int popupWidth = contentView.getMeasuredWidth();
        int arrowWidth = arrowView.getMeasuredWidth();
        // Same band as getGravityForPopup, tested at the text position (anchor left plus
        // marginEnd) instead of the anchor center.
        if (outRectAnchor.left + marginEnd < (parentWidth - popupWidth) / 2 + arrowWidth) {
            gravity = Gravity.START;
        } else if (outRectAnchor.left + marginEnd > (parentWidth - popupWidth) / 2 + popupWidth - arrowWidth) {
            gravity = Gravity.END;
        } else {
            gravity = Gravity.CENTER;
        }

        return gravity;
    }

    /**
     * Gets the close button from the content view.
     *
     * @return The close button, or null if not found.
     */
    public Button getCloseButton() {
        Button closeButton = null;

        if (contentView != null) {
            closeButton = contentView.findViewById(buttonId);
        }

        return closeButton;
    }

    /**
     * Shows the tooltip as a dropdown, anchored to the anchor view.
     *
     * @param delay The delay in milliseconds before the tooltip becomes visible.
     */
    public void showAsDropDown(final long delay) {
        // A repeated call cancels the previous runnable that is still queued and replaces the
        // popup.
        if (anchorView != null && viewRunnable != null) {
            anchorView.removeCallbacks(viewRunnable);
        }
        viewRunnable = null;

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // The popup wraps the rootLayout built in build(). Because it is the same view instance
        // each time, the old popup must be dismissed first, or the view would still belong to the
        // earlier window.
        popupWindow = new PopupWindow(rootLayout);

        popupWindow.setOutsideTouchable(outsideTouchable);
        // Zero or negative keeps the popup's default width until the show runnable sets the
        // measured content width.
        if (popupWidth > 0) {
            popupWindow.setWidth(popupWidth);
        }

        if (popupElevation > 0) {
            popupWindow.setElevation(popupElevation);
        }

        // A non-positive popupHeight falls back to WRAP_CONTENT.
        if (popupHeight > 0) {
            popupWindow.setHeight(popupHeight);
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onPopupDismiss();
                }
            }
        });

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int finalSpec = spec;

        // Measuring, wiring the close button and showing all happen in this runnable, not
        // immediately. That way anchor coordinates are read after the delay, when layout has
        // settled.
        viewRunnable = () -> {
            Button closeButton = null;
            ImageView ivAnimate = null;

            final int contentWidth;
            final int contentHeight;

            if (contentView != null) {
                closeButton = contentView.findViewById(buttonId);
                // -1 means there is no text view to fill, and the text is left as inflated.
                if (textViewId != -1) {
                    TextView textView = contentView.findViewById(textViewId);
                    if (textView != null) {
                        textView.setText(text);
                    }
                }

                if (animateClose) {
                    ivAnimate = contentView.findViewById(ivAnimateId);
                }

                // The content is measured UNSPECIFIED after its text is set, so the popup width
                // follows the actual text length. This width overrides any popupWidth set earlier.
                contentView.measure(finalSpec, finalSpec);
                contentWidth = contentView.getMeasuredWidth();
                contentHeight = contentView.getMeasuredHeight();
                popupWindow.setWidth(contentWidth);

                if (closeButton != null) {
                    // The animation is cancelled before dismissing so the infinite animation does
                    // not keep running on a detached view.
                    closeButton.setOnClickListener(view -> {
                        if (animateClose) {
                            if (animUpDown != null) {
                                animUpDown.cancel();
                                animUpDown = null;
                            }
                        }

                        popupWindow.dismiss();
                        if (callback != null) {
                            callback.tooltipGotItClicked();
                        }
                    });
                }
            } else {
                // With no content view (simple arrow), the popup is sized to the arrow alone.
                arrowView.measure(finalSpec, finalSpec);
                contentWidth = arrowView.getMeasuredWidth();
                contentHeight = arrowView.getMeasuredHeight();
                popupWindow.setWidth(contentWidth);
            }

            popupWindow.setAnimationStyle(R.style.animationName);

            final int popupOffsetX = calculateXPopupOffset(contentWidth);
            arrowView.measure(finalSpec, finalSpec);
            final int arrowHeight = arrowView.getMeasuredHeight();
            // Only the arrow height is counted for a simple arrow. Otherwise content and arrow
            // heights are added, because with attachDirection 2 the whole popup has to be lifted
            // above the anchor.
            final int popupOffsetY = simpleArrow ? calculateYPopupOffset(arrowHeight) : calculateYPopupOffset(contentHeight + arrowHeight);

            popupWindow.showAsDropDown(anchorView, popupOffsetX, popupOffsetY);

            // The bounce animation runs only for a simple arrow or an animated close. The
            // translation values are fractions of the animated view's own size (RELATIVE_TO_SELF),
            // so 0.1f means 10% of the arrow's width or height.
            if (simpleArrow || animateClose) {
                int orientation = Animation.RELATIVE_TO_SELF;

                // Arrow below content: the arrow starts 10% lower and eases back to 0, moving up
                // toward the content and back again.
                if (attachDirection == 2) {
                    animUpDown = new TranslateAnimation(
                            orientation,
                            animationXOffset,
                            orientation, animationXOffset + 0.1f,
                            orientation, 0.1f,
                            orientation, 0);
                } else {
                    if (animateClose) {
                        animUpDown = new TranslateAnimation(
                                orientation,
                                animationXOffset,
                                orientation, animationXOffset + 0.1f,
                                orientation, -0.1f,
                                orientation, 0);
                    } else {
                        // A 180-rotated arrow uses a smaller 7.5% swing. The unrotated case swings
                        // between -5% and +5% around its rest position.
                        if (arrowRotation == 180) {
                            animUpDown = new TranslateAnimation(
                                    orientation,
                                    animationXOffset,
                                    orientation, animationXOffset + 0.075f,
                                    orientation, 0.075f,
                                    orientation, 0);
                        } else {
                            animUpDown = new TranslateAnimation(
                                    orientation,
                                    animationXOffset,
                                    orientation, animationXOffset + 0.1f,
                                    orientation, -0.05f,
                                    orientation, 0.05f);
                        }
                    }
                }

                // With 350 ms, REVERSE and INFINITE repeat, one full bounce cycle takes 700 ms and
                // never ends on its own. dismiss() or the close button must cancel it.
                animUpDown.setDuration(350);
                animUpDown.setRepeatCount(Animation.INFINITE);
                animUpDown.setRepeatMode(Animation.REVERSE);
                animUpDown.setInterpolator(new LinearInterpolator());

                // If an animated close image was found, the arrow is left still. The animation
                // object is still created so that the close handler can cancel it.
                if (!animateClose || ivAnimate == null) {
                    arrowView.startAnimation(animUpDown);
                }
            }

            if (callback != null) {
                callback.onPopupBecomeVisible();
            }
        };

        // The runnable is posted on anchorView, which is the same view dismiss() removes it from.
        // A dismiss before the delay runs out therefore cancels the show.
        anchorView.postDelayed(viewRunnable, delay);
    }

    /**
     * Shows the tooltip at a specific location in the parent view.
     *
     * @param delay   The delay in milliseconds before the tooltip becomes visible.
     * @param xOffset When 0, the arrow margin is derived from the popup gravity only.
     */
    public void showAtLocation(final long delay, final int xOffset) {
        viewRunnable = null;

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        popupWindow = new PopupWindow(rootLayout);
        popupWindow.setOutsideTouchable(outsideTouchable);

        if (popupWidth > 0) {
            popupWindow.setWidth(popupWidth);
        }

        if (popupElevation > 0) {
            popupWindow.setElevation(popupElevation);
        }
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOnDismissListener(() -> {
            if (callback != null) {
                callback.onPopupDismiss();
            }
        });

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int finalSpec = spec;

        // Positions are computed in window coordinates and shown with NO_GRAVITY. The x and y
        // values are therefore absolute in the anchor's window, not offsets from the anchor.
        viewRunnable = () -> {
            TextView textView = contentView.findViewById(textViewId);
            // A missing text view is ignored. The content view itself must be non-null in this
            // path.
            if (textView != null) {
                textView.setText(text);
            }

            contentView.measure(finalSpec, finalSpec);
            final int contentWidth = contentView.getMeasuredWidth();
            final int contentHeight = contentView.getMeasuredHeight();

            popupWindow.setWidth(contentWidth);
            popupWindow.setAnimationStyle(R.style.animationName);

            int popupOffsetX, popupOffsetY;
            arrowView.measure(finalSpec, finalSpec);

            // In uniqueMode the arrow gravity chosen by prepareAutoLayout decides the x offset.
            // With START the popup starts one and a half arrow widths left of the anchor center,
            // so the arrow, inset by its own width, lands on the center. Example: anchor center
            // 300, arrow 40 gives 300 - 20 - 40 = 240.
            if (uniqueMode) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
                int[] location = new int[2];
                anchorView.getLocationInWindow(location);
                Rect outRectAnchor = new Rect();
                anchorView.getGlobalVisibleRect(outRectAnchor);
                if (params.gravity == Gravity.START) {
                    popupOffsetX = outRectAnchor.centerX() - arrowView.getMeasuredWidth() / 2 - arrowView.getMeasuredWidth();
                } else if (params.gravity == Gravity.END) {
                    // The END case mirrors START: the popup's right edge sits one and a half arrow
                    // widths right of the anchor center.
                    popupOffsetX = outRectAnchor.centerX() - contentWidth + arrowView.getMeasuredWidth() / 2 + arrowView.getMeasuredWidth();
                } else {
                    popupOffsetX = outRectAnchor.centerX() - contentWidth / 2;
                }
                arrowView.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
                // Outside uniqueMode the arrow's left margin is recomputed at every show from the
                // measured content width. That way the arrow tracks the anchor even when the text
                // width changes.
                params.leftMargin = calculateItemMargin(contentWidth, xOffset);
                arrowView.setLayoutParams(params);
                popupOffsetX = calculateXPopupOffsetForSingleCharLocation(anchorView, contentWidth);
            }

            if (uniqueMode) {
                rootLayout.measure(finalSpec, finalSpec);
                int[] location = new int[2];
                anchorView.getLocationInWindow(location);
                // This uses the same 50 px below-screen test as prepareAutoLayout, so the vertical
                // side matches the arrow orientation chosen at build time. Below: y is the anchor
                // bottom. Above: the content height plus the arrow height is subtracted.
                if ((location[1] + contentHeight) < (screenHeight - 50)) {
                    popupOffsetY = location[1] + anchorView.getHeight();
                } else {
                    popupOffsetY = location[1] - contentHeight - arrowView.getMeasuredHeight();
                }
            } else {
                popupOffsetY = calculateYPopupOffsetForSingleCharLocation(anchorView, contentHeight);
            }

            Button closeButton = null;
            if (contentView != null) {
                closeButton = contentView.findViewById(buttonId);

                if (closeButton != null) {
                    closeButton.setOnClickListener((View view) -> {
                        popupWindow.dismiss();
                        if (callback != null) {
                            callback.tooltipGotItClicked();
                        }
                    });
                }
            }

            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupOffsetX, popupOffsetY);


            // The dim is applied after showAtLocation, because the popup's window and its layout
            // params exist only once it is shown. From API 23 the window root is the content
            // view's parent, and before that it is the content view itself. A fixed 0.05 dim is
            // used; Builder.dimAmount is not read here.
            if (popupElevation > 0) {
                final View container = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ((View) popupWindow.getContentView().getParent()) : popupWindow.getContentView();
                final WindowManager wm = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
                final WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
                p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                p.dimAmount = 0.05f;

                wm.updateViewLayout(container, p);
            }

            if (callback != null) {
                callback.onPopupBecomeVisible();
            }
        };

        // These runnables are posted on parentView, not anchorView. A zero delay still goes
        // through post(), so measuring runs after the current layout pass.
        if (delay > 0) {
            parentView.postDelayed(viewRunnable, delay);
        } else {
            parentView.post(viewRunnable);
        }
    }

    /**
     * Updates the popup position dynamically, based on the anchor view's
     * vertical position on the screen.
     */
    public void updatePosition(boolean triggerShow, int firstVisibleMessageViewVerticalOffset,
                               int popupWindowHeight) {
        // updatePosition and the other update methods reuse the existing popupWindow. A show
        // method must have run first, or popupWindow is null here. They dismiss, re-measure and
        // reshow after a delay; the delay lets scrolling or layout finish.
        popupWindow.dismiss();
        // This uses the field handler, so cancelShowing() and dismiss() can cancel these reshows.
        Handler handler = this.handler;

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int finalSpec = spec;

        contentView.measure(finalSpec, finalSpec);
        final int contentWidth = contentView.getMeasuredWidth();
        final int contentHeight = contentView.getMeasuredHeight();

        popupWindow.setWidth(contentWidth);

        final int popupOffsetX = calculateXPopupOffset(contentWidth);
        arrowView.measure(finalSpec, finalSpec);
        final int arrowHeight = arrowView.getMeasuredHeight();
        final int popupOffsetY = calculateYPopupOffset(contentHeight + arrowHeight);

        if (triggerShow) {
            int[] anchorLocationOnScreen = new int[2];
            anchorView.getLocationInWindow(anchorLocationOnScreen);

            // When the anchor is above the first visible message offset, the popup drops below the
            // anchor. Otherwise, on API 24+, it is placed at an absolute y measured up from
            // popupWindowHeight, so it sits above the anchor.
            if (anchorLocationOnScreen[1] < firstVisibleMessageViewVerticalOffset) {
                handler.postDelayed(() -> popupWindow.showAsDropDown(anchorView, popupOffsetX, popupOffsetY), 200);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Example: popupWindowHeight 1800, anchor height 60, content 200 gives y =
                    // 1540.
                    int y = popupWindowHeight - anchorView.getHeight() - contentHeight;
                    int x = popupOffsetX + anchorView.getHeight() - arrowHeight;

                    handler.postDelayed(() -> popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y), 200);
                } else {
                    handler.postDelayed(() -> popupWindow.showAsDropDown(anchorView, popupOffsetX, popupOffsetY), 200);
                }
            }
        } else {
            handler.postDelayed(() -> popupWindow.showAsDropDown(anchorView, popupOffsetX, popupOffsetY), 200);
        }
    }

    /**
     * Updates the popup position based on a clicked word, handling both
     * scrolling and non-scrolling scenarios.
     */
    public void updateByWordPosition(boolean triggerShow, int firstVisibleMessageViewVerticalOffset,
                                     int verticalOffset, int typeMsgMenuVisibleTop, int offset) {
        popupWindow.dismiss();
        int arrowOffset = 0;

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int finalSpec = spec;

        contentView.measure(finalSpec, finalSpec);
        final int contentWidth = contentView.getMeasuredWidth();
        final int contentHeight = contentView.getMeasuredHeight();

        popupWindow.setWidth(contentWidth);

        arrowView.measure(finalSpec, finalSpec);
        final int arrowHeight = arrowView.getMeasuredHeight();
        calculateYPopupOffset(contentHeight + arrowHeight);

        final int popupOffsetX;
        // A nonzero offset is taken as the absolute popup x. The arrow height is then also added
        // to the vertical adjustments below.
        if (offset != 0) {
            popupOffsetX = offset;
            arrowOffset = arrowHeight;
        } else {
            popupOffsetX = calculateXPopupOffsetForSingleCharLocation(anchorView, contentWidth);
        }

        int[] anchorLocationOnScreen = new int[2];
        anchorView.getLocationInWindow(anchorLocationOnScreen);

        if (triggerShow) {
            // The arrow height is subtracted so the popup flips to its other placement once the
            // arrow, not just the anchor, would cross the first visible message offset.
            if (anchorLocationOnScreen[1] - arrowHeight < firstVisibleMessageViewVerticalOffset) {
                if (offset == 0) {
                    handler.postDelayed(() -> popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupOffsetX, calculateYPopupOffsetForExactLocation(contentHeight)), 200);
                } else {
                    handler.postDelayed(() -> popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupOffsetX, calculateYPopupOffsetForExactLocation(contentHeight) - arrowHeight), 200);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The anchor height and content height are stacked above verticalOffset. A
                    // third of the arrow height is added back, so the arrow tip slightly overlaps
                    // the anchor. Example: 1000 - 50 - 200 + 10 - 0 = 760 for arrow height 30 and
                    // offset 0.
                    int y = verticalOffset - anchorView.getHeight() - contentHeight + (arrowHeight / 3) - arrowOffset;
                    int x = popupOffsetX;

                    handler.postDelayed(() -> popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y), 200);
                } else {
                    int y = verticalOffset - anchorView.getHeight() - contentHeight + (arrowHeight / 3) - arrowOffset;
                    int x = popupOffsetX;

                    handler.postDelayed(() -> popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y), 200);
                }
            }
        } else {
            if (offset == 0) {
                handler.postDelayed(() -> popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupOffsetX, calculateYPopupOffsetForExactLocation(contentHeight)), 200);
            } else {
                // With no trigger and an explicit offset, the popup is lowered by twice the arrow
                // height relative to the content top.
                int y = verticalOffset - contentHeight + arrowOffset * 2;
                int x = popupOffsetX;
                handler.postDelayed(() -> popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y), 200);
            }
        }
    }

    /**
     * Cancels any pending show tasks.
     */
    public void cancelShowing() {
        // This clears only the field handler, which is what the update methods post to.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Updates the popup position based on another view's location.
     */
    public void updateBySpeakerPosition(boolean triggerShow, int firstVisibleMessageViewVerticalOffset,
                                        int popupWindowHeight, View viewSpeakerSelectedBackground, int x, int y) {
        popupWindow.dismiss();
        Handler handler = this.handler;

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int finalSpec = spec;

        contentView.measure(finalSpec, finalSpec);
        final int contentWidth = contentView.getMeasuredWidth();
        final int contentHeight = contentView.getMeasuredHeight();

        popupWindow.setWidth(contentWidth);

        arrowView.measure(finalSpec, finalSpec);
        final int arrowHeight = arrowView.getMeasuredHeight();
        final int popupOffsetY = calculateYPopupOffset(contentHeight + arrowHeight);

        int[] viewSpeakerSelBgVisibleRect = new int[2];
        // The speaker background's y position, not the anchor's, decides the side. On API 24+ the
        // caller's x is absolute, and y is relative to the anchor's window y.
        viewSpeakerSelectedBackground.getLocationInWindow(viewSpeakerSelBgVisibleRect);

        int[] anchorLocationOnScreen = new int[2];
        anchorView.getLocationInWindow(anchorLocationOnScreen);
        if (triggerShow) {
            if (viewSpeakerSelBgVisibleRect[1] - arrowHeight < firstVisibleMessageViewVerticalOffset) {
                handler.postDelayed(() -> popupWindow.showAsDropDown(anchorView,
                        calculateXPopupOffset(contentWidth), popupOffsetY), 200);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    handler.postDelayed(() -> popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, anchorLocationOnScreen[1] + y), 200);
                } else {
                    // Before API 24 the drop-down path is used with a shorter 100 ms delay.
                    handler.postDelayed(() -> popupWindow.showAsDropDown(anchorView,
                            calculateXPopupOffset(contentWidth), popupOffsetY), 100);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                handler.postDelayed(() -> popupWindow.showAsDropDown(anchorView,
                        calculateXPopupOffset(contentWidth), popupOffsetY), 200);
            } else {
                handler.postDelayed(() -> popupWindow.showAsDropDown(anchorView,
                        calculateXPopupOffset(contentWidth), popupOffsetY), 100);
            }
        }
    }

    /**
     * Shows the tooltip at a location precisely over the provided text offset.
     */
    public void showAtTextLocation(final long delay, final int marginEnd) {
        viewRunnable = null;

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        popupWindow = new PopupWindow(rootLayout);

        if (popupElevation > 0) {
            popupWindow.setElevation(popupElevation);
        }

        popupWindow.setOutsideTouchable(outsideTouchable);

        if (popupWidth > 0) {
            popupWindow.setWidth(popupWidth);
        }

        if (popupHeight > 0) {
            popupWindow.setHeight(popupHeight);
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onPopupDismiss();
                }
            }
        });

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int finalSpec = spec;

        viewRunnable = () -> {
            TextView textView = contentView.findViewById(textViewId);
            if (textView != null) {
                textView.setText(text);
            }

            contentView.measure(finalSpec, finalSpec);
            final int contentWidth = contentView.getMeasuredWidth();
            final int contentHeight = contentView.getMeasuredHeight();

            popupWindow.setWidth(contentWidth);
            popupWindow.setAnimationStyle(R.style.animationName);

            final int popupOffsetX, popupOffsetY;
            arrowView.measure(finalSpec, finalSpec);

            // Gravity is computed from the anchor's left edge plus marginEnd, which is the text
            // position inside the anchor. The same value drives the arrow margin, so both must use
            // the same marginEnd.
            int gravity = getGravityForPopupByText(marginEnd);
            // This is always 0, so horizontal placement comes from the TOP|gravity passed to
            // showAtLocation, and the arrow margin takes the anchor position relative to that.
            popupOffsetX = calculateXPopupOffsetForExactLocation(gravity);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
            params.leftMargin = calculateMarginByText(gravity, popupOffsetX, marginEnd);
            arrowView.setLayoutParams(params);

            // The arrow height is added to the content height before the y offset is
            // computed, so content plus arrow is lifted above the anchor. This returns 0
            // unless attachDirection is 2.
            popupOffsetY = calculateYPopupOffsetForExactLocation(contentHeight + arrowView.getMeasuredHeight());

            // The popup is placed relative to parentView with TOP plus the computed horizontal
            // gravity, not relative to the anchor.
            popupWindow.showAtLocation(parentView, Gravity.TOP | gravity, popupOffsetX, popupOffsetY);

            if (callback != null) {
                callback.onPopupBecomeVisible();
            }
        };

        if (delay > 0) {
            parentView.postDelayed(viewRunnable, delay);
        } else {
            parentView.post(viewRunnable);
        }
    }

    /**
     * Calculates the vertical offset of the popup relative to the anchor view.
     *
     * @param arrowHeight The height of the popup placed above the anchor.
     * @return The vertical offset in pixels.
     */
    public int calculateYPopupOffset(int arrowHeight) {
        // Only attachDirection 2 moves the popup. Any other value leaves it directly under the
        // anchor, as showAsDropDown places it.
        int popupOffsetY = 0;

        if (attachDirection == 2) {
            Rect rect = new Rect();
            anchorView.getGlobalVisibleRect(rect);

            // showAsDropDown measures y from the anchor's bottom, so the popup is lifted by the
            // anchor's visible height plus the given height. Example: anchor 40, content 100 +
            // arrow 20 gives -160.
            popupOffsetY = -(rect.height() + arrowHeight);
        }

        return popupOffsetY;
    }

    /**
     * Calculates the vertical offset for a popup with an exact location.
     *
     * @param arrowHeight The height subtracted from the anchor's screen position.
     * @return The vertical offset in pixels.
     */
    public int calculateYPopupOffsetForExactLocation(int arrowHeight) {
        int popupOffsetY = 0;

        if (attachDirection == 2) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);

            // This uses screen coordinates. It gives 0 for any direction other than 2.
            popupOffsetY = location[1] - arrowHeight;
        }

        return popupOffsetY;
    }

    /**
     * Calculates the horizontal offset of the popup relative to the anchor view.
     *
     * @param contentWidth The width of the popup content.
     * @return The horizontal offset in pixels.
     */
    public int calculateXPopupOffset(int contentWidth) {
        int popupOffsetX = 0;

        // attachAlignment 1 centers the arrow tip on the anchor. 2 aligns the popup's right edge
        // with the anchor's right edge. 4 shifts the popup by arrowMargin. Any other value gives
        // 0.
        switch (attachAlignment) {
            case 1:
                Rect rect = new Rect();
                anchorView.getGlobalVisibleRect(rect);

                int xOffset = (rect.width() / 2);
                // Example: anchor width 80, arrowMargin 16, arrow drawable width 24 gives -(16 +
                // 12 - 40) = 12. The popup moves 12 px right, so the arrow center lands on the
                // anchor center. A null arrowDrawable throws here.
                popupOffsetX = -(arrowMargin + (arrowDrawable.getIntrinsicWidth() / 2) - xOffset);
                break;
            case 2:
                rect = new Rect();
                anchorView.getGlobalVisibleRect(rect);

                // Example: content 200, anchor 80 gives -120, so the right edges line up.
                popupOffsetX = -(contentWidth - rect.width());
                break;
            case 4:
                popupOffsetX = arrowMargin;
                break;
        }

        return popupOffsetX;
    }

    /**
     * Calculates the horizontal offset for a popup based on a single character's
     * screen coordinates.
     *
     * @param anchorView   The anchor view.
     * @param xOffsetModal The width of the popup, centered on the anchor's x position.
     * @return The horizontal offset in pixels.
     */
    private int calculateXPopupOffsetForSingleCharLocation(View anchorView, int xOffsetModal) {
        int popupOffsetX;
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // The popup is centered on the anchor's left edge in window coordinates. Example: x 500,
        // width 300 gives 350.
        popupOffsetX = location[0] - (xOffsetModal / 2);
        return popupOffsetX;
    }

    /**
     * Calculates the vertical offset for a popup based on a single character's
     * screen coordinates.
     *
     * @param view        The anchor view.
     * @param arrowHeight The height of the popup content placed above the anchor.
     * @return The vertical offset in pixels.
     */
    private int calculateYPopupOffsetForSingleCharLocation(View view, int arrowHeight) {
        int popupOffsetY;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The popup bottom is placed at the anchor's top in window coordinates.
        popupOffsetY = location[1] - arrowHeight;
        return popupOffsetY;
    }

    /**
     * Calculates the horizontal margin for an arrow in the popup layout.
     *
     * @param contentWidth The width of the popup.
     * @param xOffset      When 0, the margin is derived from the popup gravity only.
     * @return The calculated horizontal margin in pixels.
     */
    private int calculateItemMargin(int contentWidth, int xOffset) {
        int arrowMargin;

        // xOffset 0 means the margin comes from the gravity alone. Otherwise the arrow is kept
        // near the anchor even when the popup has to be shifted at the screen edges.
        if (xOffset == 0) {
            arrowMargin = calculateMargin(getGravityForPopup());
        } else {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            Rect outRectAnchor = new Rect();
            anchorView.getGlobalVisibleRect(outRectAnchor);
            int centerArrow = outRectAnchor.centerX() - arrowView.getMeasuredWidth();
            // The anchor is treated as having room when half the content fits on both sides of it
            // inside the parent. In that case the gravity margin is used, nudged by a quarter
            // arrow width.
            if ((centerArrow - contentWidth / 2) > 0 && ((outRectAnchor.centerX() + contentWidth / 2) < parentView.getMeasuredWidth())) {
                arrowMargin = calculateMargin(getGravityForPopup()) + (arrowView.getMeasuredWidth() / 4);
            } else if (contentView != null) {
                if (anchorView.getX() > parentView.getMeasuredWidth() - contentView.getMeasuredWidth()) {
                    // The anchor is near the right edge: the margin is the distance from the
                    // content's right part to the anchor's screen x. abs keeps it non-negative.
                    arrowMargin = Math.abs(contentWidth - (parentView.getMeasuredWidth() - location[0])) + (arrowView.getMeasuredWidth() / 4);
                } else if (anchorView.getX() < contentView.getMeasuredWidth()) {
                    arrowMargin = (location[0] + (arrowView.getMeasuredWidth() / 4));
                } else {
                    arrowMargin = calculateMargin(getGravityForPopup());
                }
            } else {
                // With no content view and no room, the arrow sits at the popup's left edge.
                arrowMargin = 0;
            }
        }

        return arrowMargin;
    }

    private int calculateXPopupOffsetForExactLocation(int gravity) {
        return 0;
    }

    /**
     * Builder class for creating a TooltipDemo instance.
     */
    public static class Builder {
        private final Context context;
        private int arrowRotation = 0;
        private View contentView;
        private int textViewId;
        private Drawable arrowDrawable;
        private CharSequence text;
        private View anchorView;
        private View parentView;
        private int arrowMargin = 0;
        private int arrowTopMargin = 0;
        private int tooltipTopMargin = 0;
        private int buttonId;
        private int arrowAlignment;
        private TooltipCallback callback;
        private int attachDirection; // 1: arrow above content, 2: arrow below content
        private int attachAlignment;
        public int tooltipMode;
        private boolean simpleArrow = false;
        private boolean animateClose = false;
        private int ivAnimateId;
        /**
         * Only stored by the builder. The elevated dim in showAtLocation uses its own fixed
         * amount.
         */
        private float dimAmount = 0;
        /**
         * The animation's starting x is 40% of the arrow's own width unless arrowXoffset changes
         * it.
         */
        private float animationXOffset = 0.4f;
        private boolean outsideTouchable = false;
        private int popupWidth = 0;
        private int popupHeight = 0;
        private int elevation = 0;
        public boolean uniqueMode;
        public int screenWidth;
        public int screenHeight;

        /**
         * Constructs a new Builder instance.
         *
         * @param context The context used to inflate views and load drawables.
         */
        public Builder(Context context) {
            this.context = context;
            // The defaults are arrow above content, center-on-anchor alignment, and a
            // START-aligned arrow.
            this.attachDirection = 1;
            this.attachAlignment = 1;
            this.arrowAlignment = 1;
        }

        /**
         * Sets the callback for tooltip events.
         *
         * @param callback The TooltipCallback interface.
         * @return This Builder instance for chaining.
         */
        public Builder callback(TooltipCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Sets the horizontal margin for the arrow.
         *
         * @param arrowMargin The margin in pixels.
         * @return This Builder instance for chaining.
         */
        public Builder arrowMargin(int arrowMargin) {
            this.arrowMargin = arrowMargin;
            return this;
        }

        /**
         * Sets the dim amount.
         *
         * @param dimAmount The dim amount (0.0 to 1.0).
         * @return This Builder instance for chaining.
         */
        public Builder dimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /**
         * Sets whether the popup window should be dismissible when
         * touched outside of its bounds.
         *
         * @param outsideTouchable true to allow outside touch, false otherwise.
         * @return This Builder instance for chaining.
         */
        public Builder outsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Sets the width of the popup window.
         *
         * @param popupWidth The width in pixels.
         * @return This Builder instance for chaining.
         */
        public Builder popupWidth(int popupWidth) {
            this.popupWidth = popupWidth;
            return this;
        }

        /**
         * Sets the height of the popup window.
         *
         * @param popupHeight The height in pixels.
         * @return This Builder instance for chaining.
         */
        public Builder popupHeight(int popupHeight) {
            this.popupHeight = popupHeight;
            return this;
        }

        /**
         * Sets the screen width, useful for automatic positioning.
         *
         * @param screenWidth The screen width in pixels.
         * @return This Builder instance for chaining.
         */
        public Builder screenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
            return this;
        }

        /**
         * Sets whether to enable the unique, automatic layout mode.
         *
         * @param uniqueMode true to enable, false otherwise.
         * @return This Builder instance for chaining.
         */
        public Builder uniqueMode(boolean uniqueMode) {
            this.uniqueMode = uniqueMode;
            return this;
        }

        /**
         * Sets the screen height, useful for automatic positioning.
         *
         * @param screenHeight The screen height in pixels.
         * @return This Builder instance for chaining.
         */
        public Builder screenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
            return this;
        }

        /**
         * Sets the vertical margin for the arrow.
         *
         * @param arrowTopMargin The margin in pixels.
         * @return This Builder instance for chaining.
         */
        public Builder arrowTopMargin(int arrowTopMargin) {
            this.arrowTopMargin = arrowTopMargin;
            return this;
        }

        /**
         * Sets the horizontal offset for the arrow's animation.
         *
         * @param offset The horizontal offset for the animation.
         * @return This Builder instance for chaining.
         */
        public Builder arrowXoffset(float offset) {
            this.animationXOffset = offset;
            return this;
        }

        /**
         * Sets the vertical margin for the tooltip content.
         *
         * @param tooltipTopMargin The margin in pixels.
         * @return This Builder instance for chaining.
         */
        public Builder tooltipTopMargin(int tooltipTopMargin) {
            this.tooltipTopMargin = tooltipTopMargin;
            return this;
        }

        /**
         * Sets the direction where the popup should be attached to the anchor.
         *
         * @param attachDirection 1 for arrow above content, 2 for arrow below content.
         * @return This Builder instance for chaining.
         */
        public Builder attachDirection(int attachDirection) {
            this.attachDirection = attachDirection;
            return this;
        }

        /**
         * Sets the tooltip's display mode.
         *
         * @param tooltipMode The mode.
         * @return This Builder instance for chaining.
         */
        public Builder tooltipMode(int tooltipMode) {
            this.tooltipMode = tooltipMode;
            return this;
        }

        /**
         * Sets how the popup should be aligned with the anchor view.
         *
         * @param attachAlignment The alignment (1, 2 or 4).
         * @return This Builder instance for chaining.
         */
        public Builder attachAlignment(int attachAlignment) {
            this.attachAlignment = attachAlignment;
            return this;
        }

        /**
         * Sets the alignment of the arrow view within the popup.
         *
         * @param arrowAlignment 0 for CENTER, 1 for START, 2 for END.
         * @return This Builder instance for chaining.
         */
        public Builder arrowAlignment(int arrowAlignment) {
            this.arrowAlignment = arrowAlignment;
            return this;
        }

        /**
         * Sets the rotation angle for the arrow.
         *
         * @param arrowRotation The rotation angle in degrees.
         * @return This Builder instance for chaining.
         */
        public Builder arrowRotation(int arrowRotation) {
            this.arrowRotation = arrowRotation;
            return this;
        }

        /**
         * Sets the resource ID of the "Got It" button in the content view.
         *
         * @param buttonId The resource ID of the button.
         * @return This Builder instance for chaining.
         */
        public Builder buttonId(int buttonId) {
            this.buttonId = buttonId;
            return this;
        }

        /**
         * Sets an animated close button for the tooltip.
         *
         * @param animateClose true to enable animation.
         * @param ivAnimateId  The resource ID of the animated image view.
         * @return This Builder instance for chaining.
         */
        public Builder animateId(boolean animateClose, int ivAnimateId) {
            this.ivAnimateId = ivAnimateId;
            this.animateClose = animateClose;
            return this;
        }

        /**
         * Sets a custom content view for the tooltip.
         *
         * @param contentView The content view.
         * @return This Builder instance for chaining.
         */
        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Inflates a content view from a layout resource ID.
         *
         * @param rootView   The layout resource ID.
         * @param textViewId The ID of the TextView within the content view.
         * @return This Builder instance for chaining.
         */
        public Builder contentView(int rootView, int textViewId) {
            // Inflated with no parent, so the root's layout params from the XML are not applied.
            // The popup window sizes it instead.
            this.contentView = LayoutInflater.from(context).inflate(rootView, null, false);
            this.textViewId = textViewId;
            return this;
        }

        /**
         * Sets the text to be displayed in the tooltip.
         *
         * @param text The tooltip text.
         * @return This Builder instance for chaining.
         */
        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /**
         * Sets the anchor view for the tooltip.
         *
         * @param anchorView The view to anchor the tooltip to.
         * @return This Builder instance for chaining.
         */
        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /**
         * Sets the parent view for the tooltip.
         *
         * @param parentView The parent view.
         * @return This Builder instance for chaining.
         */
        public Builder parentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        /**
         * Enables a simple arrow layout without a custom content view.
         *
         * @return This Builder instance for chaining.
         */
        public Builder simpleArrow() {
            this.simpleArrow = true;
            return this;
        }

        /**
         * Sets the drawable for the tooltip's arrow.
         *
         * @param arrowDrawable The arrow drawable.
         * @return This Builder instance for chaining.
         */
        public Builder arrowDrawable(Drawable arrowDrawable) {
            this.arrowDrawable = arrowDrawable;
            return this;
        }

        /**
         * Sets the drawable for the tooltip's arrow from a resource ID.
         *
         * @param arrowDrawable The resource ID of the arrow drawable.
         * @return This Builder instance for chaining.
         */
        public Builder arrowDrawable(int arrowDrawable) {
            this.arrowDrawable = ContextCompat.getDrawable(context, arrowDrawable);
            return this;
        }

        /**
         * Builds the TooltipDemo instance.
         *
         * @return The configured TooltipDemo object.
         */
        public TooltipDemo build() {
            // The layout is chosen once here and reused by every show call. uniqueMode wins over
            // simpleArrow, and the general arrow-plus-content layout is the fallback. Builder
            // setters called after build() have no effect on an existing instance.
            TooltipDemo tooltipDemo = new TooltipDemo(this);

            // prepareAutoLayout reads the anchor's window location and the screen size right away.
            // So in uniqueMode the anchor should already be laid out and screenWidth and
            // screenHeight set before build() is called.
            if (tooltipDemo.uniqueMode) {
                tooltipDemo.prepareAutoLayout();
            } else if (tooltipDemo.simpleArrow) {
                tooltipDemo.prepareArrowPopupWindow();
            } else {
                tooltipDemo.preparePopupWindowLayout();
            }

            return tooltipDemo;
        }

        /**
         * Sets the elevation for the popup window.
         *
         * @param elevation The elevation value in pixels.
         * @return This Builder instance for chaining.
         */
        public Builder popupElevation(int elevation) {
            this.elevation = elevation;
            return this;
        }
    }

    /**
     * Callback interface for tooltip events.
     */
    public interface TooltipCallback {
        /**
         * Called when the tooltip becomes visible.
         */
        void onPopupBecomeVisible();

        /**
         * Called when the tooltip is dismissed.
         */
        void onPopupDismiss();

        /**
         * Called when the "Got It" button is clicked.
         */
        void tooltipGotItClicked();
    }

    /**
     * An adapter for the TooltipCallback interface.
     * Allows you to only implement the callback methods you need.
     */
    public static abstract class TooltipCallbackAdapter implements TooltipCallback {
        /**
         * Every method is a no-op, so subclasses override only the events they need.
         */
        @Override
        public void onPopupBecomeVisible() {
        }

        @Override
        public void onPopupDismiss() {
        }

        @Override
        public void tooltipGotItClicked() {
        }
    }
}
