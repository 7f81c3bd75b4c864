/*
 * Screen contract the pricing presenter drives. It supplies a Context for strings and network
 * checks, shows loading states, toasts and messages, and starts the store billing flow for a plan
 * the presenter passes in.
 */
package app.pricing;

import android.app.Activity;
import android.content.Context;

import com.galvenor.fluentu.ui.pricing.data.SubscriptionInfo;

import java.util.List;

import app.paywall.PriceState;

public interface PricingView {
    void hideLoading();

    void showLoading();

    Context getContext();

    void showToast(String title);

    void showPlansLoaded();

    void showSubscriptions(List<SubscriptionInfo> data);

    void showMessage(String message);

    void launchBilling(String productId);

    Activity getActivity();

    void showPriceState(PriceState priceState);
}
