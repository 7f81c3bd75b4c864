/*
 * Runs one of nine UI tasks chosen by type, casting target to the class that branch needs.
 * Playback and media branches pause an ExoPlayer, start a MediaCodec, or call playVideo in a
 * WebView page. Fragment branches show the next-episode dialog, advance a question presenter,
 * scroll a word card, or show a snackbar. Each branch acts once on its target and keeps no state
 * between runs; any type above 7 is treated as a WebView.
 */
package app.callbacks;

import androidx.room.InvalidationTracker;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.audio.PlaybackControls;
import app.audio.PlayerFragment;
import app.base.DataView;
import app.game.plan.WordCardFragment;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import androidx.fragment.app.Fragment;
import com.galvenor.fluentu.R;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

/**
 * Runs a UI task, chosen by {@link #type}.
 */
public final class UiTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Takes target before type; the type must match the target's class, or the cast in run throws.
     */
    public UiTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                InvalidationTracker invalidationTracker = (InvalidationTracker) target;
                invalidationTracker.getClass();
                Collections.emptyList();
                // Always throws a NullPointerException.
                throw null;

            case 1:
                PlaybackControls playbackControlView = (PlaybackControls) target;
                com.google.android.exoplayer2.ExoPlayer player = playbackControlView.player;
                // Clearing play-when-ready pauses playback and keeps the player and its position.
                player.setPlayWhenReady(false);
                break;

            case 2:
                PlayerFragment playerFragment = (PlayerFragment) target;
                // The isShowing check keeps a repeated run from showing the dialog a second time.
                if (!playerFragment.nextEpisodeDialog.isShowing()) {
                    playerFragment.nextEpisodeDialog.show();
                }

                break;

            case 3:
                // Items of a learn-mode presenter that showed them itself and reported completion:
                // the LearnModeActivity here is driven by ILearnModePresenter and nothing builds
                // this kind.
                throw new UnsupportedOperationException("LearnModeActivity showItems: other-generation presenter, not used here");

            case 4:
                SWQuestionFragment swQuestionFragment = (SWQuestionFragment) target;
                Intrinsics.checkNotNullParameter(swQuestionFragment, "this$0");

                // Unlike the other question fragment in this file, this calls provideNextAction
                // rather than goNext.
                swQuestionFragment.getPresenter().provideNextAction();

                break;

            case 5:
                WordCardFragment wordCardFragment = (WordCardFragment) target;
                ViewGroup resource = wordCardFragment.scrollView;
                // A null scroll view skips the scroll entirely.
                if (resource != null) {
                    View view = resource.getChildAt(resource.getChildCount() - 1);
                    // Scrolls down by the last child's height; a last child 240 pixels tall gives
                    // smoothScrollBy(0, 240).
                    wordCardFragment.scrollView.smoothScrollBy(0, view.getHeight());
                }
                break;

            case 6:
                MediaCodec mediaCodec = (MediaCodec) target;
                // The standard MediaCodec rules require the codec to be configured before start is
                // called.
                mediaCodec.start();
                break;

            case 7:
                // Instabug's feature-request list: after a request is added, a three-second
                // "new feature" snackbar shows over the screen, when it still has a context.
                Fragment featuresRequestBlurFragment = (Fragment) target;
                if (featuresRequestBlurFragment.getContext() != null && featuresRequestBlurFragment.getView() != null) {
                    String message = featuresRequestBlurFragment.getString(R.string.feature_requests_new_toast_message);
                    Snackbar.make(featuresRequestBlurFragment.getView(), message, 3000).show();
                }

                break;

            default: // WebView
                android.webkit.WebView youTubePlayerWebView = (android.webkit.WebView) target;

                // The page loaded in the WebView must define a global playVideo function for this
                // call to take effect.
                youTubePlayerWebView.loadUrl("javascript:playVideo()");
        }
    }

}
