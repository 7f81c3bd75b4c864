/*
 * Gives typed access to the item_lang_select_title layout, a LinearLayout root with one TextView,
 * tvLangTitle. Inflation and binding are split, so a view inflated elsewhere can also be wrapped
 * through bind.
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

public final class ItemLangSelectTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLangTitle;

  private ItemLangSelectTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLangTitle) {
    this.rootView = rootView;
    this.tvLangTitle = tvLangTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLangSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root takes no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLangSelectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lang_select_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLangSelectTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still set, so the code after the block can name the
    // missing view.
    missingId: {
      id = R.id.tvLangTitle;
      TextView tvLangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLangTitle == null) {
        break missingId;
      }

      return new ItemLangSelectTitleBinding((LinearLayout) rootView, tvLangTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
