/*
 * Wraps a layout whose root is itself a ListView, exposed as lvUsers for typed access. inflate
 * builds the view from the layout resource and passes it to bind, which performs no child lookup
 * at all.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.R;

public final class ViewTestUsersDialogBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lvUsers;

  private ViewTestUsersDialogBinding(@NonNull ListView rootView, @NonNull ListView lvUsers) {
    this.rootView = rootView;
    this.lvUsers = lvUsers;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTestUsersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTestUsersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_test_users_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTestUsersDialogBinding bind(@NonNull View rootView) {
    // This check raises a NullPointerException naming rootView instead of failing later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so both fields reference one ListView. A root of any other type
    // fails this cast with ClassCastException.
    ListView lvUsers = (ListView) rootView;

    return new ViewTestUsersDialogBinding((ListView) rootView, lvUsers);
  }
}
