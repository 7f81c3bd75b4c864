/*
 * Routes a click to one of four actions chosen by the kind fixed at construction, with target and
 * payload cast per branch. Kind 0 re-enables every CQ3 word tile, reports the clicked word and
 * greys that tile out. Kind 1 forwards a tapped dialogue sentence, and kind 2 passes a deck item
 * to the adapter's actionListener. Any other kind reports a tap on an add-to item that is not yet
 * selected.
 */
package app.learnmode2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.addto.AddToAdapter;
import app.addto.AddToItem;
import app.addto.ItemClickListener;
import app.browse2.DeckPagingAdapter;
import app.content2.ContentItem;
import app.learnmode.LearnModeFragment;
import app.study.DialogWordsState;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3AnswerView;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3QuestionView;
import com.galvenor.fluentu.ui.inbetween_flow.DialogueAdapter;
import com.galvenor.fluentu.ui.inbetween_flow.DialogueView;
import app.contentlist.ListFragmentListener;

public final class ItemActionListener implements View.OnClickListener {

	public final int kind;
	public final Object target;
	public final Object payload;

	public ItemActionListener(int kind, Object target, Object payload) {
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
				int defaultState = CQ3QuestionView.DEFAULT_STATE;
				// Every child must be a ChoiceTileView; re-enabling them all makes a previously
				// picked tile clickable again.
				for (int i = 0, size = questionView.wordContainer.getChildCount();
						i < size; i++) { //mark all words as enabled
					((ChoiceTileView) questionView.wordContainer
							.getChildAt(i)).markEnabled();
				}
				CQ3AnswerView.AnswerWordClickListener answerWordClickListener
						= questionView.questionClickListener;
				WordViewModel wordViewModel = wordAnswerView.getModel();
				answerWordClickListener.onWordSelected(wordViewModel);
				questionView.questionClickListener.onObreFenToggled(true);
				// Runs after the loop, so markEnabled cannot undo it and the clicked tile ends up
				// as the disabled one.
				wordAnswerView.markDisabled();
				break;
			case 1:
				DialogueAdapter.DialogueViewHolder dialogueViewHolder
						= (DialogueAdapter.DialogueViewHolder) target;
				DialogWordsState dialogModel = (DialogWordsState) payload;
				DialogueAdapter.ClickListener clickListener = dialogueViewHolder.adapter.clickListener;
				String pronouncePhrase = dialogModel.viewModel.generatePronouncePhrase();
				long dialogId = dialogModel.getDialogId();
				String permalink = dialogModel.viewModel.getAudio();
				// Same routing as ActionDispatchListener's kind 1, but the last argument is true
				// here.
				DialogueView dialogueView = (DialogueView) clickListener;
				dialogueView.clickListener.onSentenceClicked(pronouncePhrase, dialogId, permalink, true);
				break;
			case 2:
				DeckPagingAdapter.PagedViewHolder browseViewHolder
						= (DeckPagingAdapter.PagedViewHolder) target;
				ContentItem contentItem = (ContentItem) payload;
				// getBindingAdapter returns null for an unbound holder, and this line then throws
				// NullPointerException.
				ListFragmentListener actionListener = ((DeckPagingAdapter) browseViewHolder.getBindingAdapter()).actionListener;
				actionListener.onContentClicked(contentItem);
				break;
			default:
				AddToItem addToItem = (AddToItem) target;
				AddToAdapter addToAdapter = (AddToAdapter) payload;
				int defaultType = AddToAdapter.ItemViewHolder.DEFAULT_TYPE;
				// These throw when target or payload is null, before any listener is reached.
				Intrinsics.checkNotNullParameter(addToItem, "$item");
				Intrinsics.checkNotNullParameter(addToAdapter, "this$0");
				// An already selected item, or a null listener, makes the click do nothing.
				if (!addToItem.selected) {
					ItemClickListener listener = addToAdapter.getListener();
					if (listener != null) {
						listener.onItemClick(addToItem);
					}
				}
				break;
		}
	}
}
