/*
 * Extends the Japanese variant and keeps its layout, view_learn_mode_chinese_definitions. Setup
 * runs in the same order: inflate, set padding, find tvMainWord and vDots, then show the word.
 */
package com.galvenor.fluentu.ui.custom.caption.learn;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.utils.Utils;

public class LearnModeKoreanDefinitionView extends LearnModeJapaneseDefinitionView {

    public LearnModeKoreanDefinitionView(Context context) {
        super(context);
    }

    @Override
    public void init(boolean nextIsPunctuation) {
        init(R.layout.view_learn_mode_chinese_definitions, nextIsPunctuation);
    }

    @Override
    public void init(int resId, boolean nextIsPunctuation) {
        // inflate attaches the layout's children to this view, so calling init twice adds a second
        // copy, and findViewById returns the first match.
        inflate(getContext(), resId, this);
        setPadding(0, 0, nextIsPunctuation ? 0 : Utils.convertDpToPixel(9, getResources
                ().getDisplayMetrics()), 0);

        tvMainWord = (TextView) findViewById(R.id.tvMainWord);
        vDots = findViewById(R.id.vDots);
        vDots.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setMainWordVisibility();
    }
}
