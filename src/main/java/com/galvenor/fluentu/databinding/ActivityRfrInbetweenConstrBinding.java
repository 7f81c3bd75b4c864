/*
 * Inflates or wraps the in-between screen layout, with its app bar, collapsing toolbar, dialogue
 * and vocab panels, guidelines and text labels, and exposes each as a typed public field. Both
 * inflate overloads end in bind. bind looks up seventeen ids under the root in a fixed order, then
 * either builds the holder through the private constructor or throws naming the first id not
 * found. Every field is final and is set once from bind's results.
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
import com.galvenor.fluentu.ui.inbetween_flow.DialogueView;
import com.galvenor.fluentu.ui.inbetween_flow.VocabView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityRfrInbetweenConstrBinding implements ViewBinding {
  /**
   * This is the LinearLayout passed in by bind. It is not among the looked-up children, so unlike
   * them it has no public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DialogueView dwDialog;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivDialogTriangle;

  @NonNull
  public final ImageView ivVocabTriangle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout llLearn;

  @NonNull
  public final TextView ttvLearn;

  @NonNull
  public final TextView tvCaptions;

  @NonNull
  public final TextView tvDialogue;

  @NonNull
  public final TextView tvFullText;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvVocab;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final VocabView vwVocab;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order in bind's call must match this list. Seven neighbouring parameters are
   * TextViews, so swapping two of them would still compile.
   */
  private ActivityRfrInbetweenConstrBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DialogueView dwDialog, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ImageView ivDialogTriangle, @NonNull ImageView ivVocabTriangle,
      @NonNull LinearLayout llContent, @NonNull FrameLayout llLearn, @NonNull TextView ttvLearn,
      @NonNull TextView tvCaptions, @NonNull TextView tvDialogue, @NonNull TextView tvFullText,
      @NonNull TextView tvItemsCount, @NonNull TextView tvVocab, @NonNull TextView tvWords,
      @NonNull VocabView vwVocab) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.dwDialog = dwDialog;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivDialogTriangle = ivDialogTriangle;
    this.ivVocabTriangle = ivVocabTriangle;
    this.llContent = llContent;
    this.llLearn = llLearn;
    this.ttvLearn = ttvLearn;
    this.tvCaptions = tvCaptions;
    this.tvDialogue = tvDialogue;
    this.tvFullText = tvFullText;
    this.tvItemsCount = tvItemsCount;
    this.tvVocab = tvVocab;
    this.tvWords = tvWords;
    this.vwVocab = vwVocab;
  }

  /**
   * The covariant return type lets callers use the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfrInbetweenConstrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element have nothing to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfrInbetweenConstrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the result is the layout root itself. The parent only
    // contributes layout params until the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rfr_inbetween_constr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfrInbetweenConstrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view just
    // searched. Finishing all seventeen lookups is the only way to reach the return.
    missingId: {
      // These two ids are written with underscores while their fields use camelCase. The lookup
      // goes by id, so renaming the field does not change what is found, but renaming the id in
      // the layout does.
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

      id = R.id.dwDialog;
      // The assignment's type decides the expected class. A view with this id that is not a
      // DialogueView throws ClassCastException here instead of taking the missing-id path.
      DialogueView dwDialog = ViewBindings.findChildViewById(rootView, id);
      if (dwDialog == null) {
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

      id = R.id.ivDialogTriangle;
      ImageView ivDialogTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTriangle == null) {
        break missingId;
      }

      id = R.id.ivVocabTriangle;
      ImageView ivVocabTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivVocabTriangle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llLearn;
      // llLearn is typed FrameLayout both here and in its field. Changing the view type for this
      // id in the layout means changing both, otherwise this assignment throws ClassCastException.
      FrameLayout llLearn = ViewBindings.findChildViewById(rootView, id);
      if (llLearn == null) {
        break missingId;
      }

      id = R.id.ttvLearn;
      TextView ttvLearn = ViewBindings.findChildViewById(rootView, id);
      if (ttvLearn == null) {
        break missingId;
      }

      id = R.id.tvCaptions;
      TextView tvCaptions = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptions == null) {
        break missingId;
      }

      id = R.id.tvDialogue;
      TextView tvDialogue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogue == null) {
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
      VocabView vwVocab = ViewBindings.findChildViewById(rootView, id);
      if (vwVocab == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup. A root that is not a LinearLayout therefore
      // fails with ClassCastException even when all of its children exist.
      return new ActivityRfrInbetweenConstrBinding((LinearLayout) rootView, appBarLayout,
          collapsingToolbar, dwDialog, guideline4, guideline5, ivDialogTriangle, ivVocabTriangle,
          llContent, llLearn, ttvLearn, tvCaptions, tvDialogue, tvFullText, tvItemsCount, tvVocab,
          tvWords, vwVocab);
    }
    // getResourceName converts the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
