/*
 * Gives typed access to the item_my_content layout: a CardView root, two ImageViews, a
 * LinearLayout and a title TextView. The root is exposed twice, through getRoot and as
 * cardviewMyContent, while the other four views are found beneath it in bind. bind either returns
 * a binding with every field set or throws, naming the first view it could not find.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemMyContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardviewMyContent;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ImageView ivMyContent;

  @NonNull
  public final LinearLayout llMyContent;

  @NonNull
  public final TextView tvMyContentTitle;

  private ItemMyContentBinding(@NonNull CardView rootView, @NonNull CardView cardviewMyContent,
      @NonNull ImageView ivItemIcon, @NonNull ImageView ivMyContent,
      @NonNull LinearLayout llMyContent, @NonNull TextView tvMyContentTitle) {
    this.rootView = rootView;
    this.cardviewMyContent = cardviewMyContent;
    this.ivItemIcon = ivItemIcon;
    this.ivMyContent = ivMyContent;
    this.llMyContent = llMyContent;
    this.tvMyContentTitle = tvMyContentTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the CardView root and not parent; the optional
    // addView then attaches it.
    View root = inflater.inflate(R.layout.item_my_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so it cannot be missing and sets no id.
      // A non-CardView root throws ClassCastException here, before any lookup.
      CardView cardviewMyContent = (CardView) rootView;

      // The four lookups run in declaration order, and the first null stops the rest, so if both
      // ivItemIcon and tvMyContentTitle are absent, only ivItemIcon is reported.
      id = R.id.ivItemIcon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.ivMyContent;
      ImageView ivMyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMyContent == null) {
        break missingId;
      }

      id = R.id.llMyContent;
      LinearLayout llMyContent = ViewBindings.findChildViewById(rootView, id);
      if (llMyContent == null) {
        break missingId;
      }

      id = R.id.tvMyContentTitle;
      TextView tvMyContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyContentTitle == null) {
        break missingId;
      }

      return new ItemMyContentBinding((CardView) rootView, cardviewMyContent, ivItemIcon, ivMyContent,
          llMyContent, tvMyContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
