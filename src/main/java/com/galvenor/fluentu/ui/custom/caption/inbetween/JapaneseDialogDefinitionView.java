/*
 * Definition view for a Japanese word. The main line shows the model's traditional text without
 * line breaks, and a second line below shows its getPinyn value. It uses its own layout with a
 * constant 13dp bottom padding, and adds a 9dp right gap only when no punctuation follows.
 */
package com.galvenor.fluentu.ui.custom.caption.inbetween;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.Utils;

public class JapaneseDialogDefinitionView extends DialogDefinitionView
{

    /**
     * Bottom padding.
     */
    private int bottomPadding;

    private TextView tvSecondWord;

    public JapaneseDialogDefinitionView(Context context)
    {
        super(context);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        bottomPadding = Utils.convertDpToPixel(13, displayMetrics);
    }

    @Override
    protected void init(boolean isNextPunctuationMark)
    {
        inflate(getContext(), R.layout.view_vocab_japanese_definitions, this);

        if (!isNextPunctuationMark)
        {
            Resources resources = getResources();
            setPadding(0, 0, Utils.convertDpToPixel(9f, resources.getDisplayMetrics()), bottomPadding);
        } else
        {
            setPadding(0, 0, 0, bottomPadding);
        }

        tvMainWord = (TextView) findViewById(R.id.tvMainWord);
        tvSecondWord = (TextView) findViewById(R.id.tvSecondWord);
        vDots = findViewById(R.id.vDots);
    }


    public void setWords(WordViewModel model)
    {
        // The base call stores the model, writes the main word and styles the dots, so only the
        // second line is filled here.
        super.setWords(model);
        tvSecondWord.setText(model.getPinyn());
    }


    @Override
    void setMainWordText(WordViewModel model)
    {
        // Both \n and \r are stripped, so "ab\r\nc" becomes "abc".
        tvMainWord.setText(model.getTraditional().replace("\n", "").replace("\r", ""));
    }

}
