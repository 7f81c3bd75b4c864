/*
 * Routes a click by the kind fixed at construction. Kind 0 greys out a picked CQ2 answer tile and
 * reports it, and kind 1 passes a progress item's content id to onItemRemoved. Any other kind
 * opens a one-button popup, labelled from delete_from_study, under a study item's badge image.
 */
package app.learnmode2;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import app.content.ActionItemViewHolder;
import app.content.DismissClickListener;
import app.content.ProgressViewHolder;
import app.study.MediaInfo;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ2QuestionView;

public final class PopupActionListener implements View.OnClickListener {

	public final int kind;
	public final Object target;
	public final Object payload;

	public PopupActionListener(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				ChoiceTileView wordAnswerView = (ChoiceTileView) payload;
				CQ2QuestionView questionView = (CQ2QuestionView) target;
				int defaultState = CQ2QuestionView.DEFAULT_STATE;
				// Disabled before notifying, so the tile is already unclickable while the listener
				// runs.
				wordAnswerView.markDisabled();
				questionView.wordClickListener.onWordAnswered(wordAnswerView.getModel());
				questionView.wordClickListener.onObreFenToggled(true);

				break;
			case 1:
				ProgressViewHolder progressViewHolder = (ProgressViewHolder) target;
				MediaInfo model = (MediaInfo) payload;
				progressViewHolder.listener.onItemRemoved(model.contentId);
				break;
			default:
				ActionItemViewHolder actionItemViewHolder = (ActionItemViewHolder) target;
				MediaInfo m = (MediaInfo) payload;
				int itemType = ActionItemViewHolder.ITEM_TYPE;
				// The primitive id is copied now and handed to DismissClickListener together with
				// the holder and the popup.
				long id = m.contentId;
				View popupView = LayoutInflater.from(actionItemViewHolder.itemView.getContext()).inflate(R.layout.popup_menu_study, null);
				Button button = popupView.findViewById(R.id.nochecklistbutton);
				button.setText(button.getContext().getString(R.string.delete_from_study, actionItemViewHolder.label));
				PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Unlike the playlist popups in this package, no background is set and
				// focusability keeps its default.
				popupWindow.setOutsideTouchable(true);
				// Anchored under main_badge_image in the item view, start-aligned with no offset.
				popupWindow.showAsDropDown(actionItemViewHolder.itemView.findViewById(R.id.main_badge_image), 0, 0, Gravity.START);
				button.setOnClickListener(new DismissClickListener(actionItemViewHolder, popupWindow, id));
				break;
		}
	}
}
