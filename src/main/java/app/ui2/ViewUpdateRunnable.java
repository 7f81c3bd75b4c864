package app.ui2;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import app.audio.DeferredActionRunnable;
import app.game.plan.WordCardFragment;
import app.learnmode2.ExampleAudioButton;
import app.learnmode2.ExampleRowView;

import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;

/**
 * Dispatches on kind, like ViewActionRunnable. target must match the cast of its branch.
 */
public final class ViewUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewUpdateRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The progress bar's delayed hide (ContentLoadingProgressBar.hide does this work).
            case 0:
                ((ContentLoadingProgressBar) this.target).hide();
                return;
            case 1:
                View exampleAudioButton = (ExampleAudioButton) this.target;
                if (exampleAudioButton.getParent() != null) {
                    exampleAudioButton.getParent().requestLayout();
                }
                return;
            case 2:
                // A deals view refresh of the other deals layout: the deals box here has no such
                // view, and nothing builds this kind.
                throw new UnsupportedOperationException("DealsActivity deals view refresh: other-generation screen, not used here");
            case 3:
                WordCardFragment obveNiaPage = (WordCardFragment) this.target;
                View pager = obveNiaPage.pager;
                int position = obveNiaPage.unusedCount;
                if (pager != null) {
                    // Looks up the row by a tag equal to unusedCount. A null pager or row does
                    // nothing.
                    View row = (ExampleRowView) pager.findViewWithTag(position);
                    if (row != null) {
                        row.post(new DeferredActionRunnable(row, 3));
                    }
                }
                return;
            default:
                // ExoPlayer's DRM manager releasing a pre-acquired session reference once: the
                // reference class is private to DefaultDrmSessionManager.
                throw new UnsupportedOperationException("DefaultDrmSessionManager pre-acquired session release: library-internal, not used here");
        }
    }
}
