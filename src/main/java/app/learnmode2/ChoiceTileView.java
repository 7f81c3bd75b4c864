/*
 * A word answer tile for learn-mode questions: a LinearLayout that shows a WordViewModel's text
 * and switches among numbered styles. Callers must call inflateLayout before any method that
 * touches textView, or that method throws NullPointerException. bindText picks which written form
 * to show from the user's language, the hidden-subtitle list and pinyinMode. For question tiles it
 * widens the text view to maxWidth when the text won't fit. setType stores a numeric state and
 * restyles the tile, and click listeners in this package read and set that state to move a
 * selection between tiles.
 */
package app.learnmode2;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.caption.learn.LearnModeChineseDefinitionView;

import app.util.AppPreferences;
import app.util.TextUtils2;

import java.util.List;

public final class ChoiceTileView extends LinearLayout {

	/**
	 * QuestionActionListener does not count ignored tiles as remaining choices.
	 */
	public boolean ignored;
	/**
	 * Pixel widths computed by inflateLayout. They stay 0 until it runs, so bindText's fit check
	 * depends on it.
	 */
	public int maxWidth;
	public WordViewModel model;
	/**
	 * Five dp in pixels, taken off both sides of availableWidth when bindText checks whether text
	 * fits.
	 */
	public int padding;
	public boolean question;
	/**
	 * Taken from inflateLayout's flag; in Chinese mode it makes bindText show pinyin ahead of any
	 * other form.
	 */
	public boolean pinyinMode;
	public int availableWidth;
	public TextView textView;
	/**
	 * State last given to setType, 0 before the first call.
	 */
	public int type;

	/**
	 * No children exist yet, so textView is null until inflateLayout is called.
	 */
	public ChoiceTileView(Context context) {
		super(context);
		ignored = false;
		question = false;
		padding = 0;
		maxWidth = 0;
		availableWidth = 0;
	}


	/**
	 * Greys out this answer choice and makes it unclickable.
	 */
	public final void markDisabled() {
		// Text and background share one gray, so the word fades into the tile.
		textView.setTextColor(ContextCompat.getColor(getContext(), R.color.clr_dark_gray));
		android.view.View view = textView;
		view.setBackgroundColor(ContextCompat.getColor(getContext(),
				R.color.clr_dark_gray));
		setClickable(false);
	}

	public final void markEnabled() {
		TypedValue colorPrimaryTypedValue = new TypedValue();
		Resources.Theme theme = getContext().getTheme();
		// With resolveRefs true, data holds the resolved color itself rather than a resource
		// reference.
		theme.resolveAttribute(R.attr.colorPrimary, colorPrimaryTypedValue, true);
		int colorPrimary = colorPrimaryTypedValue.data;
		textView.setTextColor(colorPrimary);
		textView.setBackground(ContextCompat.getDrawable(getContext(),
				R.drawable.choic));
		setClickable(true);
	}

	public final void inflateLayout(int layoutRes, boolean highlightChinese) {
		pinyinMode = highlightChinese;
		ViewGroup root = this;
		inflate(getContext(), layoutRes, root);
		textView = findViewById(R.id.word_option_text);
		padding = TextUtils2.dpToPx(5.0F, getResources().getDisplayMetrics());
		maxWidth = TextUtils2.dpToPx(getResources().getInteger(R.integer.answer_tile_max_width), getResources().getDisplayMetrics());
		availableWidth = TextUtils2.dpToPx(getResources().getInteger(R.integer.available_tiles_width), getResources().getDisplayMetrics());
	}

