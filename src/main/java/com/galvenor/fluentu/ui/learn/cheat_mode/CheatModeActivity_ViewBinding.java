/*
 * Binds the cheat-mode activity's layout. It stores rvItems, fab3 and clMain on the activity and
 * sets click listeners on fab1 through fab4, each listener receiving this binding and the
 * activity. fab3 is the only button that is both stored on the activity and given a listener;
 * fab1, fab2 and fab4 get listeners only. Every view with a listener is also kept in a field here,
 * so unbind can remove it. unbind runs once; because target is nulled, a repeat call throws.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

import app.client.main.ui.learn.cheatmode.AddCaptionsClickListener;
import app.client.main.ui.learn.cheatmode.AddDefinitionsClickListener;
import app.client.main.ui.learn.cheatmode.AddWordsClickListener;
import app.client.main.ui.learn.cheatmode.ExportDataBaseClickListener;

public class CheatModeActivity_ViewBinding implements Unbinder {
  public CheatModeActivity target;

  /**
   * Each of these four fields holds a view with a click listener; all are non-null from
   * construction until unbind.
   */
  public View fab3View;

  public View fab1View;

  public View fab2View;

  public View fab4View;

  public CheatModeActivity_ViewBinding(final CheatModeActivity target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    // The search field is looked up but not kept on the activity.
    Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // Looked up untyped first, so the same View can carry the listener while the cast copy goes to
    // the activity.
    view = Utils.findRequiredView(source, R.id.fab3, "field 'fab3' and method 'addCaptions'");
    target.fab3 = Utils.castView(view, R.id.fab3, "field 'fab3'", FloatingActionButton.class);
    fab3View = view;
    view.setOnClickListener(new AddCaptionsClickListener(this, target));
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", CoordinatorLayout.class);
    // The description names only a method, so the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.fab1, "method 'addWords'");
    fab1View = view;
    view.setOnClickListener(new AddWordsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fab2, "method 'addDefinitions'");
    fab2View = view;
    view.setOnClickListener(new AddDefinitionsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fab4, "method 'exportDataBase'");
    fab4View = view;
    view.setOnClickListener(new ExportDataBaseClickListener(this, target));
  }

  @Override
  public void unbind() {
    CheatModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing, so the check above rejects a second call.
    this.target = null;

    target.rvItems = null;
    target.fab3 = null;
    target.clMain = null;

    // Listeners are removed before each reference is dropped; once a field is null, nothing here
    // can reach the view.
    fab3View.setOnClickListener(null);
    fab3View = null;
    fab1View.setOnClickListener(null);
    fab1View = null;
    fab2View.setOnClickListener(null);
    fab2View = null;
    fab4View.setOnClickListener(null);
    fab4View = null;
  }
}
