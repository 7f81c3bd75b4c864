/*
 * Chinese word view that adds a pinyin line under the main word and chooses simplified or
 * traditional characters from the hidden-subtitle list. setup inflates a Chinese layout and finds
 * both text views, then sets pinyin visibility from pinyinHidden and applyExtras. bind writes the
 * pinyin after the base bind, and colour changes reach both lines. setup and applyExtras read
 * pinyinHidden, so it must be set before setup, as CaptionView does.
 */
package com.galvenor.fluentu.ui.custom.caption;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import app.util.AppPreferences;
import app.util.TextUtils2;

public final class ChineseDefinitionView extends DefinitionView {
    public TextView pinyinView;
    public boolean pinyinHidden = false;
    /**
     * Field initializers run after the base constructor but before setup is called on the built
     * view, so setup sees this value.
     */
    public int bottomPadding = TextUtils2
            .dpToPx(4.0f, getResources().getDisplayMetrics());

    public ChineseDefinitionView(Context context) {
        super(context);
    }

    @Override
    public final void setMainWordTextColor(int color) {
        super.setMainWordTextColor(color);
        pinyinView.setTextColor(color);
    }

    @Override
    public final boolean shouldHideDefinition() {
        // Hides the main word only when both scripts are hidden; with only "Traditional Chinese"
        // hidden, the word stays and shows simplified characters instead.
        return AppPreferences.getInstance().getHiddenSubtitleList()
                .contains("Simplified Chinese") &&
                AppPreferences.getInstance().getHiddenSubtitleList()
                        .contains("Traditional Chinese");
    }

    @Override
    public final void setup(DefinitionViewType type, boolean isChineseChar) {
        this.type = type;
        // Fixed, so updateVisibility checks the Chinese hidden-list entry regardless of the user
        // language preference.
        language = "chinese";
        switch (type) {
            case LEARN_MODE:
                View.inflate(getContext(), R.layout.view_definition_without_translation_chinese, this);
                break;
            default:
                View.inflate(getContext(), R.layout.view_definition_chinese, this);
                break;
        }
        setPadding(0, 0, isChineseChar ?
                0 : TextUtils2.dpToPx(9, getResources().getDisplayMetrics()), bottomPadding);
        mainWordText = findViewById(R.id.tvMainWord);
        // Looked up before updateVisibility, which calls bind when a word is already bound, and
        // bind writes to this view.
        pinyinView = findViewById(R.id.tvPinyin);
        highlightView = findViewById(R.id.rl_hightlight);
        highlightView.setLayerType(LAYER_TYPE_SOFTWARE, null);
        updateVisibility();

        if (type == DefinitionViewType.PLAYER) {
            // setTextSize(float) takes sp values; learn mode keeps the sizes set in the layout.
            mainWordText.setTextSize(28.33f);
            pinyinView.setTextSize(14.66f);
        } else if (type == DefinitionViewType.WORD_LOOKUP) {
            mainWordText.setTextSize(34.25f);
            pinyinView.setTextSize(17.12f);
        }

        pinyinView.setVisibility(
                pinyinHidden ? View.GONE : View.VISIBLE);

        applyExtras();
    }

    @Override
    public final void applyExtras() {
        // pinyinHidden overrides the preference: the pinyin line stays gone, and later
        // refreshDefinitions calls do not bring it back.
        if (pinyinHidden)
            return;

        // Outside the player the pinyin line is always shown; in the player a "Pinyin" entry hides
        // it.
        if (AppPreferences.getInstance().getHiddenSubtitleList()
                .contains("Pinyin") && type == DefinitionViewType.PLAYER) {
            pinyinView.setVisibility(View.GONE);
        } else {
            pinyinView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void bind(WordViewModel wordModel, long selectedDefinationID) {
        super.bind(wordModel, selectedDefinationID);
        pinyinView.setText(wordModel.getPinyn());
    }

    @Override
    public void setMainWordText(WordViewModel wordModel) {
        if (AppPreferences.getInstance().getHiddenSubtitleList()
                .contains("Traditional Chinese")) {
            // Line breaks are stripped so each word stays on one line.
            mainWordText.setText(wordModel.getSimplify().replace("\n", "")
                    .replace("\r", ""));
        } else {
            mainWordText.setText(wordModel.getTraditional().replace("\n", "")
                    .replace("\r", ""));
        }
    }
}
