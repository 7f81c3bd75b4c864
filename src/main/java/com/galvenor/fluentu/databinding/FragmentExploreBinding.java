/*
 * Binds the explore screen layout, a FrameLayout root holding one vertical recycler view, to typed
 * fields. inflate builds the layout and hands its root to bind, which requires the rvExplore child
 * and throws with its name if it is absent.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.VerticalRecyclerView;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalRecyclerView rvExplore;

  private FragmentExploreBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalRecyclerView rvExplore) {
    this.rootView = rootView;
    this.rvExplore = rvExplore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps root as the layout's own
    // top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required view, so id can only be R.id.rvExplore when the exception path
      // runs.
      id = R.id.rvExplore;
      VerticalRecyclerView rvExplore = ViewBindings.findChildViewById(rootView, id);
      if (rvExplore == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a FrameLayout fails
      // here with ClassCastException.
      return new FragmentExploreBinding((FrameLayout) rootView, rvExplore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
