/*
 * Shows one caption as a wrapped row of per-word DefinitionView children in a FlowLayout, plus a
 * translation TextView. populate does the main work: it stores the model, clears the container,
 * and sets the translation's text and visibility. It then builds one language-specific word view
 * per WordViewModel, each wired to the stored click listener and tagged with its model.
 * refreshDefinitions re-applies the hidden-subtitle preferences to views already built, while
 * refreshCaption and the one-argument setCaption rebuild them. hidePinyin and clickListener are
 * read only while views are built, so they must be set before populate.
 */
package com.galvenor.fluentu.ui.custom.caption;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.caption.DefinitionView.DefinitionViewType;

import java.util.List;
import java.util.Locale;

import app.util.AppPreferences;
import app.util.LanguageUtils;
import app.util.TextUtils2;

public class CaptionView extends LinearLayout {

    /**
     * The model last passed to populate; reset clears it to null, which makes refreshCaption do
     * nothing.
     */
    public CaptionWordsViewModel caption;

    public FlowLayout llDefinitionsContainer;
    public TextView tvTranslation;

    /**
     * Kept here instead of being set on this view (see setOnClickListener), and handed to each
     * word view when populate builds it; views already built keep the listener they got.
     */
    public OnClickListener clickListener;
    /**
     * Copied into each ChineseDefinitionView before its setup runs, because setup reads it to
     * choose the pinyin line's visibility.
     */
    public boolean hidePinyin;

    public CaptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    /**
     * Hides the translation but leaves its text in place; the next populate sets the text again.
     */
    public void reset() {
        caption = null;
        llDefinitionsContainer.removeAllViews();
        tvTranslation.setVisibility(GONE);
    }

    /**
     * Runs from the constructor; both lookups need the layout to be inflated first.
     */
    public void initViews(AttributeSet attrs) {
        inflateLayout(attrs);
        tvTranslation = findViewById(R.id.tvEnglishTranslation);
        llDefinitionsContainer = findViewById(R.id.fl_text_container);
    }

    public void inflateLayout(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        // The finally block recycles the TypedArray even if inflation throws.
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
    }

    public void populate(CaptionWordsViewModel captionModel, DefinitionViewType type,
                            long definitionId) {
        String language = AppPreferences.getInstance().getUserLang();

        caption = captionModel;

        llDefinitionsContainer.removeAllViews();

        // Only the player honours the user's hidden-subtitle list; other types show any
        // non-empty translation.
        if (type == DefinitionViewType.PLAYER) {
            // Runs before the empty check below, so an empty translation ends up hidden even when
            // the hidden-subtitle list would show it; for a non-empty one in the player, this call
            // alone decides visibility.
            updateSubtitleVisibility();
        }

        if (TextUtils.isEmpty(caption.getEnglish())) {
            // An empty translation is hidden; outside the player a non-empty one is made visible.
            tvTranslation.setVisibility(GONE);
        } else {
            tvTranslation.setText(caption.getEnglish());
            if (type != DefinitionViewType.PLAYER) {
                tvTranslation.setVisibility(VISIBLE);
            }
        }

        // For Japanese, replaces the translation's layout params with wrap-content ones that carry
        // a 10.33dp top margin, converted to pixels for the current display density.
        if (LanguageUtils.isJapanese(language)) {
            LayoutParams layoutParams
                    = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, TextUtils2.dpToPx(10.33f, getResources().getDisplayMetrics()), 0, 0);
            tvTranslation.setLayoutParams(layoutParams);
        }

