/*
 * Shows a full-screen translucent countdown dialog whose progress bar animates from 0 to 500 over
 * 8 seconds; if it runs out uncancelled, the dialog dismisses itself and calls onCountDownEnded.
 * Cancel stops the countdown and hides the bar but keeps the dialog open, while the next button
 * and the arrow close it and notify the listener. The isCancelled flag links the click handlers,
 * dismiss and the animator listener so a stopped animation is never reported as a finished
 * countdown.
 */
package com.galvenor.fluentu.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimedor.tooltip.TooltipDemo;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.utils.tooltips.ITooltipManager;

import timber.log.Timber;

/**
 * Auto-replay countdown dialog. When the countdown ends without being cancelled the dialog closes
 * and the listener is notified; the next button is marked with a tooltip until it has been seen.
 */
public class AutoReplayDialog extends Dialog {


    /**
     * Set by cancel and dismiss, cleared when a new countdown starts; onAnimationEnd reports the
     * end only while it is false.
     */
    private boolean isCancelled = false;
    private Button tbNext;
    private ProgressBar pbProgress;
    private TextView tvCancel;
    private AutoReplayDialogListener dialogListener;
    private ObjectAnimator animation;
    private boolean isDetachedFromActivity;

    private TooltipDemo tooltipArrow;
    private ITooltipManager tooltipsManager;

    public AutoReplayDialog(Context context, ITooltipManager tooltipManager) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.tooltipsManager = tooltipManager;
        Timber.d("AutoReplayDialog");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_dialog_auto_replay, null);
        Timber.d("AutoReplayDialog inflate end");
        setContentView(view);
        pbProgress = view.findViewById(R.id.pbProgress);
        tvCancel = view.findViewById(R.id.tvCancel);
        tbNext = view.findViewById(R.id.tbNext);


        // Records the tooltip key as watched before closing, then reports the next action.
        tbNext.setOnClickListener(next-> {
            Timber.d("tbContinue");
            pbProgress.clearAnimation();
            tooltipsManager.setWatchedState("PRCBTN");
            dismissPointerTooltip();
            dismiss();
            if (dialogListener != null) {
                dialogListener.onNextClicked();
            }
        });
        // The flag is set before cancel() because Animator.cancel() also runs onAnimationEnd,
        // which would otherwise report a finished countdown.
        tvCancel.setOnClickListener(cancel-> {
            Timber.d("cancel");
            isCancelled = true;
            pbProgress.clearAnimation();
            animation.cancel();
            animation.addListener(null);
            pbProgress.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            if (dialogListener != null) {
                dialogListener.onCancelClicked();
            }
        });
        // Reports the countdown as ended right away, as if the timer had run out.
        view.findViewById(R.id.ivArrow).setOnClickListener(arrow ->  {
            dismiss();
            if (dialogListener != null)
                dialogListener.onCountDownEnded();
            pbProgress.clearAnimation();
        });

    }

    public void setDialogListener(AutoReplayDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setNextTitle(String title) {
        tbNext.setText(title);
    }

    /**
     * Skips when the manager says the key needs no tooltip or one is already visible; otherwise
     * anchors a new tooltip to the next button and shows it after the manager's delay for that
     * key.
     */
    private void showPointerTooltip() {
        if (!tooltipsManager.needShowTooltip("PRCBTN")) return;
        if (tooltipArrow != null && tooltipArrow.isVisible()) return;

        tooltipArrow = new TooltipDemo.Builder(getContext())
                .anchorView(tbNext)
                .arrowDrawable(R.drawable.pointer_arrow)
                .buttonId(R.id.bGotIt)
                .contentView(R.layout.tooltip_content_demo, R.id.tooltip_tv)
                .arrowRotation(0)
                .simpleArrow()
                .attachDirection(2)
                .arrowAlignment(1)
                .build();
        tooltipArrow.showAsDropDown(tooltipsManager.delayInMSForTooltip("PRCBTN"));
    }

    /**
     * Always nulls the field, so a later show builds a fresh tooltip.
     */
    private void dismissPointerTooltip() {
        if (tooltipArrow != null) {
            tooltipArrow.cancelShowing();
            tooltipArrow.dismiss();
        }
        tooltipArrow = null;
    }

    /**
     * A running countdown is left alone; after a cancel a new animator is built, so the bar
     * restarts from 0.
     */
    private void startAnimation() {
        if (animation != null && animation.isRunning())
            return;
        tvCancel.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.VISIBLE);
        Timber.d("startAnimation");
        animation = ObjectAnimator.ofInt(pbProgress, "progress", 0, 500);
        //Subscribe to auto-reply countdown;
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Reset because cancel and dismiss leave the flag true, which would block this
                // countdown's end callback.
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
                    pbProgress.clearAnimation();
                }
            }
        });
        // Linear over 8000 ms, so the value reaches 250 at 4 seconds.
        animation.setDuration(8000);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
    }

    /**
     * Only records a flag for callers to read; the dialog itself never checks it.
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
        showPointerTooltip();
        super.show();
    }

    /**
     * Sets the flag first so the end callback triggered by cancel() is ignored; an
     * IllegalArgumentException from the framework dismiss is logged instead of thrown.
     */
    @Override
    public void dismiss() {
        isCancelled = true;
        pbProgress.clearAnimation();
        animation.cancel();
        animation.addListener(null);
        dismissPointerTooltip();
        if (isShowing())
            try {
                super.dismiss();
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            }
    }

    public interface AutoReplayDialogListener {
        void onCancelClicked();

        void onCountDownEnded();

        void onNextClicked();
    }
}
