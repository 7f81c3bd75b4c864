/*
 * Fills the view fields of a BaseVocabViewHolder from an item view. It attaches no listeners, so
 * unbind only clears those fields and drops the target reference.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvenor.fluentu.R;

public class BaseVocabViewHolder_ViewBinding implements Unbinder {
  public BaseVocabViewHolder target;

  public BaseVocabViewHolder_ViewBinding(BaseVocabViewHolder target, View source) {
    this.target = target;

    target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ivSpeaker, "field 'ivSpeaker'", ImageView.class);
    target.tvMainWord = Utils.findRequiredViewAsType(source, R.id.tvMainWord, "field 'tvMainWord'", TextView.class);
    // Unlike its neighbours, this lookup is optional. When the layout has no tvPinyin id, the
    // field is left null, so code that reads tvPinyin must allow for that.
    target.tvPinyin = Utils.findOptionalViewAsType(source, R.id.tvPinyin, "field 'tvPinyin'", TextView.class);
    target.tvTranslation =
        Utils.findRequiredViewAsType(source, R.id.tvTranslation, "field 'tvTranslation'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseVocabViewHolder target = this.target;
    // This throws once this binding's own target has been cleared, including when a subclass calls
    // super.unbind a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeaker = null;
    target.tvMainWord = null;
    target.tvPinyin = null;
    target.tvTranslation = null;
    target.pbProgress = null;
  }
}
