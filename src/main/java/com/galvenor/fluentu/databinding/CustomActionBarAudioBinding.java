/*
 * Binds the custom_action_bar_audio layout: a RelativeLayout root holding two FrameLayouts and two
 * ImageViews, with the root also exposed as rlActionBar. The inflate overloads inflate the layout,
 * attach it if asked, then call bind. bind finds the four children by id in a fixed order and
 * throws NullPointerException naming the first one missing; rlActionBar needs no lookup, since it
 * is the root itself.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class CustomActionBarAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBackArrow;

  @NonNull
  public final FrameLayout flSubtitles;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivSubtitles;

  /**
   * Holds the same object as rootView, since the root of the layout is this action bar.
   */
  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Stores the references without checks; bind has already rejected any missing child.
   */
  private CustomActionBarAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBackArrow, @NonNull FrameLayout flSubtitles,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivSubtitles,
      @NonNull RelativeLayout rlActionBar) {
    this.rootView = rootView;
    this.flBackArrow = flBackArrow;
    this.flSubtitles = flSubtitles;
    this.ivBackArrow = ivBackArrow;
    this.ivSubtitles = ivSubtitles;
    this.rlActionBar = rlActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams; attaching is done below so the root itself
    // is bound.
    View root = inflater.inflate(R.layout.custom_action_bar_audio, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarAudioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    // A missing view breaks out here, leaving its id for the error below.
    missingId: {
      // Checked first, so with flBackArrow and ivSubtitles both missing only flBackArrow is named.
      id = R.id.flBackArrow;
      FrameLayout flBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (flBackArrow == null) {
        break missingId;
      }

      id = R.id.flSubtitles;
      FrameLayout flSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (flSubtitles == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ivSubtitles;
      ImageView ivSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitles == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it cannot be missing; the cast fails only if
      // the root is not a RelativeLayout.
      RelativeLayout rlActionBar = (RelativeLayout) rootView;

      return new CustomActionBarAudioBinding((RelativeLayout) rootView, flBackArrow, flSubtitles,
          ivBackArrow, ivSubtitles, rlActionBar);
    }
    // Reached only through a break; the resource name shows which of the four ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
