/*
 * Binds the main-word text, second-word text and dots views of the
 * view_chinese_definitions_word_card layout. That layout is merged into a parent given by the
 * caller rather than having a root of its own. inflate adds the layout to that parent and then
 * calls bind on the parent, which therefore is what getRoot returns. bind requires all three views
 * and reports the first absent one.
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

public final class ViewChineseDefinitionsWordCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvMainWord;

  @NonNull
  public final AppCompatTextView tvSecondWord;

  @NonNull
  public final View vDots;

  private ViewChineseDefinitionsWordCardBinding(@NonNull View rootView,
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
  public static ViewChineseDefinitionsWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are added to it and it is then used as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_chinese_definitions_word_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChineseDefinitionsWordCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving that miss's id in id for the
    // error message built below.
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

      return new ViewChineseDefinitionsWordCardBinding(rootView, tvMainWord, tvSecondWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
