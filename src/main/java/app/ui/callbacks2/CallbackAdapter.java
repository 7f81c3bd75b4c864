/*
 * One adapter object serves several callback interfaces. Apart from invoke, each method casts
 * owner and value to the types its callback needs. An instance therefore works only for the
 * callback it was built for, and a mismatched pairing fails with ClassCastException.
 */
package app.ui.callbacks2;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.ui.deals.DealsActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.pricing.BillingManager;

public final class CallbackAdapter implements r2.d_2, BiFunction, nc.a_2.a_3, ne.n_2.a_2, xn.c_2 {
    public final Object owner;
    public final Object value;

    public CallbackAdapter(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    /**
     * A response code of 0 starts the purchase flow for the product id held in value. Any other
     * code logs the result message and shows a string resource in a dialog on the UI thread
     * through DispatchRunnable kind 0.
     */
    @Override
    public final void b(com.android.billingclient.api.c_2 result, List purchases) {
        DealsPresenter presenter = (DealsPresenter) owner;
        String productId = (String) value;
        // The getClass() calls only force a NullPointerException on a null reference before it is
        // used.
        presenter.getClass();
        if (result.a == 0) {
            BillingManager billing = presenter.purchaseHandler;
            DealsActivity activity = (DealsActivity) presenter.activity;
            activity.getClass();
            billing.launchPurchase(activity, productId);
        } else {
            Timber.d(result.b);
            DealsActivity element = (DealsActivity) presenter.activity;
            element.getClass();
            final String str = element.getString(2131886651);
            element.runOnUiThread(new DispatchRunnable(0, element, str));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object d() {
        lc.h_2 eventStore = (lc.h_2) owner;
        Map counts = (Map) value;
        eventStore.getClass();
        // Reports each key with its count as dropped for an invalid payload. A map of {"x": 3}
        // leads to one call e(3, INVALID_PAYLOD, "x"); an empty map reports nothing.
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            eventStore.i.e(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD,
                    (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final void invoke(Object item) {
        ((rc.i_2) item).F();
    }

    @Override
    public final Object run() {
        jp.f_2 registry = (jp.f_2) owner;
        String key = (String) value;
        Intrinsics.checkNotNullParameter(registry, "this$0");
        // Removes the key from the registry's a map and returns the registry itself.
        registry.a.remove(key);
        return registry;
    }

    @Override
    public final Object apply(Object param0, Object param1) {
        // Forwards to DefinitionStateBuilder with owner and value fixed and the two function
        // arguments appended.
        return DefinitionStateBuilder.createUnderstoodOtherWordsEvent(
            (DefinitionStateBuilder) owner,
            (FDefinition) value,
            (FDefinition) param0,
            (List) param1);
    }
}
