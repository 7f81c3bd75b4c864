/*
 * Binds layout_pricing_feature, a LinearLayout with an image view and a text view, to typed
 * fields. inflate builds the layout and passes its root to bind. bind looks up the two children
 * and also exposes the root a second time as llPriceFeature. Missing children make bind throw with
 * the child's resource name.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class LayoutPricingFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child image found by id under the root.
   */
  @NonNull
  public final ImageView ivFirst;

  /**
   * Always the same object as the root, since bind fills it from rootView.
   */
  @NonNull
  public final LinearLayout llPriceFeature;

  @NonNull
  public final TextView tvFirst;

  private LayoutPricingFeatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirst,
      @NonNull LinearLayout llPriceFeature, @NonNull TextView tvFirst) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.llPriceFeature = llPriceFeature;
    this.tvFirst = tvFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPricingFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPricingFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the inflater returns the layout root for
    // binding.
    View root = inflater.inflate(R.layout.layout_pricing_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPricingFeatureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a failure reports which one is missing.
    int id;
    // A missing ivFirst or tvFirst breaks to the throw. llPriceFeature cannot fail, since it needs
    // no lookup.
    missingId: {
      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      // The root view itself is the llPriceFeature layout.
      LinearLayout llPriceFeature = (LinearLayout) rootView;

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      // The same root object fills both the rootView and llPriceFeature fields.
      return new LayoutPricingFeatureBinding((LinearLayout) rootView, ivFirst, llPriceFeature,
          tvFirst);
    }
    // Names the child that was not found, ivFirst or tvFirst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
