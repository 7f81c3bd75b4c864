package com.galvenor.fluentu.ui.pricing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Tap on the monthly plan.
 */
public final class MonthlyClickListener extends DebouncingOnClickListener {
    public final PricingActivity_ViewBinding binding;
    public final PricingActivity target;

    public MonthlyClickListener(PricingActivity_ViewBinding binding, PricingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.monthlyClick();
    }
}
