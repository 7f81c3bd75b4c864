/*
 * Binds the item_word_cheat layout, whose LinearLayout root holds two text views, tvId and tvText.
 * The inflate overloads inflate without attaching and pass the root to bind. bind finds both
 * children by id or throws with the missing id's resource name. The root is cast to LinearLayout.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemWordCheatBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvId;

  public final TextView tvText;

  private ItemWordCheatBinding(LinearLayout rootView, TextView tvId, TextView tvText) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.tvText = tvText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is detached and has no parent layout params.
   */
  public static ItemWordCheatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWordCheatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens through addView so that bind sees the layout root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_word_cheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWordCheatBinding bind(View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // If tvId is missing, the error names it even when tvText is missing too.
      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemWordCheatBinding((LinearLayout) rootView, tvId, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
