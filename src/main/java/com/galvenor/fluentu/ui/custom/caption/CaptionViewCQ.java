/*
 * Variant of CaptionView that lays out its words as WordItemView children of a FlexboxLayout and
 * shows no translation line. Every path into the base rebuild ends in the one-argument setCaption:
 * populate, refreshDefinitions through refreshCaption, and the five-argument setCaption.
 * setCaption clears the container and builds one word view per model, choosing the view class by
 * the user's language. For Chinese the script comes from getUserChineseType, so changes to
 * setObreFen or the hidden-subtitle list take effect only on the next setCaption.
 */
package com.galvenor.fluentu.ui.custom.caption;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.caption.learn.LearnModeChineseDefinitionView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import app.util.AppPreferences;
import app.ui.word.AltWordItemView;
import app.ui.word.SimpleWordItemView;
import app.ui.word.WordItemView;

public class CaptionViewCQ extends CaptionView {
    /**
     * Assigned by initViews during the base constructor. It has no initializer, so that assignment
     * survives this class's field initialization; adding an initializer would clear it.
     */
    public FlexboxLayout flexboxContainer;

    public boolean obreFen = false;

    public CaptionViewCQ(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation is set here because the overridden inflateLayout, unlike the base one, does
        // not set it.
        setOrientation(VERTICAL);
    }

    @Override
    public final void reset() {
        caption = null;
        flexboxContainer.removeAllViews();
    }

    @Override
    public final void initViews(AttributeSet attrs) {
        // Runs from the base constructor, so tvTranslation and llDefinitionsContainer remain null
        // in this class; reset, populate (behind refreshCaption and the five-argument setCaption),
        // refreshDefinitions and clearCaption are overridden so they do not reach them.
        inflateLayout(attrs);
        // The CQ layout uses the same id as the base layout, but here it names a FlexboxLayout.
        flexboxContainer = findViewById(R.id.fl_text_container);
    }

    @Override
    public final void inflateLayout(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CaptionView, 0, 0);
        try {
            // index 0 holds an optional custom layout
            final int layoutRes = typedArray.getResourceId(0,
                    R.layout.view_caption_layout_cq);
            inflate(getContext(), layoutRes, this);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void setCaption(CaptionWordsViewModel captionModel) {
        caption = captionModel;

        flexboxContainer.removeAllViews();

        // Read once per call; switching on a String requires it to be non-null.
        String userLanguage = AppPreferences.getInstance().getUserLang();
        List<WordViewModel> wordViewModels = captionModel.getWordViewModels();
        for (int i = 0, size = wordViewModels.size(); i < size; i++) {
            WordViewModel wordViewModel = wordViewModels.get(i);
            WordItemView wordItemView;
            switch (userLanguage) {
                case "korean":
                    wordItemView = new SimpleWordItemView(getContext());
                    // The Korean, Japanese and Chinese views share the simple word item layout
                    // through setupLayout, while the default view inflates its own through
                    // inflateLayout; isRemoveSpace is passed to both.
                    wordItemView.setupLayout(R.layout.view_simple_word_item, wordViewModel.isRemoveSpace());
                    break;

                case "japanese":
                    wordItemView = new AltWordItemView(getContext());
                    wordItemView.setupLayout(R.layout.view_simple_word_item, wordViewModel.isRemoveSpace());
                    break;

                case "chinese":
                    // obreFen is still false when the field initializer runs, so
                    // setObreFen must be called before setCaption to take effect.
                    wordItemView = new LearnModeChineseDefinitionView(getContext(), getUserChineseType());
                    wordItemView.setupLayout(R.layout.view_simple_word_item, wordViewModel.isRemoveSpace());
                    break;

                default:
                    wordItemView = new WordItemView(getContext());
                    wordItemView.inflateLayout(wordViewModel.isRemoveSpace());
            }

            // Each view is added before setWords, then given the stored listener and tagged with
            // its model so a click can read the word back.
            flexboxContainer.addView(wordItemView);
            wordItemView.setWords(wordViewModel);
            wordItemView.setOnClickListener(clickListener);
            wordItemView.setTag(wordViewModel);
        }
    }

    @Override
    public void populate(CaptionWordsViewModel captionModel, DefinitionView.DefinitionViewType type,
                         long definitionId) {
        // type and definitionId are ignored; the caption alone drives the rebuild.
        setCaption(captionModel);
    }

    @Override
    public void refreshDefinitions() {
        // Rebuilds every word view from the stored caption instead of updating them in place; with
        // no caption it does nothing.
        refreshCaption();
    }

    @Override
    public void clearCaption() {
        flexboxContainer.removeAllViews();
    }

    /**
     * obreFen takes priority and chooses pinyin; otherwise hiding traditional characters
     * chooses simplified.
     */
    private LearnModeChineseDefinitionView.ChineseType getUserChineseType() {
        if (obreFen) {
            return LearnModeChineseDefinitionView.ChineseType.PINYIN;
        } else if (getUserHidedSubtitlesForLanguage()
                .contains("Traditional Chinese")) {
            return LearnModeChineseDefinitionView.ChineseType.SIMPLIFIED;
        }

        return LearnModeChineseDefinitionView.ChineseType.TRADITIONAL;
    }

    /**
     * Affects only views built by the next setCaption; refreshCaption applies it to the caption
     * already shown.
     */
    public void setObreFen(boolean obreFen) {
        this.obreFen = obreFen;
    }
}
