/*
 * Moves the selected answer in a CQ3 answer row to the clicked tile. The tile at currentIndex
 * returns to its unselected style and the clicked tile takes the selected style. currentIndex is
 * then updated, and the host fragment is told the new position.
 */
package app.learnmode2;

import android.view.View;

import com.galvenor.fluentu.ui.learn.cc3.CaptionQuestionThirdFragment;
import com.galvenor.fluentu.ui.custom.learn_mode.CQ3AnswerView;

public final class AnswerSwapListener implements View.OnClickListener {

	public final CQ3AnswerView answerView;
	public final int position;
	public final ChoiceTileView option;

	public AnswerSwapListener(CQ3AnswerView answerView, int position, ChoiceTileView option) {
		this.answerView = answerView;
		this.position = position;
		this.option = option;
	}

	@Override
	public void onClick(View view) {
		CQ3AnswerView answerGroup = answerView;
		int position = this.position;
		ChoiceTileView option = this.option;
		// A click on the tile that is already selected changes nothing and sends nothing.
		if (position != answerGroup.currentIndex) {
			ChoiceTileView prevOption = (ChoiceTileView)
					answerGroup.wordContainer.getChildAt(answerGroup.currentIndex);
			int prevOptionType = prevOption.getType();
			// Types pair up as selected and unselected: 1 goes back to 2 and 6 goes back to 5, and
			// any other type is left alone.
			if (prevOptionType != 1) {
				if (prevOptionType == 6) {
					ChoiceTileView answerView =
							(ChoiceTileView) answerGroup.wordContainer
									.getChildAt(answerGroup.currentIndex);
					answerView.setType(5);
				}
			} else {
				ChoiceTileView answerView =
						(ChoiceTileView) answerGroup.wordContainer
								.getChildAt(answerGroup.currentIndex);
				answerView.setType(2);
			}

			answerGroup.currentIndex = position;
			int newOptionType = option.getType();
			// The reverse mapping applies here: 2 becomes 1 and 5 becomes 6, so a later click on
			// another tile can undo it.
			if (newOptionType != 2) {
				if (newOptionType == 5) {
					option.setType(6);
				}
			} else {
				option.setType(1);
			}

			// The listener must be a CaptionQuestionThirdFragment, or the cast below throws
			// ClassCastException.
			CQ3AnswerView.AnswerWordClickListener answerWordClickListener
					= answerGroup.answerClickListener;
			((CaptionQuestionThirdFragment) answerWordClickListener).onWordAnswerClicked(position);
			answerGroup.answerClickListener.onObreFenToggled(true);
		}
	}
}
