/*
 * Forwards a tap on a CC example's type icon to the owning row's listener, passing the CC model
 * captured when the row was bound.
 */
package app.learnmode2;

import android.view.View;

import com.galvenor.fluentu.ui.common.model.CCViewModel;

public final class CcExampleClickListener implements View.OnClickListener {

    public final CaptionExampleView owner;
    public final CCViewModel model;

    public CcExampleClickListener(CaptionExampleView owner, CCViewModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        final ExampleRowView parent_ = owner;
        parent_.listener.onCcClicked(model);
    }
}
