/*
 * Binds a layout inflated straight into a caller-supplied parent, so the binding has no root of
 * its own and getRoot returns that parent. inflate adds the layout's views under parent, then
 * calls bind on parent. bind finds the main word, second word and dots views by ID, and throws a
 * NullPointerException naming the first one not found.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewVocabChineseDefinitionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvMainWord;

  @NonNull
  public final AppCompatTextView tvSecondWord;

  @NonNull
  public final View vDots;

  private ViewVocabChineseDefinitionsBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvMainWord, @NonNull AppCompatTextView tvSecondWord,
      @NonNull View vDots) {
    this.rootView = rootView;
    this.tvMainWord = tvMainWord;
    this.tvSecondWord = tvSecondWord;
    this.vDots = vDots;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVocabChineseDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent. That is why a
    // non-null parent is required and why bind searches inside parent rather than inside a
    // separate view.
    inflater.inflate(R.layout.view_vocab_chinese_definitions, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVocabChineseDefinitionsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break the message names the view that was missing.
    // For example, if only tvSecondWord is absent, tvMainWord is found, the second lookup breaks
    // out, and tvSecondWord's resource name is reported.
    missingId: {
      id = R.id.tvMainWord;
      AppCompatTextView tvMainWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWord == null) {
        break missingId;
      }

      id = R.id.tvSecondWord;
      AppCompatTextView tvSecondWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondWord == null) {
        break missingId;
      }

      id = R.id.vDots;
      View vDots = ViewBindings.findChildViewById(rootView, id);
      if (vDots == null) {
        break missingId;
      }

      return new ViewVocabChineseDefinitionsBinding(rootView, tvMainWord, tvSecondWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
