/*
 * A tappable word chip for learn-mode questions, built from a layout that holds a tvMainWord view.
 * init must run first: it inflates that layout and works out the pixel sizes used later. setWords
 * picks which written form of the word to show, and for question words it widens the text view
 * when the word is too long. setType, enable, disable and the answer-state methods then restyle
 * the chip through background, text color and clickability. The stored type also decides how
 * setWrongAnswerState colors the text.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.caption.learn.LearnModeChineseDefinitionView;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;

import java.util.List;

public class DefinitionViewCQ2 extends LinearLayout {

    private TextView tvMainWord;
    /**
     * Holds one of the CQ3WordAnswerType values; it is 0 until setType is called, and 0 matches
     * none of them.
     */
    private int type;
    private WordViewModel model;
    private boolean isIgnored = false;
    private boolean isQuestion = false;
    /**
     * When true, Chinese words always show as pinyin, whatever the subtitle settings.
     */
    private boolean isPinyin;
    private int paddingInPx = 0;

    /**
     * Pixel widths from integer resources; a question word whose text does not fit widthShort
     * minus the padding is switched to widthLong.
     */
    private int widthLong = 0;
    private int widthShort = 0;

    public DefinitionViewCQ2(Context context) {
        super(context);
    }

    public void init(int resId, boolean isPinyin) {
        this.isPinyin = isPinyin;
        inflate(getContext(), resId, this);
        tvMainWord = (TextView) findViewById(R.id.tvMainWord);

        // Five dp per side, used only in the width checks in setWords and never set as view
        // padding.
        paddingInPx = Utils.convertDpToPixel(5, getResources().getDisplayMetrics());

        widthLong = Utils.convertDpToPixel(getResources()
                        .getInteger(R.integer.learn_mode_cq3_word_question_max_width_int),
                getResources().getDisplayMetrics());

        widthShort = Utils.convertDpToPixel(getResources()
                        .getInteger(R.integer.learn_mode_cq3_word_question_width_int),
                getResources().getDisplayMetrics());
    }

    public int getType() {
        return type;
    }

    public void setIgnored(boolean ignored) {
        isIgnored = ignored;
    }

    public boolean isIgnored() {
        return isIgnored;
    }

    private float getTextWidth(String text) {
        // The width in pixels the text would take with the view's current paint, measured before
        // the text is set.
        return tvMainWord.getPaint().measureText(text);
    }

    public void setQuestion(boolean question) {
        isQuestion = question;
    }

    public void setWords(WordViewModel model, SharedHelper sharedHelper) {
        this.model = model;

        // Any language other than "chinese" shows the traditional form; the Chinese branch chooses
        // among pinyin, traditional and simplified.
        if (!sharedHelper.getUserLanguage().equals("chinese")) {
            String text = model.getTraditional();
            // Example: if widthShort is 100 px and paddingInPx is 10 px, the limit is 80 px, so an
            // 85 px word gets widthLong. Widths only grow here and are never reset to widthShort.
            if (isQuestion &&
                    getTextWidth(text) >=
                            (widthShort - paddingInPx * 2)) {
                tvMainWord.getLayoutParams().width = widthLong;
            }
            tvMainWord.setText(text);
        } else {
            // getUserChineseType returns only PINYIN, TRADITIONAL or SIMPLIFIED, so every Chinese
            // case sets the text.
            switch (getUserChineseType(sharedHelper.getListUserHidedSubtitlesForLanguage())) {
                case PINYIN:
                    // Falls back to the traditional form when the pinyin is null or empty.
                    String pinyn = !TextUtils.isEmpty(model.getPinyn()) ?
                            model.getPinyn() : model.getTraditional();

                    if(isQuestion &&
                            getTextWidth(pinyn) >= (widthShort - paddingInPx * 2)){
                        tvMainWord.getLayoutParams().width = widthLong;
                    }
                    tvMainWord.setText(pinyn);
                    break;
                case TRADITIONAL:
                    String traditional = model.getTraditional();
                    if(isQuestion &&
                            getTextWidth(traditional) >=
                                    (widthShort - paddingInPx * 2)){
                        tvMainWord.getLayoutParams().width = widthLong;
                    }
                    tvMainWord.setText(traditional);
                    break;
                case SIMPLIFIED:
                    // Uses the same fallback to traditional when there is no simplified form.
                    String simplify = !TextUtils.isEmpty(model.getSimplify()) ?
                            model.getSimplify() : model.getTraditional();
                    if(isQuestion &&
                            getTextWidth(simplify) >=
                                    (widthShort - paddingInPx * 2)){
                        tvMainWord.getLayoutParams().width = widthLong;
                    }
                    tvMainWord.setText(simplify);
                    break;
            }
        }
    }

    public boolean isHolder() {
        // Only HOLDER counts; HOLDER_NOT_FOCUSED returns false.
        return type == CQ3WordAnswerType.HOLDER;
    }

    public WordViewModel getModel() {
        return model;
    }

    public void disable() {
        // Text and background get the same grey, so the word cannot be read while disabled.
        tvMainWord.setTextColor(ContextCompat.getColor(getContext(), R.color.color_grey_cccccc));
        tvMainWord.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_grey_cccccc));
        setClickable(false);
    }

    public void setRightAnswerState() {
        tvMainWord.setBackgroundColor(ContextCompat.getColor(getContext(),
                R.color.colorGreenLite));

        TypedValue textColorTypedValue = new TypedValue();
        // Resolves the theme attribute base_white_black and uses its data as the text color, so
        // the color follows the active theme.
        getContext().getTheme().resolveAttribute(R.attr.base_white_black, textColorTypedValue, true);
        int textColor = textColorTypedValue.data;
        tvMainWord.setTextColor(textColor);
    }

    public void setWrongAnswerState() {
        tvMainWord.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red_ff4444));
        // Holder types get red text on the red background, which keeps the word hidden; other
        // types keep their text color.
        if (type == CQ3WordAnswerType.HOLDER || type == CQ3WordAnswerType.HOLDER_NOT_FOCUSED) {
            setTextColor(R.color.color_red_ff4444);
        }
    }

    public void setTextColor(int colorId) {
        // Takes a color resource id, not a color value; ContextCompat resolves it.
        tvMainWord.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void removeBorder() {
        // Clears any background, including a solid color set by setType or by the answer-state
        // methods.
        tvMainWord.setBackground(null);
    }

    public void enable() {
        TypedValue textColorTypedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.base_white_black, textColorTypedValue, true);
        int textColor = textColorTypedValue.data;
        tvMainWord.setTextColor(textColor);

        // Restores the chip drawable that disable replaced with grey.
        tvMainWord.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_cq2_item_background));
        setClickable(true);
    }

    /**
     * Example: with isPinyin false and the list from getListUserHidedSubtitlesForLanguage
     * containing "Traditional Chinese", the result is SIMPLIFIED; an empty list gives TRADITIONAL.
     */
    private LearnModeChineseDefinitionView.ChineseType getUserChineseType(List<String>
                                                                                  userSubtitlesForLanguage) {
        return isPinyin ? LearnModeChineseDefinitionView.ChineseType.PINYIN :
                (userSubtitlesForLanguage.contains("Traditional Chinese") ?
                        LearnModeChineseDefinitionView.ChineseType.SIMPLIFIED
                        : LearnModeChineseDefinitionView.ChineseType.TRADITIONAL);
    }

    public void setType(int type) {
        this.type = type;
        TypedValue textColorTypedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.base_white_black,
                textColorTypedValue, true);
        int textColor = textColorTypedValue.data;
        // EMPTY, and any value outside these cases, only stores the type and leaves the styling as
        // it was.
        switch (type) {
            case CQ3WordAnswerType.HOLDER:
                // HOLDER uses blue text on a blue background, which hides the word, and turns taps
                // off.
                setClickable(false);
                tvMainWord.setBackgroundColor(ContextCompat.getColor(getContext(),
                        R.color.color_blue_bae3f8));
                setTextColor(R.color.color_blue_bae3f8);
                break;
            case CQ3WordAnswerType.HOLDER_NOT_FOCUSED:
                setClickable(true);
                tvMainWord.setBackground(ContextCompat.
                        getDrawable(getContext(), R.drawable.shape_cq3_not_focused_item_background));
                setTextColor(android.R.color.white);
                break;
            // IGNORED also removes the background, so the word shows as plain text.
            case CQ3WordAnswerType.IGNORED:
                tvMainWord.setTextColor(textColor);
                setClickable(false);
                removeBorder();
                break;
            case CQ3WordAnswerType.ANSWERED:
                setClickable(true);
                tvMainWord.setBackground(ContextCompat.
                        getDrawable(getContext(), R.drawable.shape_cq2_item_background));
                tvMainWord.setTextColor(textColor);
                break;
            // ANSWERED_FOCUSED is highlighted blue and not clickable, unlike ANSWERED.
            case CQ3WordAnswerType.ANSWERED_FOCUSED:
                setClickable(false);
                tvMainWord.setBackgroundColor(ContextCompat.
                        getColor(getContext(), R.color.color_blue_bae3f8));
                tvMainWord.setTextColor(textColor);
                break;
        }
    }
}
