/*
 * Binds the views of the item_vocab_inbetween layout into final fields. It has the same views as
 * the Chinese variant except for a pinyin text view. Both inflate paths end in bind, which checks
 * each required child by id and throws when one is absent. The root is cast to ConstraintLayout.
 * The private constructor runs only after every check passes, so a returned instance never holds a
 * null view.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemVocabInbetweenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot and cast from the view given to bind.
   */
  private final ConstraintLayout rootView;

  public final Guideline guideline3;

  public final ImageView ivSpeaker;

  public final ImageView ivSpeakerSlow;

  public final LinearLayout llMainWord;

  public final LinearLayout llSpeaker;

  public final ProgressBar pbProgress;

  public final TextView tvMainWord;

  public final TextView tvTranslation;

  /**
   * Only bind calls this, and only once all eight child views have been found.
   */
  private ItemVocabInbetweenBinding(ConstraintLayout rootView, Guideline guideline3,
      ImageView ivSpeaker, ImageView ivSpeakerSlow, LinearLayout llMainWord,
      LinearLayout llSpeaker, ProgressBar pbProgress, TextView tvMainWord, TextView tvTranslation) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivSpeaker = ivSpeaker;
    this.ivSpeakerSlow = ivSpeakerSlow;
    this.llMainWord = llMainWord;
    this.llSpeaker = llSpeaker;
    this.pbProgress = pbProgress;
    this.tvMainWord = tvMainWord;
    this.tvTranslation = tvTranslation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and receives no parent layout params.
   */
  public static ItemVocabInbetweenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVocabInbetweenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView, so that bind receives
    // the layout root and not the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vocab_inbetween, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVocabInbetweenBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Each lookup first stores its id in id. A break therefore reports the first view that was
      // not found, in the order guideline3, ivSpeaker, ivSpeakerSlow and onward to tvTranslation.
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

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is some other view type.
      return new ItemVocabInbetweenBinding((ConstraintLayout) rootView, guideline3, ivSpeaker,
          ivSpeakerSlow, llMainWord, llSpeaker, pbProgress, tvMainWord, tvTranslation);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
