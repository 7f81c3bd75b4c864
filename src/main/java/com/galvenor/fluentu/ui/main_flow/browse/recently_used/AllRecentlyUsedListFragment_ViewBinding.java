/*
 * Binds the views with ids rvBrowse and vsEmptyView into a fragment's list and empty-stub fields,
 * and sets both to null on unbind, just as the browse fragment's binding does.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

import butterknife.internal.Utils;

public class AllRecentlyUsedListFragment_ViewBinding implements Unbinder {
  public AllRecentlyUsedListFragment target;

  public AllRecentlyUsedListFragment_ViewBinding(AllRecentlyUsedListFragment target, View source) {
    this.target = target;

    // If either id is missing, construction throws IllegalStateException naming the field, so this
    // fragment's layout must contain both.
    target.rvBrowse = Utils.findRequiredViewAsType(source, R.id.rvBrowse, "field 'rvBrowse'", RecyclerViewWithEmptyView.class);
    target.vsEmptyView = Utils.findRequiredViewAsType(source, R.id.vsEmptyView, "field 'vsEmptyView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    AllRecentlyUsedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrowse = null;
    target.vsEmptyView = null;
  }
}
