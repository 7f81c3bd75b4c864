/*
 * Shows one caption word in a vertical layout: a tvMainWord text view with a vDots view that
 * serves as its underline. init inflates the layout and looks up both views, so it must run before
 * any setWords call. setWords sets the word's text. It then decides, from whether the word is
 * featured, ignored or the looked-up word, if the underline shows and how the word is colored.
 */
package com.galvenor.fluentu.ui.custom.caption.learn;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.Utils;

public class LearnModeDefinitionView extends LinearLayout {

    TextView tvMainWord;
    View vDots;

    WordViewModel model;
    /**
     * -1 means no looked-up word; setWords highlights the word only when this id is non-negative
     * and equals the model's definition id.
     */
    long wordLookUpDefinitionId = -1;
    /**
     * Starts true, so the underline rules in each setWords branch apply by default.
     */
    boolean underlineABtestOn = true;

    public LearnModeDefinitionView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void init(int resId, boolean nextIsPunctuation){
        inflate(getContext(), resId, this);
        // The right padding separates this word from the next one; it is 0 when punctuation
        // follows, so the mark sits against the word.
        setPadding(0, 0, nextIsPunctuation ? 0 : Utils.convertDpToPixel(9, getResources
                ().getDisplayMetrics()), 0);

        tvMainWord = (TextView) findViewById(R.id.tvMainWord);
        vDots = findViewById(R.id.vDots);
        // Makes vDots draw through a software layer instead of the hardware-accelerated path.
        vDots.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // On a first init the model is still null, so this only shows the word; after a later init
        // it re-applies the stored model and lookup id.
        setMainWordVisibility();
    }

    public void init(boolean nextIsPunctuation){
        init(R.layout.view_definitions, nextIsPunctuation);
    }

    public String getText() {
        return tvMainWord.getText().toString();
    }

    public void setWords(WordViewModel model, long wordLookUpDefinitionId) {
        setWords(model, wordLookUpDefinitionId, false);
    }

    /**
     * Unlike the three-argument form, this also gives featured words the primary text color, and
     * it leaves the stored lookup id as it was.
     */
    public void setWords(WordViewModel model) {
        this.model = model;

        if(underlineABtestOn) {
            if (model.isFeatured()) {
                tvMainWord.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                vDots.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.definition_line_background));
            }
            vDots.setVisibility(model.isIgnored() ? View.GONE : View.VISIBLE);
        } else {
            vDots.setVisibility(model.isFeatured() ? View.VISIBLE : View.GONE);
        }

        tvMainWord.setText(model.getTraditional());
    }

    public void setWords(WordViewModel model, long wordLookUpDefinitionId, boolean isLearnMode) {
        this.model = model;
        this.wordLookUpDefinitionId = wordLookUpDefinitionId;
        tvMainWord.setText(model.getTraditional());

        // Example: with id 42 and a model whose definition id is 42, the word is highlighted; with
        // the default -1, no word matches.
        if (wordLookUpDefinitionId > -1 && wordLookUpDefinitionId == model.getDefinitionId()) {
            if(isLearnMode) {
                tvMainWord.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                changeWordsTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                // In learn mode the background and the text take the same primary color, and the
                // text is replaced by a fixed literal.
                tvMainWord.setText("Buttoni");
            } else {
                changeWordsTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                if(underlineABtestOn) {
                    vDots.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.definition_line_background));
                    vDots.setVisibility(VISIBLE);
                }
            }
        } else {
            if(underlineABtestOn) {
                if (model.isFeatured()) {
                    vDots.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.definition_line_background));
                }
                // Ignored words lose the underline with GONE, which keeps no space for it;
                // featured words also get the line drawable.
                vDots.setVisibility(model.isIgnored() ? GONE : VISIBLE);
            } else {
                vDots.setVisibility(model.isFeatured() ? VISIBLE : GONE);
            }
        }
    }

    public void setMainWordVisibility() {
        tvMainWord.setVisibility(VISIBLE);
        if (model != null) {
            setWords(model, wordLookUpDefinitionId);
        }
    }

    public void changeWordsTextColor(int color) {
        tvMainWord.setTextColor(color);
    }
}
