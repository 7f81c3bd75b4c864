/*
 * Gives typed access to the main-word text view and dots view of the
 * view_learn_mode_chinese_definitions layout. inflate attaches the layout into the caller's parent
 * and binds that parent; bind resolves tvMainWord and then vDots, and throws naming the first one
 * missing.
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

public final class ViewLearnModeChineseDefinitionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView main word of the Japanese and Korean
   * bindings, so only TextView members are available to callers.
   */
  @NonNull
  public final TextView tvMainWord;

  @NonNull
  public final View vDots;

  private ViewLearnModeChineseDefinitionsBinding(@NonNull View rootView,
      @NonNull TextView tvMainWord, @NonNull View vDots) {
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
  public static ViewLearnModeChineseDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly since @NonNull does not stop a null argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_learn_mode_chinese_definitions, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLearnModeChineseDefinitionsBinding bind(@NonNull View rootView) {
    int id;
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

      return new ViewLearnModeChineseDefinitionsBinding(rootView, tvMainWord, vDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
