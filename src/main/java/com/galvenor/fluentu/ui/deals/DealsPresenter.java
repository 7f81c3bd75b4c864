/*
 * Drives the discount-offer purchase: bindView stores the view and starts the billing client,
 * setDiscountSize records the offered discount and logs it, and buySubscription maps that discount
 * to a subscription product id before starting payment. Billing events come back through the
 * IBillingListener methods; a completed purchase's receipt is sent to the server through the
 * settings interactor, and on success the user is marked as paid before the view moves on.
 * unbindView clears the view and destroys the billing client, so bindView must come first and
 * unbindView last.
 */
package com.galvenor.fluentu.ui.deals;

import com.android.billingclient.api.BillingClient;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;
import com.galvenor.fluentu.ui.pricing.IBillingListener;
import com.galvenor.fluentu.ui.pricing.IBillingManager;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;
import com.segment.analytics.Traits;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

public class DealsPresenter implements IDealsPresenter, IBillingListener {

    @Inject
    Lazy<IAnaliticManager> analiticManager;
    @Inject
    IBillingManager billingManager;

    /**
     * Null before bindView and after unbindView; the receipt upload callbacks check for null
     * before using it.
     */
    IDealsView view;
    @Inject
    SettingsInteractor settingsInteractor;
    @Inject
    Provider<DaoSession> daoSessionProvider;
    @Inject
    SharedHelper sharedHelper;

    /**
     * Set only by setDiscountSize; until then it is 0, which buySubscription and
     * getDealSizeInPercentage treat like any unmapped value.
     */
    private int discountValue;

    @Inject
    public DealsPresenter() {
    }

    @Override
    public void bindView(IDealsView view) {
        this.view = view;
        // Registers this presenter as the billing listener, so the IBillingListener methods below
        // receive the billing events.
        billingManager.setupClient(this, true);
    }

    @Override
    public void unbindView() {
        this.view = null;
        billingManager.destroyClient();
    }

    @Override
    public void buySubscription() {
        String buySubscriptionKey;

        // The values 36, 48, 72, 96 and 120 each select their own product id; every other value,
        // including the initial 0, selects the id ending in 144. For example, after
        // setDiscountSize(72) this picks the id ending in 72.
        switch (discountValue) {
            case 36:
                buySubscriptionKey = "fluentu.paym.annual.trial.discount.36";
                break;
            case 48:
                buySubscriptionKey = "fluentu.paym.annual.trial.discount.48";
                break;
            case 72:
                buySubscriptionKey = "fluentu.paym.annual.trial.discount.72";
                break;
            case 96:
                buySubscriptionKey = "fluentu.paym.annual.trial.discount.96";
                break;
            case 120:
                buySubscriptionKey = "com.galvenor.fluentu.paym.plus_annually_trial_discount";
                break;
            default:
                buySubscriptionKey = "fluentu.paym.annual.trial.discount.144";
                break;
        }

        analiticManager.get().trackStartSubscriptionBuy("yearly", "USD", buySubscriptionKey);
        String finalBuySubscriptionKey = buySubscriptionKey;

        // Payment starts only when the subscription state check answers OK; any other response
        // logs the debug message and shows an error instead.
        billingManager.checkSubscriptionsState((billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                billingManager.initPayment(finalBuySubscriptionKey, view.getActivity());
            } else {
                Timber.d(billingResult.getDebugMessage());
                view.showBillingSetupError(view.getContext().getString(R.string.invalid_google_acc_of_current_subscription));
            }
        });
    }

    @Override
    public void setDiscountSize(int discountSize) {
        this.discountValue = discountSize;
        // Logs the percentage string rather than the raw value, so setDiscountSize(48) reports
        // "80".
        Traits traits = new Traits();
        traits.put("discount", getDealSizeInPercentage(discountSize));
        analiticManager.get().trackEvent("Viewed Discount Offer", traits);
    }

    @Override
    public void onSubscriptionPurchased(List<String> skus, String receiptJson, String signature) {
        // Progress is shown before the receipt upload and hidden on both the success and the error
        // path, provided the view is still bound.
        view.showProgress();
        Traits traits = new Traits();
        analiticManager.get().trackEvent("In-App Purchase Receipt Sent From Google", traits);
        settingsInteractor.updateInAppPayment(receiptJson, signature)
                .subscribe(actionResult -> {
                    if (view != null) {
                        view.hideProgress();
                        if (actionResult.success) {
                            // On success the app-wide user state is set to 0 and the free-trial
                            // flag cleared; the view advances only after the registration-complete
                            // tracking call completes.
                            FluentUApplication.userState = 0;
                            sharedHelper.setOpenedAsFreeTrial(false);

                            settingsInteractor.trackRegistrationCompleteEvent().doOnError(throwable -> throwable.printStackTrace()).subscribe(() -> {
                                FUser user = daoSessionProvider.get().getFUserDao().load((long) sharedHelper.getUserActiveId());
                                view.goToNextScreen();
                            });

                        } else {
                            // A failed result still advances to the next screen, but leaves the
                            // user state and free-trial flag unchanged.
                            view.goToNextScreen();
                        }
                    }
                }, throwable -> {
                    // If the upload itself errors, progress is hidden and the error logged, but
                    // the view is not advanced.
                    if (view != null) {
                        view.hideProgress();
                    }
                    throwable.printStackTrace();
                    Timber.e(throwable);
                });
    }

    /**
     * These billing events lead to no action in this presenter.
     */
    @Override
    public void onFeatureNotSupported() {

    }

    @Override
    public void onConnectionSuccess() {

    }

    @Override
    public void onBillingError(String message) {

    }

    /**
     * Shows the missing-account error on the view and reports the buy issue to analytics.
     */
    @Override
    public void onInvalidBillingAPIOrUserNotAuthorized() {
        view.showBillingSetupError(view.getContext().getString(R.string.subscription_buy_without_google_account));
        analiticManager.get().trackSubscriptionBuyIssue();
    }

    @Override
    public void onUserDiscardPayment() {

    }

    /**
     * Uses the same keys as buySubscription's switch; any unlisted value yields "40", so 0 and 144
     * both give "40".
     */
    private String getDealSizeInPercentage(int discount) {
        switch (discount) {
            case 36:
                return "85";
            case 48:
                return "80";
            case 72:
                return "70";
            case 96:
                return "60";
            case 120:
                return "50";
        }
        return "40";
    }
}
