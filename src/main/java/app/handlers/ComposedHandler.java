/*
 * Bundles several small callbacks for screens, billing, sync and the media player in one object.
 * target is the object each callback acts on. kind either picks a branch in onActivityResult or,
 * in the BiFunction, caps how many merged items are returned. The billing listener acknowledges
 * purchases, the swipe and pull handlers reload browse content, the predicate filters caption sync
 * ids, and the two player events report a rendered frame or a seek.
 */
package app.handlers;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaEvent;

import java.util.List;

import app.browse2.BaseBrowseFragment;

import billing.internal.BillingClientListener;

import app.content2.BrowseFragment;

import app.browse.BrowsePresenter;


import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;


import app.audio.PlayerEventListener;

import logging.Logger2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import app.pricing.BillingManagerImpl;

import app.sync.LanguageParamsUpdater;


import app.util.AppPreferences;


public final class ComposedHandler implements BiFunction, ListenerSet.Event, Predicate, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, BillingClientListener, ListenerSet.IterationFinishedEvent {
    public final int kind;
    public final Object target;

    /**
     * kind is read only by onActivityResult and apply; the other callbacks ignore it.
     */
    public ComposedHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object value) {
        switch ( this.kind) {
            case 1:
                ContentCompleteActivity target2 = (ContentCompleteActivity) this.target;
                ActivityResult result = (ActivityResult) value;
                int flag = ContentCompleteActivity.DEFAULT_FLAG;
                // A null result still finishes the screen, passing -1, the value of
                // Activity.RESULT_OK.
                target2.setResult(result != null ? result.getResultCode() : -1);
                target2.finish();
                return;
            default:
                ContentDetailActivity target = (ContentDetailActivity) this.target;
                ActivityResult activityResult = (ActivityResult) value;
                ContentDetailActivity.Companion intentFactory = ContentDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Only RESULT_OK triggers a reload; every other code leaves the screen
                // unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // Reloads with the screen's current content type and content id.
                    target.getPresenter().loadData(target.getContentType(), target.contentId, false);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPurchasesResponse(BillingResult billingResult, List list) {
        BillingManagerImpl billingManager = (BillingManagerImpl) this.target;
        // The list is stored even when null or empty; only purchases not yet acknowledged are sent
        // for acknowledgement.
        billingManager.purchases = list;
        if (list != null && !list.isEmpty()) {
            for (Purchase purchase : billingManager.purchases) {
                if (!purchase.isAcknowledged()) {
                    billingManager.acknowledgePurchase(purchase);
                }
            }
        }
    }

    @Override // ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet eventFlags) {
        Player.Listener listener = (Player.Listener) obj;
        // Each listener is told that a first frame was rendered once the listener set finishes an
        // iteration.
        listener.onRenderedFirstFrame();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        BaseBrowseFragment target = (BaseBrowseFragment) this.target;
        BaseBrowseFragment.Companion companion = BaseBrowseFragment.Companion;
        Intrinsics.checkNotNullParameter(target, "this$0");
        // A swipe-to-refresh gesture hands the reload to the fragment.
        target.refreshContent();
    }

    public final void onPullProgress(float f) {
        try {
            BrowseFragment target = (BrowseFragment) this.target;
            // A positive pull shows the spinner and sets needsRefresh; the next value of 0 or less
            // reloads content and user data once and clears the flag. Pulls of 0.3 then 0 give one
            // reload, and a further 0 gives none.
            if (f > 0) {
                target.needsRefresh = true;
                target.binding.swipeRefreshLayout.setRefreshing(true);
            } else {
                if (target.needsRefresh) {
                    target.presenter.reloadContent();
                    BrowsePresenter browsePresenter = target.presenter;
                    browsePresenter.getClass();
                    // The presenter reloads the stored user and shows its premium state; with no
                    // user row nothing changes.
                    browsePresenter.loadUserFromDb();
                }
                target.needsRefresh = false;
            }
        } catch (Throwable th) {
            // Any throwable, checked ones included, leaves this method as itself rather than
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override // functions.BiFunction
    public final Object apply(Object first, Object second) {
        // ObveNiaSessionBuilder's merge of review items: the target's definition items and the
        // caption items, earliest due first, cut back to kind items.
        List<ObveNiaEvent> merged = new java.util.ArrayList<>();
        merged.addAll((List<ObveNiaEvent>) this.target);
        merged.addAll((List<ObveNiaEvent>) second);
        java.util.Collections.sort(merged, (a, b) -> a.getFluency().getDue().compareTo(b.getFluency().getDue()));
        // Dues compare in ascending order, so the earliest come first; with 3 and 4 items and kind
        // 5 the 5 earliest are returned, and with kind 10 all 7. The sublist is a view over the
        // merged list.
        return merged.subList(0, Math.min(merged.size(), this.kind));
    }

    @Override // functions.Predicate
    public final boolean test(Object value) {
        SyncCaptionsInteractor target = (SyncCaptionsInteractor) this.target;
        Long l = (Long) value;
        target.getClass();
        Logger2.debug("getSubscribeToCaptionSync: filter%s", Thread.currentThread());
        // An id counts as complete only if it is tracked and its entry's state is COMPLETE.
        boolean complete = target.captionsById.containsKey(l)
                && ((SyncCaptionsInteractor.CaptionSyncEntry) target.captionsById.get(l)).syncState
                        == SyncCaptionsInteractor.ContentCaptionSyncState.COMPLETE;
        // A completed id is announced on the event bus and filtered out; ids not tracked or still
        // syncing pass on downstream. For example, a tracked id in state COMPLETE sends one event
        // and returns false.
        if (complete) {
            target.eventBus.send(new CaptionsSyncEvent((SyncCaptionsInteractor.CaptionSyncEntry) target.captionsById.get(l)));
        }
        return !complete;
    }

    @Override // ListenerSet.Event
    public final void invoke(Object value) {
        Player.Listener listener = (Player.Listener) value;
        // Every listener sees the discontinuity as caused by a seek.
        listener.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_SEEK);
    }

    // Rethrows a checked throwable without declaring or wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the throwable is thrown as itself; the
        // declared return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
