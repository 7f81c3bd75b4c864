/*
 * Holds one object and two strings whose meaning depends on the interface in use. As a
 * BillingClientListener, the object is a PricingPresenter and the strings are a product id and a
 * target plan. It checks owned subscriptions against the active user's plan, then starts a plain
 * purchase, starts a plan change through initPayment, or shows a message and reports the purchase
 * as dismissed. As an Observer, the object is a Preferences, and run returns the string stored
 * under the first key, passed through StringCipher when a feature flag is enabled.
 */
package app.pricing;

import com.android.billingclient.api.BillingResult;
import com.galvenor.fluentu.db.dao.FUser;
import com.instabug.library.Feature;
import com.instabug.library.k_2;

import java.util.List;

import app.security.StringCipher;
import app.util.AppPreferences;
import billing.internal.BillingClientListener;
import callables.Observer;
import logging.Logger2;
import runtime.Checks;
import storage.Preferences;

public final class PurchaseQueryHandler implements BillingClientListener, Observer
{
    /**
     * Cast to PricingPresenter in onPurchasesResponse and to Preferences in run, so an instance
     * serves only one of the two roles.
     */
    public final Object presenter;
    public final String productId;
    public final String targetPlan;

    public PurchaseQueryHandler(Object presenter, String productId, String targetPlan) {
        this.presenter = presenter;
        this.productId = productId;
        this.targetPlan = targetPlan;
    }

    @Override
    public final void onPurchasesResponse(BillingResult billingResult, List purchases) {
        PricingPresenter presenter = ((PricingPresenter)this.presenter);
        String productId = this.productId;
        String targetPlan = this.targetPlan;
        presenter.getClass();
        // A nonzero a skips all purchase logic: b is logged and the view shows an error string.
        if (billingResult.a == 0) {
            List mappedPurchases = presenter.billingManager.mapPurchases(purchases);
            FUser user;
            // While a trial is available, any purchase the store reports blocks buying; otherwise
            // a plain purchase starts.
            if (presenter.trialAvailable) {
                if (!mappedPurchases.isEmpty()) {
                    presenter.view.showMessage(presenter.view.getContext().getString(2131886887));
                    presenter.reportPurchaseDismissed();
                    return;
                }

                presenter.billingManager.launchPurchase(presenter.view.getActivity(), productId);
            } else {
                user = presenter.daoSessionProvider.get().getFUserDao().load((long)AppPreferences.getInstance().getActiveUserId());
                // Combines plan name, premium plan, payment system and the expects-payment flag
                // into one plan name, which is then compared with monthly, free and paid plans.
                String planName = PricingPresenter.resolvePlan(user.getPlanName(), user.getPremiumPlan(), user.getPaymentSystem(), user.getExpects_payment() == 1);
                boolean isPlanCancelled = false;
                // A null cancelled flag counts as not cancelled.
                if (user.getPlanCancelled() != null && user.getPlanCancelled() == 1) {
                    isPlanCancelled = true;
                }

                // Monthly to a paid target replaces the monthly SKU, and only when
                // hasPurchaseToken matches the store purchases to this user.
                if ("monthly".equals(planName) && PricingPresenter.isPaidPlan(targetPlan)) {
                    if (PricingPresenter.hasPurchaseToken(mappedPurchases, user)) {
                        String oldProductId = PricingPresenter.skuForPlan(planName);
                        presenter.billingManager.initPayment(presenter.view.getActivity(), productId, oldProductId);
                        return;
                    }

                    presenter.reportPurchaseDismissed();
                    presenter.view.showMessage(presenter.view.getContext().getString(2131886651));
                    return;
                }

                // Free users get a plain purchase unless the store already reports a purchase for
                // this account.
                if ("free".equals(planName)) {
                    if (!mappedPurchases.isEmpty()) {
                        presenter.reportPurchaseDismissed();
                        presenter.view.showMessage(presenter.view.getContext().getString(2131886887));
                        return;
                    }

                    presenter.billingManager.launchPurchase(presenter.view.getActivity(), productId);
                } else {
                    // Renewing a cancelled plan is a plain purchase and needs a matching purchase
                    // token.
                    if (isPlanCancelled) {
                        Logger2.debug("Try renew subscription");
                        if (PricingPresenter.hasPurchaseToken(mappedPurchases, user)) {
                            presenter.billingManager.launchPurchase(presenter.view.getActivity(), productId);
                            return;
                        }

                        presenter.reportPurchaseDismissed();
                        presenter.view.showMessage(presenter.view.getContext().getString(2131886651));
                        return;
                    }

                    // A different paid plan replaces the current plan's SKU. Buying the same plan
                    // again, or any plan name not handled above, launches nothing and shows no
                    // message.
                    if (PricingPresenter.isPaidPlan(planName) && !targetPlan.equals(planName)) {
                        if (PricingPresenter.hasPurchaseToken(mappedPurchases, user)) {
                            String oldProductId = PricingPresenter.skuForPlan(planName);
                            presenter.billingManager.initPayment(presenter.view.getActivity(), productId, oldProductId);
                            return;
                        }

                        presenter.reportPurchaseDismissed();
                        presenter.view.showMessage(presenter.view.getContext().getString(2131886651));
                        return;
                    }
                }
            }
        } else {
            Logger2.debug(billingResult.b);
            presenter.view.showMessage(presenter.view.getContext().getString(2131886651));
        }
    }

    @Override
    public final Object run() {
        Preferences prefs = (Preferences)this.presenter;
        String productId = this.productId;
        String planName = this.targetPlan;
        Preferences.PrefsKind prefsKind = Preferences.companion;
        Checks.checkParameter(prefs, "this$0");
        String stored = prefs.prefs.getString(productId, planName);
        k_2.j().getClass();
        if (k_2.f() == Feature.State.ENABLED) {
            planName = StringCipher.process(1, stored);
            if (planName != null) {
                return planName;
            }
        }

        return stored;
    }
}
