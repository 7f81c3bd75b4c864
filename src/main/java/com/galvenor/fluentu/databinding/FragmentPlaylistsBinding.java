/*
 * Binds the fragment_playlists layout: a LinearLayout root that is also exposed as clMain, a
 * SwipeRefreshLayout, a RecyclerViewWithEmptyView and a ViewStub. inflate builds the layout and
 * passes its root to bind. bind requires all three children and throws on the first one missing.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

public final class FragmentPlaylistsBinding implements ViewBinding {
  /**
   * This holds the same instance as clMain, since bind derives both from the root passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final SwipeRefreshLayout rLSwipe;

  @NonNull
  public final RecyclerViewWithEmptyView rvPlaylists;

  @NonNull
  public final ViewStub vsEmptyView;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which
   * guarantees non-null fields.
   */
  private FragmentPlaylistsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMain,
      @NonNull SwipeRefreshLayout rLSwipe, @NonNull RecyclerViewWithEmptyView rvPlaylists,
      @NonNull ViewStub vsEmptyView) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.rLSwipe = rLSwipe;
    this.rvPlaylists = rvPlaylists;
    this.vsEmptyView = vsEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params. Attaching is
    // then done explicitly, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is on the root view, so the root is cast instead of searched. This cast also fails
      // for a root of another type.
      LinearLayout clMain = (LinearLayout) rootView;

      id = R.id.rLSwipe;
      SwipeRefreshLayout rLSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rLSwipe == null) {
        break missingId;
      }

      id = R.id.rvPlaylists;
      RecyclerViewWithEmptyView rvPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylists == null) {
        break missingId;
      }

      id = R.id.vsEmptyView;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      // The two LinearLayout arguments are the same object passed twice.
      return new FragmentPlaylistsBinding((LinearLayout) rootView, clMain, rLSwipe, rvPlaylists,
          vsEmptyView);
    }
    // The break leaves id at the id that failed. That id is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
