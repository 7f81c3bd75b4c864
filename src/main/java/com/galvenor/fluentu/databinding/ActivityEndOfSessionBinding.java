/*
 * Wraps the inflated activity_end_of_session layout, whose root is a LinearLayout, in an object
 * holding typed references to 22 child views, among them a Lottie animation view, a Fresco
 * SimpleDraweeView and a progress bar. Both inflate methods build the tree and defer to bind. bind
 * finds each child by id and constructs the binding only once all are present; otherwise it
 * throws, naming the missing id. The root is never looked up: it is taken from the view passed in
 * and only cast.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

public final class ActivityEndOfSessionBinding implements ViewBinding {
  /**
   * Top element of the layout, taken from the view passed to bind instead of being searched for,
   * and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout flBackArrow;

  @NonNull
  public final ImageView ivContentComplete;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final LinearLayout llAccGroup;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final LinearLayout llCaptions;

  @NonNull
  public final LinearLayout llPercent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWords;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final Button tbNext;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAnimate;

  @NonNull
  public final TextView tvNonEnded;

  @NonNull
  public final TextView tvNumCapt;

  @NonNull
  public final TextView tvNumWords;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentTitle;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller and passes views in the declared field order. Several
   * parameters share a type (six LinearLayouts, nine TextViews), so a misordered argument would
   * still compile and bind the wrong view to a field.
   */
  private ActivityEndOfSessionBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout flBackArrow,
      @NonNull ImageView ivContentComplete, @NonNull ImageView ivLevel,
      @NonNull SimpleDraweeView ivPreview, @NonNull LinearLayout llAccGroup,
      @NonNull LinearLayout llAccuracy, @NonNull LinearLayout llCaptions,
      @NonNull LinearLayout llPercent, @NonNull LinearLayout llTitle, @NonNull LinearLayout llWords,
      @NonNull ProgressBar pbProgress, @NonNull Button tbNext, @NonNull TextView tvAccuracy,
      @NonNull TextView tvAnimate, @NonNull TextView tvNonEnded, @NonNull TextView tvNumCapt,
      @NonNull TextView tvNumWords, @NonNull TextView tvPercent, @NonNull TextView tvPercentTitle,
      @NonNull TextView tvPreview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.flBackArrow = flBackArrow;
    this.ivContentComplete = ivContentComplete;
    this.ivLevel = ivLevel;
    this.ivPreview = ivPreview;
    this.llAccGroup = llAccGroup;
    this.llAccuracy = llAccuracy;
    this.llCaptions = llCaptions;
    this.llPercent = llPercent;
    this.llTitle = llTitle;
    this.llWords = llWords;
    this.pbProgress = pbProgress;
    this.tbNext = tbNext;
    this.tvAccuracy = tvAccuracy;
    this.tvAnimate = tvAnimate;
    this.tvNonEnded = tvNonEnded;
    this.tvNumCapt = tvNumCapt;
    this.tvNumWords = tvNumWords;
    this.tvPercent = tvPercent;
    this.tvPercentTitle = tvPercentTitle;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and the caller must place
   * getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityEndOfSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only for layout params and never lets it attach, so bind always
   * receives the LinearLayout root and not the parent. Attaching, when requested, is done by
   * addView afterwards; parent must then be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityEndOfSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_end_of_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 22 lookups in field order. The first null breaks out of the labeled block with id still
   * holding that view's id, so later views are not searched. If all 22 are found, the root is cast
   * and the binding is constructed.
   */
  @NonNull
  public static ActivityEndOfSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.flBackArrow;
      FrameLayout flBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (flBackArrow == null) {
        break missingId;
      }

      id = R.id.ivContentComplete;
      ImageView ivContentComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivContentComplete == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      // The lookup's result type comes from the local variable, so a view with this id that is not
      // a SimpleDraweeView fails here with ClassCastException, not with the missing-view error
      // below.
      id = R.id.ivPreview;
      SimpleDraweeView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llAccGroup;
      LinearLayout llAccGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAccGroup == null) {
        break missingId;
      }

      id = R.id.llAccuracy;
      LinearLayout llAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (llAccuracy == null) {
        break missingId;
      }

      id = R.id.llCaptions;
      LinearLayout llCaptions = ViewBindings.findChildViewById(rootView, id);
      if (llCaptions == null) {
        break missingId;
      }

      id = R.id.llPercent;
      LinearLayout llPercent = ViewBindings.findChildViewById(rootView, id);
      if (llPercent == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llWords;
      LinearLayout llWords = ViewBindings.findChildViewById(rootView, id);
      if (llWords == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tbNext;
      Button tbNext = ViewBindings.findChildViewById(rootView, id);
      if (tbNext == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvAnimate;
      TextView tvAnimate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimate == null) {
        break missingId;
      }

      id = R.id.tvNonEnded;
      TextView tvNonEnded = ViewBindings.findChildViewById(rootView, id);
      if (tvNonEnded == null) {
        break missingId;
      }

      id = R.id.tvNumCapt;
      TextView tvNumCapt = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCapt == null) {
        break missingId;
      }

      id = R.id.tvNumWords;
      TextView tvNumWords = ViewBindings.findChildViewById(rootView, id);
      if (tvNumWords == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPercentTitle;
      TextView tvPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentTitle == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout; it
      // runs only after every child lookup has succeeded.
      return new ActivityEndOfSessionBinding((LinearLayout) rootView, animationView, flBackArrow,
          ivContentComplete, ivLevel, ivPreview, llAccGroup, llAccuracy, llCaptions, llPercent,
          llTitle, llWords, pbProgress, tbNext, tvAccuracy, tvAnimate, tvNonEnded, tvNumCapt,
          tvNumWords, tvPercent, tvPercentTitle, tvPreview, tvTitle);
    }
    // Example: if tbNext is missing but all earlier views are found, id holds R.id.tbNext, and the
    // message reads "Missing required view with ID: " followed by its full resource name, such as
    // "com.galvenor.fluentu:id/tbNext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
