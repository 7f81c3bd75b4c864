/*
 * Binds the item_definition_cheat layout, a LinearLayout holding three TextViews: tvId, tvText and
 * tvValue. Callers either inflate it through one of the inflate overloads or wrap an existing root
 * with bind. Both paths end in bind, which looks the three children up by id in that order and
 * either builds the binding or throws for the first one that is absent.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemDefinitionCheatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds this view under R.id.tvId, which is the first id looked up.
   */
  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvValue;

  private ItemDefinitionCheatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvId,
      @NonNull TextView tvText, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.tvText = tvText;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefinitionCheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefinitionCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout's root, and parent only
    // lends its layout params. Attaching, if requested, happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_definition_cheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefinitionCheatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If tvText is missing, the break leaves id at R.id.tvText, tvValue is never searched, and the
    // exception names R.id.tvText.
    missingId: {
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

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemDefinitionCheatBinding((LinearLayout) rootView, tvId, tvText, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
