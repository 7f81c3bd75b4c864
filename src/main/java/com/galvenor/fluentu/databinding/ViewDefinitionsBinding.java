/*
 * Gives typed access to the main-word text view and the dots view of the view_definitions layout,
 * which is merged into a parent given by the caller. inflate adds the layout to that parent and
 * binds the parent, so the parent is the root; bind needs both views and throws for the first one
 * it cannot find.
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

public final class ViewDefinitionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvMainWord;

  @NonNull
  public final View vDots;

  private ViewDefinitionsBinding(@NonNull View rootView, @NonNull AppCompatTextView tvMainWord,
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
  public static ViewDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so parent is what bind must search.
    inflater.inflate(R.layout.view_definitions, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDefinitionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMainWord;
      AppCompatTextView tvMainWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWord == null) {
        break missingId;
      }

      // id changes only after tvMainWord is found, so a break from here names R.id.vDots; with
      // both absent, tvMainWord is reported.
      id = R.id.vDots;
      View vDots = ViewBindings.findChildViewById(rootView, id);
      if (vDots == null) {
        break missingId;
      }

      return new ViewDefinitionsBinding(rootView, tvMainWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
