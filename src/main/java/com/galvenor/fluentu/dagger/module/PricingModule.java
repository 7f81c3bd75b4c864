/*
 * Binds three interfaces (billing manager, deals presenter and pricing presenter) to their
 * concrete classes, so any injection point that asks for the interface receives the implementation
 * Dagger builds.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.deals.DealsPresenter;
import com.galvenor.fluentu.ui.deals.IDealsPresenter;
import com.galvenor.fluentu.ui.pricing.BillingManager;
import com.galvenor.fluentu.ui.pricing.IBillingManager;
import com.galvenor.fluentu.ui.pricing.PricingPresenter;
import com.galvenor.fluentu.ui.pricing.PricingPresenterImpl;

import dagger.Binds;

@dagger.Module
public abstract class PricingModule {

    @Binds
    public abstract IBillingManager billingManager(BillingManager manager);

    @Binds
    public abstract IDealsPresenter dealsPresenter(DealsPresenter dealsPresenter);

    @Binds
    public abstract PricingPresenter pricingPresenter(PricingPresenterImpl pricingPresenter);

}
