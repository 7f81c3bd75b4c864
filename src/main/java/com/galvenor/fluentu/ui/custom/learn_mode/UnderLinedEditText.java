/*
 * Draws an edit text's own underline beneath every visible line, plus an optional correct or
 * incorrect glyph in the bottom right. setCorrectState, setIncorrectState and resetStyle change
 * the stroke width, paint color and glyph and then invalidate, and onDraw reads those fields.
 * initWithText stores the expected answer as the tag. A Validator takes a position and a string,
 * using -1 for the whole text. validate, correctPrefixLength, isHintCorrectLetterAvailable,
 * showNextRightLetter and hasIncorrectLetters check typed letters against it by position.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.galvenor.fluentu.R;

import app.util.TextUtils2;

import app.learnmode2.Validator;
import app.learnmode2.OnEditTextChangedListener;
import app.learnmode2.UnderlinedEditorActionListener;
import app.learnmode2.UnderlinedTextWatcher;

import androidx.core.content.ContextCompat;

public class UnderLinedEditText extends AppCompatEditText {

    public static final int DEFAULT_STATE = 0;

    public Rect bounds;
    /**
     * The underline sits 8dp below each baseline and runs 40dp past the right edge of the line
     * bounds.
     */
    public int lineOffset, lineExtension;
    public Paint paint = new Paint();
    /**
     * Rounded to whole pixels: 0.66dp normally and 1.33dp once checked. At density 3 these are
     * 1.98→2px and 3.99→4px.
     */
    public float strokeWidth;
    /**
     * Null means no glyph is drawn.
     */
    public Bitmap glyphBitmap;
    public boolean isCorrect;
    public OnEditTextChangedListener textChangedListener;
    /**
     * Chooses the large or small glyph drawables and how high the glyph sits in onDraw.
     */
    public boolean glyphs;
    public Validator validator;

    public UnderLinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setMinLines(1);

        lineOffset = TextUtils2.dpToPx(
                8.0f, getResources().getDisplayMetrics());

        lineExtension = TextUtils2.dpToPx(
                40.0f, getResources().getDisplayMetrics());

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();

        // One TypedValue is reused: first for the hint color, then for the text color.
        theme.resolveAttribute(R.attr.learn_mode_input_hint, typedValue, true);
        setHintTextColor(typedValue.data);
        theme.resolveAttribute(R.attr.learn_mode_input_text, typedValue, true);
        setTextColor(typedValue.data);

        bounds = new Rect();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokeWidth = Math.round(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.66f, getResources().getDisplayMetrics()));
        paint.setColor(ContextCompat.getColor(getContext(), R.color.hint_color));

        setOnEditorActionListener(new UnderlinedEditorActionListener(this));
        addTextChangedListener(new UnderlinedTextWatcher(this));
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnEditTextChangedListener(OnEditTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public boolean getIsCorrect() {
        return isCorrect;
    }

    /**
     * If isHint is false, no new bitmap is loaded and any earlier glyph stays in place.
     */
    public void setCorrectState(boolean isHint) {
        strokeWidth = Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1.33f,
                        getResources().getDisplayMetrics()
                )
        );
        paint.setColor(ContextCompat.getColor(getContext(), R.color.correct_line));

        if (isHint) {
            int resid = glyphs ?
                    R.drawable.correct_glyph
                    : R.drawable.correct_sm_glyph;

            glyphBitmap = BitmapFactory.decodeResource(getResources(), resid);
        }
        invalidate();
        isCorrect = true;

    }

    public void setIncorrectState(boolean isHint) {

        strokeWidth = Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1.33f,
                        getResources().getDisplayMetrics()
                )
        );
        paint.setColor(ContextCompat.getColor(getContext(), R.color.incorrect_line));

        if (isHint) {
            int resid = glyphs ?
                    R.drawable.incorrect_glyph
                    : R.drawable.incorrect_sm_glyph;

            glyphBitmap = BitmapFactory.decodeResource(getResources(), resid);
        }
        invalidate();
        isCorrect = false;

    }

    /**
     * Leaves isCorrect at its last value.
     */
    public void resetStyle() {

        strokeWidth = Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0.66f,
                        getResources().getDisplayMetrics()
                )
        );
        paint.setColor(ContextCompat.getColor(getContext(), R.color.hint_color));
        glyphBitmap = null;

        invalidate();
    }

    public String getStringText() {
        // For example, "  la\n  casa " becomes " la casa " (each run of two or more whitespace
        // characters collapses to one space) and then "la casa". A single newline between letters
        // is removed outright, so "a\nb" gives "ab".
        String text = getText().toString().replaceAll("\\s{2,}", " ").replace("\n", "");
        // strip leading and trailing unicode separators
        return text.replaceAll("(^\\p{Z}+|\\p{Z}+$)", "").trim();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws as many lines as fit in the height, or the text's line count if that is larger.
        // For example, a height of 300 with a line height of 100 draws 3 lines even for one line
        // of text.
        int count = getHeight() / getLineHeight();
        if (getLineCount() > count) {
            count = getLineCount();
        }

        Rect r = bounds;
        Paint paint = this.paint;
        paint.setStrokeWidth(strokeWidth);
        // Fills r with the first line's bounds and returns that line's baseline.
        int baseline = getLineBounds(0, r);

        for (int i = 0; i < count; i++) {
            canvas.drawLine(
                    r.left, baseline + lineOffset - strokeWidth,
                    r.right + lineExtension, baseline + lineOffset - strokeWidth, paint);
            // After the loop, baseline is one line past the last underline drawn.
            baseline += getLineHeight();
        }

        if (glyphBitmap != null) {
            // Subtracting one line height gives the last drawn line, so the glyph sits at the
            // right edge with its bottom just above that underline.
            float yPosModifier = (glyphs || count == 0) ? 1.5f : 0.5f;

            canvas.drawBitmap(glyphBitmap, getWidth() - glyphBitmap.getWidth(),
                    baseline - getLineHeight() + lineOffset - (yPosModifier * strokeWidth) - glyphBitmap.getHeight(),
                    this.paint);
        }
        // Called last so the text is painted over the underlines.
        super.onDraw(canvas);
    }

    public void setGlyphs(boolean glyphs) {
        this.glyphs = glyphs;
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
    }

    /** The learn-mode validator, checked through the same per-position calls (-1 = whole text). */
    public void setValidator(LearnValidator validator) {
        // Adapts the learn validator's isValid to Validator, so both overloads fill the same
        // field.
        this.validator = validator::isValid;
    }

    /** The expected answer, normalized, is kept as the tag that the letter checks read. */
    public void initWithText(String text) {
        setTag(TextUtils2.normalizeText(text));
    }

    /** Types text after the current input, as the on-screen letter block does. */
    public void inputText(String text) {
        append(text);
    }

    /** Checks the whole typed answer (position -1) and shows the result on the underline. */
    public boolean validate() {
        // Needs a validator; either result loads a glyph, because true is passed as isHint.
        boolean valid = validator.validate(-1, getStringText());
        if (valid) {
            setCorrectState(true);
        } else {
            setIncorrectState(true);
        }
        return valid;
    }

    /** Length of the leading run of typed letters that the validator accepts at their positions. */
    private int correctPrefixLength() {
        // Stops at the first letter that is rejected, so later correct letters are not counted.
        // With a validator that matches the tag "gato" by position, the input "gaxo" gives 2.
        String input = getText().toString();
        int length = 0;
        while (length < input.length() && validator.validate(length, input.substring(length, length + 1))) {
            length++;
        }
        return length;
    }

    /** A letter can be revealed while the correct start of the input is shorter than the answer. */
    public boolean isHintCorrectLetterAvailable() {
        // For tag "gato" and input "gaxo", 2 < 4 gives true. A fully correct "gato" gives 4 < 4,
        // which is false.
        return getTag() != null && validator != null && correctPrefixLength() < getTag().toString().length();
    }

    /** Keeps the correct start of the input and adds the answer's next letter after it. */
    public void showNextRightLetter() {
        String goal = getTag().toString();
        // For "gaxo" against "gato", the prefix is 2, so the text becomes "gat". Math.min stops an
        // already correct input from running past the answer.
        setText(goal.substring(0, Math.min(correctPrefixLength() + 1, goal.length())));
        setSelection(length());
    }

    /**
     * checks if all letters are correct
     *
     * @return true if a letter is wrong or missing
     */
    public boolean hasIncorrectLetters() {
        String goalString = getTag().toString();
        String inputString = getText().toString();

        // An empty input with a one-letter goal is wrong. An empty goal with an empty input skips
        // the loop and returns false.
        if (inputString.length() == 0 && goalString.length() == 1) {
            return true;
        } else {

            // Every goal character is checked by position; shorter input is treated as missing
            // letters.
            if (inputString.length() >= goalString.length()) {

                // Only the goal's positions are checked, so extra typed letters do not count. For
                // example, "sols" against "sol" can still return false.
                for (int i = 0; i < goalString.length(); i++) {
                    boolean isCorrect = validator.validate(i, inputString.substring(i, i + 1));

                    if (!isCorrect) {
                        return true;
                    }

                }

            } else {
                return true;
            }
        }

        return false;
    }

    public void removeLastChar() {
        String text = getText().toString();
        if (text != null && text.length() != 0) {
            text = text.substring(0, text.length() - 1);
        }

        // Called even when the text was already empty.
        setText(text);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // let the enter key trigger the editor action
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}
