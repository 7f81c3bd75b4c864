/*
 * Shows a discount offer screen built on a MotionLayout. The content view is inflated and checked
 * so each required child exists before the generated binding is created. onCreate then reads the
 * discount size from the launching intent, hands it to the presenter, tracks an analytics event
 * and fills the headline and bottom texts. A transition listener chains MotionLayout states so the
 * animation loops or settles, and onResume starts the current transition after half a second. The
 * presenter is injected and bound in onCreate and unbound in onDestroy, and it reaches the screen
 * through the IDealsView methods for progress, errors and the final result.
 */
package com.galvenor.fluentu.ui.deals;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.audio.PrimaryClickListener;
import app.audio.SecondaryClickListener;
import app.audio.TertiaryClickListener;
import app.audio.ViewActionHandler;
import app.base.ToolbarActivity;
import logging.Logger2;
import app.tooltip.TooltipClickListener;
import app.ui.dialogs.LoadingDialog;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.databinding.ActivityDealsBoxBinding;
import com.segment.analytics.Traits;
import com.segment.analytics.ValueMap;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class DealsActivity extends ToolbarActivity implements IDealsView {

    public static final int DEFAULT_VALUE = 0;

    @Inject
    public IDealsPresenter presenter;

    /**
     * Set only by inflateContentView, and only after every required child is found. Later methods
     * dereference it without a null check, so it must be set before onCreate runs past
     * super.onCreate.
     */
    public ActivityDealsBoxBinding binding;

    /**
     * Stays 0 unless the intent carries DISCOUNT_SIZE. It selects both the analytics value and the
     * texts shown.
     */
    public int discountSize;

    /**
     * When true, back plays a closing transition instead of finishing, and completing R.id.end
     * does not rewind progress.
     */
    public boolean transitionPending;

    /**
     * Created lazily by showProgress and then reused, so repeated calls do not stack dialogs.
     */
    public LoadingDialog state;

    /**
     * Inflates with a null parent and then looks up each required child in turn. id always holds
     * the ID being looked up, so when a lookup returns null the break leaves the block with that
     * ID still set, and the exception names its resource. Only when every child exists is the root
     * cast to MotionLayout and bound.
     */
    @Override
    public final View inflateContentView() {
        View view = getLayoutInflater().inflate(2131558442, null, false);
        int id = 2131361920;
        // Each step assigns id before its lookup. Keep that order when adding a child, or the
        // error will name the wrong view.
        missingId:
        {
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button == null) break missingId;
            id = 2131362069;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131362070;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (firstImage == null) break missingId;
            id = 2131362071;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131362072;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131362292;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131362295;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131362297;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131362596;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131362597;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondImage == null) break missingId;
            id = 2131362598;
            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (thirdImage == null) break missingId;
            MotionLayout layout = (MotionLayout) view;
            id = 2131363201;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363202;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363203;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363363;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363364;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstText == null) break missingId;
            id = 2131363367;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363384;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363385;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363386;
            AppCompatTextView discountText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (discountText == null) break missingId;
            id = 2131363475;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363490;
            TextView lastText = (TextView) ViewBindings.findChildViewById(view, id);
            if (lastText == null) break missingId;
            id = 2131363549;
            // These two lookups are untyped, so only the child's presence is required, not its
            // class.
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = 2131363581;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            binding = ActivityDealsBoxBinding.bind(layout);
            return layout;
        }
        // Reached only through a break, with id still holding the missing child's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A pending closing transition takes the first back press. The flag is cleared first, so a
     * second press finishes the activity. When that transition reaches its end state, the listener
     * sends the layout back to R.id.start.
     */
    public final void onBackRequested() {
        if (transitionPending) {
            transitionPending = false;
            binding.motionLayout.setTransition(2131363206, 2131362126);
            binding.motionLayout.transitionToEnd();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Fills presenter before anything below reads it. dagger-android expects this call ahead
        // of super.onCreate.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Casts to the concrete DealsPresenter, so any other IDealsPresenter binding would throw
        // ClassCastException here.
        DealsPresenter dealsPresenter = (DealsPresenter) presenter;
        dealsPresenter.bindView(this);
        // Without the extra, discountSize stays 0, no event is tracked and the two texts keep
        // whatever the layout gives them.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("DISCOUNT_SIZE")) {
            discountSize = getIntent().getExtras().getInt("DISCOUNT_SIZE");
            DealsPresenter offerPresenter = (DealsPresenter) presenter;
            offerPresenter.setDiscountSize(discountSize);
            // Discount percentage reported for each offer size
            ValueMap properties = new Traits();
            // The nested ternary maps 36 to "85", 48 to "80", 72 to "70", 96 to "60" and 120 to
            // "50". Any other size, 144 included, gives "40", which matches the headline the
            // switch below sets.
            properties.put("discount",
                    discountSize != 36 ? discountSize != 48 ? discountSize != 72 ? discountSize != 96
                            ? discountSize != 120 ? "40" : "50" : "60" : "70" : "80" : "85");
            offerPresenter.analiticManager.get().trackEvent("Viewed Discount Offer", properties);
            // Sizes 36 to 96 format the size itself into the bottom title. For example, 72 shows
            // "70" and formats 72 into the title. Sizes 120 and 144 share one fixed string, and
            // unknown sizes use another.
            switch (discountSize) {
                case 36:
                    binding.tvDealsSize.setText("85");
                    binding.tvBottomTitle.setText(getString(2131886288, discountSize));
                    break;
                case 48:
                    binding.tvDealsSize.setText("80");
                    binding.tvBottomTitle.setText(getString(2131886288, discountSize));
                    break;
                case 72:
                    binding.tvDealsSize.setText("70");
                    binding.tvBottomTitle.setText(getString(2131886288, discountSize));
                    break;
                case 96:
                    binding.tvDealsSize.setText("60");
                    binding.tvBottomTitle.setText(getString(2131886288, discountSize));
                    break;
                case 120:
                    binding.tvDealsSize.setText("50");
                    binding.tvBottomTitle.setText(2131886287);
                    break;
                case 144:
                    binding.tvDealsSize.setText("40");
                    binding.tvBottomTitle.setText(2131886287);
                    break;
                default:
                    binding.tvDealsSize.setText("40");
                    binding.tvBottomTitle.setText(2131886286);
                    break;
            }
        }

        // Each completed state decides the next move, so the animation chains. R.id.start runs on
        // to its end, and R.id.end rewinds to progress 0 unless a closing transition is pending.
        // The other states either rewind, jump to R.id.start, or switch to a new transition and
        // play it.
        binding.motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                Logger2.log("onTransitionCompleted");
                if (i == 2131362128) {
                    binding.motionLayout.setProgress(0f);
                } else if (i == 2131363209) {
                    binding.motionLayout.transitionToEnd();
                } else if (i == R.id.end) {
                    // Rewinds the current transition only when no closing transition is pending.
                    if (!transitionPending) {
                        binding.motionLayout.setProgress(0f);
                    }
                } else if (i == R.id.start) {
                    binding.motionLayout.transitionToEnd();
                } else if (i == 2131362125) {
                    binding.motionLayout.transitionToState(R.id.start);
                } else if (i == 2131362127) {
                    // Swaps the active transition before playing it, so transitionToEnd targets
                    // the new end state. When that end state completes, progress is rewound to 0.
                    binding.motionLayout.setTransition(2131363209, 2131362128);
                    binding.motionLayout.transitionToEnd();
                } else if (i == 2131362126) {
                    binding.motionLayout.transitionToState(R.id.start);
                }
            }

            // The remaining callbacks only log.
            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
                Logger2.log("onTransitionTrigger");
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                Logger2.log("onTransitionChange");
            }

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                Logger2.log("onTransitionStarted");
            }
        });

        // Click handling is delegated. Each listener is built with this activity and an integer
        // argument, and the root view gets one too.
        binding.dealsClose.setOnClickListener(new PrimaryClickListener(this, 3));

        binding.ivBoxBottom.setOnClickListener(new SecondaryClickListener(this, 3));

        binding.bContinue.setOnClickListener(new TertiaryClickListener(this, 1));

        binding.ivBoxTop.setOnClickListener(new ViewActionHandler(this, 2));

        binding.getRoot().setOnClickListener(new TooltipClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        // Unbinds before super.onDestroy, mirroring the bindView call in onCreate.
        DealsPresenter dealsPresenter = (DealsPresenter) presenter;
        dealsPresenter.unbindView();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // new Handler() binds to the calling thread's looper, which is the main thread here. Each
        // resume posts a fresh start of the current transition 500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(() -> binding.motionLayout.transitionToEnd(), 500L);
    }

    @Override
    public void showProgress() {
        // Reuses the existing dialog and calls show only when it is hidden, so calling this twice
        // shows one dialog.
        if (state == null) {
            state = new LoadingDialog(this);
        }
        if (!state.isShowing()) {
            state.show();
        }
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (state != null && state.isShowing()) {
            state.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Reports RESULT_OK to a caller that started this activity for a result, then closes.
     */
    @Override
    public void goToNextScreen() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showBillingSetupError(String message) {
        // Hides the loading dialog before the alert appears. The OK button only dismisses the
        // alert, leaving this screen open.
        hideProgress();
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss()).show();
    }
}
