/*
 * Wraps one inflated item_own_vocab_chinese_inbetween layout and holds direct references to its
 * eleven named child views, so callers skip repeated id lookups. Either inflate overload creates
 * the view tree and hands it to bind. bind can also be called on a tree inflated elsewhere; it
 * resolves every child by id and only then builds the object through the private constructor.
 * Every view field is final and set once, so a binding stays tied to the tree it was built from,
 * and a tree missing any required child produces no binding at all.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemOwnVocabChineseInbetweenBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot, which fulfils the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivSpeakerSlow;

  @NonNull
  public final LinearLayout llMainWord;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvMainWord;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final View vSpace;

  /**
   * Private so every instance comes from bind, which passes only non-null views found under this
   * rootView.
   */
  private ItemOwnVocabChineseInbetweenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull ImageView ivEdit, @NonNull ImageView ivSpeaker,
      @NonNull ImageView ivSpeakerSlow, @NonNull LinearLayout llMainWord,
      @NonNull LinearLayout llSpeaker, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvMainWord, @NonNull TextView tvPinyin, @NonNull TextView tvTranslation,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivEdit = ivEdit;
    this.ivSpeaker = ivSpeaker;
    this.ivSpeakerSlow = ivSpeakerSlow;
    this.llMainWord = llMainWord;
    this.llSpeaker = llSpeaker;
    this.pbProgress = pbProgress;
    this.tvMainWord = tvMainWord;
    this.tvPinyin = tvPinyin;
    this.tvTranslation = tvTranslation;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnVocabChineseInbetweenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached; the
    // caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnVocabChineseInbetweenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_own_vocab_chinese_inbetween, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so callers passing true must also
      // pass a parent.
      parent.addView(root);
    }
    // bind runs after any attach, so the binding refers to the same tree that now sits in parent.
    return bind(root);
  }

  @NonNull
  public static ItemOwnVocabChineseInbetweenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the id that failed.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivSpeakerSlow;
      ImageView ivSpeakerSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerSlow == null) {
        break missingId;
      }

      id = R.id.llMainWord;
      LinearLayout llMainWord = ViewBindings.findChildViewById(rootView, id);
      if (llMainWord == null) {
        break missingId;
      }

      id = R.id.llSpeaker;
      LinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvMainWord;
      TextView tvMainWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWord == null) {
        break missingId;
      }

      id = R.id.tvPinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemOwnVocabChineseInbetweenBinding((ConstraintLayout) rootView, guideline3,
          ivEdit, ivSpeaker, ivSpeakerSlow, llMainWord, llSpeaker, pbProgress, tvMainWord, tvPinyin,
          tvTranslation, vSpace);
    }
    // Resolves the numeric id to its resource name, such as com.galvenor.fluentu:id/tvPinyin, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return; if ivEdit and tvPinyin are
    // both missing, only ivEdit, the earlier lookup, appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
