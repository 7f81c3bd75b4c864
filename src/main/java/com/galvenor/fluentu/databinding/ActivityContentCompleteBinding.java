/*
 * Binds the activity_content_complete layout to typed final fields: image views, a Fresco
 * SimpleDraweeView preview, containers, a progress bar, a button and text views. inflate inflates
 * the layout and passes its root to bind. bind looks up each required id in order and throws a
 * NullPointerException naming the first missing one. Otherwise it builds the instance through the
 * private constructor. The root LinearLayout appears twice, as rootView and as llMain.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

public final class ActivityContentCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContentComplete;

  @NonNull
  public final ImageView ivContentType;

  /**
   * Typed as the Fresco SimpleDraweeView so Fresco's image-loading methods are available without a
   * cast.
   */
  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Refers to the same object as rootView, since llMain is the layout's root.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlContentContainer;

  @NonNull
  public final Button tbNext;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityContentCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContentComplete, @NonNull ImageView ivContentType,
      @NonNull SimpleDraweeView ivPreview, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llMain, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlContentContainer, @NonNull Button tbNext,
      @NonNull TextView tvContentTitle, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContentComplete = ivContentComplete;
    this.ivContentType = ivContentType;
    this.ivPreview = ivPreview;
    this.llContainer = llContainer;
    this.llMain = llMain;
    this.pbProgress = pbProgress;
    this.rlContentContainer = rlContentContainer;
    this.tbNext = tbNext;
    this.tvContentTitle = tvContentTitle;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root, which bind
    // needs. Attaching is done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_content_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentCompleteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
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
      // A view of another class under this id fails the assignment with ClassCastException rather
      // than returning null.
      SimpleDraweeView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // llMain names the root itself, and findChildViewById searches only below the root, so
      // llMain is taken by cast with no lookup or null check. At this point id still holds
      // R.id.llContainer.
      LinearLayout llMain = (LinearLayout) rootView;

      // Checks resume after the root; a missing pbProgress leaves id at R.id.pbProgress, so the
      // message never names llMain.
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rlContentContainer;
      RelativeLayout rlContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContentContainer == null) {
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

      // rootView is passed both as the root and as llMain, so getRoot() and llMain return the same
      // LinearLayout.
      return new ActivityContentCompleteBinding((LinearLayout) rootView, ivContentComplete,
          ivContentType, ivPreview, llContainer, llMain, pbProgress, rlContentContainer, tbNext,
          tvContentTitle, tvMessage, tvTitle);
    }
    // Reached only by a break; for example, with tvMessage absent, id is R.id.tvMessage and the
    // thrown message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
