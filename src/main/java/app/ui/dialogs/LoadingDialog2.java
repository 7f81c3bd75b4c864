/*
 * A full-screen translucent dialog titled with the next playlist entry, with a progress bar
 * animated from 0 to 500 over eight seconds. show starts the animation, and its
 * ProgressAnimatorListener closes the dialog when the run ends on its own. That listener then
 * reports onDismissed to the callback. The cancelled flag is shared between this class and that
 * listener: dismiss sets it and an animation start clears it. It keeps a cancelled run from
 * closing the dialog and reporting a second time. show must run before dismiss, since dismiss
 * cancels the animator that show creates.
 */
package app.ui.dialogs;

import androidx.viewbinding.ViewBindings;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvenor.fluentu.R;

import app.audio.ClickHandler;
import app.addto.ContentKey;
import app.util.AppPreferences;
import app.databinding.DialogBinding;
import app.tooltip.ClickListener;
import logging.Logger2;

public final class LoadingDialog2 extends Dialog {
    /**
     * Set true by dismiss and reset to false by ProgressAnimatorListener.onAnimationStart; an
     * animation end is acted on only while it is false.
     */
    public boolean cancelled;
    /**
     * May be null; every use checks it first.
     */
    public DialogCallback callback;
    public DialogBinding binding;
    /**
     * Null until the first show; each show that finds no running animation replaces it.
     */
    public ObjectAnimator animator;

    public interface DialogCallback {
        void onDismissed();

        void onCancelled();

        void onRetry();
    }

    public LoadingDialog2(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.cancelled = false;
        View view = this.getLayoutInflater().inflate(R.layout.view_loading_dialog, null, false);

        // Binds the layout's views, failing on the first one that is missing.
        int missingId = R.id.cancelButton;
        if (ViewBindings.findChildViewById(view, R.id.cancelButton) != null) {
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbProgress);
            if (progressBar != null) {
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                if (titleText != null) {
                    Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.tbNext);
                    if (actionButton != null) {
                        TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.messageText);
                        if (messageText != null) {
                            if (ViewBindings.findChildViewById(view, R.id.vLoadingContent) != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                this.binding = new DialogBinding(layout, progressBar, titleText, actionButton, messageText);
                                this.setContentView(layout);

                                // Titles the dialog with the entry after the stored playlist
                                // position; for example, position 2 shows the entry at index 3.
                                ContentKey nextItem = (ContentKey) AppPreferences.getInstance().getSelectedPlaylist().get(AppPreferences.getInstance().getPlaylistItemPos() + 1);
                                this.binding.titleText.setText(nextItem.getName());
                                this.binding.actionButton.setOnClickListener(new ClickListener(this, 2));
                                this.binding.messageText.setOnClickListener(new ClickHandler(this, 1));
                                // The cancel button is reached through the layout rather than the
                                // binding, and kind 0 of ViewClickDispatcher handles its click.
                                layout.findViewById(R.id.cancelButton).setOnClickListener(new ViewClickDispatcher(this, 0));
                                return;
                            }
                            missingId = R.id.vLoadingContent;
                        } else {
                            missingId = R.id.messageText;
                        }
                    } else {
                        missingId = R.id.tbNext;
                    }
                } else {
                    missingId = R.id.titleText;
                }
            } else {
                missingId = R.id.pbProgress;
            }
        }
        // missingId starts as the cancel button's id, so a missing cancel button skips every
        // branch and is the one named here.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void dismiss() {
        // Must be set before cancel, because cancelling ends the animation and the listener's end
        // handler would otherwise dismiss and report onDismissed again.
        this.cancelled = true;
        this.binding.progressBar.clearAnimation();
        this.animator.cancel();
        this.animator.addListener(null);
        // super.dismiss runs only while showing, and an IllegalArgumentException from it, which
        // the framework throws when the window is no longer attached, is logged instead of
        // propagating.
        if (this.isShowing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException exception) {
                Logger2.error(exception);
            }

        }
    }

    @Override
    public void show() {
        Animator current = this.animator;
        // A new run starts only when none is running, so showing again mid-run keeps the current
        // progress rather than restarting it.
        if (current == null || !current.isRunning()) {
            this.binding.messageText.setVisibility(View.VISIBLE);
            this.binding.progressBar.setVisibility(View.VISIBLE);
            Logger2.debug("startAnimation");
            // Linear from 0 to 500 over 8000 ms, so the bar reads 250 after four seconds.
            this.animator = ObjectAnimator.ofInt(this.binding.progressBar, "progress", 0, 500);
            this.animator.addListener(new ProgressAnimatorListener(this));
            this.animator.setDuration(8000L);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.start();
        }

        // Runs in both cases, including when an animation was already in progress.
        super.show();
    }
}
