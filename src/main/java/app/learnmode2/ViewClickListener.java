/*
 * Click listener with two branches chosen by kind. Kind 0 forwards a caption model to an
 * ExampleAudioButton's listener. Every other kind handles a tap on a review popup row in a
 * feedback list.
 */
package app.learnmode2;

import android.view.View;

import app.rating.BrowseView;
import feedback.FeedbackViewHolder;
import feedback.ReviewPopupItem;
import app.util.AppPreferences;
import com.galvenor.fluentu.ui.common.model.CCViewModel;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ViewClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ExampleAudioButton audioButton = (ExampleAudioButton) target;
                CCViewModel captionModel = (CCViewModel) this.payload;
                audioButton.listener.onCcClicked(captionModel);
                break;
            }
            default:
                FeedbackViewHolder reviewPopup = (FeedbackViewHolder) target;
                ReviewPopupItem reviewPopupItem = (ReviewPopupItem) this.payload;
                int defaultValue = FeedbackViewHolder.VIEW_TYPE;
                reviewPopup.getClass();
                int state = reviewPopupItem.type;
                // Type 1 is handled in place: the item becomes type 3, is saved under
                // RATE_VIEW_STATE so the state persists in preferences, and is bound again to show
                // it. Other types go to the BrowseView listener, and are skipped when none is
                // attached.
                if (1 == state) {
                    reviewPopupItem.type = 3;
                    AppPreferences.getInstance().prefs.edit().putInt("RATE_VIEW_STATE", 3).apply();
                    reviewPopup.bindItem(reviewPopupItem);
                } else {
                    BrowseView browseView = reviewPopup.listener;
                    if (browseView != null) {
                        browseView.onRatingChanged(state);
                    }
                }
                break;
        }
    }
}
