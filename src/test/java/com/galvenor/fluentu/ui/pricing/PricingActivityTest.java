/*
 * Runs PricingActivity for a locally stored free user with no backend, with store prices and setup
 * results supplied through BillingStandIn's static state. That state is reset before and after
 * each test, so prices, setup results and launched flows can't leak from one test into another.
 * The first test checks how store prices are formatted on both plans, then checks that choosing
 * the monthly plan launches one billing flow for its product and leaves the user unpaid on the
 * same screen. The second checks the dialog shown when billing setup fails.
 */
package com.galvenor.fluentu.ui.pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingStandIn;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.testing.AppFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The plans screen of a stored free user: the billing stand-in's prices on the plans, a purchase
 * that the stand-in leaves unpaid, and the error of a store that can't be set up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PricingActivityTest {

    /**
     * The product ids the screen asks the store for; the price set on each id decides what its
     * plan shows.
     */
    private static final String MONTHLY = "com.galvenor.fluentu.paym.plus_monthly_trial";
    private static final String ANNUAL = "fluentu.paym.annual.trial.discount.144";

    private FluentUApplication app;

    @Before
    public void storeAFreeUser() {
        BillingStandIn.reset();
        app = AppFixture.pointAppAt(null);
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        // These fields are stored as given; the premium plan of 0 is read back after the purchase
        // attempt to show nothing changed it.
        user.setPresetStep(-1);
        user.setExpects_payment(0);
        user.setPremiumPlan(0);
        app.getApplicationComponent().getDaoSession().getFUserDao().insertOrReplace(user);
        app.getApplicationComponent().sharedHelper().setActiveUserId(7);
    }

    @After
    public void resetTheStore() {
        BillingStandIn.reset();
    }

    @Test
    public void thePlansShowTheStorePricesAndAPurchaseStaysUnpaid() {
        // Prices are in micros: 12_490_000 / 1_000_000 = 12.49, which is shown with the currency
        // code right after it as "12.49USD".
        BillingStandIn.setPrice(MONTHLY, 12_490_000L, "USD", "P1M");
        // Spread over twelve months, 99_990_000 micros / 12 = 8_332_500, which is 8.3325 and is
        // shown as "8.33USD".
        BillingStandIn.setPrice(ANNUAL, 99_990_000L, "USD", "P1Y");

        PricingActivity activity = Robolectric.buildActivity(PricingActivity.class).setup().get();
        // Idling lets the billing connection and product query callbacks posted to the main looper
        // reach the views.
        shadowOf(Looper.getMainLooper()).idle();

        TextView monthly = activity.binding.ppvMonthly.binding.tvPricePerMonth;
        TextView annual = activity.binding.ppvAnnual.binding.tvPricePerMonth;
        // startsWith leaves any text after the price unchecked, and the actual text serves as the
        // failure message.
        assertTrue(monthly.getText().toString(), monthly.getText().toString().startsWith("12.49USD"));
        // the annual plan shows its store price spread over twelve months
        assertTrue(annual.getText().toString(), annual.getText().toString().startsWith("8.33USD"));
        // the monthly plan's line gives the store's price, not a fixed one
        TextView monthlyLine = activity.binding.ppvMonthly.binding.tvPriceExplanation;
        // The explanation resource holds a {{price}} placeholder that the screen must fill with
        // the same formatted price.
        assertEquals(activity.getString(R.string.pricing_monthly_explanation_google).replace("{{price}}", "12.49USD"),
                monthlyLine.getText().toString());

        // The monthly plan is selected first, then tbNext starts the purchase for the selected
        // plan.
        activity.binding.ppvMonthly.performClick();
        activity.binding.tbNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the store got the chosen plan; it ends unpaid, so the plans stay on screen
        assertEquals(1, BillingStandIn.getLaunchedFlows().size());
        assertEquals(MONTHLY, BillingStandIn.getLaunchedFlows().get(0).getProductDetailsParamsList().get(0)
                .getProductDetails().getProductId());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Loaded from the DAO, so it shows what is stored after the flow ends, not a copy held by
        // the test.
        assertEquals(0, (int) app.getApplicationComponent().getDaoSession().getFUserDao().load(7L).getPremiumPlan());
    }

    @Test
    public void aStoreThatCannotBeSetUpShowsItsError() {
        // Only setup fails and no prices are set, so the dialog can come only from the setup
        // result.
        BillingStandIn.setSetupResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);

        Robolectric.buildActivity(PricingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // this machine has no Play services: the screen asks for them
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog's text sits in the platform's standard message view and is compared with the
        // resource string.
        assertEquals(app.getString(R.string.google_play_services_up_to_date), message.getText().toString());
    }
}
