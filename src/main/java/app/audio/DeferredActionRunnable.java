/*
 * Runs one deferred UI action on an untyped target object, picked by an integer type code. The
 * actions include a slide-up reveal of a view, a Firebase Installations token request, and showing
 * a player menu. Others build a tooltip over the current example's play icon, play example audio,
 * scroll a learn screen to its end, re-lay out a caption view's parent, and run a playback
 * position check. run() casts the target to the class the chosen case expects, so each type must
 * be built with a matching target.
 */
package app.audio;

import timber.log.Timber;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import app.game.plan.PlanTimerCallback;
import app.game.plan.WordCardFragment;
import app.learnmode.LearnModeFragment;
import app.learnmode2.CaptionExampleView;
import app.learnmode2.ExampleAudioButton;
import app.learnmode2.ExampleRowView;
import com.mimedor.tooltip.TooltipDemo;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import java.io.File;
import com.galvenor.fluentu.R;

public final class DeferredActionRunnable implements Runnable {
    /**
     * Selects the case in run(); a target of another class makes the cast there fail with
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public DeferredActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                SQLiteDatabase db = (SQLiteDatabase) this.target;
                throw new UnsupportedOperationException("Instabug destructive database migration: library-internal, not used here");
            }
            case 8: {
                // The view is pushed down by its own height, made opaque, then animated back up
                // over 100 ms: with a height of 200 px it starts at translationY 200 and ends at
                // 0, so it slides in from below.
                View view = (View) this.target;
                int height = view.getHeight();
                view.setTranslationY(height);
                view.setAlpha(1.0f);
                view.animate().setDuration(100L).translationYBy(-height);
                return;
            }
            case 7: {
                com.google.firebase.installations.FirebaseInstallations installations = (com.google.firebase.installations.FirebaseInstallations) this.target;
                // Starts the registration or token refresh without forcing a new token.
                installations.getToken(false);
                return;
            }
            case 6: {
                throw new UnsupportedOperationException("ExoPlayer internal component task: library-internal, not used here");
            }
            case 5: {
                PlayerBaseActivity activity = (PlayerBaseActivity) this.target;
                // A menu dialog already on screen is left alone, so repeated runs don't call
                // show() on it again.
                if (activity.menuDialog.isShowing()) return;
                activity.menuDialog.show();
                return;
            }
            case 4: {
                WordCardFragment fragment = (WordCardFragment) this.target;
                LoopViewPager pager = fragment.pager;
                // Pager pages carry a tag equal to their position, so this finds the page now
                // shown; without that page or its play icon no tooltip is built.
                ExampleAudioButton page = (ExampleAudioButton) pager.findViewWithTag(pager.getCurrentItem());
                if (page == null) return;
                ImageView ivPlayExample = page.getIvPlayExample();
                if (ivPlayExample == null) return;
                TooltipDemo.Builder builder = new TooltipDemo.Builder(fragment.getActivity());
                builder.anchorView(ivPlayExample);
                builder.attachDirection(1);
                builder.arrowDrawable(R.drawable.balloon_background);
                builder.buttonId(R.id.balloonView);
                builder.arrowRotation(180);
                builder.arrowMargin((int) fragment.getContext().getResources().getDimension(R.dimen.tip_margin_large));
                builder.attachAlignment(1);
                builder.contentView(R.layout.tooltip_content, R.id.tooltipText);
                builder.text(fragment.featureFlags.getTooltipText(fragment.getActivity(), "WQUS"));
                builder.callback(new PlanTimerCallback(fragment));
                // The tooltip is stored on the fragment before the finishing check, so the field
                // holds it even when it is never shown.
                fragment.scrollTooltip = builder.build();
                if (fragment.getActivity().isFinishing()) return;
                fragment.scrollTooltip.showAsDropDown(0L);
                return;
            }
            case 3: {
                ((ExampleRowView) this.target).playAudio(false);
                return;
            }
            // 130 is View.FOCUS_DOWN, so fullScroll moves the scroll view to its bottom.
            case 2: {
                ((LearnModeFragment) this.target).binding.scrollView.fullScroll(130);
                return;
            }
            case 1: {
                View exampleView = (CaptionExampleView) this.target;
                // A detached view has no parent to re-lay out, so nothing happens.
                if (exampleView.getParent() == null) return;
                exampleView.getParent().requestLayout();
                return;
            }
            // Case 0 leaves the switch and runs the code below; every other case returns or throws
            // first.
            case 0:
        }
        PlaybackControls playbackControls = (PlaybackControls) this.target;
        Timber.d("timerCheckPlayerTime");
        // Schedules an update at the current player position, then queues the controller's
        // updateRunnable on its update handler to run again after 60 ms.
        playbackControls.scheduleUpdate(playbackControls.getPosition(), false);
        playbackControls.updateHandler.postDelayed(playbackControls.updateRunnable, 60L);
    }
}
