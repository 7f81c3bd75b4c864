/*
 * Binds the purchase row of a list. The constructor binds the views once, and each bindType
 * ignores the item and only re-attaches the button's click handler, which starts PricingActivity.
 */
package com.galvenor.fluentu.ui.main_flow;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.databinding.ItemBuySubscriptionBinding;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import com.galvenor.fluentu.ui.pricing.PricingActivity;

/**
 * "Buy a subscription" row shown to free users at the top of the lists; its button opens the
 * pricing screen.
 */
public class BuySubscriptionViewHolder extends BaseViewHolder {
    private final ItemBuySubscriptionBinding binding;

    public BuySubscriptionViewHolder(View itemView) {
        super(itemView);
        this.binding = ItemBuySubscriptionBinding.bind(itemView);
    }

    @Override
    public void bindType(ListItem item, int pos) {
        binding.bBuy.setOnClickListener(view -> {
            // The context is taken from itemView when the button is tapped, so the holder keeps no
            // context of its own.
            Context context = itemView.getContext();
            // A null options bundle starts the activity with the default transition.
            ContextCompat.startActivity(context, PricingActivity.newIntent(context), null);
        });
    }
}
