/*
 * Wraps one captured object and serves it to whichever interface method is called: a swipe refresh
 * reloads a BrowseFragment's presenter, the two-argument apply builds a caption model,
 * createSingleChannel and execute get a channel or value from a provider, invoke passes a
 * binding's state to a player listener, and the one-argument apply clears a dropped-event table.
 * Each method assumes the instance has its own expected type, so a handler built around one type
 * must be reached only through the matching interface, or the cast throws ClassCastException.
 */
package app.browse2;

import io.reactivex.functions.BiFunction;
import android.database.sqlite.SQLiteDatabase;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.google.android.exoplayer2.PlayerEvents;
import com.google.api.gax.grpc.ChannelFactory;
import com.google.api.gax.grpc.InstantiatingGrpcChannelProvider;

import io.grpc.ManagedChannel;

import java.util.List;

import store.ChannelProvider;
import store.ContentListView;


import billing.BillingSupport;

import payment.PaymentObserver;

import pricing.ActivityPricingBinding;

// One callback object for several interfaces; each method casts the captured instance to the type it needs.
public final class MultiActionHandler implements SwipeRefreshLayout.OnRefreshListener, BiFunction, BillingSupport.BillingListener, ContentListView.Callback, PaymentObserver.PaymentListener, ChannelFactory {
    public final Object instance;

    public MultiActionHandler(Object value) {
        this.instance = value;
    }

    @Override
    public final Object apply(Object obj) {
        ContentListView source = (ContentListView) this.instance;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // Deletes every row of log_event_dropped, then stamps last_metrics_upload_ms with the
        // clock's current time; the statements run in this order and the method returns null.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + source.clock.getTime())
                .execute();
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ActivityPricingBinding binding = (ActivityPricingBinding) this.instance;
        PlayerEvents.Listener listener = (PlayerEvents.Listener) obj;
        // The listener receives the binding's current state value.
        listener.onStateChanged(binding.state);
    }

    @Override
    public final void onRefresh() {
        BrowseFragment fragment = (BrowseFragment) this.instance;
        fragment.getPresenter().refresh();
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return CaptionStateBuilder.createCaptionModel((CaptionStateBuilder) this.instance, (FCaption) obj, (List) obj2);
    }

    @Override
    public final ManagedChannel createSingleChannel() {
        // Returns whatever InstantiatingGrpcChannelProvider.a gives for the captured provider.
        return InstantiatingGrpcChannelProvider.a((InstantiatingGrpcChannelProvider) this.instance);
    }

    @Override
    public final Object execute() {
        return ((ChannelProvider) this.instance).get();
    }
}
