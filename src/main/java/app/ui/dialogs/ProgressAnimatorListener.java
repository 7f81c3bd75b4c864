/*
 * Ends LoadingDialog2's progress run. A start clears the dialog's cancelled flag. An end that was
 * not cancelled closes the dialog if it is still showing, reports onDismissed to any callback and
 * clears the bar's animation.
 */
package app.ui.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import logging.Logger2;

public final class ProgressAnimatorListener extends AnimatorListenerAdapter {

    public final LoadingDialog2 dialog;

    public ProgressAnimatorListener(LoadingDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        LoadingDialog2 loadingDialog = this.dialog;
        loadingDialog.cancelled = false;
        Logger2.debug("onAnimationStart");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Logger2.debug("onAnimationEnd");
        LoadingDialog2 loadingDialog = this.dialog;
        // dismiss sets cancelled before cancelling the animator, so the end event that this cancel
        // produces does nothing here.
        if (!loadingDialog.cancelled) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (loadingDialog.callback != null) {
                loadingDialog.callback.onDismissed();
            }

            loadingDialog.binding.progressBar.clearAnimation();
        }
    }
}
