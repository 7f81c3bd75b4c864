package app.game.plan;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import io.reactivex.functions.BiFunction;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.SkuDetails;
import com.galvenor.fluentu.ui.pricing.data.SubscriptionInfo;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;

import app.audio.DeferredActionRunnable;
import app.game.LearnModeFillFragment;
import app.learn.question.PagerController;
import app.logging.AppLog;
import app.pricing.PricingPresenter;
import app.pricing.ProductListener;
import app.pricing.state.PriceState;
import app.ui.wordlist.LetterItem;
import app.ui.wordlist.OnItemClickListener;

import hi.m0_2;

import hj.e0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import pn.m_2;

/**
 * One class for many callback interfaces; target's runtime type must match the interface being
 * called, each method casts it.
 */
public final class BoundCallback implements OnItemClickListener, PagerController.ItemReadyListener, ProductListener, BiFunction, Continuation, OnCompleteListener,
        com.instabug.featuresrequest.ui.custom.g_2.a_2 {
    public final Object target;

    public BoundCallback(final Object target) {
        this.target = target;
    }

    @Override
    public final void b() {
        final jn.a_2 host = (jn.a_2) this.target;
        // P is set even when no presenter or request exists.
        host.P = true;
        if (host.a_5 != null) {
            final com.instabug.featuresrequest.models.b_2 request = host.h;
            if (request != null) {
                final jn.f_2 votePresenter = (jn.f_2) host.a_5;
                // Toggles the vote: a voted request loses one and is marked un-voted, otherwise
                // gains one and is marked voted up.
                if (request.C()) {
                    request.i(false);
                    request.k(request.v() - 1);
                    request.f(com.instabug.featuresrequest.models.b_2.b_3.USER_UN_VOTED);
                    try {
                        // A JSON failure is only printed; the count change stays and the request
                        // is still passed on below.
                        zm.a_2.b(request);
                    }
                    catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    final eo.c_2 view = votePresenter.c;
                    // The vote job is scheduled only while the view's fragment is attached to a
                    // context.
                    if (view != null && ((Fragment) view.Q4()).getContext() != null) {
                        cn.k_2.c();
                        m_2.a(new cn.j_2(), "FeaturesRequestVoteJob");
                    }
                    an.a_2.c().a(request);
                }
                else {
                    request.i(true);
                    request.k(request.v() + 1);
                    request.f(com.instabug.featuresrequest.models.b_2.b_3.USER_VOTED_UP);
                    try {
                        zm.a_2.b(request);
                    }
                    catch (JSONException ex2) {
                        ex2.printStackTrace();
                    }
                    final eo.c_2 view = votePresenter.c;
                    if (view != null && ((Fragment) view.Q4()).getContext() != null) {
                        cn.k_2.c();
                        m_2.a(new cn.j_2(), "FeaturesRequestVoteJob");
                    }
                    an.a_2.c().a(request);
                }
                final jn.c_2 voteView = votePresenter.c;
                if (voteView != null) {
                    voteView.Y2(request);
                }
            }
        }
    }

    @Override
    public final void onItemReady(final int n) {
        final LearnModeFillFragment learnModeFillFragment = (LearnModeFillFragment)this.target;
        // Handles only the awaited page, and only once, since dismissed is set before any work.
        if (n == learnModeFillFragment.pageIndex && !learnModeFillFragment.dismissed) {
            learnModeFillFragment.dismissed = true;
            final PagerController controller = learnModeFillFragment.keyboardController;
            final View pages = learnModeFillFragment.binding.viewPager;
            controller.getClass();
            if (pages != null) {
                // Pages are found by tag equal to their index; a missing page is skipped silently.
                final View viewWithTag = pages.findViewWithTag(learnModeFillFragment.pageIndex);
                if (viewWithTag != null) {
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
        if (priceState != null && priceState.subscriptions != null) {
            // Each product is matched to subscriptions by id; unmatched ones are ignored.
            for (final SkuDetails skuDetails : (ArrayList<SkuDetails>) list) {
                for (final SubscriptionInfo subscriptionInfo : pricingPresenter.priceState.subscriptions) {
                    if (!skuDetails.a().equals(subscriptionInfo.productId)) {
                        continue;
                    }
                    // Price comes in micros, so 4990000 becomes 4.99.
                    subscriptionInfo.price = skuDetails.b.optLong("price_amount_micros") / 1000000.0f;
                    final String optString = skuDetails.b.optString("price_currency_code");
                    Intrinsics.checkNotNullParameter(optString, "<set-?>");
                    subscriptionInfo.currency = optString;
                }
            }
            // Prices are updated even when no view is attached; only the refresh is skipped.
            if (pricingPresenter.view != null) {
                AppLog.log("PricingFeatureModel on connect call updateSubscriptionsData");
                pricingPresenter.view.updateSubscriptionsData(pricingPresenter.priceState.subscriptions);
            }
            else {
                AppLog.log("view.updateSubscriptionsData  VIEW IS NULL");
            }
        }
    }

    @Override
    public final Object then(final Task task) {
        final TaskCompletionSource source = (TaskCompletionSource)this.target;
        final ExecutorService executor = m0_2.a;
        // A successful task passes its result on; otherwise its exception must be non-null or
        // requireNonNull throws.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        }
        else {
            final Exception exception = task.getException();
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
        // Position 1 is the action key; any other item appends its letter.
        if (letterItem.position == 1) {
            wordCardFragment.answerInput.handleActionKey();
        }
        else {
            wordCardFragment.answerInput.appendText(String.valueOf(letterItem.letter));
        }
    }

    @Override
    public final void onComplete(final Task task) {
        e0_2.a((Intent)this.target);
    }

    @Override
    public final Object apply(final Object o, final Object o2) {
        return ObveNiaSessionBuilder.putOneByOneState((ObveNiaSessionBuilder)this.target, (Map)o, (List)o2);
    }
}
