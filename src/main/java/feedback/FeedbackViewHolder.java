/*
 * Binds a review popup row. The title and button texts come from string resources chosen by the
 * item's type, and then both buttons are wired to listeners that receive this holder and the item.
 * The views are looked up once in the constructor, so the layout must contain the three
 * popup_voting ids or those fields stay null.
 */
package feedback;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.learnmode2.ActionDispatchListener;
import app.learnmode2.ViewClickListener;
import app.menu.ItemViewHolder;
import app.rating.BrowseView;

import com.galvenor.fluentu.R;

import display.ContentItem;

public final class FeedbackViewHolder extends ItemViewHolder
{
	public static final int VIEW_TYPE;
    public BrowseView listener;
    public TextView titleView;
    public AppCompatButton negativeButton, positiveButton;


	static
	{
		VIEW_TYPE = 0;
	}

	public FeedbackViewHolder(View itemView, BrowseView listener)
	{
		super(itemView);

        titleView = itemView.findViewById(R.id.popup_voting__title_view);
        positiveButton = itemView.findViewById(R.id.popup_voting__positive_button);
        negativeButton = itemView.findViewById(R.id.popup_voting__negative_button);

        this.listener = listener;
	}

	@Override
	public final void bind(ContentItem item)
	{
		// Items that are not a ReviewPopupItem fail here with ClassCastException.
		bindItem((ReviewPopupItem) item);
	}

	public final void bindItem(final ReviewPopupItem item) {

        // Types other than 1, 2 or 3 set no text, so the views keep whatever they showed before.
        switch (item.type) {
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

        // Listeners are replaced on every bind, so clicks carry the item bound last; the numbers 1
        // and 3 are passed unchanged to the listener constructors.
        positiveButton.setOnClickListener(new ViewClickListener(1, this, item) );

        negativeButton.setOnClickListener(new ActionDispatchListener(3, this, item));


    }
}
