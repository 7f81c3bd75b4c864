/*
 * Binds the fragment_view_pager_browse layout, whose CoordinatorLayout root is also exposed as
 * clMain. Its one looked-up child is an included layout, wrapped in a TabViewBinding. inflate
 * builds the layout and passes the root to bind, which throws if the tab view id is missing.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class FragmentViewPagerBrowseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final TabViewBinding tabView;

  private FragmentViewPagerBrowseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clMain, @NonNull TabViewBinding tabView) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_view_pager_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerBrowseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root carries this id, so it is cast rather than searched. A root of another type fails
      // here with a ClassCastException.
      CoordinatorLayout clMain = (CoordinatorLayout) rootView;

      id = R.id.tabView;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }
      // The found view is wrapped by TabViewBinding.bind. Any exception thrown there propagates
      // out of this method.
      TabViewBinding binding_tabView = TabViewBinding.bind(tabView);

      return new FragmentViewPagerBrowseBinding((CoordinatorLayout) rootView, clMain,
          binding_tabView);
    }
    // Only a missing tab view reaches this line, so id is always R.id.tabView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
