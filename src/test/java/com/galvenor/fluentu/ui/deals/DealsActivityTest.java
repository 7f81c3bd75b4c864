package com.galvenor.fluentu.ui.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The discount offer: the size in the intent picks the percent, the text and the product the
 * purchase asks the store for; the billing stand-in leaves the user unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DealsActivityTest {

    @Before
    public void storeAFreeUser() {
        BillingStandIn.reset();
        FluentUApplication app = AppFixture.pointAppAt(null);
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        user.setPremiumPlan(0);
        app.getApplicationComponent().getDaoSession().getFUserDao().insertOrReplace(user);
        app.getApplicationComponent().sharedHelper().setActiveUserId(7);
    }

    @After
    public void resetTheStore() {
        BillingStandIn.reset();
    }

    @Test
    public void theOfferShowsItsDiscountAndBuysItsProductUnpaid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealsActivity.class).putExtra("DISCOUNT_SIZE", 72);
        DealsActivity activity = Robolectric.buildActivity(DealsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("70", activity.binding.tvDealsSize.getText().toString());
        assertEquals(activity.getString(R.string.deal_description_discount, 72), activity.binding.tvBottomTitle.getText().toString());

        activity.binding.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, BillingStandIn.getLaunchedFlows().size());
        assertEquals("fluentu.paym.annual.trial.discount.72",
                BillingStandIn.getLaunchedFlows().get(0).getProductDetailsParamsList().get(0).getProductDetails().getProductId());
        assertFalse(activity.isFinishing());
    }
}
