/*
 * Binds a settings element layout that is inflated straight into a caller's parent, so the
 * binding's root is that parent itself rather than a view of its own. The single inflate overload
 * attaches the layout to parent, then calls bind on the parent to find the two TextViews among its
 * descendants. bind throws a NullPointerException naming the first missing ID when either TextView
 * is absent.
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

public final class ItemSettingsElementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTitle;

  private ItemSettingsElementBinding(@NonNull View rootView, @NonNull TextView tvSelected,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSelected = tvSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings, a parent is mandatory here because the layout has no standalone
    // root; a null parent fails immediately with a message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, and bind then searches the
    // parent, so getRoot() returns parent. Binding the same parent twice would find whichever
    // matching children the ID search hits first.
    inflater.inflate(R.layout.item_settings_element, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSettingsElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvSelected = ViewBindings.findChildViewById(rootView, R.id.tvSelected);
      if (tvSelected == null) {
        id = R.id.tvSelected;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // No cast is applied, so the root stays a plain View, which here is the parent passed to
      // inflate.
      return new ItemSettingsElementBinding(rootView, tvSelected, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
