package com.galvenor.fluentu.ui.pricing;

import java.util.List;

/**
 * Callbacks from the billing manager. BillingManagerImpl calls them on the thread the billing
 * library uses for its listeners, and never calls onFeatureNotSupported.
 */
public interface IBillingListener {
    /**
     * called when Billing API is setup, or connected  to Bilings server
     */
    void onConnectionSuccess();

    /**
     * Feature is not supported for this version of Billing API
     */
    void onFeatureNotSupported();

    /**
     * item is succesffully purchased
     */
    void onSubscriptionPurchased(List<String> skus, String originalJson, String signature);

    /**
     * Billing api returned an error
     */
    void onBillingError(String error);

    /**
     * User dismissed payment dialog
     */
    void onUserDiscardPayment();

    /**
     * Billing API is not supported in device's firmware or user's google account is not authorised
     */
    void onInvalidBillingAPIOrUserNotAuthorized();
}
