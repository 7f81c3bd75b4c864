/*
 * Binds a layout of two text views that are inflated straight into a caller-supplied parent, which
 * then serves as the binding's root. bind can also be called on any tree that already contains
 * both views.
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

public final class LayoutSearchResultBlockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView layoutWordAllResults;

  @NonNull
  public final TextView layoutWordTitle;

  private LayoutSearchResultBlockBinding(@NonNull View rootView,
      @NonNull TextView layoutWordAllResults, @NonNull TextView layoutWordTitle) {
    this.rootView = rootView;
    this.layoutWordAllResults = layoutWordAllResults;
    this.layoutWordTitle = layoutWordTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with an exception named "parent" before inflating, since the views
    // have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent immediately, so calling this twice on one parent adds
    // a second copy of both views.
    inflater.inflate(R.layout.layout_search_result_block, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSearchResultBlockBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_word_all_results;
      TextView layoutWordAllResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordAllResults == null) {
        break missingId;
      }

      id = R.id.layout_word_title;
      TextView layoutWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordTitle == null) {
        break missingId;
      }

      // The root is kept as the given View without a cast, so any View type is accepted.
      return new LayoutSearchResultBlockBinding(rootView, layoutWordAllResults, layoutWordTitle);
    }
    // layout_word_all_results is checked first, so its name is the one reported when both views
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
