/*
 * On every global layout pass, compares the visible window frame with the root view's height and
 * records in the shared KeyboardStateHolder whether the soft keyboard appears to be open.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.audio.ActionDispatcher;

import com.galvenor.fluentu.ui.custom.learn_mode.EditTextDividedLetters;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardStateHolder owner;
    public final View rootView;

    public KeyboardVisibilityListener(KeyboardStateHolder owner, View rootView) {
        this.owner = owner;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();

        this.rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = this.rootView.getRootView().getHeight();

        // The keyboard counts as shown when more than 15% of the root height lies below the
        // visible frame. For example, a 2000px root with r.bottom at 1200 gives a diff of 800,
        // which is more than 300, so visible; with r.bottom at 1900 the diff is 100, so not
        // visible.
        int diff = screenHeight - r.bottom;
        if ((double) diff > (double) this.rootView.getRootView().getHeight() * 0.15D) {
            KeyboardStateHolder holder = this.owner;
            if (!holder.keyboardVisible) {
                holder.keyboardVisible = true;
            }
        } else {
            KeyboardStateHolder holder = this.owner;
            if (holder.keyboardVisible) {
                holder.keyboardVisible = false;
            }
        }

        KeyboardStateHolder.KeyboardListener listener = this.owner.listener;
        if (listener != null) {
            boolean isVisible = this.owner.keyboardVisible;
            ((ActionDispatcher) listener).getClass();
            int value = EditTextDividedLetters.DEFAULT_VALUE;
        }
    }
}
