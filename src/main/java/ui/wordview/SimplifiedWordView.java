/*
 * Chinese word view with a pinyin line whose main text is the simplified form when the constructor
 * flag is true and the traditional form otherwise, with line breaks removed. Its padding follows
 * the pinyin view: a 9dp right gap unless removed and a 13dp bottom pad. The pinyin is filled in
 * after the base binding.
 */
package ui.wordview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import app.util.TextUtils2;

public final class SimplifiedWordView extends WordView {

	public TextView pinyinText;

	public boolean simplified;
	public int bottomPadding;

	public SimplifiedWordView (boolean forFreeText, Context context) {
		super (context);
		this.simplified = forFreeText;
		this.bottomPadding = TextUtils2.dpToPx (13, getResources ().getDisplayMetrics ());
	}

	@UiThread
	@Override
	public void inflateLayout (boolean removeSpacing) {
		View.inflate (getContext (), R.layout.simplified_words_view, this);
		setPadding (0, 0, removeSpacing ? 0 : TextUtils2.dpToPx (9, getResources ().getDisplayMetrics ()), bottomPadding);
		mainText = findViewById (R.id.word_main_text);
		pinyinText = findViewById (R.id.word_pinyin);
		background = findViewById (R.id.word_is_highlighted);
	}

	@UiThread
	@Override
	public void setMainWordText (WordViewModel word) {
		// Featured words also get a darker text color here, in addition to the glow that the base
		// setWords applies to the highlight view.
		if (word.isFeatured ()) mainText.setTextColor (ContextCompat.getColor (getContext (), R.color.dark_two_alt));
		if (simplified) mainText.setText (word.getSimplify ().replace ("\n", "").replace ("\r", ""));
		else mainText.setText (word.getTraditional ().replace ("\n", "").replace ("\r", ""));
	}

	@UiThread
	@Override
	public void setWords (WordViewModel word) {
		super.setWords (word);
		pinyinText.setText (word.getPinyn ());
	}
}
