package app.content2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.Disposable;

import com.google.android.play.core.review.ReviewInfo;

import completion.CompletionListener;
import intents.IntentResultHandler;
import payment.PaymentObserver;
import results.ResultListener;
import results.ResultState;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.OnCompleteListener;

/**
 * Each interface method casts first and second to different types, so an instance only serves the
 * role its constructor arguments were built for.
 */
public final class ReviewFlowCallback
        implements OnCompleteListener, PaymentObserver.PaymentListener, ResultListener {
    public final Object first;
    public final Object second;

    public ReviewFlowCallback(Object f, Object s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final void onComplete(Task it) {
        // Built by showReviewDialog with the fragment first and the review manager second.
        Fragment fragment = (BrowseFragment) this.first;
        ReviewManager manager = (ReviewManager) this.second;
        // A failed review-info request is dropped without retry or message.
        if (it.isSuccessful()) {
            ReviewInfo info = (ReviewInfo) it.getResult();
            manager.launchReviewFlow(fragment.getActivity(), info).addOnCompleteListener(new CompletionListener(6));
        }
    }

    @Override
    public final void invoke(Object fr) {
        ((Disposable) fr).dispose();
    }

    @Override
    public final void onResult(ResultState state) {
        // Here first must be an IntentResultHandler and second an Intent, or the casts throw.
        IntentResultHandler.handle((IntentResultHandler) this.first, (Intent) this.second, state);
    }
}
