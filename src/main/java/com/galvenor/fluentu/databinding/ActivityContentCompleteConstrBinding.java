/*
 * Wraps the activity_content_complete_constr layout in an object with one typed, final field for
 * each view that code uses. Either inflate method builds the layout and may add it to a parent,
 * then passes the root to bind. bind can also be called on a root that was inflated elsewhere. It
 * looks up 11 children by id in a fixed order and uses the root itself for llMain. It calls the
 * private constructor only when every child is found; otherwise it throws, naming the first
 * missing id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

public final class ActivityContentCompleteConstrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivContentComplete;

  @NonNull
  public final ImageView ivContentType;

  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Button tbNext;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only creator and every argument has already been checked for null.
   */
  private ActivityContentCompleteConstrBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPreview, @NonNull ImageView ivContentComplete,
      @NonNull ImageView ivContentType, @NonNull SimpleDraweeView ivPreview,
      @NonNull Guideline leftGuideline, @NonNull ConstraintLayout llMain,
      @NonNull ProgressBar pbProgress, @NonNull Guideline rightGuideline, @NonNull Button tbNext,
      @NonNull TextView tvContentTitle, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPreview = flPreview;
    this.ivContentComplete = ivContentComplete;
    this.ivContentType = ivContentType;
    this.ivPreview = ivPreview;
    this.leftGuideline = leftGuideline;
    this.llMain = llMain;
    this.pbProgress = pbProgress;
    this.rightGuideline = rightGuideline;
    this.tbNext = tbNext;
    this.tvContentTitle = tvContentTitle;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentCompleteConstrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentCompleteConstrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching is done by hand below, so the value returned is
    // the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_content_complete_constr, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityContentCompleteConstrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out it holds the id that was
    // not found. If several are missing, that is the earliest one in this order.
    missingId: {
      id = R.id.flPreview;
      // The result is cast to FrameLayout on assignment, so a view with this id but of another
      // class throws ClassCastException instead of yielding null.
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.ivContentComplete;
      ImageView ivContentComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivContentComplete == null) {
        break missingId;
      }

      id = R.id.ivContentType;
      ImageView ivContentType = ViewBindings.findChildViewById(rootView, id);
      if (ivContentType == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      SimpleDraweeView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only searches the
      // root's children. A ViewGroup root of another class throws ClassCastException here, after
      // the five lookups above have succeeded.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.tbNext;
      Button tbNext = ViewBindings.findChildViewById(rootView, id);
      if (tbNext == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityContentCompleteConstrBinding((ConstraintLayout) rootView, flPreview,
          ivContentComplete, ivContentType, ivPreview, leftGuideline, llMain, pbProgress,
          rightGuideline, tbNext, tvContentTitle, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with flPreview found and ivContentComplete absent, id is R.id.ivContentComplete,
    // and the message ends with its full name in package:id/ivContentComplete form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
