/*
 * Holds a reference to the title label of a help list row inside a LinearLayout root. The inflate
 * overloads build item_help and pass its root to bind. bind finds the label by id and throws if it
 * is missing.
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

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelpItemTitle;

  private ItemHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHelpItemTitle) {
    this.rootView = rootView;
    this.tvHelpItemTitle = tvHelpItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated unattached so that bind is given the row root, not the parent.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    int id;
    // There is one required view, so the error path runs only when tvHelpItemTitle is missing from
    // the layout.
    missingId: {
      id = R.id.tvHelpItemTitle;
      TextView tvHelpItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpItemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemHelpBinding((LinearLayout) rootView, tvHelpItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
