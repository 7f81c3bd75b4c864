/*
 * Binds the activity_inbetween_flashcard layout to typed, non-null fields, so callers reach its 25
 * required views without repeated lookups. A caller either inflates the layout through one of the
 * two inflate overloads or hands an already inflated tree to bind. Both paths end in bind, which
 * looks up each required view by ID and stops at the first one that is absent. When every view is
 * found, bind passes them all to the private constructor, and the resulting holder keeps only
 * final references. The layout's top view must be a LinearLayout.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;
import com.galvenor.fluentu.ui.inbetween_flow.VocabViewLimitAccess;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityInbetweenFlashcardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same object that was passed to bind,
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutInbetween;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivContentComplete;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout llLearn;

  @NonNull
  public final FrameLayout llLearnLocked;

  @NonNull
  public final ProgressBar pbContentProgress;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView ttvLearn;

  @NonNull
  public final TextView ttvLearnLocked;

  @NonNull
  public final TextView tvAssignmentDue;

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

  @NonNull
  public final TextView tvVocab;

  @NonNull
  public final VocabViewLimitAccess vwVocab;

  /**
   * Stores the arguments without checking them, because bind only calls this after every lookup
   * has returned non-null. The parameter order must match the order of the arguments in bind's
   * call.
   */
  private ActivityInbetweenFlashcardBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayoutInbetween, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ImageView ivContentComplete,
      @NonNull ImageView ivLock, @NonNull ImageView ivPremium, @NonNull SimpleDraweeView ivPreview,
      @NonNull ImageView ivTriangle, @NonNull LinearLayout llContent, @NonNull FrameLayout llLearn,
      @NonNull FrameLayout llLearnLocked, @NonNull ProgressBar pbContentProgress,
      @NonNull RatingBar rbRating, @NonNull TextView ttvLearn, @NonNull TextView ttvLearnLocked,
      @NonNull TextView tvAssignmentDue, @NonNull TextView tvDescription,
      @NonNull ExpandableTextView tvFullText, @NonNull TextView tvLevel,
      @NonNull TextView tvRatingCount, @NonNull TextView tvTitle, @NonNull TextView tvVocab,
      @NonNull VocabViewLimitAccess vwVocab) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayoutInbetween = coordinatorLayoutInbetween;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivContentComplete = ivContentComplete;
    this.ivLock = ivLock;
    this.ivPremium = ivPremium;
    this.ivPreview = ivPreview;
    this.ivTriangle = ivTriangle;
    this.llContent = llContent;
    this.llLearn = llLearn;
    this.llLearnLocked = llLearnLocked;
    this.pbContentProgress = pbContentProgress;
    this.rbRating = rbRating;
    this.ttvLearn = ttvLearn;
    this.ttvLearnLocked = ttvLearnLocked;
    this.tvAssignmentDue = tvAssignmentDue;
    this.tvDescription = tvDescription;
    this.tvFullText = tvFullText;
    this.tvLevel = tvLevel;
    this.tvRatingCount = tvRatingCount;
    this.tvTitle = tvTitle;
    this.tvVocab = tvVocab;
    this.vwVocab = vwVocab;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, the type bind casts the root to,
   * so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The short form passes no parent. The root therefore gets no layout params from a parent and is
   * not attached anywhere, and the caller must place it itself.
   */
  @NonNull
  public static ActivityInbetweenFlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so the inflater returns the layout's own top view rather
   * than the parent, and then attaches by hand. This keeps root pointing at the view that bind
   * expects.
   */
  @NonNull
  public static ActivityInbetweenFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inbetween_flashcard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. id is written before each lookup, so that
   * when a lookup returns null and the labeled block is left, id still names the failing view.
   * Views later in the sequence are then never looked up.
   */
  @NonNull
  public static ActivityInbetweenFlashcardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below. A full pass
    // returns from inside the block.
    missingId: {
      id = R.id.app_bar_layout;
      // Searches the views under rootView for the ID and yields null when none matches. Assigning
      // the result to a typed local casts it, so a view of another class under this ID fails with
      // ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutInbetween;
      CoordinatorLayout coordinatorLayoutInbetween = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutInbetween == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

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

      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llLearn;
      FrameLayout llLearn = ViewBindings.findChildViewById(rootView, id);
      if (llLearn == null) {
        break missingId;
      }

      id = R.id.llLearnLocked;
      FrameLayout llLearnLocked = ViewBindings.findChildViewById(rootView, id);
      if (llLearnLocked == null) {
        break missingId;
      }

      id = R.id.pbContentProgress;
      ProgressBar pbContentProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbContentProgress == null) {
        break missingId;
      }

      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.ttvLearn;
      TextView ttvLearn = ViewBindings.findChildViewById(rootView, id);
      if (ttvLearn == null) {
        break missingId;
      }

      id = R.id.ttvLearnLocked;
      TextView ttvLearnLocked = ViewBindings.findChildViewById(rootView, id);
      if (ttvLearnLocked == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDue;
      TextView tvAssignmentDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDue == null) {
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

      id = R.id.tvVocab;
      TextView tvVocab = ViewBindings.findChildViewById(rootView, id);
      if (tvVocab == null) {
        break missingId;
      }

      id = R.id.vwVocab;
      VocabViewLimitAccess vwVocab = ViewBindings.findChildViewById(rootView, id);
      if (vwVocab == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Binding some other root
      // throws ClassCastException here, even after every lookup has passed.
      return new ActivityInbetweenFlashcardBinding((LinearLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayoutInbetween, guideline4, guideline5, ivContentComplete,
          ivLock, ivPremium, ivPreview, ivTriangle, llContent, llLearn, llLearnLocked,
          pbContentProgress, rbRating, ttvLearn, ttvLearnLocked, tvAssignmentDue, tvDescription,
          tvFullText, tvLevel, tvRatingCount, tvTitle, tvVocab, vwVocab);
    }
    // Example: if every view up to ivPremium is found but ivPreview is not, id still holds
    // R.id.ivPreview. The message is then the prefix followed by that ID's full resource name, in
    // Android's package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
