/*
 * Presenter contract for the pricing view: loading subscription data, clearing user data, showing
 * the policy and terms pages, and buying a product id.
 */
package com.galvenor.fluentu.ui.pricing;

import com.galvenor.fluentu.ui.Presenter;

public interface PricingPresenter extends Presenter<PricingView> {


    void loadSubscriptionData(boolean withErrorMessages);


    void clearUserData();

    void showPrivacyPolicy();

    void showTermsOfUse();

    void buySubscription(String productId);
}
