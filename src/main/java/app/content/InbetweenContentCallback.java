/*
 * When a closable screen reports that it closed, asks the activity's presenter, cast to
 * ContentPresenter, to reload captions; a presenter of another type makes the cast throw.
 */
package app.content;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

import app.rating.CloseCallback;

public final class InbetweenContentCallback implements CloseCallback {
    public final InbetweenContentActivity activity;

    public InbetweenContentCallback(InbetweenContentActivity inbetweenContentActivity) {
        this.activity = inbetweenContentActivity;
    }

    @Override
    public final void onClose() {
        ((ContentPresenter)this.activity.presenter).loadCaptions();
    }
}
