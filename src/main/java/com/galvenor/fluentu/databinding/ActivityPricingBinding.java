/*
 * Inflates or wraps the pricing-screen layout and exposes each of its views as a typed public
 * field, so callers reach the plan cards, texts, guidelines and next button without doing their
 * own lookups. Both inflate overloads end in bind. bind resolves every required id under the root
 * in a fixed order. It then either builds the immutable holder through the private constructor or
 * throws, naming the first id it did not find. The root must be a FrameLayout, and it is exposed
 * twice: through getRoot and as the public flPricingRoot.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.PricingPlanView;

public final class ActivityPricingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as flPricingRoot, because bind passes the one
   * root view for both arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPricingRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final SimpleDraweeView ivLogoView;

  @NonNull
  public final ImageView ivLogoViewDef;

  @NonNull
  public final LinearLayout llFeatures;

  @NonNull
  public final PricingPlanView ppvAnnual;

  @NonNull
  public final PricingPlanView ppvMonthly;

  @NonNull
  public final ImageView pricingBgImage;

  @NonNull
  public final CardView tbNext;

  @NonNull
  public final TextView tbNextText;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSubDescription;

  @NonNull
  public final TextView tvSubDet;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTermAndCondition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, either directly or through inflate, and bind has
   * already checked every argument for null. The constructor stores the references without any
   * checks of its own.
   */
  private ActivityPricingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPricingRoot,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull SimpleDraweeView ivLogoView, @NonNull ImageView ivLogoViewDef,
      @NonNull LinearLayout llFeatures, @NonNull PricingPlanView ppvAnnual,
      @NonNull PricingPlanView ppvMonthly, @NonNull ImageView pricingBgImage,
      @NonNull CardView tbNext, @NonNull TextView tbNextText, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvSubDescription, @NonNull TextView tvSubDet,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTermAndCondition,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPricingRoot = flPricingRoot;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivLogoView = ivLogoView;
    this.ivLogoViewDef = ivLogoViewDef;
    this.llFeatures = llFeatures;
    this.ppvAnnual = ppvAnnual;
    this.ppvMonthly = ppvMonthly;
    this.pricingBgImage = pricingBgImage;
    this.tbNext = tbNext;
    this.tbNextText = tbNextText;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubDescription = tvSubDescription;
    this.tvSubDet = tvSubDet;
    this.tvSubTitle = tvSubTitle;
    this.tvTermAndCondition = tvTermAndCondition;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast. This holds because
   * bind has already cast the root to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the layout's root element have nothing to
   * resolve against and are not applied.
   */
  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent. The parent still supplies layout params. Attaching is done
    // explicitly below, and it needs a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming exactly the view just
    // searched. Only finishing all sixteen lookups reaches the return. The lookup order decides
    // which id is reported: if tbNext and tvTitle were both absent, tbNext is checked first and is
    // the one named.
    missingId: {
      // The root is cast rather than looked up, so a root that is not a FrameLayout fails here
      // with ClassCastException before any id is checked.
      FrameLayout flPricingRoot = (FrameLayout) rootView;

      id = R.id.guideline;
      // The assignment's type decides the expected class. A view that has this id but is not a
      // Guideline throws ClassCastException instead of taking the missing-id path.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivLogoView;
      SimpleDraweeView ivLogoView = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoView == null) {
        break missingId;
      }

      id = R.id.ivLogoViewDef;
      ImageView ivLogoViewDef = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoViewDef == null) {
        break missingId;
      }

      id = R.id.llFeatures;
      LinearLayout llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      id = R.id.ppvAnnual;
      PricingPlanView ppvAnnual = ViewBindings.findChildViewById(rootView, id);
      if (ppvAnnual == null) {
        break missingId;
      }

      id = R.id.ppvMonthly;
      PricingPlanView ppvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (ppvMonthly == null) {
        break missingId;
      }

      id = R.id.pricingBgImage;
      ImageView pricingBgImage = ViewBindings.findChildViewById(rootView, id);
      if (pricingBgImage == null) {
        break missingId;
      }

      id = R.id.tbNext;
      CardView tbNext = ViewBindings.findChildViewById(rootView, id);
      if (tbNext == null) {
        break missingId;
      }

      id = R.id.tbNextText;
      TextView tbNextText = ViewBindings.findChildViewById(rootView, id);
      if (tbNextText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSubDescription;
      TextView tvSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDescription == null) {
        break missingId;
      }

      id = R.id.tvSubDet;
      TextView tvSubDet = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDet == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPricingBinding((FrameLayout) rootView, flPricingRoot, guideline,
          guideline2, ivLogoView, ivLogoViewDef, llFeatures, ppvAnnual, ppvMonthly, pricingBgImage,
          tbNext, tbNextText, tvPrivacyPolicy, tvSubDescription, tvSubDet, tvSubTitle,
          tvTermAndCondition, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, in package:type/entry form, so
    // the message names the view rather than a number. An id unknown to these resources makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
