/*
 * Vertical row showing one word's traditional text and a marker view whose look depends on whether
 * the word is featured, ignored, or matches the selected definition id. setupLayout or
 * inflateLayout must run before any bind, because they find the text and marker views that
 * bindWord, setWords and refreshText use. refreshText then redraws a word that was bound before
 * the layout existed.
 */
package app.ui.word;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import app.util.TextUtils2;

public class WordItemView extends LinearLayout {
    /**
     * -1 means no selection; bindWord treats only values above -1 as a selection.
     */
    public long selectedDefinitionId = -1;
    public WordViewModel word;
    public TextView wordText;
    public View featureMarker;
    /**
     * When true the marker follows selection and featured or ignored state; when false it shows
     * only for featured words.
     */
    public boolean markFeatured = true;

    public WordItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setupLayout(int layout, boolean learnMode) {
        // The base view always inflates its own layout; subclasses use the given one.
        inflate(getContext(), R.layout.item_word, this);
        setPadding(0, 0, learnMode ? 0 : TextUtils2.dpToPx(9, getResources().getDisplayMetrics()), 0);
        wordText = findViewById(R.id.text);
        featureMarker = findViewById(R.id.learn_dot);
        featureMarker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        refreshText();
    }

    public void inflateLayout(boolean learnMode) {
        setupLayout(R.layout.item_word, learnMode);
    }

    public final void refreshText() {
        wordText.setVisibility(VISIBLE);
        // Rebinding always passes false for showText, so a selected word gets the colored-text and
        // marker path, not the fixed label.
        if (word != null)
            bindWord(word, selectedDefinitionId, false);
    }

    public void bindWord(WordViewModel word, long selectedId, boolean showText) {
        this.word = word;
        this.selectedDefinitionId = selectedId;
        wordText.setText(word.getTraditional());
        // A match needs a real selection equal to the word's definition id: selectedId 42 with
        // definition id 42 takes this branch, while -1 never does.
        if (selectedId > -1 && selectedId == word.getDefinitionId()) {
            if (showText) {
                // With showText the background and text get the same color and the word text is
                // replaced by a fixed label.
                wordText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_answer));
                wordText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_answer));
                wordText.setText("Buttoni");
            } else {
                wordText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_answer));
                if (markFeatured) {
                    featureMarker.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.word_attention_mark_active));
                    featureMarker.setVisibility(VISIBLE);
                }
            }
        } else {
            if (markFeatured) {
                // Only featured words set the active mark background, but visibility depends on
                // the ignored flag alone, so a non-featured, non-ignored word still shows the
                // marker with whatever background it already had.
                if (word.isFeatured())
                    featureMarker.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.word_attention_mark_active));
                featureMarker.setVisibility(word.isIgnored() ? GONE : VISIBLE);
            } else {
                featureMarker.setVisibility(word.isFeatured() ? VISIBLE : GONE);
            }
        }
    }

    public String getText() {
        return wordText.getText().toString();
    }

    /**
     * Unlike bindWord, this skips the selection check, colors the text of featured words, and sets
     * the word text last.
     */
    public void setWords(WordViewModel word) {
        this.word = word;
        if (markFeatured) {
            if (word.isFeatured()) {
                wordText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_answer));
                featureMarker.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.word_attention_mark_active));
            }
            featureMarker.setVisibility(word.isIgnored() ? GONE : VISIBLE);
        } else {
            featureMarker.setVisibility(word.isFeatured() ? VISIBLE : GONE);
        }
        wordText.setText(word.getTraditional());
    }
}
