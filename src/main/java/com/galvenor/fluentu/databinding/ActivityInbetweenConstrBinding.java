/*
 * Holds typed references to thirty-two views of one inflated layout whose root is a LinearLayout.
 * They include two guidelines, a constraint container, a scroll view and several project-specific
 * views. Both inflate overloads produce the tree and hand its root to bind, which looks up every
 * child by id in a fixed order. bind builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first id that failed. There are no nested include
 * bindings, so every field is a direct view.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;
import com.galvenor.fluentu.ui.inbetween_flow.DialogueView;
import com.galvenor.fluentu.ui.inbetween_flow.VocabView;
import com.galvenor.fluentu.utils.LockableNestedScrollView;

public final class ActivityInbetweenConstrBinding implements ViewBinding {
  /**
   * The outer LinearLayout, distinct from the ConstraintLayout held in parent; getRoot returns
   * this one.
   */
  private final LinearLayout rootView;

  public final Button bSeeVocab;

  public final DialogueView dwDialog;

  /**
   * A Guideline is a ConstraintLayout helper, but it is still a required lookup, so removing
   * guideline4 or guideline5 from the layout makes bind throw.
   */
  public final Guideline guideline4;

  public final Guideline guideline5;

  public final ImageView ivAddedVocabTriangle;

  public final ImageView ivContentComplete;

  public final ImageView ivDialogueTriangle;

  public final ImageView ivLocked;

  public final ImageView ivPremium;

  /**
   * Declared with the drawee view type rather than ImageView, so callers get that type's methods
   * without casting.
   */
  public final SimpleDraweeView ivPreview;

  public final ImageView ivVocabTriangle;

  public final LinearLayout llContent;

  public final LinearLayout llGrey;

  public final LinearLayout llLimitAccess;

  /**
   * Named parent, but it is a child found by R.id.parent inside the root, not the ViewGroup passed
   * to inflate. The static inflate parameter of the same name does not refer to this field.
   */
  public final ConstraintLayout parent;

  public final ProgressBar pbContentProgress;

  public final RatingBar rbRating;

  public final LockableNestedScrollView svInbetween;

  public final TextView tvAddedVocab;

  public final TextView tvAssignmentDue;

  public final AppCompatTextView tvContentType;

  public final TextView tvDescription;

  public final TextView tvDialogue;

  public final ExpandableTextView tvFullText;

  public final TextView tvLevel;

  public final TextView tvPreview;

  public final TextView tvRatingCount;

  public final TextView tvTitle;

  public final TextView tvVocab;

  /**
   * Held as a plain View, so any view class carrying the id vGradient satisfies bind.
   */
  public final View vGradient;

  public final VocabView vwAddedVocab;

  public final VocabView vwVocab;

  /**
   * Private, with bind as its only caller, so every field is non-null once constructed. Arguments
   * are matched by position. Many neighbouring parameters share a type such as TextView or
   * ImageView, so a swapped argument still compiles and binds the wrong view. A new view needs a
   * field, a parameter, a lookup and an argument, all kept in the same position.
   */
  private ActivityInbetweenConstrBinding(LinearLayout rootView, Button bSeeVocab,
      DialogueView dwDialog, Guideline guideline4, Guideline guideline5,
      ImageView ivAddedVocabTriangle, ImageView ivContentComplete, ImageView ivDialogueTriangle,
      ImageView ivLocked, ImageView ivPremium, SimpleDraweeView ivPreview,
      ImageView ivVocabTriangle, LinearLayout llContent, LinearLayout llGrey,
      LinearLayout llLimitAccess, ConstraintLayout parent, ProgressBar pbContentProgress,
      RatingBar rbRating, LockableNestedScrollView svInbetween, TextView tvAddedVocab,
      TextView tvAssignmentDue, AppCompatTextView tvContentType, TextView tvDescription,
      TextView tvDialogue, ExpandableTextView tvFullText, TextView tvLevel, TextView tvPreview,
      TextView tvRatingCount, TextView tvTitle, TextView tvVocab, View vGradient,
      VocabView vwAddedVocab, VocabView vwVocab) {
    this.rootView = rootView;
    this.bSeeVocab = bSeeVocab;
    this.dwDialog = dwDialog;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivAddedVocabTriangle = ivAddedVocabTriangle;
    this.ivContentComplete = ivContentComplete;
    this.ivDialogueTriangle = ivDialogueTriangle;
    this.ivLocked = ivLocked;
    this.ivPremium = ivPremium;
    this.ivPreview = ivPreview;
    this.ivVocabTriangle = ivVocabTriangle;
    this.llContent = llContent;
    this.llGrey = llGrey;
    this.llLimitAccess = llLimitAccess;
    this.parent = parent;
    this.pbContentProgress = pbContentProgress;
    this.rbRating = rbRating;
    this.svInbetween = svInbetween;
    this.tvAddedVocab = tvAddedVocab;
    this.tvAssignmentDue = tvAssignmentDue;
    this.tvContentType = tvContentType;
    this.tvDescription = tvDescription;
    this.tvDialogue = tvDialogue;
    this.tvFullText = tvFullText;
    this.tvLevel = tvLevel;
    this.tvPreview = tvPreview;
    this.tvRatingCount = tvRatingCount;
    this.tvTitle = tvTitle;
    this.tvVocab = tvVocab;
    this.vGradient = vGradient;
    this.vwAddedVocab = vwAddedVocab;
    this.vwVocab = vwVocab;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityInbetweenConstrBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root's
    // layout_ attributes are dropped and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ActivityInbetweenConstrBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind casts to
    // LinearLayout. When attachToParent is true the method adds that root to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_inbetween_constr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, including a root created elsewhere.
   * findChildViewById searches only below rootView, so the root's own id cannot satisfy a lookup.
   * Each result is cast to the local's declared type, which throws ClassCastException when the id
   * belongs to a view of another class.
   */
  public static ActivityInbetweenConstrBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bSeeVocab;
      Button bSeeVocab = ViewBindings.findChildViewById(rootView, id);
      if (bSeeVocab == null) {
        break missingId;
      }

      id = R.id.dwDialog;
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

      id = R.id.ivAddedVocabTriangle;
      ImageView ivAddedVocabTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivAddedVocabTriangle == null) {
        break missingId;
      }

      id = R.id.ivContentComplete;
      ImageView ivContentComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivContentComplete == null) {
        break missingId;
      }

      id = R.id.ivDialogueTriangle;
      ImageView ivDialogueTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogueTriangle == null) {
        break missingId;
      }

      id = R.id.ivLocked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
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

      id = R.id.llGrey;
      LinearLayout llGrey = ViewBindings.findChildViewById(rootView, id);
      if (llGrey == null) {
        break missingId;
      }

      id = R.id.llLimitAccess;
      LinearLayout llLimitAccess = ViewBindings.findChildViewById(rootView, id);
      if (llLimitAccess == null) {
        break missingId;
      }

      id = R.id.parent;
      // Matched by id alone, so the constraint container must carry R.id.parent in the layout and
      // be a ConstraintLayout or subclass.
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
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

      id = R.id.svInbetween;
      // Project scroll view type; if the layout declares a plain scroll view under this id, the
      // assignment fails with ClassCastException rather than the missing-view message.
      LockableNestedScrollView svInbetween = ViewBindings.findChildViewById(rootView, id);
      if (svInbetween == null) {
        break missingId;
      }

      id = R.id.tvAddedVocab;
      TextView tvAddedVocab = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedVocab == null) {
        break missingId;
      }

      id = R.id.tvAssignmentDue;
      TextView tvAssignmentDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignmentDue == null) {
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

      id = R.id.tvDialogue;
      TextView tvDialogue = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogue == null) {
        break missingId;
      }

      id = R.id.tvFullText;
      // ExpandableTextView is a project class, so the layout must declare that class or a subclass
      // for this lookup to pass the type cast.
      ExpandableTextView tvFullText = ViewBindings.findChildViewById(rootView, id);
      if (tvFullText == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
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

      id = R.id.vGradient;
      View vGradient = ViewBindings.findChildViewById(rootView, id);
      if (vGradient == null) {
        break missingId;
      }

      id = R.id.vwAddedVocab;
      VocabView vwAddedVocab = ViewBindings.findChildViewById(rootView, id);
      if (vwAddedVocab == null) {
        break missingId;
      }

      id = R.id.vwVocab;
      VocabView vwVocab = ViewBindings.findChildViewById(rootView, id);
      if (vwVocab == null) {
        break missingId;
      }

      // Thirty-two children plus the root are passed in lookup order. The cast to LinearLayout
      // runs only after every lookup has succeeded, so a wrong root type surfaces as
      // ClassCastException here, never as the missing-view message.
      return new ActivityInbetweenConstrBinding((LinearLayout) rootView, bSeeVocab, dwDialog,
          guideline4, guideline5, ivAddedVocabTriangle, ivContentComplete, ivDialogueTriangle,
          ivLocked, ivPremium, ivPreview, ivVocabTriangle, llContent, llGrey, llLimitAccess, parent,
          pbContentProgress, rbRating, svInbetween, tvAddedVocab, tvAssignmentDue, tvContentType,
          tvDescription, tvDialogue, tvFullText, tvLevel, tvPreview, tvRatingCount, tvTitle,
          tvVocab, vGradient, vwAddedVocab, vwVocab);
    }
    // Reached only via a break, with id holding the last id assigned. For example, if llGrey is
    // missing, the twelve lookups before it succeeded and id equals R.id.llGrey. The message then
    // names it in package:id/llGrey form, and the nineteen lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
