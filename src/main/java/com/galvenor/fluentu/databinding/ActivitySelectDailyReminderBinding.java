/*
 * Wraps the activity_select_daily_reminder layout in one object that holds its views. inflate
 * expands the layout and hands the root to bind. bind looks up a button, a TimePicker, a toolbar
 * container and three TextViews by id, then stores them in final fields. Lookups run in a fixed
 * order, and the first missing view stops bind with a NullPointerException naming its id. A
 * returned object therefore never has a null view.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ActivitySelectDailyReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tbNext;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final ToolbarSignBinding toolbarLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectDailyReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button tbNext, @NonNull TimePicker timePicker,
      @NonNull ToolbarSignBinding toolbarLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvRules, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tbNext = tbNext;
    this.timePicker = timePicker;
    this.toolbarLayout = toolbarLayout;
    this.tvDesc = tvDesc;
    this.tvRules = tvRules;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDailyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDailyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the layout itself.
    // Attaching is done here by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_select_daily_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDailyReminderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The ids are checked in the order written below. For example, if both tbNext and tvTitle are
    // absent, the loop stops at tbNext, and the error names tbNext.
    missingId: {
      id = R.id.tbNext;
      Button tbNext = ViewBindings.findChildViewById(rootView, id);
      if (tbNext == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar container is bound through its own nested binding, so its child views are
      // reached through toolbarLayout.
      ToolbarSignBinding binding_toolbarLayout = ToolbarSignBinding.bind(toolbarLayout);

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Any other root type throws
      // ClassCastException even after every lookup has passed.
      return new ActivitySelectDailyReminderBinding((ConstraintLayout) rootView, tbNext, timePicker,
          binding_toolbarLayout, tvDesc, tvRules, tvTitle);
    }
    // id holds the last id assigned before the break, and that is the view that was not found.
    // getResourceName converts it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
