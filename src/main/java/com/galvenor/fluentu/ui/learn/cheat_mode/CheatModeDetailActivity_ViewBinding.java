/*
 * Binds nineteen views of the cheat-mode detail layout to fields of CheatModeDetailActivity: four
 * TextViews, the llWQ and llCQ containers, and thirteen SwitchCompat toggles. Only fields are
 * bound, with no listeners, so the binding keeps no views of its own and unbind just nulls the
 * activity's fields. Every lookup is required, so a missing id or a view of another class stops
 * the constructor with an exception.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.galvenor.fluentu.R;

import butterknife.internal.Utils;

public class CheatModeDetailActivity_ViewBinding implements Unbinder {
  public CheatModeDetailActivity target;

  /**
   * Lookups run in order. If one throws, the fields before it stay assigned on the activity and
   * the ones after it stay unset.
   */
  public CheatModeDetailActivity_ViewBinding(CheatModeDetailActivity target, View source) {
    this.target = target;

    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.llWQ = Utils.findRequiredViewAsType(source, R.id.llWQ, "field 'llWQ'", LinearLayout.class);
    target.llCQ = Utils.findRequiredViewAsType(source, R.id.llCQ, "field 'llCQ'", LinearLayout.class);
    // sWc is bound on its own, followed by two series of six switches, sWq1 to sWq6 and sCq1 to
    // sCq6. Adding a switch needs a lookup here and a matching null in unbind.
    target.sWc = Utils.findRequiredViewAsType(source, R.id.sWc, "field 'sWc'", SwitchCompat.class);
    target.sWq1 = Utils.findRequiredViewAsType(source, R.id.sWq1, "field 'sWq1'", SwitchCompat.class);
    target.sWq2 = Utils.findRequiredViewAsType(source, R.id.sWq2, "field 'sWq2'", SwitchCompat.class);
    target.sWq3 = Utils.findRequiredViewAsType(source, R.id.sWq3, "field 'sWq3'", SwitchCompat.class);
    target.sWq4 = Utils.findRequiredViewAsType(source, R.id.sWq4, "field 'sWq4'", SwitchCompat.class);
    target.sWq5 = Utils.findRequiredViewAsType(source, R.id.sWq5, "field 'sWq5'", SwitchCompat.class);
    target.sWq6 = Utils.findRequiredViewAsType(source, R.id.sWq6, "field 'sWq6'", SwitchCompat.class);
    target.sCq1 = Utils.findRequiredViewAsType(source, R.id.sCq1, "field 'sCq1'", SwitchCompat.class);
    target.sCq2 = Utils.findRequiredViewAsType(source, R.id.sCq2, "field 'sCq2'", SwitchCompat.class);
    target.sCq3 = Utils.findRequiredViewAsType(source, R.id.sCq3, "field 'sCq3'", SwitchCompat.class);
    target.sCq4 = Utils.findRequiredViewAsType(source, R.id.sCq4, "field 'sCq4'", SwitchCompat.class);
    target.sCq5 = Utils.findRequiredViewAsType(source, R.id.sCq5, "field 'sCq5'", SwitchCompat.class);
    target.sCq6 = Utils.findRequiredViewAsType(source, R.id.sCq6, "field 'sCq6'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; nulling it first
    // makes a repeat call throw.
    CheatModeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity holds no view
    // references after unbind. A field added above but not here would stay set.
    target.tvId = null;
    target.tvDesc = null;
    target.tvValue = null;
    target.tvType = null;
    target.llWQ = null;
    target.llCQ = null;
    target.sWc = null;
    target.sWq1 = null;
    target.sWq2 = null;
    target.sWq3 = null;
    target.sWq4 = null;
    target.sWq5 = null;
    target.sWq6 = null;
    target.sCq1 = null;
    target.sCq2 = null;
    target.sCq3 = null;
    target.sCq4 = null;
    target.sCq5 = null;
    target.sCq6 = null;
  }
}
