package app.content2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.Disposable;

import com.google.android.play.core.review.ReviewInfo;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.OnCompleteListener;

/**
 * Each interface method casts first and second to different types, so an instance only serves the
 * role its constructor arguments were built for.
 */
public final class ReviewFlowCallback
        implements OnCompleteListener, ListenerSet.Event {
    public final Object first;
    public final Object second;

    public ReviewFlowCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onComplete(Task it) {
        // Built by showReviewDialog with the fragment first and the review manager second.
        Fragment fragment = (BrowseFragment) this.first;
        ReviewManager manager = (ReviewManager) this.second;
        // A failed review-info request is dropped without retry or message.
        if (it.isSuccessful() && fragment.getActivity() != null) {
            ReviewInfo info = (ReviewInfo) it.getResult();
            manager.launchReviewFlow(fragment.getActivity(), info).addOnCompleteListener(task -> {
                // The flow has finished; the screen goes on whatever the result.
            });
        }
    }

    @Override
    public final void invoke(Object fr) {
        ((Disposable) fr).dispose();
    }

    // A library's intent-result callback; neither its interface nor its handler is in any served
    // artifact, so no caller can reach this role.
    public final void onResult(Object state) {
        throw new UnsupportedOperationException("intent result callback of an unavailable library");
    }
}
