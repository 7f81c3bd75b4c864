/*
 * Gives typed access to the views of the item_course_content layout. The inflate methods build the
 * view tree and pass its root to bind. bind checks nine required children by id in a fixed order,
 * then either wraps them in a binding or throws naming the first id it could not find. Each view
 * is exposed through a public final field, and getRoot returns the ConstraintLayout root.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

/**
 * Created only through bind, because the constructor is private, so every field of a live instance
 * refers to a view that was found.
 */
public final class ItemCourseContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final ImageView ivCourseContentPremium;

  @NonNull
  public final ImageView ivCourseLevel;

  @NonNull
  public final ImageView ivCourseRfr;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View progressOffset;

  @NonNull
  public final TextView progressStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeLength;

  /**
   * Stores views that bind has already found; it does no lookups or checks of its own.
   */
  private ItemCourseContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageView, @NonNull ImageView ivCourseContentPremium,
      @NonNull ImageView ivCourseLevel, @NonNull ImageView ivCourseRfr,
      @NonNull ProgressBar pbProgress, @NonNull View progressOffset,
      @NonNull TextView progressStatus, @NonNull TextView tvName, @NonNull TextView tvTimeLength) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCourseContentPremium = ivCourseContentPremium;
    this.ivCourseLevel = ivCourseLevel;
    this.ivCourseRfr = ivCourseRfr;
    this.pbProgress = pbProgress;
    this.progressOffset = progressOffset;
    this.progressStatus = progressStatus;
    this.tvName = tvName;
    this.tvTimeLength = tvTimeLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent: the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the call returns the layout's own root for
    // bind; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw after this block, with id still holding the id
    // being searched. For example, if pbProgress is missing, the four earlier checks pass and
    // R.id.pbProgress is reported.
    missingId: {
      id = R.id.imageView;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCourseContentPremium;
      ImageView ivCourseContentPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseContentPremium == null) {
        break missingId;
      }

      id = R.id.ivCourseLevel;
      ImageView ivCourseLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLevel == null) {
        break missingId;
      }

      id = R.id.ivCourseRfr;
      ImageView ivCourseRfr = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseRfr == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.progressOffset;
      View progressOffset = ViewBindings.findChildViewById(rootView, id);
      if (progressOffset == null) {
        break missingId;
      }

      // The resource id is progress_status while the field is progressStatus; changing the id in
      // the layout means changing this R reference, not the field name.
      id = R.id.progress_status;
      TextView progressStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTimeLength;
      TextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a ConstraintLayout throws
      // ClassCastException, and only after all nine lookups have passed.
      return new ItemCourseContentBinding((ConstraintLayout) rootView, imageView,
          ivCourseContentPremium, ivCourseLevel, ivCourseRfr, pbProgress, progressOffset,
          progressStatus, tvName, tvTimeLength);
    }
    // Turns the numeric id into its resource name, so the exception message names the absent view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
