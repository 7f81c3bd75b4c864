/*
 * Holds typed references to the views of the activity_already_known layout: app bar parts, two
 * constraint guidelines, text views and a VocabViewLimitAccess view. inflate builds the layout
 * without attaching it to the parent during inflation. bind then checks twelve child ids in a
 * fixed order and builds an instance only if each one is found; otherwise it throws naming the
 * first absent id. The root must be a LinearLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.VocabViewLimitAccess;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityAlreadyKnownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flItemsCount;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVocab;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final VocabViewLimitAccess vwVocab;

  /**
   * Only bind calls this, after confirming that each view is non-null, so every public field is
   * set once and is never null.
   */
  private ActivityAlreadyKnownBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout flItemsCount, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ImageView ivTriangle,
      @NonNull LinearLayout llContent, @NonNull TextView tvItemsCount, @NonNull TextView tvTitle,
      @NonNull TextView tvVocab, @NonNull TextView tvWords,
      @NonNull VocabViewLimitAccess vwVocab) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.flItemsCount = flItemsCount;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivTriangle = ivTriangle;
    this.llContent = llContent;
    this.tvItemsCount = tvItemsCount;
    this.tvTitle = tvTitle;
    this.tvVocab = tvVocab;
    this.tvWords = tvWords;
    this.vwVocab = vwVocab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlreadyKnownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it. The
   * root is added only after inflation, so the returned view is the layout root and not the
   * parent.
   */
  @NonNull
  public static ActivityAlreadyKnownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_already_known, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlreadyKnownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids written with underscores, such as app_bar_layout, map to camelCase fields
      // such as appBarLayout; only the id affects the lookup, and the field name is just the Java
      // identifier.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.flItemsCount;
      FrameLayout flItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (flItemsCount == null) {
        break missingId;
      }

      // Guideline is ConstraintLayout's invisible positioning helper, but it is still a required
      // child here, so removing guideline4 from the layout makes bind throw.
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

      id = R.id.tvItemsCount;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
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

      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.vwVocab;
      // The expected class is VocabViewLimitAccess, so the element with this id must be that class
      // or a subclass, or the inferred cast throws ClassCastException.
      VocabViewLimitAccess vwVocab = ViewBindings.findChildViewById(rootView, id);
      if (vwVocab == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as tvTitle and tvVocab, would still compile but would fill the wrong fields.
      return new ActivityAlreadyKnownBinding((LinearLayout) rootView, appBarLayout,
          collapsingToolbar, flItemsCount, guideline4, guideline5, ivTriangle, llContent,
          tvItemsCount, tvTitle, tvVocab, tvWords, vwVocab);
    }
    // Example: if tvItemsCount is absent, every later lookup is skipped, id still equals
    // R.id.tvItemsCount, and the message ends with id/tvItemsCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
