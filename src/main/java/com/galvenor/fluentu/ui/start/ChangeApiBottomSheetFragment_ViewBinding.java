/*
 * Looks up the host and revision widgets and the save button in the given root view, stores the
 * two edit fields on the target fragment, and attaches a click listener built with this binding
 * and the fragment to the save button. unbind later nulls those fields, detaches the listener, and
 * can run only once per binding.
 */
package com.galvenor.fluentu.ui.start;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;

import viewbinding.util.ViewFinder;

import client.app.main.ui.start.SaveButtonClickListener;

public class ChangeApiBottomSheetFragment_ViewBinding implements Unbinder {
  public ChangeApiBottomSheetFragment target;

  /**
   * Kept so unbind can detach the save button's listener, because the fragment has no field for
   * that button.
   */
  public View viewSave;

  public ChangeApiBottomSheetFragment_ViewBinding(final ChangeApiBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    TextView tvHost = ViewFinder.findViewAsType(source, R.id.tvHost, "field 'tvHost'", TextView.class);
    TextView tvRevision = ViewFinder.findViewAsType(source, R.id.tvRevision, "field 'tvRevision'", TextView.class);
    target.etRevision = ViewFinder.findViewAsType(source, R.id.etRevision, "field 'etRevision'", EditText.class);
    target.etHost = ViewFinder.findViewAsType(source, R.id.etHost, "field 'etHost'", EditText.class);
    view = ViewFinder.findView(source, R.id.bSave, "method 'saveToRestClient'");
    viewSave = view;
    view.setOnClickListener(new SaveButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChangeApiBottomSheetFragment target = this.target;
    // The target is cleared before anything else, so a second call fails here instead of nulling
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRevision = null;
    target.etHost = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
