/*
 * Base definition view that stacks one caption word vertically above a dots view. init inflates
 * the layout and looks up the views, so it must run before setWords, which uses them. setWords
 * stores the model, writes the main word through setMainWordText, which subclasses override, and
 * then styles the dots according to the model's flags.
 */
package com.galvenor.fluentu.ui.custom.caption.inbetween;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.Utils;

public class DialogDefinitionView extends LinearLayout
{

    WordViewModel model;
    TextView tvMainWord;
    View vDots;

    public DialogDefinitionView(Context context)
    {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }


    void init(boolean isNextPunctuationMark)
    {
        inflate(getContext(), R.layout.view_vocab_definition, this);

        // Unless punctuation follows, a 5.33dp right gap separates this word from the next.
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


    public void setWords(WordViewModel model)
    {
        this.model = model;
        setMainWordText(model);

        if (model.isFeatured())
        {
            vDots.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.definition_line_background));
        }

        // Ignored words hide the dots entirely, and GONE also frees the space the dots would take.
        vDots.setVisibility(model.isIgnored() ? View.GONE : View.VISIBLE);
    }

    void setMainWordText(WordViewModel model)
    {
        tvMainWord.setText(model.getTraditional());
    }
}
