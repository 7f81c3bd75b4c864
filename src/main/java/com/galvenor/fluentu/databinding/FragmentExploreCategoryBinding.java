/*
 * Binds the category browse layout, rooted at a CoordinatorLayout, to typed fields: tabs, a radio
 * group with three filter buttons, a progress bar, a swipe-to-refresh list, an animated image, a
 * tooltip anchor and an empty-view stub. Instances come from inflate, which hands the inflated
 * root to bind, or from bind directly. bind looks up eleven children by ID in declaration order
 * and throws on the first missing one with its resource name. clMain is the root itself.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentExploreCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, since bind passes the root, cast to CoordinatorLayout, for both.
   */
  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final ImageView ivAnimate;

  @NonNull
  public final ContentLoadingProgressBar pbBrowse;

  @NonNull
  public final SwipeRefreshLayout rLSwipe;

  /**
   * Each radio button is found by its own ID, separately from the rgBrowse lookup, so each must
   * carry an ID in the layout.
   */
  @NonNull
  public final RadioButton rbLearned;

  @NonNull
  public final RadioButton rbLearning;

  @NonNull
  public final RadioButton rbReviewing;

  @NonNull
  public final RadioGroup rgBrowse;

  @NonNull
  public final RecyclerViewWithEmptyView rvBrowse;

  @NonNull
  public final View tabViewTooltipAnchor;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewStub vsEmptyView;

  private FragmentExploreCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clMain, @NonNull ImageView ivAnimate,
      @NonNull ContentLoadingProgressBar pbBrowse, @NonNull SwipeRefreshLayout rLSwipe,
      @NonNull RadioButton rbLearned, @NonNull RadioButton rbLearning,
      @NonNull RadioButton rbReviewing, @NonNull RadioGroup rgBrowse,
      @NonNull RecyclerViewWithEmptyView rvBrowse, @NonNull View tabViewTooltipAnchor,
      @NonNull TabLayout tabs, @NonNull ViewStub vsEmptyView) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivAnimate = ivAnimate;
    this.pbBrowse = pbBrowse;
    this.rLSwipe = rLSwipe;
    this.rbLearned = rbLearned;
    this.rbLearning = rbLearning;
    this.rbReviewing = rbReviewing;
    this.rgBrowse = rgBrowse;
    this.rvBrowse = rvBrowse;
    this.tabViewTooltipAnchor = tabViewTooltipAnchor;
    this.tabs = tabs;
    this.vsEmptyView = vsEmptyView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own CoordinatorLayout for bind's cast; the parent
    // is added to by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_explore_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Every step first writes its ID to id. For example, if tabs is absent, the nine lookups
    // before it succeed, the break leaves id equal to R.id.tabs, and vsEmptyView is never
    // searched.
    missingId: {
      // Cast, not searched: a root of another type throws ClassCastException before any ID is
      // checked.
      CoordinatorLayout clMain = (CoordinatorLayout) rootView;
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
      SwipeRefreshLayout rLSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rLSwipe == null) {
        break missingId;
      }

      id = R.id.rbLearned;
      RadioButton rbLearned = ViewBindings.findChildViewById(rootView, id);
      if (rbLearned == null) {
        break missingId;
      }

      id = R.id.rbLearning;
      RadioButton rbLearning = ViewBindings.findChildViewById(rootView, id);
      if (rbLearning == null) {
        break missingId;
      }

      id = R.id.rbReviewing;
      RadioButton rbReviewing = ViewBindings.findChildViewById(rootView, id);
      if (rbReviewing == null) {
        break missingId;
      }

      id = R.id.rgBrowse;
      RadioGroup rgBrowse = ViewBindings.findChildViewById(rootView, id);
      if (rgBrowse == null) {
        break missingId;
      }

      id = R.id.rvBrowse;
      RecyclerViewWithEmptyView rvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowse == null) {
        break missingId;
      }

      id = R.id.tabViewTooltipAnchor;
      View tabViewTooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tabViewTooltipAnchor == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vsEmptyView;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views, so no field of the new object is
      // null.
      return new FragmentExploreCategoryBinding((CoordinatorLayout) rootView, clMain, ivAnimate,
          pbBrowse, rLSwipe, rbLearned, rbLearning, rbReviewing, rgBrowse, rvBrowse, tabViewTooltipAnchor, tabs,
          vsEmptyView);
    }
    // Turns the ID left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
