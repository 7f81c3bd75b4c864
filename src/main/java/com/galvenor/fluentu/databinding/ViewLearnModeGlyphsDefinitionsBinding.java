/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, and
 * exposes the main word TextView and the dots View found under it. The parent itself becomes the
 * binding root, so bind is handed the parent rather than an inflated child.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ViewLearnModeGlyphsDefinitionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMainWord;

  @NonNull
  public final View vDots;

  private ViewLearnModeGlyphsDefinitionsBinding(@NonNull View rootView, @NonNull TextView tvMainWord,
      @NonNull View vDots) {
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
  public static ViewLearnModeGlyphsDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails here with the message
    // "parent" rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so nothing further has to
    // add them.
    inflater.inflate(R.layout.view_learn_mode_glyphs_definitions, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLearnModeGlyphsDefinitionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps out with id naming that view. Only the
    // first missing id is ever reported.
    missingId: {
      id = R.id.tvMainWord;
      TextView tvMainWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWord == null) {
        break missingId;
      }

      id = R.id.vDots;
      View vDots = ViewBindings.findChildViewById(rootView, id);
      if (vDots == null) {
        break missingId;
      }

      return new ViewLearnModeGlyphsDefinitionsBinding((View) rootView, tvMainWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
