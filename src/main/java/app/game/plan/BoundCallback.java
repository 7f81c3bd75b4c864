/*
 * Adapts one stored target object to five callback interfaces, and each method casts that target
 * to the type it needs, so an instance works only for the callback whose target type it was built
 * with. A page selection on the fill fragment posts a deferred action to that page's view once.
 * Loaded products copy store prices into matching subscription entries and then push them to the
 * view. A finished task is forwarded into a completion source, a letter click sets or clears the
 * answer input, and task completion releases a wakeful intent.
 */
package app.game.plan;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.SkuDetails;
import com.galvenor.fluentu.ui.pricing.data.SubscriptionInfo;

import app.audio.DeferredActionRunnable;
import app.game.LearnModeFillFragment;
import app.learn.question.PagerController;
import app.support.AppLog;
import app.pricing.PricingPresenter;
import app.pricing.ProductListener;
import app.paywall.PriceState;
import app.ui.wordlist.LetterItem;
import app.ui.wordlist.OnItemClickListener;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;


public final class BoundCallback implements OnItemClickListener, PagerController.PageListener, ProductListener, Continuation, OnCompleteListener {
    /**
     * Held as Object and cast inside each method; calling a callback whose cast does not match the
     * stored type fails with ClassCastException.
     */
    public final Object target;

    public BoundCallback(final Object target) {
        this.target = target;
    }

    @Override
    public final void onPageSelected(final int n) {
        final LearnModeFillFragment learnModeFillFragment = (LearnModeFillFragment)this.target;
        // The dismissed flag makes this fire only the first time the fragment's own page index is
        // selected; later selections of that page do nothing.
        if (n == learnModeFillFragment.pageIndex && !learnModeFillFragment.dismissed) {
            learnModeFillFragment.dismissed = true;
            final PagerController controller = learnModeFillFragment.keyboardController;
            final View pages = learnModeFillFragment.binding.viewPager;
            controller.getClass();
            if (pages != null) {
                // Page views are found by a tag equal to their index; if the pager or the tagged
                // view is missing, nothing is posted.
                final View viewWithTag = pages.findViewWithTag(learnModeFillFragment.pageIndex);
                if (viewWithTag != null) {
                    // Posting queues the action on the view's message queue, so it runs after this
                    // page change callback returns rather than inside it.
                    viewWithTag.post(new DeferredActionRunnable(viewWithTag, 3));
                }
            }
        }
    }

    @Override
    public final void onProductsLoaded(final ArrayList list) {
        final PricingPresenter pricingPresenter = (PricingPresenter)this.target;
        pricingPresenter.getClass();
        AppLog.log("getSubscriptionPrice callback");
        final PriceState priceState = pricingPresenter.priceState;
        // Without a loaded price state or subscription list the products are dropped and the view
        // is not refreshed.
        if (priceState != null && priceState.subscriptions != null) {
            // Each product is checked against every subscription with the same product id;
            // products with no matching subscription are ignored.
            for (final SkuDetails skuDetails : (ArrayList<SkuDetails>) list) {
                for (final SubscriptionInfo subscriptionInfo : pricingPresenter.priceState.subscriptions) {
                    if (!skuDetails.getSku().equals(subscriptionInfo.getProductId())) {
                        continue;
                    }
                    // Store prices arrive in micros, so 4990000 micros becomes 4.99f here.
                    subscriptionInfo.setPrice(skuDetails.getPriceAmountMicros() / 1000000.0f);
                    final String optString = skuDetails.getPriceCurrencyCode();
                    Intrinsics.checkNotNullParameter(optString, "<set-?>");
                    subscriptionInfo.setCurrency(optString);
                }
            }
            // The view may be detached; the updated prices stay in priceState either way.
            if (pricingPresenter.view != null) {
                AppLog.log("PricingFeatureModel on connect call updateSubscriptionsData");
                pricingPresenter.view.showSubscriptions(pricingPresenter.priceState.subscriptions);
            }
            else {
                AppLog.log("view.updateSubscriptionsData  VIEW IS NULL");
            }
        }
    }

    @Override
    public final Object then(final Task task) {
        final TaskCompletionSource source = (TaskCompletionSource)this.target;
        // Mirrors the task's outcome into the source, so anything waiting on the source's task
        // completes the same way; the continuation itself yields null.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        }
        else {
            final Exception exception = task.getException();
            // A failed task is expected to carry an exception; a null one throws
            // NullPointerException here and the source is never completed.
            Objects.requireNonNull(exception);
            source.setException(exception);
        }
        return null;
    }

    @Override
    public final void onItemClick(final LetterItem letterItem) {
        final WordCardFragment wordCardFragment = (WordCardFragment)this.target;
        final int default_INDEX = WordCardFragment.DEFAULT_INDEX;
        wordCardFragment.getClass();
        // Position 1 acts as a clear key; any other item sets the answer input to that item's
        // single letter.
        if (letterItem.position == 1) {
            wordCardFragment.answerInput.clearText();
        }
        else {
            wordCardFragment.answerInput.setText(String.valueOf(letterItem.letter));
        }
    }

    @Override
    public final void onComplete(final Task task) {
        // Runs when the task finishes, whether it succeeded or failed, and releases the wake lock
        // held for the intent given to the constructor.
        WakefulBroadcastReceiver.completeWakefulIntent((Intent)this.target);
    }
}
