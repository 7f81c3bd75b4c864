/*
 * Holds a reference to the single header label of a filter list section, inside a LinearLayout
 * root. The inflate overloads build item_filter_header and pass its root to bind. bind finds the
 * label by id and throws if the layout does not contain it.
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

public final class ItemFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFilterHeader;

  private ItemFilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFilterHeader) {
    this.rootView = rootView;
    this.tvFilterHeader = tvFilterHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated unattached so that bind receives the header root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_filter_header, parent, false);
    // Attaching requires a non-null parent; a null parent with true throws a NullPointerException
    // in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the break path is taken only when tv_filter_header is missing.
    // id then names that view in the error.
    missingId: {
      id = R.id.tv_filter_header;
      TextView tvFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemFilterHeaderBinding((LinearLayout) rootView, tvFilterHeader);
    }
    // The numeric id is turned into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
