/*
 * Tests DealsActivity, given a DISCOUNT_SIZE extra, against BillingStandIn. Before each test a
 * user is logged in, without payment, at a BackendServer. BillingStandIn is reset both before and
 * after each test, so launched flows and a chosen setup result don't carry over from one test to
 * the next. One test reads the discount and text shown, then taps the screen to see which product
 * the launched purchase names. The other test makes billing setup fail and checks the dialog it
 * shows.
 */
package com.galvenor.fluentu.ui.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingStandIn;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The discount offer: the size in the intent picks the percent, the text and the product the
 * purchase asks the store for; the billing stand-in leaves the user unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DealsActivityTest {

    /**
     * Started for each test by logInAFreeUser and stopped by resetTheStore.
     */
    private BackendServer server;

    /** Anna, unpaid, logs in at the backend stand-in through the app's REST client. */
    @Before
    public void logInAFreeUser() throws Exception {
        BillingStandIn.reset();
        server = AppFixture.startBackend();
        AppFixture.logInAnna(AppFixture.pointAppAt(server));
    }

    @After
    public void resetTheStore() {
        BillingStandIn.reset();
        server.stop();
    }

    @Test
    public void theOfferShowsItsDiscountAndBuysItsProductUnpaid() {
        // For a size of 72 the large label shows 70, while the description text and the product id
        // both keep 72.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealsActivity.class).putExtra("DISCOUNT_SIZE", 72);
        DealsActivity activity = Robolectric.buildActivity(DealsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("70", activity.binding.tvDealsSize.getText().toString());
        assertEquals(activity.getString(R.string.deal_description_discount, 72), activity.binding.tvBottomTitle.getText().toString());

        // The whole root view is the buy target, and the idle lets the billing call reach
        // BillingStandIn before its launched flows are read.
        activity.binding.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, BillingStandIn.getLaunchedFlows().size());
        assertEquals("fluentu.paym.annual.trial.discount.72",
                BillingStandIn.getLaunchedFlows().get(0).getProductDetailsParamsList().get(0).getProductDetails().getProductId());
        // The activity stays open after the flow is launched, since nothing has marked the user as
        // paid.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aStoreThatCannotBeSetUpShowsItsSetupError() {
        // The store can't be reached (no Play Store or Google account): setup ends BILLING_UNAVAILABLE.
        BillingStandIn.setSetupResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
        // With setup failing, the screen shows the subscription_buy_without_google_account message
        // in a dialog and launches no purchase flow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealsActivity.class).putExtra("DISCOUNT_SIZE", 72);
        DealsActivity activity = Robolectric.buildActivity(DealsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.subscription_buy_without_google_account), message.getText().toString());
        assertEquals(0, BillingStandIn.getLaunchedFlows().size());
    }
}
