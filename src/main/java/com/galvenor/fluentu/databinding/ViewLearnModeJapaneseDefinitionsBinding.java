/*
 * Binds a layout inflated directly into a given parent. That parent is the root, with a single
 * required main word TextView found beneath it. With only one child to find, bind checks it inline
 * instead of using a labeled block.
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

public final class ViewLearnModeJapaneseDefinitionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMainWord;

  private ViewLearnModeJapaneseDefinitionsBinding(@NonNull View rootView,
      @NonNull TextView tvMainWord) {
    this.rootView = rootView;
    this.tvMainWord = tvMainWord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLearnModeJapaneseDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_learn_mode_japanese_definitions, parent);
    // The parent is bound, not the inflater's return value, because the layout's views now live
    // inside it.
    return bind(parent);
  }

  @NonNull
  public static ViewLearnModeJapaneseDefinitionsBinding bind(@NonNull View rootView) {
    int id = R.id.tvMainWord;
    TextView tvMainWord = ViewBindings.findChildViewById(rootView, id);
    // The id is turned into its resource name in package:type/entry form so the message names the
    // view readably.
    if (tvMainWord == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewLearnModeJapaneseDefinitionsBinding((View) rootView, tvMainWord);
  }
}
