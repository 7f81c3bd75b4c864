/*
 * Vertical LinearLayout base for caption word views. Subclasses override inflateLayout to choose
 * the layout and padding, and setMainWordText to choose which text form is shown. setWords is the
 * shared binding step: it sets the text, adds the orange glow for featured words, and hides the
 * highlight view for ignored ones. inflateLayout must run before setWords, because mainText and
 * background stay null until then.
 */
package ui.wordview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import app.util.TextUtils2;

public class WordView extends LinearLayout {

	public TextView mainText;
	public View background;

	public WordView (Context context) {
		super (context);
		setOrientation (LinearLayout.VERTICAL);
	}

	@UiThread
	public void inflateLayout (boolean removeSpacing) {
		View.inflate (getContext (), R.layout.words_view, this);
		setPadding (0, 0, removeSpacing ? 0 : TextUtils2.dpToPx (5.33f, getResources ().getDisplayMetrics ()), 0);
		mainText = findViewById (R.id.word_main_text);
		background = findViewById (R.id.word_is_highlighted);
	}

	@UiThread
	public void setMainWordText (WordViewModel word) {
		mainText.setText (word.getTraditional ());
	}

	@UiThread
	public void setWords (WordViewModel word) {
		setMainWordText (word);
		if (word.isFeatured ()) background.setBackground (ContextCompat.getDrawable (getContext (), R.drawable.oranged_glow));
		background.setVisibility (word.isIgnored () ? GONE : VISIBLE);
	}
}
