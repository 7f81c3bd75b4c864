/*
 * Pauses the SDK in a fixed order inside one try block. It calls k_2.j().p with the static context
 * and then a_2.h(), and disposes the shared SubscriptionHolder subscription. It then unregisters
 * sdk.a from the listener registry, disposes and clears sdk.j, and stops settings listening. An
 * exception skips the remaining steps and is logged with a fixed message that leaves out the
 * exception.
 */
package app.sdk.tasks;

import android.content.Context;

import app.support.AppLog;

import com.instabug.library.core.plugin.a_2;
import com.instabug.library.d_2;
import com.instabug.library.h_2;
import com.instabug.library.k_2;

import invocation.SettingsProvider;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import listeners.ListenerRegistry;

import session.SubscriptionHolder;

public final class SdkPauser implements Runnable {
    public final h_2 sdk;

    public SdkPauser(h_2 sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        try {
            h_2 sdk = this.sdk;
            sdk.getClass();
            Context context = d_2.c;
            if (context != null) {
                k_2.j().p(context);
            }

            a_2.h();
            SubscriptionHolder holder = SubscriptionHolder.getInstance();
            LambdaObserver subscription = holder.subscription;
            if (subscription != null) {
                // The holder's subscription is disposed but its field stays set, unlike sdk.j
                // below, which is nulled.
                DisposableHelper.d(subscription);
            }

            h_2 sdk2 = this.sdk;
            // l() is called once to test and again to use, so the registry lookup relies on it
            // returning non-null both times.
            if (sdk2.l() != null) {
                Context context2 = sdk2.l();
                ListenerRegistry registry = ListenerRegistry.getInstance(context2);
                h_2 sdk3 = this.sdk;
                registry.unregister(sdk3.a);
            }

            h_2 sdk4 = this.sdk;
            LambdaObserver repro = sdk4.j;
            if (repro != null) {
                DisposableHelper.d(repro);
                // Clearing j means a second pause finds it null and skips this step.
                sdk4.j = null;
            }

            h_2 sdk5 = this.sdk;
            sdk5.getClass();
            AppLog.debug("Stopping Instabug SDK invocation listeners");

            SettingsProvider settings = SettingsProvider.getInstance();
            settings.stopListening();
        } catch (Exception e) {
            AppLog.error("Something went wrong while Pausing Instabug SDK");
        }
    }
}
