/*
 * Looks up a list view and an empty-state stub by the ids rvBrowse and vsEmptyView, stores them on
 * the fragment, and clears them when unbound.
 */
package com.galvenor.fluentu.ui.main_flow.browse.recently_used;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.RecyclerViewWithEmptyView;

import butterknife.internal.Utils;

public class RecentlyUsedFlashcardListFragment_ViewBinding implements Unbinder {
  public RecentlyUsedFlashcardListFragment target;

  public RecentlyUsedFlashcardListFragment_ViewBinding(RecentlyUsedFlashcardListFragment target,
      View source) {
    this.target = target;

    target.rvBrowse = Utils.findRequiredViewAsType(source, R.id.rvBrowse, "field 'rvBrowse'", RecyclerViewWithEmptyView.class);
    target.vsEmptyView = Utils.findRequiredViewAsType(source, R.id.vsEmptyView, "field 'vsEmptyView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    RecentlyUsedFlashcardListFragment target = this.target;
    // When this throws, nothing changes: a repeated unbind leaves the fragment's two fields null,
    // as the first call left them, and the binding stays without a target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrowse = null;
    target.vsEmptyView = null;
  }
}
