/*
 * Binds a layout with a LinearLayout root holding two text views, four buttons, two checkboxes, a
 * spinner and a time picker. inflate creates the tree and passes it to bind, or bind is called on
 * an existing tree; either way all ten views must be found before the private constructor stores
 * them. The binding only locates views, and it attaches no listeners and reads no checkbox,
 * spinner or picker values.
 */
package com.galvenor.fluentu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;

public final class LayoutSettingsCheatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abTestData;

  @NonNull
  public final Button btnNotify;

  @NonNull
  public final CheckBox cbPricingSkip;

  @NonNull
  public final CheckBox cbSettings;

  @NonNull
  public final Button resetAccessToken;

  @NonNull
  public final Button resetRefreshToken;

  @NonNull
  public final Button resetReviewPopup;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TimePicker tpAlarm;

  @NonNull
  public final TextView tvNotifyPeriod;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind, and bind passes them by
   * position, so the several Button or TextView parameters could be swapped without a compile
   * error.
   */
  private LayoutSettingsCheatBinding(@NonNull LinearLayout rootView, @NonNull TextView abTestData,
      @NonNull Button btnNotify, @NonNull CheckBox cbPricingSkip, @NonNull CheckBox cbSettings,
      @NonNull Button resetAccessToken, @NonNull Button resetRefreshToken,
      @NonNull Button resetReviewPopup, @NonNull Spinner spinner, @NonNull TimePicker tpAlarm,
      @NonNull TextView tvNotifyPeriod) {
    this.rootView = rootView;
    this.abTestData = abTestData;
    this.btnNotify = btnNotify;
    this.cbPricingSkip = cbPricingSkip;
    this.cbSettings = cbSettings;
    this.resetAccessToken = resetAccessToken;
    this.resetRefreshToken = resetRefreshToken;
    this.resetReviewPopup = resetReviewPopup;
    this.spinner = spinner;
    this.tpAlarm = tpAlarm;
    this.tvNotifyPeriod = tvNotifyPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsCheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, parent may be null only when attachToParent is false.
   */
  @NonNull
  public static LayoutSettingsCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the single addView below is the only
    // attachment.
    View root = inflater.inflate(R.layout.layout_settings_cheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsCheatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.abTestData;
      TextView abTestData = ViewBindings.findChildViewById(rootView, id);
      if (abTestData == null) {
        break missingId;
      }

      id = R.id.btnNotify;
      // The result is cast to Button through the variable's type, so a view with this ID of an
      // unrelated class throws ClassCastException instead of the missing-view error.
      Button btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.cbPricingSkip;
      CheckBox cbPricingSkip = ViewBindings.findChildViewById(rootView, id);
      if (cbPricingSkip == null) {
        break missingId;
      }

      id = R.id.cbSettings;
      CheckBox cbSettings = ViewBindings.findChildViewById(rootView, id);
      if (cbSettings == null) {
        break missingId;
      }

      id = R.id.resetAccessToken;
      Button resetAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (resetAccessToken == null) {
        break missingId;
      }

      id = R.id.resetRefreshToken;
      Button resetRefreshToken = ViewBindings.findChildViewById(rootView, id);
      if (resetRefreshToken == null) {
        break missingId;
      }

      id = R.id.resetReviewPopup;
      Button resetReviewPopup = ViewBindings.findChildViewById(rootView, id);
      if (resetReviewPopup == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tpAlarm;
      // The TimePicker is only found here; no time is read or set while binding.
      TimePicker tpAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tpAlarm == null) {
        break missingId;
      }

      id = R.id.tvNotifyPeriod;
      TextView tvNotifyPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyPeriod == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a missing child is reported before a wrong root type.
      return new LayoutSettingsCheatBinding((LinearLayout) rootView, abTestData, btnNotify,
          cbPricingSkip, cbSettings, resetAccessToken, resetRefreshToken, resetReviewPopup, spinner,
          tpAlarm, tvNotifyPeriod);
    }
    // For example, if cbSettings is absent, the first three lookups succeed, id stays at
    // R.id.cbSettings, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
