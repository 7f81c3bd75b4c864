/*
 * Wraps the item_buy_subscription layout, whose root is itself the Button, so getRoot and bBuy
 * return the same view. bind does no id lookup; it only rejects null and casts the root.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.R;

public final class ItemBuySubscriptionBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button bBuy;

  private ItemBuySubscriptionBinding(@NonNull Button rootView, @NonNull Button bBuy) {
    this.rootView = rootView;
    this.bBuy = bBuy;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buy_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuySubscriptionBinding bind(@NonNull View rootView) {
    // Without a child lookup nothing else would touch rootView, so this check is what keeps a null
    // root from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root view itself; a root that is not a Button throws ClassCastException.
    Button bBuy = (Button) rootView;

    return new ItemBuySubscriptionBinding((Button) rootView, bBuy);
  }
}
