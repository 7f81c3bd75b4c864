/*
 * Binds the views of the activity_cheat_mode_details layout to typed final fields, so callers read
 * each switch and text view without repeated lookups. The two inflate overloads inflate the layout
 * and hand the resulting root to bind. bind looks up every required child by id, casts the root to
 * LinearLayout and builds the instance through the private constructor. Once bind returns, every
 * field holds a non-null view and none is reassigned. If any id is absent, no instance is created
 * and a NullPointerException names the missing view.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

/**
 * Holds references only: it neither reads nor changes switch states, so listeners and checked
 * values are the caller's work.
 */
public final class ActivityCheatModeDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which lets the
   * return type be LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCQ;

  @NonNull
  public final LinearLayout llWQ;

  @NonNull
  public final SwitchCompat sCq;

  @NonNull
  public final SwitchCompat sCq1;

  @NonNull
  public final SwitchCompat sCq2;

  @NonNull
  public final SwitchCompat sCq3;

  @NonNull
  public final SwitchCompat sCq4;

  @NonNull
  public final SwitchCompat sCq5;

  @NonNull
  public final SwitchCompat sCq6;

  @NonNull
  public final SwitchCompat sWc;

  @NonNull
  public final SwitchCompat sWq1;

  @NonNull
  public final SwitchCompat sWq2;

  @NonNull
  public final SwitchCompat sWq3;

  @NonNull
  public final SwitchCompat sWq4;

  @NonNull
  public final SwitchCompat sWq5;

  @NonNull
  public final SwitchCompat sWq6;

  @NonNull
  public final SwitchCompat speakWq;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  /**
   * Private so that instances come only from bind, which has already found each argument before
   * construction.
   */
  private ActivityCheatModeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCQ,
      @NonNull LinearLayout llWQ, @NonNull SwitchCompat sCq, @NonNull SwitchCompat sCq1,
      @NonNull SwitchCompat sCq2, @NonNull SwitchCompat sCq3, @NonNull SwitchCompat sCq4,
      @NonNull SwitchCompat sCq5, @NonNull SwitchCompat sCq6, @NonNull SwitchCompat sWc,
      @NonNull SwitchCompat sWq1, @NonNull SwitchCompat sWq2, @NonNull SwitchCompat sWq3,
      @NonNull SwitchCompat sWq4, @NonNull SwitchCompat sWq5, @NonNull SwitchCompat sWq6,
      @NonNull SwitchCompat speakWq, @NonNull TextView tvDesc, @NonNull TextView tvId,
      @NonNull TextView tvType, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llCQ = llCQ;
    this.llWQ = llWQ;
    this.sCq = sCq;
    this.sCq1 = sCq1;
    this.sCq2 = sCq2;
    this.sCq3 = sCq3;
    this.sCq4 = sCq4;
    this.sCq5 = sCq5;
    this.sCq6 = sCq6;
    this.sWc = sWc;
    this.sWq1 = sWq1;
    this.sWq2 = sWq2;
    this.sWq3 = sWq3;
    this.sWq4 = sWq4;
    this.sWq5 = sWq5;
    this.sWq6 = sWq6;
    this.speakWq = speakWq;
    this.tvDesc = tvDesc;
    this.tvId = tvId;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheatModeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes have nothing to be resolved
    // against; use the three-argument form when the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheatModeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so inflate returns the
    // layout root itself rather than the parent, and bind always receives the LinearLayout root.
    View root = inflater.inflate(R.layout.activity_cheat_mode_details, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since addView is
      // called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheatModeDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Lookups run in a fixed order, so when several views are missing the message names the
    // earliest. For example, if both sCq2 and tvId are absent, id is left at R.id.sCq2.
    missingId: {
      id = R.id.llCQ;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id. The result is assigned to the declared type, so a view of another class under this id
      // fails with ClassCastException.
      LinearLayout llCQ = ViewBindings.findChildViewById(rootView, id);
      if (llCQ == null) {
        break missingId;
      }

      id = R.id.llWQ;
      LinearLayout llWQ = ViewBindings.findChildViewById(rootView, id);
      if (llWQ == null) {
        break missingId;
      }

      id = R.id.sCq;
      SwitchCompat sCq = ViewBindings.findChildViewById(rootView, id);
      if (sCq == null) {
        break missingId;
      }

      id = R.id.sCq1;
      SwitchCompat sCq1 = ViewBindings.findChildViewById(rootView, id);
      if (sCq1 == null) {
        break missingId;
      }

      id = R.id.sCq2;
      SwitchCompat sCq2 = ViewBindings.findChildViewById(rootView, id);
      if (sCq2 == null) {
        break missingId;
      }

      id = R.id.sCq3;
      SwitchCompat sCq3 = ViewBindings.findChildViewById(rootView, id);
      if (sCq3 == null) {
        break missingId;
      }

      id = R.id.sCq4;
      SwitchCompat sCq4 = ViewBindings.findChildViewById(rootView, id);
      if (sCq4 == null) {
        break missingId;
      }

      id = R.id.sCq5;
      SwitchCompat sCq5 = ViewBindings.findChildViewById(rootView, id);
      if (sCq5 == null) {
        break missingId;
      }

      id = R.id.sCq6;
      SwitchCompat sCq6 = ViewBindings.findChildViewById(rootView, id);
      if (sCq6 == null) {
        break missingId;
      }

      id = R.id.sWc;
      SwitchCompat sWc = ViewBindings.findChildViewById(rootView, id);
      if (sWc == null) {
        break missingId;
      }

      id = R.id.sWq1;
      SwitchCompat sWq1 = ViewBindings.findChildViewById(rootView, id);
      if (sWq1 == null) {
        break missingId;
      }

      id = R.id.sWq2;
      SwitchCompat sWq2 = ViewBindings.findChildViewById(rootView, id);
      if (sWq2 == null) {
        break missingId;
      }

      id = R.id.sWq3;
      SwitchCompat sWq3 = ViewBindings.findChildViewById(rootView, id);
      if (sWq3 == null) {
        break missingId;
      }

      id = R.id.sWq4;
      SwitchCompat sWq4 = ViewBindings.findChildViewById(rootView, id);
      if (sWq4 == null) {
        break missingId;
      }

      id = R.id.sWq5;
      SwitchCompat sWq5 = ViewBindings.findChildViewById(rootView, id);
      if (sWq5 == null) {
        break missingId;
      }

      id = R.id.sWq6;
      SwitchCompat sWq6 = ViewBindings.findChildViewById(rootView, id);
      if (sWq6 == null) {
        break missingId;
      }

      id = R.id.speakWq;
      SwitchCompat speakWq = ViewBindings.findChildViewById(rootView, id);
      if (speakWq == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView is cast rather than checked, so binding a view whose root is not a LinearLayout
      // throws ClassCastException after all lookups succeed.
      return new ActivityCheatModeDetailsBinding((LinearLayout) rootView, llCQ, llWQ, sCq, sCq1,
          sCq2, sCq3, sCq4, sCq5, sCq6, sWc, sWq1, sWq2, sWq3, sWq4, sWq5, sWq6, speakWq, tvDesc,
          tvId, tvType, tvValue);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.galvenor.fluentu:id/sWq3", so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; the exception passes unchanged to the caller, so both inflate
    // overloads throw it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
