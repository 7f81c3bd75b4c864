/*
 * Gives typed access to the activity_start_host screen: a ViewPager with its CirclePageIndicator,
 * a floating action button, a sign-up button, a login row, a skip-or-done label and a plain
 * vCurved view under a CoordinatorLayout root. inflate turns the layout resource into a tree and
 * hands its root to bind. bind looks up the seven required views in a fixed order and builds the
 * binding only if all exist, otherwise it throws with the resource name of the first missing id.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.ViewPagerIndicator.CirclePageIndicator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityStartHostBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout's top element must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button bSignUp;

  @NonNull
  public final CirclePageIndicator cpiPages;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvSkipOrDone;

  /**
   * Kept as a plain View, so no view class is required for vCurved beyond View itself.
   */
  @NonNull
  public final View vCurved;

  private ActivityStartHostBinding(@NonNull CoordinatorLayout rootView, @NonNull Button bSignUp,
      @NonNull CirclePageIndicator cpiPages, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout llLogin, @NonNull ViewPager pager, @NonNull TextView tvSkipOrDone,
      @NonNull View vCurved) {
    this.rootView = rootView;
    this.bSignUp = bSignUp;
    this.cpiPages = cpiPages;
    this.fab = fab;
    this.llLogin = llLogin;
    this.pager = pager;
    this.tvSkipOrDone = tvSkipOrDone;
    this.vCurved = vCurved;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_start_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If pager and vCurved are both missing, the search breaks at pager and only that id reaches
    // the message.
    missingId: {
      id = R.id.bSignUp;
      Button bSignUp = ViewBindings.findChildViewById(rootView, id);
      if (bSignUp == null) {
        break missingId;
      }

      id = R.id.cpiPages;
      // The indicator's class comes from the project, so a view with this id of any other class
      // fails with ClassCastException, not the missing-view error.
      CirclePageIndicator cpiPages = ViewBindings.findChildViewById(rootView, id);
      if (cpiPages == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvSkipOrDone;
      TextView tvSkipOrDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipOrDone == null) {
        break missingId;
      }

      id = R.id.vCurved;
      View vCurved = ViewBindings.findChildViewById(rootView, id);
      if (vCurved == null) {
        break missingId;
      }

      // Every lookup above succeeded when this line runs, so no field is null.
      return new ActivityStartHostBinding((CoordinatorLayout) rootView, bSignUp, cpiPages, fab,
          llLogin, pager, tvSkipOrDone, vCurved);
    }
    // Converts id into a name such as package:id/pager for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
