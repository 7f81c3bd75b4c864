/*
 * Chinese word view that shows a word's traditional form, with line breaks removed, plus its
 * pinyin. It uses its own layout with a 13dp bottom pad and a 9dp right gap unless spacing is
 * removed. setWords first runs the base binding, which sets the text and the highlight, then fills
 * in the pinyin, so inflateLayout must run first to create pinyinText.
 */
package ui.wordview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import app.util.TextUtils2;

public final class PinyinWordView extends WordView {

	public int bottomPadding;
	public TextView pinyinText;

	public PinyinWordView (Context context) {
		super (context);
		bottomPadding = TextUtils2.dpToPx (13, getResources ().getDisplayMetrics ());
	}

	@UiThread
	@Override
	public void inflateLayout (boolean removeSpacing) {
		View.inflate (getContext (), R.layout.pinyin_words_view, this);
		setPadding (0, 0, removeSpacing ? 0 : TextUtils2.dpToPx (9, getResources ().getDisplayMetrics ()), bottomPadding);
		mainText = findViewById (R.id.word_main_text);
		pinyinText = findViewById (R.id.word_pinyin);
		background = findViewById (R.id.word_is_highlighted);
	}

	@UiThread
	@Override
	public void setMainWordText (WordViewModel word) {
		mainText.setText (word.getTraditional ().replace ("\n", "").replace ("\r", ""));
	}

	@UiThread
	@Override
	public void setWords (WordViewModel word) {
		super.setWords (word);
		pinyinText.setText (word.getPinyn ());
	}
}
