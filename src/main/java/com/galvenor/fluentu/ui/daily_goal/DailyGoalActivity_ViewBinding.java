/*
 * Connects a DailyGoalActivity to its layout. The constructor looks up each required child of the
 * source view by id, stores it in the activity's fields, and attaches a DailyGoalNextClickListener
 * to the tbNext button; unbind reverses all of this. The button is also kept here as a plain View,
 * so its listener can still be removed after the activity's field has been cleared.
 */
package com.galvenor.fluentu.ui.daily_goal;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvenor.fluentu.R;

import app.bindings.ui.listeners.dailygoal.DailyGoalNextClickListener;

public class DailyGoalActivity_ViewBinding implements Unbinder {
  public DailyGoalActivity target;

  public View tbNextView;

  public DailyGoalActivity_ViewBinding(final DailyGoalActivity target, View source) {
    this.target = target;

    View view;
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvDaysCount = Utils.findRequiredViewAsType(source, R.id.tvDaysCount, "field 'tvDaysCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDayStreak = Utils.findRequiredViewAsType(source, R.id.tvDayStreak, "field 'tvDayStreak'", TextView.class);
    target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rvWeek, "field 'rvWeek'", RecyclerView.class);
    target.pbGoalProgress =
        Utils.findRequiredViewAsType(source, R.id.pbGoalProgress, "field 'pbGoalProgress'", ProgressBar.class);
    // The description string is what ButterKnife reports if the id is missing. A lookup that fails
    // here leaves the earlier fields already set on the activity and attaches no listener.
    view = Utils.findRequiredView(source, R.id.tbNext, "field 'tbNext' and method 'onNextClick'");
    target.tbNext = Utils.castView(view, R.id.tbNext, "field 'tbNext'", Button.class);
    tbNextView = view;
    view.setOnClickListener(new DailyGoalNextClickListener(this, target));
  }

  @Override
  public void unbind() {
    DailyGoalActivity target = this.target;
    // Clearing target first means a second unbind call fails at this check rather than on the
    // already-nulled tbNextView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;
    target.tvDaysCount = null;
    target.tvTitle = null;
    target.tvDayStreak = null;
    target.rvWeek = null;
    target.pbGoalProgress = null;
    target.tbNext = null;

    tbNextView.setOnClickListener(null);
    tbNextView = null;
  }
}
