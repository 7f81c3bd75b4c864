/*
 * Wraps an inflated daily-goal option, a ConstraintLayout with a check ImageView and two
 * TextViews, giving callers typed fields. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up each child by ID and builds the binding only if all three are
 * present. If any is missing, bind throws a NullPointerException naming the first missing ID, so a
 * caller never receives a binding with a null field.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class ItemSelectDailyGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvPoints;

  private ItemSelectDailyGoalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvFrequency, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvFrequency = tvFrequency;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent afterwards; with attachToParent true and
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_select_daily_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDailyGoalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ivCheck, tvFrequency, tvPoints, and the first miss breaks out.
      // For example, if ivCheck is found but tvFrequency is not, the message names tvFrequency and
      // tvPoints is never searched.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.ivCheck);
      if (ivCheck == null) {
        id = R.id.ivCheck;
        break missingId;
      }

      TextView tvFrequency = ViewBindings.findChildViewById(rootView, R.id.tvFrequency);
      if (tvFrequency == null) {
        id = R.id.tvFrequency;
        break missingId;
      }

      TextView tvPoints = ViewBindings.findChildViewById(rootView, R.id.tvPoints);
      if (tvPoints == null) {
        id = R.id.tvPoints;
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would show up as a ClassCastException.
      return new ItemSelectDailyGoalBinding((ConstraintLayout) rootView, ivCheck, tvFrequency,
          tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
