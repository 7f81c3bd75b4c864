/*
 * Holds references to a filter row made of a checkbox, a count label and a name label inside a
 * LinearLayout. The inflate overloads build item_filter and pass its root to bind. bind finds the
 * three children by id, in order, and throws at the first missing one, so any binding it returns
 * has every field set.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFilterChecked;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvFilterName;

  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFilterChecked,
      @NonNull TextView tvFilterCount, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.cbFilterChecked = cbFilterChecked;
    this.tvFilterCount = tvFilterCount;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind gets the row root; the parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the id that failed. The code after
    // the block turns that id into the exception message.
    missingId: {
      // The ids in this layout mix naming styles (cb_filter_checked, tvFilterCount,
      // tv_filter_name), while the fields are camelCase. The id constant is what must match the
      // layout, not the field name.
      id = R.id.cb_filter_checked;
      CheckBox cbFilterChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterChecked == null) {
        break missingId;
      }

      id = R.id.tvFilterCount;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout, or a ClassCastException is thrown.
      return new ItemFilterBinding((LinearLayout) rootView, cbFilterChecked, tvFilterCount,
          tvFilterName);
    }
    // If the count label is missing, for example, the message shows its resource name rather than
    // the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
