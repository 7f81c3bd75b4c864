/*
 * Wraps an inflated test-user row, a LinearLayout root with three TextViews named tvName, tvPass
 * and tvRole, exposed as typed final fields. Both inflate overloads inflate the layout and pass
 * its root to bind, which requires all three TextViews to exist below that root. bind returns a
 * binding only when every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first missing ID.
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

public final class ItemTestUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvRole;

  private ItemTestUserBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvPass, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPass = tvPass;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to parent when attachToParent is true; with a
    // null parent that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_test_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order tvName, tvPass, tvRole and stop at the first miss. For example,
      // with tvName present and tvPass absent, the exception names tvPass and tvRole is not
      // searched.
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      TextView tvPass = ViewBindings.findChildViewById(rootView, R.id.tvPass);
      if (tvPass == null) {
        id = R.id.tvPass;
        break missingId;
      }

      TextView tvRole = ViewBindings.findChildViewById(rootView, R.id.tvRole);
      if (tvRole == null) {
        id = R.id.tvRole;
        break missingId;
      }

      return new ItemTestUserBinding((LinearLayout) rootView, tvName, tvPass, tvRole);
    }
    // getResourceName resolves the recorded ID to a package:id/entry string so the exception names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
