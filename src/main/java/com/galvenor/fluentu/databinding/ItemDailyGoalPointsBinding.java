/*
 * Binds the item_daily_goal_points layout, a CardView holding three text views, to typed fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind finds tvDesc,
 * tvFrequency and tvPoints by id in that order and throws, naming the id, at the first one that is
 * absent.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemDailyGoalPointsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to CardView, so passing any other kind of root throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvPoints;

  private ItemDailyGoalPointsBinding(@NonNull CardView rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvFrequency, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvFrequency = tvFrequency;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyGoalPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyGoalPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the card itself. It is added to parent
    // below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_daily_goal_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyGoalPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out here with id set to its id. For example, without tvFrequency, id
    // is R.id.tvFrequency and tvPoints is never looked up.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded.
      return new ItemDailyGoalPointsBinding((CardView) rootView, tvDesc, tvFrequency, tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
