/*
 * Binds a layout whose views are added straight under a caller's parent, which then serves as the
 * binding's root. inflate requires that parent, inflates into it and calls bind on it. bind must
 * find the main word and dots views by ID, or it throws a NullPointerException naming the missing
 * ID.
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

public final class ViewVocabDefinitionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvMainWord;

  @NonNull
  public final View vDots;

  private ViewVocabDefinitionBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvMainWord, @NonNull View vDots) {
    this.rootView = rootView;
    this.tvMainWord = tvMainWord;
    this.vDots = vDots;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVocabDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the views to parent immediately.
    // bind therefore receives parent itself, not a freshly built view.
    inflater.inflate(R.layout.view_vocab_definition, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVocabDefinitionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the code after the labelled block can report exactly
    // which child was absent.
    missingId: {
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

      return new ViewVocabDefinitionBinding(rootView, tvMainWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
