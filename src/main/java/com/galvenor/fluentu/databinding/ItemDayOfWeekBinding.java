/*
 * Binds the item_day_of_week layout, a LinearLayout with an ImageView ivGoalState and a TextView
 * tvDay. inflate creates the layout and delegates to bind. bind looks both children up by id and
 * builds the binding, or throws naming the first id it could not find.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemDayOfWeekBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoalState;

  @NonNull
  public final TextView tvDay;

  private ItemDayOfWeekBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoalState,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivGoalState = ivGoalState;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not parent. Attaching is done
    // by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_day_of_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayOfWeekBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is ivGoalState then tvDay. If both are missing, only ivGoalState is named in
    // the exception, since the first break skips the second lookup.
    missingId: {
      id = R.id.ivGoalState;
      ImageView ivGoalState = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalState == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemDayOfWeekBinding((LinearLayout) rootView, ivGoalState, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
