/*
 * Japanese word view with a furigana line under the main word, held in the layout's tvPinyin view.
 * setup inflates a Japanese layout, enlarges both lines only for word lookup, and sets furigana
 * visibility from furiganaHidden and applyExtras. bind writes the reading from the model's pinyin
 * field after the base bind. shouldHideDefinition is not overridden, so the main word hides only
 * through the hidden-list entry for the fixed language "japanese", in the player.
 */
package com.galvenor.fluentu.ui.custom.caption;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import app.util.AppPreferences;
import app.util.TextUtils2;

public final class JapaneseDefinitionView extends DefinitionView {
    public TextView furiganaView;
    public boolean furiganaHidden = false;
    /**
     * 3dp in pixels, applied for every type, unlike the base class, which zeroes its padding
     * outside the player.
     */
    public int bottomPadding = TextUtils2
            .dpToPx(3.0f, getResources().getDisplayMetrics());

    public JapaneseDefinitionView(Context context) {
        super(context);
    }

    @Override
    public final void setMainWordTextColor(int color) {
        super.setMainWordTextColor(color);
        furiganaView.setTextColor(color);
    }

    @Override
    public final void setup(DefinitionViewType type, boolean isChineseChar) {
        this.type = type;
        language = "japanese";
        switch (type) {
            case LEARN_MODE:
                View.inflate(getContext(), R.layout.view_definition_without_translation_japan, this);
                break;
            default:
                View.inflate(getContext(), R.layout.view_definition_japanese, this);
                break;
        }
        setPadding(0, 0, isChineseChar ?
                0 : TextUtils2.dpToPx(9, getResources().getDisplayMetrics()), bottomPadding);
        mainWordText = findViewById(R.id.tvMainWord);
        // Looked up before updateVisibility, which may call bind, and bind writes to this view.
        furiganaView = findViewById(R.id.tvPinyin);
        highlightView = findViewById(R.id.rl_hightlight);
        highlightView.setLayerType(LAYER_TYPE_SOFTWARE, null);
        updateVisibility();

        // The player and learn mode keep the text sizes set in the layout.
        if (type == DefinitionViewType.WORD_LOOKUP) {
            mainWordText.setTextSize(34.25f);
            furiganaView.setTextSize(17.12f);
        }

        furiganaView.setVisibility(furiganaHidden ? View.GONE : View.VISIBLE);

        applyExtras();
    }

    @Override
    public final void applyExtras() {
        // When furiganaHidden is set, the line stays gone whatever the preferences say.
        if (furiganaHidden)
            return;

        // Hidden only in the player with "Furigana" listed; in word lookup the same list still
        // shows it.
        boolean shouldShow = !(AppPreferences.getInstance().getHiddenSubtitleList()
                .contains("Furigana") && type == DefinitionViewType.PLAYER);

        furiganaView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void bind(WordViewModel wordModel, long selectedDefinationID) {
        super.bind(wordModel, selectedDefinationID);
        furiganaView.setText(wordModel.getPinyn());
    }

    @Override
    public void setMainWordText(WordViewModel wordModel) {
        // Line breaks are stripped from the word text.
        mainWordText.setText(wordModel.getTraditional().replace("\n", "").replace("\r", ""));
    }
}
