/*
 * Binds one review prompt row in a browse list. The constructor looks up the title and two buttons
 * once; bind sets their texts from the item's type and installs both click listeners again, so a
 * recycled holder always calls the handler it was built with.
 */
package app.header;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.menu.ItemViewHolder;

import com.galvenor.fluentu.R;

import display.ContentItem;
import feedback.ReviewPopupItem;

/**
 * Review prompt row of the content2 browse list (view type 2, a ReviewPopupItem): the prompt texts
 * follow the item's type, and the answers go to the screen as a rating action (2: positive answer,
 * 0: later). Written from ContentAdapter's call and the browse2 sibling feedback.FeedbackViewHolder.
 */
public final class BrowseViewHolder extends ItemViewHolder {
    public final BrowseView actionHandler;
    public final TextView titleView;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;

    public BrowseViewHolder(View itemView, BrowseView actionHandler) {
        super(itemView);
        this.actionHandler = actionHandler;
        titleView = itemView.findViewById(R.id.popup_voting__title_view);
        positiveButton = itemView.findViewById(R.id.popup_voting__positive_button);
        negativeButton = itemView.findViewById(R.id.popup_voting__negative_button);
    }

    @Override
    public void bind(ContentItem item) {
        // Only ReviewPopupItem rows may reach this holder; any other item throws here.
        ReviewPopupItem review = (ReviewPopupItem) item;
        // A type other than 1, 2 or 3 leaves the texts from the holder's previous bind, or the
        // layout's own texts on first use.
        switch (review.type) {
            case 1:
                titleView.setText(itemView.getContext().getString(R.string.help_desk_title));
                positiveButton.setText(itemView.getContext().getString(R.string.help_desk_button));
                negativeButton.setText(itemView.getContext().getString(R.string.skip));
                break;
            case 2:
                titleView.setText(itemView.getContext().getString(R.string.review_title));
                positiveButton.setText(itemView.getContext().getString(R.string.continue_title));
                negativeButton.setText(itemView.getContext().getString(R.string.later));
                break;
            case 3:
                titleView.setText(itemView.getContext().getString(R.string.desired_features_title));
                positiveButton.setText(itemView.getContext().getString(R.string.continue_title));
                negativeButton.setText(itemView.getContext().getString(R.string.later));
                break;
        }
        // The handler is dropped when the screen goes away; a later tap then does nothing.
        positiveButton.setOnClickListener(v -> {
            if (actionHandler != null) actionHandler.onRatingChanged(2);
        });
        negativeButton.setOnClickListener(v -> {
            if (actionHandler != null) actionHandler.onRatingChanged(0);
        });
    }
}
