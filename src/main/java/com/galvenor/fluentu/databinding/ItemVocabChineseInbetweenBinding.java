/*
 * Binds the views of the item_vocab_chinese_inbetween layout into final fields so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required child by id and either builds the instance or throws. The root
 * must be a ConstraintLayout, because bind casts it. The constructor is private and is called only
 * from bind after every lookup has succeeded, so each field of a returned instance is non-null.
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

public final class ItemVocabChineseInbetweenBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. Its child views are the ones held in the public
   * fields below.
   */
  private final ConstraintLayout rootView;

  public final Guideline guideline3;

  public final ImageView ivSpeaker;

  public final ImageView ivSpeakerSlow;

  public final LinearLayout llMainWord;

  public final LinearLayout llSpeaker;

  public final ProgressBar pbProgress;

  public final TextView tvMainWord;

  public final TextView tvPinyin;

  public final TextView tvTranslation;

  /**
   * Private, so bind is the only way to build an instance. That keeps every field filled with a
   * view that was found.
   */
  private ItemVocabChineseInbetweenBinding(ConstraintLayout rootView, Guideline guideline3,
      ImageView ivSpeaker, ImageView ivSpeakerSlow, LinearLayout llMainWord,
      LinearLayout llSpeaker, ProgressBar pbProgress, TextView tvMainWord, TextView tvPinyin,
      TextView tvTranslation) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivSpeaker = ivSpeaker;
    this.ivSpeakerSlow = ivSpeakerSlow;
    this.llMainWord = llMainWord;
    this.llSpeaker = llSpeaker;
    this.pbProgress = pbProgress;
    this.tvMainWord = tvMainWord;
    this.tvPinyin = tvPinyin;
    this.tvTranslation = tvTranslation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is left detached. It also gets no layout
   * params from a parent.
   */
  public static ItemVocabChineseInbetweenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVocabChineseInbetweenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, because with attaching on LayoutInflater returns the parent rather
    // than the new root. Attaching is done by addView instead, so bind always gets the layout's
    // own root. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vocab_chinese_inbetween, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVocabChineseInbetweenBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the first id that was not
      // found. For example, if both guideline3 and tvPinyin are missing, the error names
      // guideline3.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemVocabChineseInbetweenBinding((ConstraintLayout) rootView, guideline3, ivSpeaker,
          ivSpeakerSlow, llMainWord, llSpeaker, pbProgress, tvMainWord, tvPinyin, tvTranslation);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
