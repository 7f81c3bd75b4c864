/*
 * Gives typed access to the view_pricing_plan layout: a CardView root plus fourteen public view
 * fields. Thirteen of those fields are looked up as children, and one is the root itself.
 * Inflation creates the card detached, optionally attaches it, and then bind resolves the children
 * one by one in field order. The first lookup that returns null stops the sequence and the error
 * reports that id, so a layout lacking several views is reported one id at a time.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewPricingPlanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llPlanMontlyPrice;

  @NonNull
  public final LinearLayout llPlanName;

  @NonNull
  public final LinearLayout llPlanOriginal;

  /**
   * Refers to the same CardView object as rootView, so changes made through either field affect
   * the one card.
   */
  @NonNull
  public final CardView ppvMonthlyCard;

  @NonNull
  public final ConstraintLayout rlParent;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvOriginalAnnual;

  @NonNull
  public final TextView tvPriceExplanation;

  @NonNull
  public final TextView tvPricePerMonth;

  @NonNull
  public final TextView tvPricePerMonthOld;

  @NonNull
  public final TextView tvSubscriptionName;

  @NonNull
  public final TextView tvTrialInfo;

  /**
   * The argument order must match the order used at the constructor call in bind. Two CardView
   * parameters and many TextView parameters sit side by side, so a swap would still compile.
   */
  private ViewPricingPlanBinding(@NonNull CardView rootView, @NonNull CardView cvBanner,
      @NonNull ImageView ivType, @NonNull LinearLayout llPlanMontlyPrice,
      @NonNull LinearLayout llPlanName, @NonNull LinearLayout llPlanOriginal,
      @NonNull CardView ppvMonthlyCard, @NonNull ConstraintLayout rlParent,
      @NonNull TextView tvBanner, @NonNull TextView tvOriginalAnnual,
      @NonNull TextView tvPriceExplanation, @NonNull TextView tvPricePerMonth,
      @NonNull TextView tvPricePerMonthOld, @NonNull TextView tvSubscriptionName,
      @NonNull TextView tvTrialInfo) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.ivType = ivType;
    this.llPlanMontlyPrice = llPlanMontlyPrice;
    this.llPlanName = llPlanName;
    this.llPlanOriginal = llPlanOriginal;
    this.ppvMonthlyCard = ppvMonthlyCard;
    this.rlParent = rlParent;
    this.tvBanner = tvBanner;
    this.tvOriginalAnnual = tvOriginalAnnual;
    this.tvPriceExplanation = tvPriceExplanation;
    this.tvPricePerMonth = tvPricePerMonth;
    this.tvPricePerMonthOld = tvPricePerMonthOld;
    this.tvSubscriptionName = tvSubscriptionName;
    this.tvTrialInfo = tvTrialInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPricingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPricingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the card rather than the parent, which bind
    // needs in order to cast it to CardView.
    View root = inflater.inflate(R.layout.view_pricing_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPricingPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a null result the shared throw below names
    // exactly that view. For example, if tvBanner is absent, the six earlier lookups succeed and
    // the message names tvBanner.
    missingId: {
      id = R.id.cvBanner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llPlanMontlyPrice;
      LinearLayout llPlanMontlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPlanMontlyPrice == null) {
        break missingId;
      }

      id = R.id.llPlanName;
      LinearLayout llPlanName = ViewBindings.findChildViewById(rootView, id);
      if (llPlanName == null) {
        break missingId;
      }

      id = R.id.llPlanOriginal;
      LinearLayout llPlanOriginal = ViewBindings.findChildViewById(rootView, id);
      if (llPlanOriginal == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast, so a root that is not a CardView throws
      // ClassCastException here, before rlParent is searched.
      CardView ppvMonthlyCard = (CardView) rootView;

      id = R.id.rlParent;
      ConstraintLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tvOriginalAnnual;
      TextView tvOriginalAnnual = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalAnnual == null) {
        break missingId;
      }

      id = R.id.tvPriceExplanation;
      TextView tvPriceExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceExplanation == null) {
        break missingId;
      }

      id = R.id.tvPricePerMonth;
      TextView tvPricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerMonth == null) {
        break missingId;
      }

      id = R.id.tvPricePerMonthOld;
      TextView tvPricePerMonthOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerMonthOld == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionName;
      TextView tvSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionName == null) {
        break missingId;
      }

      id = R.id.tvTrialInfo;
      TextView tvTrialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialInfo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every field of the new
      // binding is set.
      return new ViewPricingPlanBinding((CardView) rootView, cvBanner, ivType, llPlanMontlyPrice,
          llPlanName, llPlanOriginal, ppvMonthlyCard, rlParent, tvBanner, tvOriginalAnnual,
          tvPriceExplanation, tvPricePerMonth, tvPricePerMonthOld, tvSubscriptionName, tvTrialInfo);
    }
    // Runs only after a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
