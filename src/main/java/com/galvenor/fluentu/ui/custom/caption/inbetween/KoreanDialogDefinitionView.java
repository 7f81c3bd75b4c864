/*
 * Definition view for a Korean word: it uses the base layout and padding, but removes line breaks
 * from the main word.
 */
package com.galvenor.fluentu.ui.custom.caption.inbetween;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.Utils;

public class KoreanDialogDefinitionView extends DialogDefinitionView
{

    public KoreanDialogDefinitionView(Context context)
    {
        super(context);
    }

    @Override
    protected void init(boolean isNextPunctuationMark)
    {
        // These are the same layout and paddings as the base view: a 5.33dp right gap unless
        // punctuation follows, and no bottom padding.
        inflate(getContext(), R.layout.view_vocab_definition, this);

        if (!isNextPunctuationMark)
        {
            Resources resources = getResources();
            setPadding(0, 0, Utils.convertDpToPixel(5.33f,
                    resources.getDisplayMetrics()), 0);
        } else
        {
            setPadding(0, 0, 0, 0);
        }

        tvMainWord = (TextView) findViewById(R.id.tvMainWord);
        vDots = findViewById(R.id.vDots);
    }


    @Override
    void setMainWordText(WordViewModel model)
    {
        // Stripping \n and \r keeps the word on one line, whereas the base version sets the text
        // unchanged.
        tvMainWord.setText(model.getTraditional().replace("\n", "").replace("\r", ""));
    }
}
