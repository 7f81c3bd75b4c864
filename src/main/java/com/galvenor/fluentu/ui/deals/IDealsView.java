/*
 * What the deals presenter needs from its screen: progress, errors, navigation, and the Context
 * and Activity it uses.
 */
package com.galvenor.fluentu.ui.deals;

import android.app.Activity;
import android.content.Context;

public interface IDealsView {
    void showProgress();

    void hideProgress();

    Context getContext();

    void goToNextScreen();

    void showBillingSetupError(String message);

    Activity getActivity();

}
