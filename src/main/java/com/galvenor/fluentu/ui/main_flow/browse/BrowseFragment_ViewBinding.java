/*
 * Stores a fragment's list view and empty-state stub from its inflated layout and releases both on
 * unbind, which may run once per binding.
 */
package com.galvenor.fluentu.ui.main_flow.browse;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

import butterknife.internal.Utils;

public class BrowseFragment_ViewBinding implements Unbinder {
  public BrowseFragment target;

  public BrowseFragment_ViewBinding(BrowseFragment target, View source) {
    this.target = target;

    target.rvBrowse = Utils.findRequiredViewAsType(source, R.id.rvBrowse, "field 'rvBrowse'", RecyclerViewWithEmptyView.class);
    target.vsEmptyView = Utils.findRequiredViewAsType(source, R.id.vsEmptyView, "field 'vsEmptyView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the method set this.target to null first and still clear the
    // fragment's fields through the local.
    BrowseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrowse = null;
    target.vsEmptyView = null;
  }
}
