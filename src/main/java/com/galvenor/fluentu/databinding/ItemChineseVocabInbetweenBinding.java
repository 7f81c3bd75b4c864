/*
 * Binds the item_chinese_vocab_inbetween layout to typed fields: a guideline, a speaker image, a
 * progress bar and two text views under a ConstraintLayout root. The inflate methods create the
 * layout and forward the root to bind. bind resolves each child by id in order and, on the first
 * absent one, throws a NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemChineseVocabInbetweenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvMainWord;

  @NonNull
  public final TextView tvSecondWord;

  private ItemChineseVocabInbetweenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull ImageView ivSpeaker, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvMainWord, @NonNull TextView tvSecondWord) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivSpeaker = ivSpeaker;
    this.pbProgress = pbProgress;
    this.tvMainWord = tvMainWord;
    this.tvSecondWord = tvSecondWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChineseVocabInbetweenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChineseVocabInbetweenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching afterwards
    // keeps bind working on the layout root, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chinese_vocab_inbetween, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChineseVocabInbetweenBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the exception after the labeled block names the view that
    // failed.
    int id;
    // A break from this block means a required child is absent; falling through to the return
    // means all five were found.
    missingId: {
      // A Guideline is a View, so it must be present and found by id like the visible children.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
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

      id = R.id.tvSecondWord;
      TextView tvSecondWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondWord == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; other root types throw
      // ClassCastException.
      return new ItemChineseVocabInbetweenBinding((ConstraintLayout) rootView, guideline3, ivSpeaker,
          pbProgress, tvMainWord, tvSecondWord);
    }
    // Converts the failing id into its resource name, e.g. a missing tvSecondWord yields a message
    // ending in id/tvSecondWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