        // Each word view goes through setup, addView, bind, then listener and tag; setup inflates
        // the layout and finds the views that bind writes to, so bind must come after it.
        for (WordViewModel wordViewModel : captionModel.getWordViewModels()) {
            DefinitionView definitionView;
            // language comes from the user preference; any value other than the three cases falls
            // back to the plain DefinitionView.
            switch (language) {
                case "korean":
                    definitionView = new KoreanDefinitionView(getContext());
                    break;

                case "japanese":
                    definitionView = new JapaneseDefinitionView(getContext());
                    break;

                case "chinese":
                    definitionView = new ChineseDefinitionView(getContext());
                    break;

                default:
                    definitionView = new DefinitionView(getContext());
            }
            if (definitionView instanceof ChineseDefinitionView) {
                ((ChineseDefinitionView) definitionView).pinyinHidden = hidePinyin;
            }
            // isRemoveSpace is passed as the view's isChineseChar flag, so a true value drops the
            // 9dp right padding that otherwise separates words.
            definitionView.setup(type, wordViewModel.isRemoveSpace());
            llDefinitionsContainer.addView(definitionView);
            // definitionId is the selected definition; when it is above -1, words whose
            // definitionId equals it are drawn highlighted.
            definitionView.bind(wordViewModel, definitionId);
            definitionView.setOnClickListener(clickListener);
            // The tag carries the word model, so a click listener can read it back from the
            // clicked view.
            definitionView.setTag(wordViewModel);
        }
    }

    /**
     * Re-applies the current hidden-subtitle list to the views already built, without rebuilding
     * them. Every child is cast to DefinitionView, which holds as long as only populate fills the
     * container.
     */
    public void refreshDefinitions() {
        updateSubtitleVisibility();
        int count = llDefinitionsContainer.getChildCount();

        for (int i = 0; i < count; i++) {
            DefinitionView definitionView =
                    (DefinitionView) llDefinitionsContainer.getChildAt(i);
            definitionView.updateVisibility();
            definitionView.applyExtras();
        }

        llDefinitionsContainer.invalidate();
    }

    public CaptionWordsViewModel getCaption() {
        return caption;
    }

    public FlowLayout getLlDefinitionsContainer() {
        return llDefinitionsContainer;
    }

    /**
     * Joins the text of every word view, each followed by one space, so two words give "a b " and
     * an empty container gives an empty string.
     */
    public String getText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < llDefinitionsContainer.getChildCount(); i++) {
            stringBuilder.append(((DefinitionView) llDefinitionsContainer.getChildAt(i)).getText())
                    .append(" ");
        }

        return stringBuilder.toString();
    }

    public TextView getTvTranslation() {
        return tvTranslation;
    }

    /**
     * Compares the English name of the user's locale language, such as "French" for a "fr" locale,
     * with the hidden-subtitle list. A listed language hides the translation and any other shows
     * it, regardless of the text.
     */
    public final void updateSubtitleVisibility() {
        List<String> hiddenList = getUserHidedSubtitlesForLanguage();
        String language = new Locale(AppPreferences.getInstance().getUserLocale())
                .getDisplayLanguage(Locale.ENGLISH);

        if (hiddenList.contains(language)) {
            tvTranslation.setVisibility(GONE);
        } else {
            tvTranslation.setVisibility(VISIBLE);
        }
    }

    public List<String> getUserHidedSubtitlesForLanguage() {
        return AppPreferences.getInstance().getHiddenSubtitleList();
    }

    /**
     * populate with the Chinese pinyin line hidden when hidePinyin is set; populate reads the
     * language from the preferences itself.
     */
    public final void setCaption(CaptionWordsViewModel caption, DefinitionViewType type, long definitionId,
                                 boolean hidePinyin, String language) {
        this.hidePinyin = hidePinyin;
        populate(caption, type, definitionId);
    }

    /** Removes the word views of the caption shown. */
    public void clearCaption() {
        llDefinitionsContainer.removeAllViews();
    }

    /** Rebuilds the caption shown, e.g. after the subtitle choice changed. */
    public void refreshCaption() {
        // Does nothing before a caption is set or after reset. Otherwise it rebuilds as the player
        // with -1, which selects no definition because bind highlights only ids above -1.
        if (caption != null) {
            populate(caption, DefinitionViewType.PLAYER, -1);
        }
    }

    /**
     * Same rebuild as refreshCaption, but for a new model and without the null guard.
     */
    public void setCaption(CaptionWordsViewModel caption) {
        populate(caption, DefinitionViewType.PLAYER, -1);
    }

    /**
     * Does not attach the listener to this container; it is stored and given to word views built
     * by later populate calls.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }
}
