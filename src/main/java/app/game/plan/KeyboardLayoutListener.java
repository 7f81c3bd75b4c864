/*
 * Infers soft keyboard visibility on each global layout pass of the fragment's root container.
 * Only when that state flips does it store the new state in WordCardFragment.keyboardShown and
 * reposition the answer and scroll tooltips that exist and are showing. Keyboard height is the
 * root view height minus the visible window frame height, and the keyboard's top edge is the
 * display height minus that. WordCardFragment adds the listener in onResume and removes it in
 * onPause, and the listener reads the fragment's views and tooltips directly.
 */
package app.game.plan;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import app.learnmode2.ExampleAudioButton;

import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WordCardFragment fragment;
    /**
     * Reused on every layout pass to receive the visible window frame.
     */
    public final Rect visibleFrame;

    public KeyboardLayoutListener(WordCardFragment fragment) {
        this.fragment = fragment;
        visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        // The keyboard counts as shown once it hides at least 148dp of the window.
        int threshold = (int) TypedValue.applyDimension(1, 148f, fragment.getActivity().getResources().getDisplayMetrics());
        fragment.rootContainer.getWindowVisibleDisplayFrame(visibleFrame);

        // Example: a 2000px root view with a visible frame from 0 to 1200 gives 800px; at a
        // density of 3 the threshold is 444px, so the keyboard counts as visible.
        int keyboardHeight = fragment.rootContainer.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top);
        boolean keyboardVisible = keyboardHeight >= threshold;

        // Acting only on a change keeps repeated layout passes with the same keyboard state from
        // repositioning the tooltips again.
        if (keyboardVisible != fragment.keyboardShown && fragment.getActivity() != null) {

            fragment.keyboardShown = keyboardVisible;
            WindowManager manager = fragment.getActivity().getWindowManager();
            Display display = manager.getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            int screenHeight = screenSize.y;

            if (fragment.answerTooltip != null) {

                Rect visibleFrame = new Rect();
                fragment.rootContainer.getWindowVisibleDisplayFrame(visibleFrame);
                int visibleHeight = visibleFrame.bottom - visibleFrame.top;
                // Screen y of the keyboard's top edge; with a 2000px display and an 800px keyboard
                // it is 1200.
                final int keyboardTop = screenHeight - keyboardHeight;

                int questionType = fragment.getArguments() != null ? fragment.getArguments().getInt("question_type", -1) : -1;
                int offset = 0;
                // Question type 5 uses the fragment_show_word layout, and only there is the
                // tooltip shifted by the input's left edge within the pager.
                if (5 == questionType) {
                    offset = fragment.pager.getRelativeLeft(fragment.answerInput.getView());
                }

                if (fragment.answerTooltip.isVisible()) {

                    // With the keyboard up the tooltip gets the visible frame height; when it goes
                    // down it gets the input's top within the pager instead.
                    if (keyboardVisible) {
                        fragment.answerTooltip.updateByWordPosition(true, keyboardTop, visibleHeight, 0, offset);
                    } else {
                        fragment.answerTooltip.updateByWordPosition(false, keyboardTop, fragment.pager.getRelativeTop(fragment.answerInput.getView()), 0, offset);
                    }
                }
            }
            if (fragment.scrollTooltip != null) {

                ExampleAudioButton selectedView = (ExampleAudioButton) fragment.pager.findViewWithTag(fragment.pager.getCurrentItem());
                // Returning here ends the whole callback, but keyboardShown and the answer tooltip
                // were already updated above.
                if (selectedView == null) return;

                // Half of the play icon's left offset within the pager.
                final int arrowHeight = fragment.pager.getRelativeLeft(selectedView.getIvPlayExample()) / 2;
                // These measurements are taken but their results are not used.
                if (fragment.questionText != null) {
                    fragment.pager.getRelativeTop(selectedView.getIvPlayExample());
                }

                Rect visibleFrame2 = new Rect();
                fragment.rootContainer.getWindowVisibleDisplayFrame(visibleFrame2);
                fragment.pager.getRelativeTop(fragment.answerInput.getView());
                fragment.answerInput.getView().getHeight();
                final int keyboardTop = screenHeight - keyboardHeight;

                if (fragment.scrollTooltip.isVisible()) {

                    // Both calls differ only in the keyboard flag.
                    if (keyboardVisible) {

                        fragment.scrollTooltip.updateBySpeakerPosition(true, keyboardTop, 0,
                                fragment.answerInput.getView(), arrowHeight, fragment.questionText.getHeight() / 2);
                    } else {

                        fragment.scrollTooltip.updateBySpeakerPosition(false, keyboardTop, 0,
                                fragment.answerInput.getView(), arrowHeight, fragment.questionText.getHeight() / 2);
                    }
                }
            }
        }

    }
}
