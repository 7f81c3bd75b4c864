/*
 * Drives the deals screen's purchase flow by reacting to billing callbacks. activity must be set
 * to a DealsActivity before those callbacks arrive, since the handling methods cast and
 * dereference it. A purchase update shows a loading dialog and sends the payment token and nonce
 * through the settings interactor. Billing being unavailable shows an error dialog and records a
 * failed purchase.
 */
package app.ui.callbacks2;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.deals.DealsActivity;

import dagger.Lazy;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import app.analytics.AnalyticsManager;
import app.pricing.BillingListener;
import app.pricing.BillingManager;
import app.sync.ErrorHandler;
import app.sync.ResultConsumer;
import app.ui.dialogs.LoadingDialog;
import data.api.SettingsInteractor;

public final class DealsPresenter implements DealsPresenterContract, BillingListener {
    @Inject public BillingManager purchaseHandler;
    public DealsView activity;
    @Inject public SettingsInteractor preferences;
    public int retryCount;

    @Inject
    public DealsPresenter() {}

    @Override
    public void onPurchaseUpdated(String paymentToken, String nonce, ArrayList subscriptionIds) {
        DealsActivity activity = (DealsActivity) this.activity;
        // The loading dialog is created once and reused; it is shown only while the activity is
        // not finishing, but the update is sent either way.
        if(activity.state == null) {
            activity.state = new LoadingDialog(activity);
        }

        if(!activity.isFinishing()) {
            activity.state.show();
        }
        // The purchase is sent to the server as an in-app payment update.
        preferences.updateInAppPayment(paymentToken, nonce)
                .subscribe(new ResultConsumer(this, 5), new ErrorHandler(this, 3));
    }

    @Override
    public void onPurchaseCanceled() {

    }

    @Override
    public void onBillingReady() {

    }

    @Override
    public void onBillingUnavailable() {
        DealsActivity activity = (DealsActivity) this.activity;
        activity.getClass();
        final String str = activity.getString(2131887012);
        activity.getClass();
        activity.runOnUiThread(new DispatchRunnable(0, activity, str));
        // The analytics manager is created on first access through sessionLazy and reused
        // afterwards.
        sessionLazy.get().trackPurchaseFailed();
    }

    @Override
    public void onBillingError(String purchaseId) {

    }

    /**
     * Also read by FinishAndSplashTask to load the active user.
     */
    @Inject public Provider<DaoSession> daoSessionProvider;

    @Inject public Lazy<AnalyticsManager> sessionLazy;

}
