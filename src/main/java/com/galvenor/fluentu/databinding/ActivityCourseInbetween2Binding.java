/*
 * Binds the activity_course_inbetween2 layout, rooted in a LinearLayout, to final references for
 * thirteen views found beneath that root. Among them are a RatingBar, a playlist RecyclerView and
 * an ExpandableTextView. inflate inflates the resource and forwards the root to bind, and bind can
 * also be used alone on a tree inflated elsewhere. bind resolves the ids one after another and
 * constructs the binding only when none is missing. Otherwise it throws an exception that names
 * the first absent id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;

public final class ActivityCourseInbetween2Binding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContentComplete;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final RecyclerView rvPlaylist;

  /**
   * This field is typed as AppCompatTextView, so the view with this id must be that class or a
   * subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvContentType;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ExpandableTextView tvFullText;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every view has been found. The references are stored as given.
   */
  private ActivityCourseInbetween2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContentComplete, @NonNull ImageView ivLock, @NonNull ImageView ivPremium,
      @NonNull SimpleDraweeView ivPreview, @NonNull ProgressBar pbProgress,
      @NonNull RatingBar rbRating, @NonNull RecyclerView rvPlaylist,
      @NonNull AppCompatTextView tvContentType, @NonNull TextView tvDescription,
      @NonNull ExpandableTextView tvFullText, @NonNull TextView tvLevel,
      @NonNull TextView tvRatingCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContentComplete = ivContentComplete;
    this.ivLock = ivLock;
    this.ivPremium = ivPremium;
    this.ivPreview = ivPreview;
    this.pbProgress = pbProgress;
    this.rbRating = rbRating;
    this.rvPlaylist = rvPlaylist;
    this.tvContentType = tvContentType;
    this.tvDescription = tvDescription;
    this.tvFullText = tvFullText;
    this.tvLevel = tvLevel;
    this.tvRatingCount = tvRatingCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Every view held in the fields sits below this LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseInbetween2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseInbetween2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout params
    // suited to that parent without adding it. The returned view is therefore the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_course_inbetween2, parent, false);
    // Adding happens only here, after inflation. A null parent with attachToParent true fails at
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseInbetween2Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups follow the field order. If several views are absent, the exception names the
    // earliest one in this list.
    missingId: {
      id = R.id.ivContentComplete;
      ImageView ivContentComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivContentComplete == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      SimpleDraweeView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.rvPlaylist;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      AppCompatTextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFullText;
      ExpandableTextView tvFullText = ViewBindings.findChildViewById(rootView, id);
      if (tvFullText == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's class, and it runs after all
      // lookups. A tree with a missing view therefore reports that view before any
      // ClassCastException from the root.
      return new ActivityCourseInbetween2Binding((LinearLayout) rootView, ivContentComplete, ivLock,
          ivPremium, ivPreview, pbProgress, rbRating, rvPlaylist, tvContentType, tvDescription,
          tvFullText, tvLevel, tvRatingCount, tvTitle);
    }
    // Nothing in bind catches this exception, so callers see a NullPointerException rather than a
    // binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
