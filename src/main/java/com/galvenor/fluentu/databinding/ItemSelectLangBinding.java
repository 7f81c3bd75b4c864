/*
 * Wraps an inflated language-selection card whose CardView root holds two ImageViews, a
 * LinearLayout and three TextViews, all exposed as typed final fields. Callers either inflate the
 * layout through one of the two inflate overloads or hand an existing root to bind; both paths end
 * in bind. bind validates all six children in a fixed order before constructing the binding, so
 * every public field is non-null on a returned instance. A failed lookup makes bind throw a
 * NullPointerException naming the missing ID.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemSelectLangBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLangItem;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final LinearLayout llLangItem;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLangItem;

  private ItemSelectLangBinding(@NonNull CardView rootView, @NonNull ImageView ivLangItem,
      @NonNull ImageView ivLevelIcon, @NonNull LinearLayout llLangItem, @NonNull TextView tvChange,
      @NonNull TextView tvCurrent, @NonNull TextView tvLangItem) {
    this.rootView = rootView;
    this.ivLangItem = ivLangItem;
    this.ivLevelIcon = ivLevelIcon;
    this.llLangItem = llLangItem;
    this.tvChange = tvChange;
    this.tvCurrent = tvCurrent;
    this.tvLangItem = tvLangItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time; it is added to separately when
    // attachToParent is true. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_select_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLangBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups run in declaration order and the first miss breaks out of the labelled
      // block. For example, if ivLangItem, ivLevelIcon and llLangItem are found but tvChange is
      // not, the exception names tvChange and tvCurrent and tvLangItem are never looked up.
      ImageView ivLangItem = ViewBindings.findChildViewById(rootView, R.id.ivLangItem);
      if (ivLangItem == null) {
        id = R.id.ivLangItem;
        break missingId;
      }

      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, R.id.ivLevelIcon);
      if (ivLevelIcon == null) {
        id = R.id.ivLevelIcon;
        break missingId;
      }

      LinearLayout llLangItem = ViewBindings.findChildViewById(rootView, R.id.llLangItem);
      if (llLangItem == null) {
        id = R.id.llLangItem;
        break missingId;
      }

      TextView tvChange = ViewBindings.findChildViewById(rootView, R.id.tvChange);
      if (tvChange == null) {
        id = R.id.tvChange;
        break missingId;
      }

      TextView tvCurrent = ViewBindings.findChildViewById(rootView, R.id.tvCurrent);
      if (tvCurrent == null) {
        id = R.id.tvCurrent;
        break missingId;
      }

      TextView tvLangItem = ViewBindings.findChildViewById(rootView, R.id.tvLangItem);
      if (tvLangItem == null) {
        id = R.id.tvLangItem;
        break missingId;
      }

      // The CardView cast comes after all lookups, so a root of another type passes the child
      // checks and then fails with ClassCastException.
      return new ItemSelectLangBinding((CardView) rootView, ivLangItem, ivLevelIcon, llLangItem,
          tvChange, tvCurrent, tvLangItem);
    }
    // Only the recorded ID reaches this point; getResourceName resolves it to a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
