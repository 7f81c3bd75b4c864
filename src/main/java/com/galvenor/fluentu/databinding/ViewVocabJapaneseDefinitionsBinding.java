/*
 * Binds a layout that is inflated directly into a caller's parent, so getRoot returns that parent
 * rather than a view of its own. inflate demands a non-null parent, adds the layout's views to it
 * and calls bind on it. bind finds the main word, second word and dots views by ID, and throws a
 * NullPointerException naming the first absent one.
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

public final class ViewVocabJapaneseDefinitionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvMainWord;

  @NonNull
  public final AppCompatTextView tvSecondWord;

  @NonNull
  public final View vDots;

  private ViewVocabJapaneseDefinitionsBinding(@NonNull View rootView,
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
  public static ViewVocabJapaneseDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent at once. No detached variant exists, so bind
    // looks for the children inside parent.
    inflater.inflate(R.layout.view_vocab_japanese_definitions, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVocabJapaneseDefinitionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id first, so a break leaves the ID of the missing view ready
    // for the error. If tvMainWord and tvSecondWord exist but vDots does not, vDots is named.
    int id;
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

      return new ViewVocabJapaneseDefinitionsBinding(rootView, tvMainWord, tvSecondWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
