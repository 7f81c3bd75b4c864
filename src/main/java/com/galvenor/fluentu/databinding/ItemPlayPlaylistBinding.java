/*
 * Wraps the item_play_playlist layout, whose root LinearLayout is itself the bPlay view, so the
 * binding needs no child lookups.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvenor.fluentu.R;

public final class ItemPlayPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bPlay;

  private ItemPlayPlaylistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bPlay) {
    this.rootView = rootView;
    this.bPlay = bPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_play_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayPlaylistBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null root
    // fail here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bPlay and rootView are the same object, so getRoot() and bPlay return one view; a root of
    // another type throws ClassCastException here.
    LinearLayout bPlay = (LinearLayout) rootView;

    return new ItemPlayPlaylistBinding((LinearLayout) rootView, bPlay);
  }
}
