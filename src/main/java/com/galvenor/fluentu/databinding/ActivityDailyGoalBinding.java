/*
 * Binds the activity_daily_goal layout, rooted in a LinearLayout, to twenty final references. One
 * of them is a nested binding for an included toolbar. inflate inflates the layout resource and
 * forwards the root to bind. bind resolves each id below the root in sequence, stops at the first
 * absent one and throws with its resource name. The toolbar is found as a plain View and handed to
 * ToolbarShadowBinding.bind, whose result is stored in toolbarLayout before the remaining lookups
 * continue. Every view, including both members of each pair whose names differ only by a Low
 * suffix, is required.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

public final class ActivityDailyGoalBinding implements ViewBinding {
  /**
   * None of the public fields is the root, so it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextLowPrior;

  @NonNull
  public final Button btnWatchMore;

  @NonNull
  public final FrameLayout lltbNext;

  @NonNull
  public final FrameLayout lltbNextWatch;

  @NonNull
  public final LinearLayout lltbWatchNextContent;

  @NonNull
  public final LinearLayout lltbWatchNextContentLow;

  @NonNull
  public final TextView orWatchNe;

  @NonNull
  public final ProgressBar pbGoalProgress;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final SimpleDraweeView sdvWatchNextContent;

  @NonNull
  public final SimpleDraweeView sdvWatchNextContentLow;

  @NonNull
  public final Button tbNext;

  @NonNull
  public final Button tbNextWatch;

  /**
   * Holds a ToolbarShadowBinding rather than a View. Callers reach the toolbar's inner views
   * through that binding's own fields.
   */
  @NonNull
  public final ToolbarShadowBinding toolbarLayout;

  @NonNull
  public final TextView tvDayStreak;

  @NonNull
  public final TextView tvDaysCount;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchNextContent;

  @NonNull
  public final TextView tvWatchNextContentLow;

  /**
   * The constructor takes twenty-one arguments in field order, with the root first. Only bind
   * supplies them, after every lookup has succeeded.
   */
  private ActivityDailyGoalBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextLowPrior,
      @NonNull Button btnWatchMore, @NonNull FrameLayout lltbNext,
      @NonNull FrameLayout lltbNextWatch, @NonNull LinearLayout lltbWatchNextContent,
      @NonNull LinearLayout lltbWatchNextContentLow, @NonNull TextView orWatchNe,
      @NonNull ProgressBar pbGoalProgress, @NonNull RecyclerView rvWeek,
      @NonNull SimpleDraweeView sdvWatchNextContent, @NonNull SimpleDraweeView sdvWatchNextContentLow,
      @NonNull Button tbNext, @NonNull Button tbNextWatch, @NonNull ToolbarShadowBinding toolbarLayout,
      @NonNull TextView tvDayStreak, @NonNull TextView tvDaysCount, @NonNull TextView tvResult,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchNextContent,
      @NonNull TextView tvWatchNextContentLow) {
    this.rootView = rootView;
    this.btnNextLowPrior = btnNextLowPrior;
    this.btnWatchMore = btnWatchMore;
    this.lltbNext = lltbNext;
    this.lltbNextWatch = lltbNextWatch;
    this.lltbWatchNextContent = lltbWatchNextContent;
    this.lltbWatchNextContentLow = lltbWatchNextContentLow;
    this.orWatchNe = orWatchNe;
    this.pbGoalProgress = pbGoalProgress;
    this.rvWeek = rvWeek;
    this.sdvWatchNextContent = sdvWatchNextContent;
    this.sdvWatchNextContentLow = sdvWatchNextContentLow;
    this.tbNext = tbNext;
    this.tbNextWatch = tbNextWatch;
    this.toolbarLayout = toolbarLayout;
    this.tvDayStreak = tvDayStreak;
    this.tvDaysCount = tvDaysCount;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.tvWatchNextContent = tvWatchNextContent;
    this.tvWatchNextContentLow = tvWatchNextContentLow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received. It is not attached anywhere unless inflate was
    // told to attach it.
    return rootView;
  }

  @NonNull
  public static ActivityDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_daily_goal, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyGoalBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Ids are tried in field order. If more than one view is absent, only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.btnNextLowPrior;
      Button btnNextLowPrior = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLowPrior == null) {
        break missingId;
      }

      id = R.id.btnWatchMore;
      Button btnWatchMore = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchMore == null) {
        break missingId;
      }

      id = R.id.lltbNext;
      FrameLayout lltbNext = ViewBindings.findChildViewById(rootView, id);
      if (lltbNext == null) {
        break missingId;
      }

      id = R.id.lltbNextWatch;
      FrameLayout lltbNextWatch = ViewBindings.findChildViewById(rootView, id);
      if (lltbNextWatch == null) {
        break missingId;
      }

      id = R.id.lltbWatchNextContent;
      LinearLayout lltbWatchNextContent = ViewBindings.findChildViewById(rootView, id);
      if (lltbWatchNextContent == null) {
        break missingId;
      }

      id = R.id.lltbWatchNextContentLow;
      LinearLayout lltbWatchNextContentLow = ViewBindings.findChildViewById(rootView, id);
      if (lltbWatchNextContentLow == null) {
        break missingId;
      }

      // The resource id is or_watch_ne while the field is orWatchNe, so a missing view here is
      // reported under or_watch_ne.
      id = R.id.or_watch_ne;
      TextView orWatchNe = ViewBindings.findChildViewById(rootView, id);
      if (orWatchNe == null) {
        break missingId;
      }

      id = R.id.pbGoalProgress;
      ProgressBar pbGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbGoalProgress == null) {
        break missingId;
      }

      id = R.id.rvWeek;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.sdvWatchNextContent;
      SimpleDraweeView sdvWatchNextContent = ViewBindings.findChildViewById(rootView, id);
      if (sdvWatchNextContent == null) {
        break missingId;
      }

      id = R.id.sdvWatchNextContentLow;
      SimpleDraweeView sdvWatchNextContentLow = ViewBindings.findChildViewById(rootView, id);
      if (sdvWatchNextContentLow == null) {
        break missingId;
      }

      id = R.id.tbNext;
      Button tbNext = ViewBindings.findChildViewById(rootView, id);
      if (tbNext == null) {
        break missingId;
      }

      id = R.id.tbNextWatch;
      Button tbNextWatch = ViewBindings.findChildViewById(rootView, id);
      if (tbNextWatch == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The view is taken as a plain View with no class cast, because only
      // ToolbarShadowBinding.bind interprets it.
      View toolbar_layout = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_layout == null) {
        break missingId;
      }
      // Any exception from ToolbarShadowBinding.bind is not caught here and leaves this method
      // directly, bypassing the missing-id report below. Lookups resume only after this call
      // returns.
      ToolbarShadowBinding toolbarLayout = ToolbarShadowBinding.bind(toolbar_layout);

      id = R.id.tvDayStreak;
      TextView tvDayStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStreak == null) {
        break missingId;
      }

      id = R.id.tvDaysCount;
      TextView tvDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysCount == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchNextContent;
      TextView tvWatchNextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNextContent == null) {
        break missingId;
      }

      id = R.id.tvWatchNextContentLow;
      TextView tvWatchNextContentLow = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNextContentLow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup and the toolbar binding
      // have succeeded.
      return new ActivityDailyGoalBinding((LinearLayout) rootView, btnNextLowPrior, btnWatchMore,
          lltbNext, lltbNextWatch, lltbWatchNextContent, lltbWatchNextContentLow, orWatchNe,
          pbGoalProgress, rvWeek, sdvWatchNextContent, sdvWatchNextContentLow, tbNext, tbNextWatch,
          toolbarLayout, tvDayStreak, tvDaysCount, tvResult, tvTitle, tvWatchNextContent,
          tvWatchNextContentLow);
    }
    // Only the earliest absent view in lookup order is named. After it is added to the layout, the
    // next run may report another missing view further down the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
