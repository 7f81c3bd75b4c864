/*
 * Wraps the activity_select_lang layout in one object that holds its views. inflate expands the
 * layout and passes its root to bind. bind looks up a container, an image, a row, a next button
 * frame, two RecyclerViews and three TextViews by id. The root itself is stored twice: as rootView
 * and as flRoot. The first lookup that finds nothing stops bind with a NullPointerException naming
 * that id. Unlike the other screens, this one has no nested toolbar binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivitySelectLangBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Holds the same object as rootView, set in bind from the root rather than found by id.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final FrameLayout llNext;

  @NonNull
  public final RecyclerView lvChooseLanguage;

  @NonNull
  public final RecyclerView lvChooseLevel;

  @NonNull
  public final TextView ttvAdd;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectLangBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull FrameLayout flRoot, @NonNull ImageView ivCountry,
      @NonNull LinearLayout llCountry, @NonNull FrameLayout llNext,
      @NonNull RecyclerView lvChooseLanguage, @NonNull RecyclerView lvChooseLevel,
      @NonNull TextView ttvAdd, @NonNull TextView tvLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.flRoot = flRoot;
    this.ivCountry = ivCountry;
    this.llCountry = llCountry;
    this.llNext = llNext;
    this.lvChooseLanguage = lvChooseLanguage;
    this.lvChooseLevel = lvChooseLevel;
    this.ttvAdd = ttvAdd;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. When attachToParent is true, the
    // root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_select_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLangBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup first stores its id in id, so a break carries the missing id out of the block.
    // Of ten stored views, only nine are looked up; flRoot needs no lookup.
    missingId: {
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      // flRoot comes from casting the root, not from a lookup, so it cannot be missing. The cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.llNext;
      FrameLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.lvChooseLanguage;
      // The two RecyclerViews are separate lookups. If lvChooseLanguage is missing, lvChooseLevel
      // is never checked, and the error names lvChooseLanguage.
      RecyclerView lvChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.lvChooseLevel;
      RecyclerView lvChooseLevel = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseLevel == null) {
        break missingId;
      }

      id = R.id.ttvAdd;
      TextView ttvAdd = ViewBindings.findChildViewById(rootView, id);
      if (ttvAdd == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast once more for the rootView field, so rootView and flRoot end up as the
      // same view.
      return new ActivitySelectLangBinding((FrameLayout) rootView, clMain, flRoot, ivCountry,
          llCountry, llNext, lvChooseLanguage, lvChooseLevel, ttvAdd, tvLevel, tvTitle);
    }
    // id holds the id of the lookup that failed. getResourceName turns it into the resource name
    // placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
