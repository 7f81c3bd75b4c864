/*
 * Self-contained caption view, not a CaptionView subclass, that inflates the same caption layout
 * and fills its FlowLayout with WordItemView children from setCaption. Unlike CaptionView, it
 * takes the language, selected definition and hidden-subtitle list as arguments instead of reading
 * preferences. Within a run of consecutive words belonging to the selected definition, only the
 * last word gets a view. obreFen and the click listener are read only while views are built, so
 * they must be set before setCaption.
 */
package com.galvenor.fluentu.ui.custom.caption;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.caption.learn.LearnModeChineseDefinitionView;

import java.util.List;

import app.ui.word.AltWordItemView;
import app.ui.word.SimpleWordItemView;
import app.ui.word.WordItemView;
import app.util.LanguageUtils;
import app.util.TextUtils2;

/**
 * Standalone caption container with the same layout as CaptionView; setCaption fills it, and
 * callers may also fill llDefinitionsContainer directly.
 */
public class CaptionViewWq extends LinearLayout {
    /**
     * Set before setCaption; a set flag shows Chinese words in pinyin.
     */
    public boolean obreFen = false;

    public CaptionWordsViewModel caption;
    public FlowLayout llDefinitionsContainer;
    public TextView tvTranslation;

    /**
     * Stored by setOnClickListener and handed to each word view that setCaption builds.
     */
    public OnClickListener clickListener;

    /**
     * Inflates the layout named at styleable index 0, or the default caption layout, then finds
     * the two views the other methods use.
     */
    public CaptionViewWq(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CaptionView, 0, 0);
        try {
            // index 0 holds an optional custom layout
            final int layoutRes = typedArray.getResourceId(0,
                    R.layout.view_caption_layout);
            inflate(getContext(), layoutRes, this);
        } finally {
            typedArray.recycle();
        }
        tvTranslation = findViewById(R.id.tvEnglishTranslation);
        llDefinitionsContainer = findViewById(R.id.fl_text_container);
    }

    public CaptionWordsViewModel getCaption() {
        return caption;
    }

    public FlowLayout getLlDefinitionsContainer() {
        return llDefinitionsContainer;
    }

    /**
     * Joins the text of each child, each followed by one space; every child is cast to
     * DefinitionView, so each must be one.
     */
    public String getText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < llDefinitionsContainer.getChildCount(); i++) {
            stringBuilder.append(((DefinitionView) llDefinitionsContainer.getChildAt(i)).getText())
                    .append(" ");
        }

        return stringBuilder.toString();
    }

    /**
     * Forces the translation visible without touching its text, independently of setCaption.
     */
    public void showTranslation() {
        tvTranslation.setVisibility(VISIBLE);
    }

    public void setObreFen(boolean obreFen) {
        this.obreFen = obreFen;
    }

    /**
     * Fills the container with one word view per run of words (the same steps PagerController does
     * inline): consecutive words of the example's own definition share one view. The translation
     * line hides for an empty English text unless showTranslation is set; hiddenSubtitles picks
     * the Chinese script when obreFen is not set. The language must not be null.
     */
    public void setCaption(CaptionWordsViewModel captionWords, long captionDefinitionId, boolean showTranslation,
                           String language, List<String> hiddenSubtitles) {
        this.caption = captionWords;
        llDefinitionsContainer.removeAllViews();
        // An empty English text hides the line and keeps its earlier text. A non-empty one
        // replaces the text but leaves visibility as it was, so only showTranslation set to true
        // makes the line visible here.
        if (TextUtils.isEmpty(captionWords.getEnglish())) tvTranslation.setVisibility(View.GONE);
        else tvTranslation.setText(captionWords.getEnglish());
        if (showTranslation) tvTranslation.setVisibility(View.VISIBLE);
        // Japanese gets wrap-content params with a 10.33dp top margin in pixels; other languages
        // keep their current params.
        if (LanguageUtils.isJapanese(language)) {
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, TextUtils2.dpToPx(10.33f, getResources().getDisplayMetrics()), 0, 0);
            tvTranslation.setLayoutParams(params);
        }
        List<WordViewModel> words = captionWords.getWordViewModels();
        int size = words.size();
        int index = 0;
        // index advances before the test, so words.get(index) is the next word. A view is built
        // when the current word is the last, when the next word has a different definition, or
        // when the current word is not of captionDefinitionId. Example: ids [5, 5, 7] with
        // captionDefinitionId 5 skip word 0 (next is also 5), build word 1 (next is 7) and build
        // word 2 (last), giving two views.
        while (index < size) {
            WordViewModel word = words.get(index);
            index++;
            if (index >= size || word.getDefinitionId() != words.get(index).getDefinitionId()
                    || word.getDefinitionId() != captionDefinitionId) {
                WordItemView wordView;
                switch (language) {
                    case "korean":
                        wordView = new SimpleWordItemView(getContext());
                        break;
                    case "japanese":
                        wordView = new AltWordItemView(getContext());
                        break;
                    case "chinese": {
                        // obreFen takes priority and picks pinyin; otherwise a "Traditional
                        // Chinese" entry in hiddenSubtitles picks simplified, and any other list
                        // picks traditional.
                        LearnModeChineseDefinitionView.ChineseType type = obreFen
                                ? LearnModeChineseDefinitionView.ChineseType.PINYIN
                                : hiddenSubtitles.contains("Traditional Chinese")
                                ? LearnModeChineseDefinitionView.ChineseType.SIMPLIFIED
                                : LearnModeChineseDefinitionView.ChineseType.TRADITIONAL;
                        wordView = new LearnModeChineseDefinitionView(getContext(), type);
                        break;
                    }
                    default:
                        wordView = new WordItemView(getContext());
                        break;
                }
                // Each view is laid out before it is added, then bound with captionDefinitionId
                // and true, given the stored listener and tagged with its word model.
                wordView.inflateLayout(word.isRemoveSpace());
                llDefinitionsContainer.addView(wordView);
                wordView.bindWord(word, captionDefinitionId, true);
                wordView.setOnClickListener(clickListener);
                wordView.setTag(word);
            }
        }
    }

    /**
     * Keeps the listener for word views built later instead of attaching it to this container.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }
}
