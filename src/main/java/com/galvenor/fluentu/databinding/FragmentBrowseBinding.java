/*
 * Binds the fragment_browse layout. Its RelativeLayout root contains an image view, a
 * content-loading progress bar, a swipe-refresh container, a list view and a ViewStub. The inflate
 * overloads produce the view tree and defer to bind. bind locates each child by id in declaration
 * order and builds the binding only when all five are found; the first absent one aborts with a
 * NullPointerException naming it.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

public final class FragmentBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout as rootView, taken by a cast in bind, so getRoot() and clMain are
   * interchangeable.
   */
  @NonNull
  public final RelativeLayout clMain;

  @NonNull
  public final ImageView ivAnimate;

  @NonNull
  public final ContentLoadingProgressBar pbBrowse;

  @NonNull
  public final SwipeRefreshLayout rLSwipe;

  @NonNull
  public final RecyclerViewWithEmptyView rvBrowse;

  @NonNull
  public final ViewStub vsEmptyView;

  private FragmentBrowseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clMain,
      @NonNull ImageView ivAnimate, @NonNull ContentLoadingProgressBar pbBrowse,
      @NonNull SwipeRefreshLayout rLSwipe, @NonNull RecyclerViewWithEmptyView rvBrowse,
      @NonNull ViewStub vsEmptyView) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivAnimate = ivAnimate;
    this.pbBrowse = pbBrowse;
    this.rLSwipe = rLSwipe;
    this.rvBrowse = rvBrowse;
    this.vsEmptyView = vsEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can still supply layout params. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      RelativeLayout clMain = (RelativeLayout) rootView;

      id = R.id.ivAnimate;
      ImageView ivAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimate == null) {
        break missingId;
      }

      id = R.id.pbBrowse;
      ContentLoadingProgressBar pbBrowse = ViewBindings.findChildViewById(rootView, id);
      if (pbBrowse == null) {
        break missingId;
      }

      id = R.id.rLSwipe;
      // Found even when nested, since findChildViewById searches the root's descendants, not just
      // its direct children.
      SwipeRefreshLayout rLSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rLSwipe == null) {
        break missingId;
      }

      id = R.id.rvBrowse;
      RecyclerViewWithEmptyView rvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowse == null) {
        break missingId;
      }

      id = R.id.vsEmptyView;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      return new FragmentBrowseBinding((RelativeLayout) rootView, clMain, ivAnimate, pbBrowse,
          rLSwipe, rvBrowse, vsEmptyView);
    }
    // getResourceName returns the package:type/entry form, so a missing rLSwipe yields a message
    // ending in id/rLSwipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
