/*
 * Holds direct references to the views of the activity_achievements layout so callers need no
 * repeated lookups. Instances come from inflate, which builds the layout and hands its root to
 * bind, or from calling bind on a root that is already inflated. bind looks up every required
 * child id in a fixed order. It either returns a binding whose fields are all final and non-null,
 * or throws naming the first id it could not find. The root must be a LinearLayout, which getRoot
 * returns.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;

public final class ActivityAchievementsBinding implements ViewBinding {
  /**
   * The inflated layout root itself; it is private and reached only through getRoot, while the
   * child views below are public final fields set once by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final ImageView ivCoinsFreeze;

  @NonNull
  public final ImageView ivFreeze;

  @NonNull
  public final SimpleDraweeView ivUser;

  @NonNull
  public final LinearLayout llActivateFreeze;

  @NonNull
  public final LinearLayout llActivatedFreeze;

  @NonNull
  public final ProgressBar pbGoalProgress;

  @NonNull
  public final RelativeLayout rlFreeze;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tvBestStreak;

  @NonNull
  public final TextView tvBestStreakCount;

  @NonNull
  public final TextView tvCaptions;

  @NonNull
  public final TextView tvCaptionsTitle;

  @NonNull
  public final TextView tvDailyGoal;

  @NonNull
  public final TextView tvDayStreak;

  @NonNull
  public final TextView tvDaysCount;

  @NonNull
  public final TextView tvEditGoal;

  @NonNull
  public final TextView tvFreezeCost;

  @NonNull
  public final TextView tvFreezeDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsTitle;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final TextView tvWordsTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private so that instances come only from bind, which calls this only after every lookup
   * returned non-null; the constructor itself stores the references without checking them.
   */
  private ActivityAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCoins,
      @NonNull ImageView ivCoinsFreeze, @NonNull ImageView ivFreeze,
      @NonNull SimpleDraweeView ivUser, @NonNull LinearLayout llActivateFreeze,
      @NonNull LinearLayout llActivatedFreeze, @NonNull ProgressBar pbGoalProgress,
      @NonNull RelativeLayout rlFreeze, @NonNull RecyclerView rvWeek,
      @NonNull TextView tvBestStreak, @NonNull TextView tvBestStreakCount,
      @NonNull TextView tvCaptions, @NonNull TextView tvCaptionsTitle, @NonNull TextView tvDailyGoal,
      @NonNull TextView tvDayStreak, @NonNull TextView tvDaysCount, @NonNull TextView tvEditGoal,
      @NonNull TextView tvFreezeCost, @NonNull TextView tvFreezeDesc, @NonNull TextView tvName,
      @NonNull TextView tvPoints, @NonNull TextView tvPointsTitle, @NonNull TextView tvWords,
      @NonNull TextView tvWordsTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.container = container;
    this.ivCoins = ivCoins;
    this.ivCoinsFreeze = ivCoinsFreeze;
    this.ivFreeze = ivFreeze;
    this.ivUser = ivUser;
    this.llActivateFreeze = llActivateFreeze;
    this.llActivatedFreeze = llActivatedFreeze;
    this.pbGoalProgress = pbGoalProgress;
    this.rlFreeze = rlFreeze;
    this.rvWeek = rvWeek;
    this.tvBestStreak = tvBestStreak;
    this.tvBestStreakCount = tvBestStreakCount;
    this.tvCaptions = tvCaptions;
    this.tvCaptionsTitle = tvCaptionsTitle;
    this.tvDailyGoal = tvDailyGoal;
    this.tvDayStreak = tvDayStreak;
    this.tvDaysCount = tvDaysCount;
    this.tvEditGoal = tvEditGoal;
    this.tvFreezeCost = tvFreezeCost;
    this.tvFreezeDesc = tvFreezeDesc;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPointsTitle = tvPointsTitle;
    this.tvWords = tvWords;
    this.tvWordsTitle = tvWordsTitle;
    this.vDivider = vDivider;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the same root object that bind cast and
   * stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * parameters until the view is later added to a parent.
   */
  @NonNull
  public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it; when
   * false, the parent, if given, only supplies layout parameters.
   */
  @NonNull
  public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which bind needs because it casts that view to LinearLayout; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view that already holds this layout. Each child is searched for among
   * the descendants of rootView; the first id not found ends the search, and the views found
   * before it are discarded.
   */
  @NonNull
  public static ActivityAchievementsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up when a break happens, so the code after the block names exactly
    // the view that was missing.
    int id;
    // Labelled block used as a forward jump: any break leaves it and falls through to the throw,
    // while success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; for example, if both tvName and tvWords are absent, the error names tvName.
      id = R.id.container;
      // findChildViewById is generic and takes ConstraintLayout from the assignment, so a view
      // with this id but of another class fails with ClassCastException rather than reaching the
      // null check.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivCoins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.ivCoinsFreeze;
      ImageView ivCoinsFreeze = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsFreeze == null) {
        break missingId;
      }

      id = R.id.ivFreeze;
      ImageView ivFreeze = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeze == null) {
        break missingId;
      }

      id = R.id.ivUser;
      SimpleDraweeView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llActivateFreeze;
      LinearLayout llActivateFreeze = ViewBindings.findChildViewById(rootView, id);
      if (llActivateFreeze == null) {
        break missingId;
      }

      id = R.id.llActivatedFreeze;
      LinearLayout llActivatedFreeze = ViewBindings.findChildViewById(rootView, id);
      if (llActivatedFreeze == null) {
        break missingId;
      }

      id = R.id.pbGoalProgress;
      ProgressBar pbGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbGoalProgress == null) {
        break missingId;
      }

      id = R.id.rlFreeze;
      RelativeLayout rlFreeze = ViewBindings.findChildViewById(rootView, id);
      if (rlFreeze == null) {
        break missingId;
      }

      id = R.id.rvWeek;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tvBestStreak;
      TextView tvBestStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvBestStreak == null) {
        break missingId;
      }

      id = R.id.tvBestStreakCount;
      TextView tvBestStreakCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBestStreakCount == null) {
        break missingId;
      }

      id = R.id.tvCaptions;
      TextView tvCaptions = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptions == null) {
        break missingId;
      }

      id = R.id.tvCaptionsTitle;
      TextView tvCaptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionsTitle == null) {
        break missingId;
      }

      id = R.id.tvDailyGoal;
      TextView tvDailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyGoal == null) {
        break missingId;
      }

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

      id = R.id.tvEditGoal;
      TextView tvEditGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGoal == null) {
        break missingId;
      }

      id = R.id.tvFreezeCost;
      TextView tvFreezeCost = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeCost == null) {
        break missingId;
      }

      id = R.id.tvFreezeDesc;
      TextView tvFreezeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsTitle;
      TextView tvPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTitle == null) {
        break missingId;
      }

      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.tvWordsTitle;
      TextView tvWordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // Bound as a plain View, so a view of any class with the vDivider id satisfies this lookup.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast of rootView to LinearLayout
      // throws ClassCastException if bind is given a root of another type.
      return new ActivityAchievementsBinding((LinearLayout) rootView, container, ivCoins,
          ivCoinsFreeze, ivFreeze, ivUser, llActivateFreeze, llActivatedFreeze, pbGoalProgress,
          rlFreeze, rvWeek, tvBestStreak, tvBestStreakCount, tvCaptions, tvCaptionsTitle,
          tvDailyGoal, tvDayStreak, tvDaysCount, tvEditGoal, tvFreezeCost, tvFreezeDesc, tvName,
          tvPoints, tvPointsTitle, tvWords, tvWordsTitle, vDivider);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, for example
    // one ending in id/tvName, so the message is readable; it would itself throw if these
    // resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
