/*
 * Gives typed access to the same three views as the Japanese definitions binding (main word,
 * second word and dots), but for the view_japanese_definitions_word_card layout. The root is
 * whatever view bind receives; inflate first adds the layout's children to the caller's parent and
 * binds that parent. Any absent id makes bind throw a NullPointerException naming it.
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

public final class ViewJapaneseDefinitionsWordCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvMainWord;

  @NonNull
  public final AppCompatTextView tvSecondWord;

  @NonNull
  public final View vDots;

  private ViewJapaneseDefinitionsWordCardBinding(@NonNull View rootView,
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
  public static ViewJapaneseDefinitionsWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent because the root argument is non-null; the view the inflater returns is
    // discarded and parent is bound in its place.
    inflater.inflate(R.layout.view_japanese_definitions_word_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewJapaneseDefinitionsWordCardBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets each failed lookup jump straight to the shared error path, with id
    // recording which view was missing.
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

      return new ViewJapaneseDefinitionsWordCardBinding(rootView, tvMainWord, tvSecondWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
