/*
 * Holds typed references to the ten named child views of the item_own_vocab_inbetween layout.
 * inflate creates the tree and passes it to bind, which looks each child up by id under the root
 * and calls the private constructor only if every lookup succeeds. The lookup sequence matches
 * ItemOwnVocabChineseInbetweenBinding.bind except that no tvPinyin view is required. Fields are
 * final, so one binding always refers to the tree it was built from.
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

public final class ItemOwnVocabInbetweenBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the root to.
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
  public final TextView tvTranslation;

  @NonNull
  public final View vSpace;

  /**
   * Private; bind is the sole caller and supplies views already checked for null.
   */
  private ItemOwnVocabInbetweenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull ImageView ivEdit, @NonNull ImageView ivSpeaker,
      @NonNull ImageView ivSpeakerSlow, @NonNull LinearLayout llMainWord,
      @NonNull LinearLayout llSpeaker, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvMainWord, @NonNull TextView tvTranslation, @NonNull View vSpace) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivEdit = ivEdit;
    this.ivSpeaker = ivSpeaker;
    this.ivSpeakerSlow = ivSpeakerSlow;
    this.llMainWord = llMainWord;
    this.llSpeaker = llSpeaker;
    this.pbProgress = pbProgress;
    this.tvMainWord = tvMainWord;
    this.tvTranslation = tvTranslation;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnVocabInbetweenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnVocabInbetweenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added below only when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.item_own_vocab_inbetween, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnVocabInbetweenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // Breaking out of this block skips the return, so falling out of it always means some lookup
    // returned null.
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

      // No tvPinyin step exists in this layout, so tvTranslation follows tvMainWord directly.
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

      // The root cast succeeds only for a ConstraintLayout root; other types throw
      // ClassCastException.
      return new ItemOwnVocabInbetweenBinding((ConstraintLayout) rootView, guideline3, ivEdit,
          ivSpeaker, ivSpeakerSlow, llMainWord, llSpeaker, pbProgress, tvMainWord, tvTranslation,
          vSpace);
    }
    // getResourceName turns the int id into a readable name, such as
    // com.galvenor.fluentu:id/tvMainWord, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error reaches whoever called inflate or bind; no fallback binding is produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
