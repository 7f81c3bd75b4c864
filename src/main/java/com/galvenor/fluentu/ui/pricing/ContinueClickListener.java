package com.galvenor.fluentu.ui.pricing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Tap on Continue.
 */
public final class ContinueClickListener extends DebouncingOnClickListener {
    public final PricingActivity_ViewBinding binding;
    public final PricingActivity target;

    public ContinueClickListener(PricingActivity_ViewBinding binding, PricingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onContinueClicked();
    }
}
