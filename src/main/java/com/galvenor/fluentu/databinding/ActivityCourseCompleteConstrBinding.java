/*
 * Binds the activity_course_complete_constr layout, whose root is a ConstraintLayout, and holds
 * sixteen public view references: fifteen are looked up under the root, and llMain is the root
 * itself. inflate turns the layout resource into a view tree and passes its root to bind. Callers
 * can also call bind directly on a tree they already inflated. bind resolves the ids in a fixed
 * order and builds the binding only when every lookup finds a view. After construction the object
 * holds only the final references and has no logic of its own.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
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

public final class ActivityCourseCompleteConstrBinding implements ViewBinding {
  /**
   * This is the same object as llMain, because bind passes the root view for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final GridLayout glImages;

  @NonNull
  public final ImageView ivContentComplete;

  @NonNull
  public final ImageView ivContentType;

  /**
   * The four preview slots are Fresco SimpleDraweeViews. bind requires each one separately, so a
   * layout with fewer than four fails to bind.
   */
  @NonNull
  public final SimpleDraweeView ivPreview1;

  @NonNull
  public final SimpleDraweeView ivPreview2;

  @NonNull
  public final SimpleDraweeView ivPreview3;

  @NonNull
  public final SimpleDraweeView ivPreview4;

  @NonNull
  public final Guideline leftGuideline;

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
   * The constructor is private, so instances come only from bind, which has already found every
   * view. It only stores the references.
   */
  private ActivityCourseCompleteConstrBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPreview, @NonNull GridLayout glImages,
      @NonNull ImageView ivContentComplete, @NonNull ImageView ivContentType,
      @NonNull SimpleDraweeView ivPreview1, @NonNull SimpleDraweeView ivPreview2,
      @NonNull SimpleDraweeView ivPreview3, @NonNull SimpleDraweeView ivPreview4,
      @NonNull Guideline leftGuideline, @NonNull ConstraintLayout llMain,
      @NonNull ProgressBar pbProgress, @NonNull Guideline rightGuideline, @NonNull Button tbNext,
      @NonNull TextView tvContentTitle, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPreview = flPreview;
    this.glImages = glImages;
    this.ivContentComplete = ivContentComplete;
    this.ivContentType = ivContentType;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.ivPreview3 = ivPreview3;
    this.ivPreview4 = ivPreview4;
    this.leftGuideline = leftGuideline;
    this.llMain = llMain;
    this.pbProgress = pbProgress;
    this.rightGuideline = rightGuideline;
    this.tbNext = tbNext;
    this.tvContentTitle = tvContentTitle;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received. When inflate was called without attaching,
   * the caller must add it to a parent or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent. Use the
   * three-argument form to supply one.
   */
  @NonNull
  public static ActivityCourseCompleteConstrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCompleteConstrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. bind depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_course_complete_constr, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCompleteConstrBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Before each lookup, id is set to that view's id, so after a break it still names the absent
    // view.
    missingId: {
      id = R.id.flPreview;
      // The generic result is cast to the variable's type, so a view with this id but another
      // class fails with a ClassCastException instead.
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.glImages;
      GridLayout glImages = ViewBindings.findChildViewById(rootView, id);
      if (glImages == null) {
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

      id = R.id.ivPreview1;
      SimpleDraweeView ivPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview1 == null) {
        break missingId;
      }

      id = R.id.ivPreview2;
      SimpleDraweeView ivPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview2 == null) {
        break missingId;
      }

      id = R.id.ivPreview3;
      SimpleDraweeView ivPreview3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview3 == null) {
        break missingId;
      }

      id = R.id.ivPreview4;
      SimpleDraweeView ivPreview4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview4 == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      // llMain needs no lookup because it is the root, cast directly. A root that is not a
      // ConstraintLayout throws a ClassCastException here, but only after the nine lookups above
      // it have succeeded.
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

      // Reached only when all fifteen lookups returned a view.
      return new ActivityCourseCompleteConstrBinding((ConstraintLayout) rootView, flPreview,
          glImages, ivContentComplete, ivContentType, ivPreview1, ivPreview2, ivPreview3,
          ivPreview4, leftGuideline, llMain, pbProgress, rightGuideline, tbNext, tvContentTitle,
          tvMessage, tvTitle);
    }
    // The message uses the full resource name, for example "com.galvenor.fluentu:id/tvTitle", so
    // the missing view can be found in the layout. An id that is not a known resource makes
    // getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
