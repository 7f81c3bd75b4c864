/*
 * Binds a LinearLayout root holding a main word text view and a dots view. The inflate overloads
 * create the tree from the layout resource, optionally attach it to a parent, and call bind. bind
 * looks up tvMainWord and then vDots by ID, and throws a NullPointerException with the resource
 * name of the first one missing.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewVocabDefinitionMarkRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMainWord;

  @NonNull
  public final View vDots;

  private ViewVocabDefinitionMarkRightBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMainWord, @NonNull View vDots) {
    this.rootView = rootView;
    this.tvMainWord = tvMainWord;
    this.vDots = vDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVocabDefinitionMarkRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVocabDefinitionMarkRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attachment happens
    // separately through addView, and attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.view_vocab_definition_mark_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVocabDefinitionMarkRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If both views are absent, the message names
      // tvMainWord, because its lookup breaks out first.
      id = R.id.tvMainWord;
      AppCompatTextView tvMainWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWord == null) {
        break missingId;
      }

      id = R.id.vDots;
      View vDots = ViewBindings.findChildViewById(rootView, id);
      if (vDots == null) {
        break missingId;
      }

      // Both children were found at this point. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ViewVocabDefinitionMarkRightBinding((LinearLayout) rootView, tvMainWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
