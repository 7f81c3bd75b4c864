/*
 * Wraps the inflated activity_deals_box layout in an object holding typed references to its views,
 * so callers reach each view through a field instead of repeated id lookups. Callers either go
 * through one of the two inflate methods, which build the view tree and hand it to bind, or pass
 * an already inflated tree straight to bind. bind resolves every required id under the root and
 * only then calls the private constructor, so a built binding never holds a null view. A missing
 * view ends binding with an exception naming the id that failed.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivityDealsBoxBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to MotionLayout,
   * so the layout's top element has to be one.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Button bContinue;

  @NonNull
  public final ImageView dealsArrow;

  @NonNull
  public final ImageView dealsClose;

  @NonNull
  public final TextView dealsTvTapBox;

  @NonNull
  public final TextView dealsTvTitle;

  @NonNull
  public final Guideline guideline65Horizontal;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivBoxBg;

  @NonNull
  public final ImageView ivBoxBottom;

  @NonNull
  public final ImageView ivBoxTop;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * this field and getRoot() return the same view.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView starCenter;

  @NonNull
  public final ImageView starLeft;

  @NonNull
  public final ImageView starRight;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final AppCompatTextView tvDealsP1;

  @NonNull
  public final AppCompatTextView tvDealsP2;

  @NonNull
  public final AppCompatTextView tvDealsSize;

  @NonNull
  public final TextView tvSpecialDeal;

  @NonNull
  public final TextView tvThanks;

  @NonNull
  public final View vBg;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so the only way to get an instance is through bind, which supplies each argument only
   * after its lookup succeeded; the argument order must match the call in bind, since many
   * parameters share a type and a swapped pair would still compile.
   */
  private ActivityDealsBoxBinding(@NonNull MotionLayout rootView, @NonNull Button bContinue,
      @NonNull ImageView dealsArrow, @NonNull ImageView dealsClose, @NonNull TextView dealsTvTapBox,
      @NonNull TextView dealsTvTitle, @NonNull Guideline guideline65Horizontal,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineVertical,
      @NonNull ImageView ivBoxBg, @NonNull ImageView ivBoxBottom, @NonNull ImageView ivBoxTop,
      @NonNull MotionLayout motionLayout, @NonNull ImageView starCenter, @NonNull ImageView starLeft,
      @NonNull ImageView starRight, @NonNull TextView tvBottomDesc, @NonNull TextView tvBottomTitle,
      @NonNull TextView tvCancelAnytime, @NonNull AppCompatTextView tvDealsP1,
      @NonNull AppCompatTextView tvDealsP2, @NonNull AppCompatTextView tvDealsSize,
      @NonNull TextView tvSpecialDeal, @NonNull TextView tvThanks, @NonNull View vBg,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.bContinue = bContinue;
    this.dealsArrow = dealsArrow;
    this.dealsClose = dealsClose;
    this.dealsTvTapBox = dealsTvTapBox;
    this.dealsTvTitle = dealsTvTitle;
    this.guideline65Horizontal = guideline65Horizontal;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.ivBoxBg = ivBoxBg;
    this.ivBoxBottom = ivBoxBottom;
    this.ivBoxTop = ivBoxTop;
    this.motionLayout = motionLayout;
    this.starCenter = starCenter;
    this.starLeft = starLeft;
    this.starRight = starRight;
    this.tvBottomDesc = tvBottomDesc;
    this.tvBottomTitle = tvBottomTitle;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvDealsP1 = tvDealsP1;
    this.tvDealsP2 = tvDealsP2;
    this.tvDealsSize = tvDealsSize;
    this.tvSpecialDeal = tvSpecialDeal;
    this.tvThanks = tvThanks;
    this.vBg = vBg;
    this.viewBottom = viewBottom;
  }

  /**
   * Narrows the ViewBinding return type to MotionLayout, so callers can drive transitions on the
   * root without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container-specific layout
   * params; the caller must add getRoot() to a hierarchy or set it as content.
   */
  @NonNull
  public static ActivityDealsBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are built for that container,
   * but always with attach set to false. Attaching is then done by addView, so bind receives the
   * layout's own root and not the parent that LayoutInflater returns when it attaches. If
   * attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityDealsBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deals_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 24 child views in a fixed order inside the labeled block. id is declared outside the
   * block and overwritten before every lookup, so when a lookup returns null and breaks out, id
   * still holds the id that failed and no later view is searched. Only when every lookup succeeds
   * does control reach the constructor call.
   */
  @NonNull
  public static ActivityDealsBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bContinue;
      Button bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.dealsArrow;
      ImageView dealsArrow = ViewBindings.findChildViewById(rootView, id);
      if (dealsArrow == null) {
        break missingId;
      }

      id = R.id.dealsClose;
      ImageView dealsClose = ViewBindings.findChildViewById(rootView, id);
      if (dealsClose == null) {
        break missingId;
      }

      id = R.id.dealsTvTapBox;
      TextView dealsTvTapBox = ViewBindings.findChildViewById(rootView, id);
      if (dealsTvTapBox == null) {
        break missingId;
      }

      id = R.id.dealsTvTitle;
      TextView dealsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealsTvTitle == null) {
        break missingId;
      }

      // Guidelines are required like any other view, so a layout variant without one fails to bind
      // even though a Guideline is only a positioning helper.
      id = R.id.guideline65Horizontal;
      Guideline guideline65Horizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideline65Horizontal == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.ivBoxBg;
      ImageView ivBoxBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxBg == null) {
        break missingId;
      }

      id = R.id.ivBoxBottom;
      ImageView ivBoxBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxBottom == null) {
        break missingId;
      }

      id = R.id.ivBoxTop;
      ImageView ivBoxTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxTop == null) {
        break missingId;
      }

      // No lookup here: the root itself is reused as motionLayout, and this cast throws
      // ClassCastException before any later lookup runs if the root is not a MotionLayout.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.starCenter;
      ImageView starCenter = ViewBindings.findChildViewById(rootView, id);
      if (starCenter == null) {
        break missingId;
      }

      id = R.id.starLeft;
      ImageView starLeft = ViewBindings.findChildViewById(rootView, id);
      if (starLeft == null) {
        break missingId;
      }

      id = R.id.starRight;
      ImageView starRight = ViewBindings.findChildViewById(rootView, id);
      if (starRight == null) {
        break missingId;
      }

      id = R.id.tvBottomDesc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvCancelAnytime;
      TextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tvDealsP1;
      AppCompatTextView tvDealsP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsP1 == null) {
        break missingId;
      }

      id = R.id.tvDealsP2;
      AppCompatTextView tvDealsP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsP2 == null) {
        break missingId;
      }

      id = R.id.tvDealsSize;
      AppCompatTextView tvDealsSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsSize == null) {
        break missingId;
      }

      id = R.id.tvSpecialDeal;
      TextView tvSpecialDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDeal == null) {
        break missingId;
      }

      id = R.id.tvThanks;
      TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, which is why rootView and
      // motionLayout end up as the same object.
      return new ActivityDealsBoxBinding((MotionLayout) rootView, bContinue, dealsArrow,
          dealsClose, dealsTvTapBox, dealsTvTitle, guideline65Horizontal, guidelineHorizontal,
          guidelineVertical, ivBoxBg, ivBoxBottom, ivBoxTop, motionLayout, starCenter, starLeft,
          starRight, tvBottomDesc, tvBottomTitle, tvCancelAnytime, tvDealsP1, tvDealsP2,
          tvDealsSize, tvSpecialDeal, tvThanks, vBg, viewBottom);
    }
    // Reached only through a break, with id naming the first view not found. For example, if
    // tvDealsP1 is absent, getResourceName gives a package:type/entry name such as
    // "com.galvenor.fluentu:id/tvDealsP1", and the message becomes "Missing required view with ID:
    // com.galvenor.fluentu:id/tvDealsP1".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it; no binding object exists at this point, since the
    // constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
