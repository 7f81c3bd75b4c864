/*
 * Shows one Chinese word as pinyin, simplified or traditional text, chosen by the type given at
 * construction. A featured marker beside the text is shown or hidden from the word's flags.
 * inflateLayout calls setupLayout, which finds the text and marker views and then refreshes the
 * text. After that, bindWord or setWords can fill in a word. bindWord first runs setWords and then
 * changes colours, text and marker for a selected definition.
 */
package com.galvenor.fluentu.ui.custom.caption.learn;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import app.ui.word.WordItemView;

import app.util.TextUtils2;

public final class LearnModeChineseDefinitionView
        extends WordItemView {

    /**
     * Picks which form of the word setWords writes into the text view.
     */
    public enum ChineseType {
        PINYIN, SIMPLIFIED, TRADITIONAL
    }

    /**
     * A null type makes the switch in setWords throw a NullPointerException.
     */
    public ChineseType chineseType;

    public LearnModeChineseDefinitionView(Context context, ChineseType chineseType) {
        super(context);
        this.chineseType = chineseType;
    }

    @Override public final void setupLayout(int layoutID, boolean isFullList) {
        inflate(getContext(), layoutID, this);
        // A full list gets no right padding. Otherwise the view gets 9 dp, converted to pixels for
        // the current screen density.
        int rightPadding = isFullList ? 0 : TextUtils2.dpToPx(9.0F, getResources().getDisplayMetrics());
        setPadding(0, 0, rightPadding, 0);

        wordText = (TextView) findViewById(R.id.tv_word);
        featureMarker = findViewById(R.id.view_flag_featured);
        featureMarker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The text and marker views are assigned just above, so the refresh can use them.
        refreshText();
    }

    @Override public final void inflateLayout(boolean isFullList) {
        setupLayout(R.layout.subcaption_item_v2, isFullList);
    }

    /**
     * A word counts as selected only when wordId is not negative and equals the word's definition
     * id. For example, wordId -1 never selects, even if the definition id is also -1.
     */
    @Override public final void bindWord(WordViewModel word, long wordId, boolean isPrimary) {
        selectedDefinitionId = wordId;
        // setWords runs first, so the branches below override the text, colour and marker it has
        // just set.
        setWords(word);

        if (wordId > -1 && wordId == word.getDefinitionId()) {
            // The primary selection replaces the word with a fixed label and hides the marker.
            if (isPrimary) {
                wordText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));

                int background = ContextCompat.getColor(getContext(), R.color.colorWhite);
                wordText.setTextColor(background);
                wordText.setText("Buttoni");
                featureMarker.setVisibility(View.GONE);
            }
            else {
                int background = ContextCompat.getColor(getContext(), R.color.colorWhite);
                wordText.setTextColor(background);
                if (markFeatured) {
                    featureMarker.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.active_dot));
                    featureMarker.setVisibility(View.VISIBLE);
                }
            }
        }
        else if (markFeatured) {
            if (word.isFeatured()) {
                featureMarker.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.active_dot));
            }
            featureMarker.setVisibility(word.isIgnored() ? View.GONE : View.VISIBLE);
        }
        else {
            featureMarker.setVisibility(word.isFeatured() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When markFeatured is set, the marker hides only for ignored words, and featured words get
     * white text and the active dot. Otherwise the marker shows only for featured words.
     */
    @Override public void setWords(WordViewModel word) {
        this.word = word;

        if (markFeatured) {
            if (word.isFeatured()) {
                int textColor = ContextCompat.getColor(getContext(), R.color.colorWhite);
                wordText.setTextColor(textColor);
                featureMarker.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.active_dot));
            }

            featureMarker.setVisibility(word.isIgnored() ? View.GONE : View.VISIBLE);
        }
        else {
            featureMarker.setVisibility(word.isFeatured() ? View.VISIBLE : View.GONE);
        }

        switch (chineseType) {
            case PINYIN:
                wordText.setText(word.getPinyn());
                break;
            case SIMPLIFIED:
                wordText.setText(word.getSimplify());
                break;
            case TRADITIONAL:
                wordText.setText(word.getTraditional());
                break;
        }
    }
}
