/*
 * Binds the two plan views, the terms text and the continue button of a PricingActivity. Each of
 * the three clickable views gets its own listener and is also kept on the binding. unbind nulls
 * the activity's fields, then removes the three listeners through the kept views and clears them.
 */
package com.galvenor.fluentu.ui.pricing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.PricingPlanView;

public class PricingActivity_ViewBinding implements Unbinder {
  public PricingActivity target;

  /**
   * These three mirror target.ppvAnnual, target.ppvMonthly and target.tbNext as plain Views, so
   * their listeners can be removed after the target's fields are nulled.
   */
  public View annualView;
  public View monthlyView;
  public View nextView;

  public PricingActivity_ViewBinding(PricingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ppvAnnual, "field 'ppvAnnual' and method 'annualClick'");
    target.ppvAnnual = Utils.castView(view, R.id.ppvAnnual, "field 'ppvAnnual'", PricingPlanView.class);
    annualView = view;
    view.setOnClickListener(new AnnualClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ppvMonthly, "field 'ppvMonthly' and method 'monthlyClick'");
    target.ppvMonthly = Utils.castView(view, R.id.ppvMonthly, "field 'ppvMonthly'", PricingPlanView.class);
    monthlyView = view;
    view.setOnClickListener(new MonthlyClickListener(this, target));
    target.tvPrivacyAndTerms = Utils.findRequiredViewAsType(source, R.id.tvPrivacyAndTerms, "field 'tvPrivacyAndTerms'", TextView.class);
    // The local view is reused for each clickable lookup, and each result is stored in its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tbNext, "field 'tbNext' and method 'onContinueClicked'");
    target.tbNext = Utils.castView(view, R.id.tbNext, "field 'tbNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new ContinueClickListener(this, target));
  }

  @Override
  public void unbind() {
    PricingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ppvAnnual = null;
    target.ppvMonthly = null;
    target.tvPrivacyAndTerms = null;
    target.tbNext = null;

    annualView.setOnClickListener(null);
    annualView = null;
    monthlyView.setOnClickListener(null);
    monthlyView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