	/**
	 * Highlights this answer choice.
	 */
	public final void highlight() {
		textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clr_green));
		TypedValue colorWhiteTypedValue = new TypedValue();
		Resources.Theme theme = getContext().getTheme();
		theme.resolveAttribute(R.attr.colorPrimary, colorWhiteTypedValue, true);
		int colorWhite = colorWhiteTypedValue.data;
		textView.setTextColor(colorWhite);
	}

	public final void bindText(WordViewModel wordViewModel, AppPreferences prefs) {
		model = wordViewModel;
		// Any language other than exactly "chinese" shows getTraditional, with no fallback for
		// empty text.
		if (!prefs.getUserLang().equals("chinese")) {
			String englishText = wordViewModel.getTraditional();
			if (question) {
				float englishTextWidth = textView.getPaint().measureText(englishText);
				// Example: availableWidth 300 and padding 10 leave 280 px, so text measuring 280
				// or more gets maxWidth, while text measuring 279 keeps its current width.
				if (englishTextWidth >= availableWidth - (padding * 2)) {
					textView.getLayoutParams().width = maxWidth;
				}
			}

			textView.setText(englishText);
		} else {
			List<String> excludedFilters = prefs.getHiddenSubtitleList();
			// pinyinMode wins. Otherwise, hiding "Traditional Chinese" picks simplified, and
			// traditional is the default.
			LearnModeChineseDefinitionView.ChineseType chineseType = pinyinMode ?
					LearnModeChineseDefinitionView.ChineseType.PINYIN : excludedFilters.contains("Traditional Chinese") ?
					LearnModeChineseDefinitionView.ChineseType.SIMPLIFIED : LearnModeChineseDefinitionView.ChineseType.TRADITIONAL;

			switch (chineseType) {
				case SIMPLIFIED:
					String simplifyText = !TextUtils.isEmpty(wordViewModel.getSimplify()) ?
							wordViewModel.getSimplify() : wordViewModel.getTraditional();
					if (question) {
						float simplifyTextWidth = textView.getPaint().measureText(simplifyText);
						if (simplifyTextWidth >= availableWidth - (padding * 2)) {
							textView.getLayoutParams().width = maxWidth;
						}
					}

					textView.setText(simplifyText);
					break;
				case TRADITIONAL:
					String tabText = wordViewModel.getTraditional();
					if (question) {
						float tabTextWidth = textView.getPaint().measureText(tabText);
						if (tabTextWidth >= availableWidth - (padding * 2)) {
							textView.getLayoutParams().width = maxWidth;
						}
					}

					textView.setText(tabText);
					break;
				case PINYIN:
					String pynText = !TextUtils.isEmpty(wordViewModel.getPinyn()) ?
							wordViewModel.getPinyn() : wordViewModel.getTraditional();
					if (question) {
						float pynTextWidth = textView.getPaint().measureText(pynText);
						if (pynTextWidth >= availableWidth - (padding * 2)) {
							textView.getLayoutParams().width = maxWidth;
						}
					}

					textView.setText(pynText);
					break;
			}
		}
	}

	public final WordViewModel getModel() {
		return model;
	}

	public final int getType() {
		return type;
	}

	public final void setIgnored(boolean shouldIgnore) {
		ignored = shouldIgnore;
	}

	public final void setQuestion(boolean isQuestion) {
		question = isQuestion;
	}

	/**
	 * Takes a color resource id and resolves it, unlike the raw color ints set elsewhere in this
	 * class.
	 */
	public final void setTextColor(int colorRes) {
		int color = ContextCompat.getColor(getContext(), colorRes);
		textView.setTextColor(color);
	}

	/**
	 * Stores i, then restyles. 1 gives teal text on teal and is not clickable, and 2 gives the
	 * selected drawable with white text and is clickable. 4 removes the background and is not
	 * clickable, and 5 gives the choic drawable and is clickable. 6 gives a teal background and is
	 * not clickable. 4, 5 and 6 use colorPrimary text, and 3 or any other value only records i.
	 */
	public final void setType(int i) {
		type = i;
		TypedValue colorPrimaryTypedValue = new TypedValue();
		Resources.Theme theme = getContext().getTheme();
		theme.resolveAttribute(R.attr.colorPrimary, colorPrimaryTypedValue, true);
		int colorPrimary = colorPrimaryTypedValue.data;
		switch (i) {
			case 1:
				setClickable(false);
				android.view.View checkedView = textView;
				checkedView.setBackgroundColor(ContextCompat.getColor(getContext(),
						R.color.clr_teal));
				setTextColor(R.color.clr_teal);
				break;
			case 2:
				setClickable(true);
				android.view.View selectedView = textView;
				selectedView.setBackground(ContextCompat.getDrawable(getContext(),
						R.drawable.bg_btn_check_selected));
				setTextColor(android.R.color.white);
				break;
			case 3:
			default:
				break;
			case 4:
				setClickable(false);
				textView.setBackground(null);
				textView.setTextColor(colorPrimary);
				break;
			case 5:
				setClickable(true);
				android.view.View view = textView;
				view.setBackground(ContextCompat.getDrawable(getContext(),
						R.drawable.choic));
				textView.setTextColor(colorPrimary);
				break;
			case 6:
				setClickable(false);
				android.view.View dimmedView = textView;
				dimmedView.setBackgroundColor(ContextCompat.getColor(getContext(),
						R.color.clr_teal));
				textView.setTextColor(colorPrimary);
		}
	}

}
