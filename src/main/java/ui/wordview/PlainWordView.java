/*
 * Word view using the plain words layout with a 5.33dp right gap unless spacing is removed; it
 * differs from the base WordView only by stripping newline and carriage-return characters from the
 * traditional text before showing it.
 */
package ui.wordview;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import app.util.TextUtils2;

public final class PlainWordView extends WordView {

	public PlainWordView (Context context) {
		super (context);
	}

	@UiThread
	@Override
	public void inflateLayout (boolean removeSpacing) {
		View.inflate (getContext (), R.layout.words_view, this);
		setPadding (0, 0, removeSpacing ? 0 : TextUtils2.dpToPx (5.33f, getResources ().getDisplayMetrics ()), 0);
		mainText = findViewById (R.id.word_main_text);
		background = findViewById (R.id.word_is_highlighted);
	}

	@UiThread
	@Override
	public void setMainWordText (WordViewModel word) {
		mainText.setText (word.getTraditional ().replace ("\n", "").replace ("\r", ""));
	}
}
