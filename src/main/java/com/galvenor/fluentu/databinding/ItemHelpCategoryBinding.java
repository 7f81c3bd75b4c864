/*
 * Holds a reference to the title label of a help category row, inside a ConstraintLayout root. It
 * uses the same tvHelpItemTitle id and field name as the help item row. The inflate overloads
 * build item_help_category and pass its root to bind, which finds the label or throws.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemHelpCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHelpItemTitle;

  private ItemHelpCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHelpItemTitle) {
    this.rootView = rootView;
    this.tvHelpItemTitle = tvHelpItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind receives the category row root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_help_category, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Only tvHelpItemTitle is required, so the break path is reached only when that id is missing.
    missingId: {
      id = R.id.tvHelpItemTitle;
      TextView tvHelpItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpItemTitle == null) {
        break missingId;
      }

      // Unlike the help item row, this root must be a ConstraintLayout; a LinearLayout root here
      // throws ClassCastException.
      return new ItemHelpCategoryBinding((ConstraintLayout) rootView, tvHelpItemTitle);
    }
    // The id is shown by resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
