/*
 * Wraps an inflated language row, a LinearLayout root with a single TextView, tvLang. Both inflate
 * overloads inflate the layout and call bind, which requires tvLang to be present below the root.
 * It then returns a binding with both fields set, and otherwise throws a NullPointerException
 * naming the missing ID.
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

public final class ItemSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLang;

  private ItemSelectLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and only added to parent when attachToParent is true;
    // a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvLang = ViewBindings.findChildViewById(rootView, R.id.tvLang);
      if (tvLang == null) {
        id = R.id.tvLang;
        break missingId;
      }
      // The root cast happens only after tvLang is found, so a non-LinearLayout root fails with
      // ClassCastException rather than the missing-ID error.
      return new ItemSelectLanguageBinding((LinearLayout) rootView, tvLang);
    }
    // Reached only when the single lookup failed; the ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
