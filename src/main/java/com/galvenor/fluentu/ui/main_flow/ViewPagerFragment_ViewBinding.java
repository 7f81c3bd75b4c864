/*
 * Binds a tab layout, a view pager and a tooltip anchor from a fragment's layout into its fields,
 * and clears all three on unbind, which may run only once.
 */
package com.galvenor.fluentu.ui.main_flow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public final class ViewPagerFragment_ViewBinding implements Unbinder {
  public ViewPagerFragment target;

  public ViewPagerFragment_ViewBinding(ViewPagerFragment target, View source) {
    this.target = target;

    // The field tlTabs is filled from the id tabs, not from an id of the same name.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tlTabs'", TabLayout.class);
    target.vpBrowse = Utils.findRequiredViewAsType(source, R.id.vpBrowse, "field 'vpBrowse'", ViewPager.class);
    // The anchor is looked up with no type, so any View with that id is accepted.
    target.tooltipAnchorView = Utils.findRequiredView(source, R.id.tabViewTooltipAnchor, "field 'tooltipAnchorView'");
  }

  @Override
  public void unbind() {
    ViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpBrowse = null;
    target.tooltipAnchorView = null;
  }
}
