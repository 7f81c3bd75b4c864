/*
 * Korean word view with only the main word line. setup inflates a Korean layout chosen by type,
 * fixes the language to "korean" for the hidden-list check, and sets the word to 34.25sp only in
 * word lookup. Unlike the base class, it keeps a 3dp bottom padding for every type.
 */
package com.galvenor.fluentu.ui.custom.caption;

import android.content.Context;
import android.view.View;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import app.util.TextUtils2;

public final class KoreanDefinitionView extends DefinitionView {

    public int bottomPadding = TextUtils2
            .dpToPx(3.0f, getResources().getDisplayMetrics());

    public KoreanDefinitionView(Context context) {
        super(context);
    }

    @Override
    public final void setup(DefinitionViewType type, boolean isChineseChar) {
        this.type = type;
        language = "korean";
        switch (type) {
            case LEARN_MODE:
                View.inflate(getContext(), R.layout.view_korean_definition_without_translation, this);
                break;
            default:
                View.inflate(getContext(), R.layout.view_korean_definition, this);

                break;

        }
        // When isChineseChar is true, the 9dp right gap between words is dropped.
        setPadding(0, 0, isChineseChar ?
                0 : TextUtils2.dpToPx(9, getResources().getDisplayMetrics()), bottomPadding);
        mainWordText = findViewById(R.id.tvMainWord);
        highlightView = findViewById(R.id.rl_hightlight);
        highlightView.setLayerType(LAYER_TYPE_SOFTWARE, null);
        updateVisibility();
        if (type == DefinitionViewType.WORD_LOOKUP) {
            mainWordText.setTextSize(34.25f);
        }

    }

    @Override
    public void setMainWordText(WordViewModel wordModel) {
        // Shows the model's traditional field with line breaks stripped, so the word stays on one
        // line.
        mainWordText.setText(wordModel.getTraditional().replace("\n", "")
                .replace("\r", ""));
    }
}
