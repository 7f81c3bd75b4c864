/*
 * Global-layout listener that works out whether the soft keyboard is open over
 * LearnModeFillFragment and repositions the fragment's error tooltip when that changes. It
 * measures how much of the root view's height lies outside the window's visible frame and compares
 * that with a 148dp threshold. It stores the result in the fragment's ready flag, so only
 * transitions act. If the tooltip is showing, it is dismissed, remeasured and shown again after
 * 200 ms. One of the app.tooltip runnables is chosen by keyboard state, anchor position and API
 * level.
 */
package app.game;

import timber.log.Timber;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mimedor.tooltip.TooltipDemo;
import app.tooltip.DropDownAtOffsetRunnable;
import app.tooltip.DropDownAtXOffsetRunnable;
import app.tooltip.DropDownAtYOffsetRunnable;
import app.tooltip.ShowAtLocationRunnable;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Rect visibleFrame;
    public final LearnModeFillFragment fragment;

    public KeyboardVisibilityListener(LearnModeFillFragment fragment) {
        this.fragment = fragment;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        int[] location = new int[2];
        try {
            this.fragment.binding.answerInput.getLocationInWindow(location);
        } catch (Exception e) {
            Timber.e(e);
        }
        // The soft keyboard counts as shown once it covers at least 148dp
        if (this.fragment.getActivity() == null) {
            return;
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts 148dp to pixels. At density 2.0
        // the threshold is 296px.
        int thresholdPx = (int) TypedValue.applyDimension(1, 148.0f, this.fragment.getActivity().getResources().getDisplayMetrics());
        this.fragment.binding.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
        int height = this.fragment.binding.rootView.getRootView().getHeight();
        Rect rect = this.visibleFrame;
        // Hidden height is root height minus visible frame height. For example, a 2000px root with
        // a frame from 50 to 1200 gives 2000 - 1150 = 850px, above a 296px threshold, so the
        // keyboard counts as shown.
        int keyboardHeight = height - (rect.bottom - rect.top);
        boolean keyboardShown = keyboardHeight >= thresholdPx;
        LearnModeFillFragment learnModeFillFragment = this.fragment;
        // ready holds the last state that was acted on, so repeated layouts with an unchanged
        // keyboard return here without touching the tooltip. The activity check guards the
        // getActivity() dereference below.
        if (keyboardShown == learnModeFillFragment.ready || learnModeFillFragment.getActivity() == null) {
            return;
        }
        LearnModeFillFragment learnModeFillFragment2 = this.fragment;
        learnModeFillFragment2.ready = keyboardShown;
        Display defaultDisplay = learnModeFillFragment2.getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenHeight = point.y;
        if (this.fragment.errorTooltip == null) {
            return;
        }
        Rect frame = new Rect();
        this.fragment.binding.rootView.getWindowVisibleDisplayFrame(frame);
        int visibleHeight = frame.bottom - frame.top;
        if (this.fragment.errorTooltip.isVisible()) {
            TooltipDemo balloonPopup = this.fragment.errorTooltip;
            // Lowest window y at which the anchor still sits above the keyboard.
            int maxAnchorY = screenHeight - keyboardHeight;
            balloonPopup.popupWindow.dismiss();
            Handler handler = new Handler();
            // Both specs are UNSPECIFIED with size 0, so the content and arrow views report their
            // natural sizes.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
            balloonPopup.contentView.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth = balloonPopup.contentView.getMeasuredWidth();
            int measuredHeight = balloonPopup.contentView.getMeasuredHeight();
            balloonPopup.popupWindow.setWidth(measuredWidth);
            int xOffset = balloonPopup.calculateXPopupOffset(measuredWidth);
            balloonPopup.arrowView.measure(makeMeasureSpec, makeMeasureSpec2);
            int yOffset = balloonPopup.calculateYPopupOffset(balloonPopup.arrowView.getMeasuredHeight() + measuredHeight);
            if (!keyboardShown) {
                handler.postDelayed(new DropDownAtOffsetRunnable(balloonPopup, xOffset, yOffset), 200L);
            } else {
                int[] anchorLocation = new int[2];
                balloonPopup.anchorView.getLocationInWindow(anchorLocation);
                int measuredHeight2 = balloonPopup.contentView.getMeasuredHeight();
                int anchorY = anchorLocation[1];
                // If the anchor starts at or below that line and the API level is 24 or later, the
                // popup is placed at an absolute location inside the visible frame. Otherwise it
                // drops down from the anchor.
                if (anchorY < maxAnchorY) {
                    handler.postDelayed(new DropDownAtXOffsetRunnable(balloonPopup, xOffset, yOffset), 200L);
                } else if (Build.VERSION.SDK_INT >= 24) {
                    handler.postDelayed(new ShowAtLocationRunnable(balloonPopup, (balloonPopup.anchorView.getHeight() + xOffset) - balloonPopup.arrowView.getMeasuredHeight(), (visibleHeight - balloonPopup.anchorView.getHeight()) - measuredHeight2), 200L);
                } else {
                    handler.postDelayed(new DropDownAtYOffsetRunnable(balloonPopup, xOffset, yOffset), 200L);
                }
            }
        }
    }
}
