/*
 * Wraps the views of the activity_vocab_inbetween_constr layout in one object with a field for
 * each, under a LinearLayout root. The inflate overloads inflate the layout without attaching it,
 * add it to the parent if asked, then pass the root to bind. bind looks up every required child by
 * id in a fixed order and, only when all nineteen are found, passes them to the private
 * constructor. The first lookup that returns null ends the search with a NullPointerException
 * naming that id, so no binding with a null child field is ever built.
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

/**
 * The constructor is private, so instances come only from inflate or bind, and each has already
 * passed bind's full set of lookups.
 */
public final class ActivityVocabInbetweenConstrBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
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
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout llLearn;

  @NonNull
  public final FrameLayout llWatchAndLearnLocked;

  @NonNull
  public final TextView ttvLearn;

  @NonNull
  public final TextView ttvWatchOrListenLocked;

  @NonNull
  public final TextView tvFullText;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVocab;

  @NonNull
  public final TextView tvWords;

  /**
   * Declared with the app's own VocabViewLimitAccess type; the generic lookup in bind casts to it,
   * so a view of another class under vwVocab fails with ClassCastException there.
   */
  @NonNull
  public final VocabViewLimitAccess vwVocab;

  /**
   * Only stores the references and checks none of them; bind has already rejected nulls before it
   * calls this.
   */
  private ActivityVocabInbetweenConstrBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout flItemsCount, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ImageView ivLock, @NonNull ImageView ivPremium, @NonNull ImageView ivTriangle,
      @NonNull LinearLayout llContent, @NonNull FrameLayout llLearn,
      @NonNull FrameLayout llWatchAndLearnLocked, @NonNull TextView ttvLearn,
      @NonNull TextView ttvWatchOrListenLocked, @NonNull TextView tvFullText,
      @NonNull TextView tvItemsCount, @NonNull TextView tvTitle, @NonNull TextView tvVocab,
      @NonNull TextView tvWords, @NonNull VocabViewLimitAccess vwVocab) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.flItemsCount = flItemsCount;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivLock = ivLock;
    this.ivPremium = ivPremium;
    this.ivTriangle = ivTriangle;
    this.llContent = llContent;
    this.llLearn = llLearn;
    this.llWatchAndLearnLocked = llWatchAndLearnLocked;
    this.ttvLearn = ttvLearn;
    this.ttvWatchOrListenLocked = ttvWatchOrListenLocked;
    this.tvFullText = tvFullText;
    this.tvItemsCount = tvItemsCount;
    this.tvTitle = tvTitle;
    this.tvVocab = tvVocab;
    this.tvWords = tvWords;
    this.vwVocab = vwVocab;
  }

  /**
   * The covariant return type lets callers use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams from and the root's
   * layout attributes take effect only once it is added to a container.
   */
  @NonNull
  public static ActivityVocabInbetweenConstrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVocabInbetweenConstrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is always false
    // here so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_vocab_inbetween_constr, parent, false);
    // With attachToParent true and a null parent, the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout; every lookup searches beneath it.
   */
  @NonNull
  public static ActivityVocabInbetweenConstrBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    // A labelled block: each break skips the return and falls through to the error, with id still
    // holding the view that was not found.
    missingId: {
      // The order of these lookups decides which id is reported; if both app_bar_layout and
      // tvTitle are missing, the message names app_bar_layout, since it is checked first.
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

      id = R.id.llWatchAndLearnLocked;
      FrameLayout llWatchAndLearnLocked = ViewBindings.findChildViewById(rootView, id);
      if (llWatchAndLearnLocked == null) {
        break missingId;
      }

      id = R.id.ttvLearn;
      TextView ttvLearn = ViewBindings.findChildViewById(rootView, id);
      if (ttvLearn == null) {
        break missingId;
      }

      id = R.id.ttvWatchOrListenLocked;
      TextView ttvWatchOrListenLocked = ViewBindings.findChildViewById(rootView, id);
      if (ttvWatchOrListenLocked == null) {
        break missingId;
      }

      id = R.id.tvFullText;
      TextView tvFullText = ViewBindings.findChildViewById(rootView, id);
      if (tvFullText == null) {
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
      VocabViewLimitAccess vwVocab = ViewBindings.findChildViewById(rootView, id);
      if (vwVocab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityVocabInbetweenConstrBinding((LinearLayout) rootView, appBarLayout,
          collapsingToolbar, flItemsCount, guideline4, guideline5, ivLock, ivPremium, ivTriangle,
          llContent, llLearn, llWatchAndLearnLocked, ttvLearn, ttvWatchOrListenLocked, tvFullText,
          tvItemsCount, tvTitle, tvVocab, tvWords, vwVocab);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvTitle is reported as
    // a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches the caller of bind or inflate; no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
