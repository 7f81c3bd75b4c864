/*
 * Wraps the activity_select_daily_goal layout in one object that holds its views. inflate expands
 * the layout and passes its root to bind. bind looks up a RecyclerView, a toolbar container and a
 * title TextView by id and keeps them in final fields. bind can also be called on its own with a
 * root inflated elsewhere. If any lookup finds nothing, bind throws a NullPointerException naming
 * that id, so a returned object always holds all three views.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivitySelectDailyGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDailyGoal;

  @NonNull
  public final ToolbarSignBinding toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectDailyGoalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDailyGoal, @NonNull ToolbarSignBinding toolbarLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvDailyGoal = rvDailyGoal;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the root by hand means the method returns the
    // layout root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_daily_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDailyGoalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.rvDailyGoal;
      RecyclerView rvDailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyGoal == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is a nested layout, so its root is wrapped in its own binding rather than
      // stored as a plain View.
      ToolbarSignBinding binding_toolbarLayout = ToolbarSignBinding.bind(toolbarLayout);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySelectDailyGoalBinding((LinearLayout) rootView, rvDailyGoal,
          binding_toolbarLayout, tvTitle);
    }
    // id still holds the id of the lookup that failed, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
