/*
 * Binds the add_playlist_layout layout: a LinearLayout root holding a RecyclerView. inflate builds
 * the root and passes it to bind, which finds rvAddTo by id or throws NullPointerException naming
 * that id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * The constructor is private, so bind is the only place instances are made.
 */
public final class AddPlaylistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by bind and never null in a built binding.
   */
  @NonNull
  public final RecyclerView rvAddTo;

  private AddPlaylistLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAddTo) {
    this.rootView = rootView;
    this.rvAddTo = rvAddTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPlaylistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; attaching is done below so the root
    // itself is bound.
    View root = inflater.inflate(R.layout.add_playlist_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlaylistLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id" for the error below.
    int id;
    // The break on a missing view jumps past the return to the error, with id still set.
    missingId: {
      id = R.id.rvAddTo;
      RecyclerView rvAddTo = ViewBindings.findChildViewById(rootView, id);
      if (rvAddTo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AddPlaylistLayoutBinding((LinearLayout) rootView, rvAddTo);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
