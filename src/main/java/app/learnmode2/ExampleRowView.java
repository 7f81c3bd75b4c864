/*
 * Base row for example lists. It holds the two speech buttons and the single listener that
 * subclasses call for speech, word and CC taps.
 */
package app.learnmode2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

public abstract class ExampleRowView extends LinearLayout {

    public ImageView normalSpeechButton;
    public ImageView slowSpeechButton;
    public Listener listener;

    public ExampleRowView(Context context) {
        super(context);
    }

    /**
     * Returns the id of the button whose speech was requested.
     */
    public abstract int playAudio(boolean slow);

    /**
     * Does nothing by default; rows with speech buttons override it.
     */
    public void enableSpeechButtons() {
    }

    public interface Listener {
        void onSpeechRequested(String audio, int id, String text, boolean isSlow);

        void onWordClicked(WordViewModel word);

        void onCcClicked(CCViewModel word);
    }
}
