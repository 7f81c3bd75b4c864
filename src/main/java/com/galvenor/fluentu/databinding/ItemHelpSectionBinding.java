/*
 * Gives typed access to the item_help_section layout: its LinearLayout root and one title
 * TextView. Both inflate overloads end in bind, which looks the child up once and throws if it is
 * missing, so each binding holds non-null views.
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

public final class ItemHelpSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelpItemTitle;

  private ItemHelpSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHelpItemTitle) {
    this.rootView = rootView;
    this.tvHelpItemTitle = tvHelpItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself rather than parent, while parent still
    // supplies layout params. Attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_help_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvHelpItemTitle;
      TextView tvHelpItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpItemTitle == null) {
        break missingId;
      }

      return new ItemHelpSectionBinding((LinearLayout) rootView, tvHelpItemTitle);
    }
    // Reached only by a break, with id holding the ID that was not found; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
