/*
 * Resumes the SDK in a fixed order inside one try block. It calls k_2.j().p and a_2.e with the
 * static context, subscribes the shared SubscriptionHolder, and calls sdk.q() and then sdk.e().
 * Settings listening starts last. An exception skips the remaining steps and is logged with a
 * fixed message that leaves out its details.
 */
package app.sdk.tasks;

import android.content.Context;

import app.support.AppLog;

import com.instabug.library.core.plugin.a_2;
import com.instabug.library.d_2;
import com.instabug.library.h_2;
import com.instabug.library.k_2;

import invocation.SettingsProvider;

import session.SubscriptionHolder;

public final class SdkResumer implements Runnable {
    public final h_2 sdk;

    public SdkResumer(h_2 sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        try {
            Context context = d_2.c;
            // With no context, nothing is resumed and nothing is logged.
            if (context == null) {
                return;
            }

            h_2 sdk = this.sdk;
            sdk.getClass();
            Context context2 = d_2.c;
            if (context2 != null) {
                k_2.j().p(context2);
            }

            Context context3 = d_2.c;
            a_2.e(context3);
            SubscriptionHolder.getInstance().subscribe();
            h_2 sdk2 = this.sdk;
            sdk2.q();
            sdk2.e();
            h_2 sdk3 = this.sdk;
            sdk3.getClass();
            AppLog.debug("Starting Instabug SDK invocation listeners");
            SettingsProvider settings = SettingsProvider.getInstance();
            settings.startListening();
        } catch (Exception e) {
            AppLog.error("Something went wrong while Resuming Instabug SDK");
        }
    }
}
