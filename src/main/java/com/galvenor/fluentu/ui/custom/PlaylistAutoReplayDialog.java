/*
 * Shows a full-screen translucent countdown dialog naming the next playlist item; its progress bar
 * runs from 0 to 500 over 8 seconds and, if not cancelled, the dialog closes and calls
 * onCountDownEnded. Cancel stops the countdown and hides the bar while leaving the dialog open;
 * the next button and the arrow close it and notify the listener. The isCancelled flag links
 * dismiss, the click handlers and the animator listener so that a stopped countdown is not
 * reported as finished.
 */
package com.galvenor.fluentu.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.ViewAutoreplayPlaylistBinding;
import com.galvenor.fluentu.ui.playlist.PlayItem;
import com.galvenor.fluentu.utils.SharedHelper;

import timber.log.Timber;

/**
 * Auto-replay countdown dialog for playlists, showing the title of the next playlist item. When the
 * countdown ends without being cancelled the dialog closes and the listener is notified.
 */
public class PlaylistAutoReplayDialog extends Dialog {



    /**
     * True after cancel or dismiss, false again once a new countdown starts.
     */
    private boolean isCancelled = false;
    private PlaylistAutoReplayListener dialogListener;
    private ObjectAnimator animation;
    private boolean isDetachedFromActivity;
    private ViewAutoreplayPlaylistBinding binding;

    public PlaylistAutoReplayDialog(Context context,SharedHelper sharedHelper) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        binding = ViewAutoreplayPlaylistBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Reads the item one past the stored play position, so position 2 shows the title of the
        // item at index 3.
        PlayItem item = sharedHelper.getPlaylistToPlay().get(sharedHelper.getPlaylistPlayPosition()+1);
        binding.tTitle.setText(item.getTitle());

        // Unlike the cancel path, this closes the dialog before reporting the next action.
        binding.tbNext.setOnClickListener(next-> {
            binding.pbProgress.clearAnimation();
            dismiss();
            if (dialogListener != null) {
                dialogListener.onNextClicked();
            }
        });
        // Setting the flag before cancel() matters because Animator.cancel() also runs
        // onAnimationEnd; the dialog stays open with the bar hidden.
        binding.tvCancel.setOnClickListener(cancel-> {
            isCancelled = true;
            binding.pbProgress.clearAnimation();
            animation.cancel();
            animation.addListener(null);
            binding.pbProgress.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.GONE);
            if (dialogListener != null) {
                dialogListener.onCancelClicked();
            }
        });
        // Reports the countdown as ended right away, without waiting for the animation.
        view.findViewById(R.id.ivArrow).setOnClickListener(arrow ->  {
            dismiss();
            if (dialogListener != null)
                dialogListener.onCountDownEnded();
            binding.pbProgress.clearAnimation();
        });

    }

    public void setDialogListener(PlaylistAutoReplayListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Sets only the button text; the item title in tTitle comes from the constructor.
     */
    public void setNextTitle(String title) {
        binding.tbNext.setText(title);
    }

    /**
     * A running countdown is kept; otherwise a new animator restarts the bar from 0.
     */
    private void startAnimation() {
        if (animation != null && animation.isRunning())
            return;
        binding.tvCancel.setVisibility(View.VISIBLE);
        binding.pbProgress.setVisibility(View.VISIBLE);
        Timber.d("startAnimation");
        animation = ObjectAnimator.ofInt(binding.pbProgress, "progress", 0, 500);
        //Subscribe to auto-reply countdown;
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Cleared so this countdown can report its end after an earlier cancel or dismiss.
                isCancelled = false;
                Timber.d("onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Timber.d("onAnimationEnd");
                if (!isCancelled) {
                    if (isShowing())
                        dismiss();
                    if (dialogListener != null)
                        dialogListener.onCountDownEnded();
                    binding.pbProgress.clearAnimation();
                }
            }
        });
        animation.setDuration(8000);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
    }

    /**
     * Only stores a flag for callers; the dialog never reads it.
     */
    public void detachFromActivity() {
        isDetachedFromActivity = true;
    }

    public boolean isDetachedFromActivity() {
        return isDetachedFromActivity;
    }

    @Override
    public void show() {
        startAnimation();
        super.show();
    }

    /**
     * Flag first, so the end callback that cancel() triggers is ignored; an
     * IllegalArgumentException from the framework dismiss is logged.
     */
    @Override
    public void dismiss() {
        isCancelled = true;
        binding.pbProgress.clearAnimation();
        animation.cancel();
        animation.addListener(null);
        if (isShowing())
            try {
                super.dismiss();
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            }
    }

    public interface PlaylistAutoReplayListener {
        void onCancelClicked();

        void onCountDownEnded();

        void onNextClicked();
    }
}
