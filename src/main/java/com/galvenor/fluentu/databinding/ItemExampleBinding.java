/*
 * Holds direct references to an example row made of a normal-speed play icon, a slow-speed play
 * icon and a caption view, so that callers look each view up only once. Both inflate overloads
 * build the item_example layout and then pass its root to bind. Callers can also hand an existing
 * view straight to bind. bind looks up each required child by id in a fixed order and throws at
 * the first one that is absent, so any binding it returns has all three view fields filled.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;

public final class ItemExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayExample;

  @NonNull
  public final ImageView ivPlayExampleSlow;

  @NonNull
  public final CaptionView tvExample;

  private ItemExampleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayExample,
      @NonNull ImageView ivPlayExampleSlow, @NonNull CaptionView tvExample) {
    this.rootView = rootView;
    this.ivPlayExample = ivPlayExample;
    this.ivPlayExampleSlow = ivPlayExampleSlow;
    this.tvExample = tvExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row gets matching layout params. Attaching is done by hand
    // below so that bind receives the row itself rather than the parent that inflate would return
    // if it attached.
    View root = inflater.inflate(R.layout.item_example, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path after this block. id still holds the last
    // id tried, so the message names the first missing view. For example, if ivPlayExample is
    // found but ivPlayExampleSlow is not, id is R.id.ivPlayExampleSlow when the block is left.
    missingId: {
      id = R.id.ivPlayExample;
      ImageView ivPlayExample = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayExample == null) {
        break missingId;
      }

      id = R.id.ivPlayExampleSlow;
      ImageView ivPlayExampleSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayExampleSlow == null) {
        break missingId;
      }

      id = R.id.tvExample;
      CaptionView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemExampleBinding((LinearLayout) rootView, ivPlayExample, ivPlayExampleSlow,
          tvExample);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
