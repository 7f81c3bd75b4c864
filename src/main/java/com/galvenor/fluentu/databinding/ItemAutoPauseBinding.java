/*
 * Binds the item_auto_pause layout, a LinearLayout root with one CheckedTextView child, to a typed
 * field. The inflate methods create the layout and pass its root to bind, which finds textDialog
 * by id or throws a NullPointerException naming that id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemAutoPauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView textDialog;

  private ItemAutoPauseBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView textDialog) {
    this.rootView = rootView;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand after inflating, so bind always gets the layout
    // root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_auto_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoPauseBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path below can report which id was not found.
    int id;
    missingId: {
      id = R.id.textDialog;
      CheckedTextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws ClassCastException
      // here.
      return new ItemAutoPauseBinding((LinearLayout) rootView, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
