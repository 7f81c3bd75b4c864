/*
 * Extends the base vocab binding for OwnVocabViewHolder. The superclass constructor binds the
 * shared fields first, then ivEdit and the plain-View vSpace are added. unbind clears these two
 * before delegating to the base unbind.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.galvenor.fluentu.R;

public class OwnVocabViewHolder_ViewBinding extends BaseVocabViewHolder_ViewBinding {
  /**
   * This field is separate from the superclass's target field, and each class checks and clears
   * its own copy.
   */
  public OwnVocabViewHolder target;

  public OwnVocabViewHolder_ViewBinding(OwnVocabViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.vSpace = Utils.findRequiredView(source, R.id.vSpace, "field 'vSpace'");
  }

  @Override
  public void unbind() {
    OwnVocabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdit = null;
    target.vSpace = null;

    super.unbind();
  }
}
