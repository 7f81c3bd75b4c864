/*
 * Fills five view fields of a DrawerActivity from a source view by id, checking each view's type.
 * unbind later nulls the same five fields so the activity stops holding them. The binding keeps
 * target only until unbind, which clears it first, so a repeated call is refused.
 */
package com.galvenor.fluentu.ui.main_flow.drawer;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.R;
import com.google.android.material.navigation.NavigationView;

public final class DrawerActivity_ViewBinding implements Unbinder {
  public DrawerActivity target;

  public DrawerActivity_ViewBinding(DrawerActivity target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws an IllegalStateException naming the field if the id is absent
    // from source, so the layout must contain all five views before this constructor runs.
    target.nvView = Utils.findRequiredViewAsType(source, R.id.nvView, "field 'nvView'", NavigationView.class);
    target.rvDrawerList = Utils.findRequiredViewAsType(source, R.id.rvDrawerList, "field 'rvDrawerList'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_header_title, "field 'userNameTextView'", TextView.class);
    target.photoDraweeView = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_header_image, "field 'photoDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    DrawerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvView = null;
    target.rvDrawerList = null;
    target.drawerLayout = null;
    target.userNameTextView = null;
    target.photoDraweeView = null;
  }
}
