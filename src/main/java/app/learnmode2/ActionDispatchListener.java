/*
 * Routes a click to one of four actions chosen by the kind fixed at construction, casting target
 * and payload to the types that branch expects. Kinds 0 and 1 forward a picked word or a tapped
 * dialogue sentence to listeners held by the views. Kind 2 opens a one-button popup, labelled from
 * delete_from_playlist, under a recent content item, and any other kind reports a review choice.
 * The other listeners in this package share the same three-field shape, but each class gives the
 * kinds its own meaning.
 */
package app.learnmode2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import app.browse2.PopupDismissClickListener;
import app.browse2.RecentContentAdapter;
import app.content2.ContentItem;
import app.learnmode.LearnModeFragment;
import app.header.BrowseView;
import feedback.FeedbackViewHolder;
import feedback.ReviewPopupItem;
import app.study.DialogWordsState;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3AnswerView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3QuestionView;
import com.galvenor.fluentu.ui.inbetween_flow.DialogueAdapter;
import com.galvenor.fluentu.ui.inbetween_flow.DialogueView;

public final class ActionDispatchListener implements View.OnClickListener {

	public final int kind;
	/**
	 * Both are cast in onClick to the types the kind needs, so a mismatch throws
	 * ClassCastException at click time, not at construction.
	 */
	public final Object target;
	public final Object payload;

	public ActionDispatchListener(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				CQ3QuestionView questionView = (CQ3QuestionView) target;
				ChoiceTileView wordAnswerView = (ChoiceTileView) payload;
				CQ3AnswerView.AnswerWordClickListener answerWordClickListener
						= questionView.questionClickListener;
				WordViewModel model = wordAnswerView.getModel();
				// The word reaches the listener before onObreFenToggled(true) is sent on that same
				// listener.
				answerWordClickListener.onWordSelected(model);
				questionView.questionClickListener.onObreFenToggled(true);
				break;
			case 1:
				DialogueAdapter.DialogueViewHolder dialogueViewHolder
						= (DialogueAdapter.DialogueViewHolder) target;
				DialogWordsState dialogModel = (DialogWordsState) payload;
				DialogueAdapter.ClickListener clickListener = dialogueViewHolder.adapter.clickListener;
				String pronouncePhrase = dialogModel.viewModel.generatePronouncePhrase();
				long dialogId = dialogModel.getDialogId();
				String permalink = dialogModel.viewModel.getAudio();
				// The adapter's listener must be a DialogueView. The sentence goes to that view's
				// own clickListener with false as the last argument, where ItemActionListener's
				// kind 1 passes true.
				DialogueView dialogueView = (DialogueView) clickListener;
				dialogueView.clickListener.onSentenceClicked(pronouncePhrase, dialogId, permalink, false);
				break;
			case 2:
				RecentContentAdapter.ContentViewHolder browseViewHolder
						= (RecentContentAdapter.ContentViewHolder) target;
				ContentItem contentItem = (ContentItem) payload;
				int defaultValue = RecentContentAdapter.ContentViewHolder.defaultValue;
				Context context = browseViewHolder.itemView.getContext();
				int layout = R.layout.popup_menu_nochecklist;
				LayoutInflater inflater = LayoutInflater.from(context);
				View contentView = inflater.inflate(layout, null);

				Button menuItem = contentView.findViewById(R.id.nochecklistbutton);
				String textValue = menuItem.getContext().getString(R.string.delete_from_playlist, contentItem.title);
				menuItem.setText(textValue);
				// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to its
				// content.
				int width = -2;
				int height = -2;
				PopupWindow popupWindow = new PopupWindow(contentView, width, height);
				popupWindow.setOutsideTouchable(true);
				// A background drawable is set so that outside touches can dismiss the popup on
				// older platform versions.
				BitmapDrawable background = new BitmapDrawable();
				popupWindow.setBackgroundDrawable(background);
				popupWindow.setFocusable(false);
				popupWindow.showAsDropDown(browseViewHolder.playIcon, 0, 0, Gravity.START);
				// The button's click goes to PopupDismissClickListener, which receives the holder,
				// the popup and the item.
				menuItem.setOnClickListener(new PopupDismissClickListener(browseViewHolder, popupWindow, contentItem));
				break;
			default:
				FeedbackViewHolder handler = (FeedbackViewHolder) target;
				ReviewPopupItem item = (ReviewPopupItem) payload;
				int reviewMode = item.type;
				int defaultType = FeedbackViewHolder.VIEW_TYPE;
				int nwords = 1;
				// In either branch item.type reaches onRatingChanged when a listener is set; with
				// no listener the click does nothing.
				if (nwords == reviewMode) {
					BrowseView browseView = handler.listener;
					if (browseView != null) {
						browseView.onRatingChanged(reviewMode);
					}
				} else {
					BrowseView browseView = handler.listener;
					if (browseView != null) {
						browseView.onRatingChanged(reviewMode);
					}
				}
				break;
		}
	}
}
