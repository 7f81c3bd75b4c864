/*
 * Binds tooltip_content_demo, a ConstraintLayout containing a Button, an ImageView, a TextView and
 * three Guideline helpers. bind resolves each child by id in a fixed order and throws
 * NullPointerException naming the first one missing. The inflate overloads feed a freshly
 * inflated, detached root into the same path. The Guidelines are views in the hierarchy, so they
 * are looked up and required just like the visible children. The root is exposed both through
 * getRoot and through the public rlTooltipContentView field, which refer to the same object.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class TooltipContentDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bGotIt;

  @NonNull
  public final Guideline gLTop;

  @NonNull
  public final Guideline gLend;

  @NonNull
  public final Guideline gLstart;

  @NonNull
  public final ImageView ivGotAnimate;

  @NonNull
  public final ConstraintLayout rlTooltipContentView;

  @NonNull
  public final TextView tooltipTv;

  private TooltipContentDemoBinding(@NonNull ConstraintLayout rootView, @NonNull Button bGotIt,
      @NonNull Guideline gLTop, @NonNull Guideline gLend, @NonNull Guideline gLstart,
      @NonNull ImageView ivGotAnimate, @NonNull ConstraintLayout rlTooltipContentView,
      @NonNull TextView tooltipTv) {
    this.rootView = rootView;
    this.bGotIt = bGotIt;
    this.gLTop = gLTop;
    this.gLend = gLend;
    this.gLstart = gLstart;
    this.ivGotAnimate = ivGotAnimate;
    this.rlTooltipContentView = rlTooltipContentView;
    this.tooltipTv = tooltipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipContentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into params, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipContentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so bind always receives the layout
    // root, never the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tooltip_content_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipContentDemoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The lookup order is bGotIt, gLTop, gLend, gLstart, ivGotAnimate, tooltip_tv. For example, if
    // both gLend and tooltip_tv are absent, only gLend is named.
    missingId: {
      id = R.id.bGotIt;
      Button bGotIt = ViewBindings.findChildViewById(rootView, id);
      if (bGotIt == null) {
        break missingId;
      }

      id = R.id.gLTop;
      Guideline gLTop = ViewBindings.findChildViewById(rootView, id);
      if (gLTop == null) {
        break missingId;
      }

      id = R.id.gLend;
      Guideline gLend = ViewBindings.findChildViewById(rootView, id);
      if (gLend == null) {
        break missingId;
      }

      id = R.id.gLstart;
      Guideline gLstart = ViewBindings.findChildViewById(rootView, id);
      if (gLstart == null) {
        break missingId;
      }

      id = R.id.ivGotAnimate;
      ImageView ivGotAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivGotAnimate == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants, so the root's own id is served by casting
      // rootView. A non-ConstraintLayout root throws ClassCastException here, after the first five
      // lookups have passed.
      ConstraintLayout rlTooltipContentView = (ConstraintLayout) rootView;

      id = R.id.tooltip_tv;
      TextView tooltipTv = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTv == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and rlTooltipContentView.
      return new TooltipContentDemoBinding((ConstraintLayout) rootView, bGotIt, gLTop, gLend,
          gLstart, ivGotAnimate, rlTooltipContentView, tooltipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
