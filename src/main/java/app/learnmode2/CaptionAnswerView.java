/*
 * A vertical answer choice for caption questions. It inflates a text-and-icon layout into itself,
 * shows a caption's trimmed English text and carries a model of any type. It also restyles itself
 * to show whether the answer is checked, right or wrong.
 */
package app.learnmode2;

import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;


import com.galvenor.fluentu.R;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

public final class CaptionAnswerView<T> extends LinearLayout {

	/**
	 * Changed only by setChecked; setAnswerState shows the icon without updating this flag.
	 */
	public boolean checked;
	public ImageView iconView;
	
	public T model;
	public TextView textView;

	public CaptionAnswerView(FragmentActivity activity) {
		super(activity);
		setOrientation(LinearLayout.VERTICAL);
		// The layout is attached to this view itself, so the two lookups below find children
		// inside it.
		inflate(getContext(), R.layout.multi_answer_choice_view, this);

		textView = findViewById(R.id.answer);
		iconView = findViewById(R.id.icon);
	}

	public T getModel() {
		return model;
	}

	public void setModel(T model) {
		this.model = model;
	}

	public String getAnswerTextText() {
		return textView.getText().toString();
	}

	/**
	 * Returns the tag set by setAnswerText, not the displayed text. Before setAnswerText runs the
	 * tag is null, and this throws NullPointerException.
	 */
	public String getAnswerText() {
		return textView.getTag().toString();
	}

	public void setAnswerText(LearnCaptionModel captionModel) {
		// Text and tag get the same trimmed string, e.g. "  run " becomes "run".
		textView.setText(captionModel.getCaptionWordsViewModel().getEnglish().trim());
		textView.setTag(captionModel.getCaptionWordsViewModel().getEnglish().trim());
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		// INVISIBLE keeps the icon's space, so the text does not shift when the icon is toggled.
		iconView.setVisibility(checked ? VISIBLE : INVISIBLE);
	}

	public void setAnswerState(boolean correct) {
		if (correct) {
			setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_green));
			iconView.setVisibility(VISIBLE);
			iconView.setImageResource(R.drawable.ic_check_small_white);
			textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
		} else {
			iconView.setVisibility(VISIBLE);
			setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_red));
			iconView.setImageResource(R.drawable.ic_x_small);
			textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
		}
	}
}
