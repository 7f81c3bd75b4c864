/*
 * Base for word-learning fragments that supplies shared screen behaviour: scale-and-fade bubble
 * transitions, fragment enter and exit animations, soft keyboard control, and launching a player
 * for a caption. onCreateAnimation loads the requested animation and renders the view on a
 * hardware layer while it runs. When it ends, the layer is dropped and the subclass hook
 * onInitialAnimationEnd is called. Caption playback sends video to the video player as a list and
 * all other content to the audio player.
 */
package com.galvenor.fluentu.ui.learn;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.custom.anim.AnimationListenerAdapter;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.google.gson.Gson;
import com.instabug.crash.CrashReporting;
import com.transitionseverywhere.extra.Scale;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class BaseWordLearnFragment extends Fragment {

    /**
     * Combines a 70% scale with a fade at the given timing; bubbleShown picks a decelerating curve
     * for appearing and an accelerating one for disappearing.
     */
    public TransitionSet getBubleTransition(long startDelay, int duration, boolean bubbleShown) {
        return new TransitionSet()
                .addTransition(new Scale(0.7f))
                .addTransition(new Fade())
                .setDuration(duration)
                .setStartDelay(startDelay)
                .setInterpolator(bubbleShown ? new LinearOutSlowInInterpolator()
                        : new FastOutLinearInInterpolator());
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;

        // A missing animation resource is logged and reported, then replaced by the platform
        // fade-in so the transition still animates.
        try {
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        } catch (Resources.NotFoundException e) {
            Timber.e(e, "where %s", getClass().getSimpleName());
            CrashReporting.reportException(e, "where " + getClass().getSimpleName());
            animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        }

        View view = getView();
        if (view != null) {
            // The hardware layer is only for the length of the animation; onAnimationEnd turns it
            // off again.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                View view = getView();
                // If the view is gone by the end, both the layer reset and onInitialAnimationEnd
                // are skipped.
                if (view != null) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                    onInitialAnimationEnd();
                }
            }
        });

        return animation;
    }

    protected abstract void onInitialAnimationEnd();

    /**
     * Does nothing when no view in the activity holds focus, because the window token comes from
     * the focused view.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null)
            return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Ignores captions with no caption words model. Video captions reuse the list overload at
     * index 0 with request code 102. Other content opens the audio player with an empty JSON
     * array, the caption id as an extra, and request code 103.
     */
    protected void watchOrListenCaption(CCViewModel ccViewModel) {
        if (ccViewModel.getCaptionWordsViewModel() != null) {
            long id = ccViewModel.getCaptionWordsViewModel().getId();
            if ("video".equals(ccViewModel.getContentType())) {
                List<CCViewModel> list = new ArrayList<>();
                list.add(ccViewModel);
                watchOrListenCaption(list, 0);
            } else {
                Intent intent = AudioPlayerActivity.newIntent(getContext(), ccViewModel.getContentId(),
                        new Gson().toJson(new ArrayList<>()), false).putExtra("caption_id", id);
                startActivityForResult(intent, 103);
            }
        }
    }

    protected void watchOrListenCaption(List<CCViewModel> ccViewModel, int currentIndex) {
        if (ccViewModel.isEmpty()) {
            return;
        }
        String json = new Gson().toJson(ccViewModel);

        Intent intent = PlayerBaseActivity.buildIntent(getActivity(), json, currentIndex);
        startActivityForResult(intent, 102);
    }
}
