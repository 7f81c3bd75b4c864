/*
 * Callbacks a pricing screen gives its presenter: progress and error display, rendering of
 * subscriptions and view models, navigation to an account screen, a web page or the next screen,
 * plus Context, Activity and theme queries.
 */
package com.galvenor.fluentu.ui.pricing;

import android.app.Activity;
import android.content.Context;

import com.galvenor.fluentu.ui.pricing.data.PricingViewModel;
import com.galvenor.fluentu.ui.pricing.data.SubscriptionInfo;

import java.util.List;

public interface PricingView {

    Context getContext();

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showBillingSetupError(String roadMap);

    void updateSubscriptionsData(List<SubscriptionInfo> data);

    void displayViewModel(PricingViewModel result);

    void goToAddGoogleAccountScreen();

    Activity getActivity();

    void startWebPageScreen(String url);

    void goToNextScreen();

    boolean isDarkTheme();

}
