/*
 * Definition view for a Chinese word. It shows the word in simplified or traditional script,
 * chosen once at construction, and puts the model's getPinyn value on a second line below it. It
 * inflates its own layout and always keeps a 13dp bottom padding, adding right padding only when
 * the next token is not punctuation. setWords lets the base class store the model, set the main
 * word and style the dots, and then fills the second line.
 */
package com.galvenor.fluentu.ui.custom.caption.inbetween;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.Utils;

public class ChineseDialogDefinitionView extends DialogDefinitionView
{

    private boolean isSimplified;

    /**
     * Bottom padding.
     */
    private int bottomPadding;

    private TextView tvSecondWord;

    public ChineseDialogDefinitionView(Context context, boolean isSimplified)
    {
        super(context);
        this.isSimplified = isSimplified;
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        bottomPadding = Utils.convertDpToPixel(13, displayMetrics);
    }

    @Override
    protected void init(boolean isNextPunctuationMark)
    {
        inflate(getContext(), R.layout.view_vocab_chinese_definitions, this);

        if (!isNextPunctuationMark)
        {
            Resources resources = getResources();
            // A 9dp right gap separates this word from the next word; before punctuation the gap
            // is dropped.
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
        super.setWords(model);
        tvSecondWord.setText(model.getPinyn());
    }

    @Override
    void setMainWordText(WordViewModel model)
    {
        // Featured words get the primary color here, and the base class also restyles their dots.
        if (model.isFeatured())
        {
            tvMainWord.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }

        if (isSimplified)
        {
            // Line breaks are removed so the word stays on one line, e.g. "a\nb" becomes "ab".
            tvMainWord.setText(model.getSimplify().replace("\n", "").replace("\r", ""));
        } else
        {
            tvMainWord.setText(model.getTraditional().replace("\n", "").replace("\r", ""));
        }
    }

}
