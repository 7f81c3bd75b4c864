/*
 * Binds a fragment's list and empty-state stub fields to the rvBrowse and vsEmptyView views of its
 * layout, and sets both back to null on unbind.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

import butterknife.internal.Utils;

public class RecentlyUsedListFragment_ViewBinding implements Unbinder {
  public RecentlyUsedListFragment target;

  public RecentlyUsedListFragment_ViewBinding(RecentlyUsedListFragment target, View source) {
    this.target = target;

    target.rvBrowse = Utils.findRequiredViewAsType(source, R.id.rvBrowse, "field 'rvBrowse'", RecyclerViewWithEmptyView.class);
    target.vsEmptyView = Utils.findRequiredViewAsType(source, R.id.vsEmptyView, "field 'vsEmptyView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    RecentlyUsedListFragment target = this.target;
    // After unbind the binding keeps no target and has no way to rebind, so a fresh layout needs a
    // newly constructed binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrowse = null;
    target.vsEmptyView = null;
  }
}
