/*
 * Shows the target as a row of letter views while all typing goes into one
 * InputConnectionEditText, inputField, whose text changes and editor actions are routed to a
 * DividedLettersTextWatcher and an EditorActionListener. renderLetters builds one view per char of
 * the normalized target, keyed 0..n-1 in letterViews, and those views are used only for display
 * and to supply real letters. Checks compare char i of getText() with validator index i, or the
 * whole answer with index -1 in getLength, while setText and clearText append or remove one char
 * at the end of inputField like a keyboard.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.learnmode2.DividedLettersTextWatcher;
import app.learnmode2.EditorActionListener;
import app.learnmode2.OnEditTextChangedListener;
import app.learnmode2.Validator;
import app.util.TextUtils2;

import androidx.core.content.ContextCompat;
import logging.Logger;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.InputConnectionEditText;
import com.google.android.flexbox.FlexboxLayout;

public class EditTextDividedLettersGlyphs extends ConstraintLayout implements DividedLettersInput {

    public static final int DEFAULT_VALUE = 0;

    public SparseArray<LetterInputView> letterViews;

    public FlexboxLayout letterContainer;
    public InputConnectionEditText inputField;
    public TextView wrongAnswerView;
    public View feedbackView;
    public Validator validator;
    public boolean rendering;
    public OnEditTextChangedListener editTextListener;
    public boolean pendingClick;

    public EditTextDividedLettersGlyphs(Context context, AttributeSet attrs) {
        super(context, attrs);
        letterViews = new SparseArray<>();
        inflate(getContext(), R.layout.edit_text_divided_glyphs, this);
        letterContainer = findViewById(R.id.flexbox_layout);
        // The letter row is disabled; typed text goes to inputField instead.
        letterContainer.setEnabled(false);
        wrongAnswerView = findViewById(R.id.wrong_answer);
        ViewGroup layout = findViewById(R.id.linearLayout2);

        inputField = findViewById(R.id.secretInput);
        feedbackView = findViewById(R.id.vseparator);

        inputField.setOnEditorActionListener(new EditorActionListener(this));
        inputField.addTextChangedListener(new DividedLettersTextWatcher(this));
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * reset and focus have no effect in this variant.
     */
    @Override
    public void reset() {
    }

    @Override
    public void focus() {
    }

    @Override
    public void showResult(String text, boolean returnAsIs) {
        renderLetters(text, returnAsIs);
    }

    @Override
    public void showHint(String text, boolean returnAsIs) {
        // Stores the normalized target on inputField as its tag, then renders it normalized
        // whatever returnAsIs says.
        inputField.setTag(TextUtils2.normalizeText(text));
        renderLetters(text, false);
    }

    @Override
    public View getInputView() {
        return findViewById(R.id.flexbox_layout);
    }

    /**
     * @return true if the text is too short or at least one checked letter does not match
     */
    @Override
    public boolean isCorrect() {
        // Text shorter than one less than the letter count counts as wrong without any check;
        // otherwise each of the first size-1 chars is checked by position and the last is not.
        // Example: target "abc" with "ab" checks a and b, with "a" it returns true at once, and
        // with no letters the bound is -1 and the result is false.
        String text = getText();
        if (text.length() >= letterViews.size() - 1) {
            //last letter is not checked
            for (int i = 0; i < letterViews.size() - 1; i++) {
                if (!validator.validate(i, text.substring(i, i + 1)))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void showCorrectAnswer() {
        // Fixes at most one char per call and leaves the cursor at the end. Example: target "abcd"
        // with "ax" becomes "ab", and with "a" the missing b is appended; getText normalizes and
        // trims, so the rewritten field holds that form. A single letter is written whole, and no
        // letters changes nothing.
        String text = getText();
        if (letterViews.size() != 1) {
            for (int i = 0; i < letterViews.size() - 1; i++) {
                if (text.length() > i) {
                    boolean wrong = !validator.validate(i, text.substring(i, i + 1));
                    if (wrong) {
                        if (i > 0) {
                            text = text.substring(0, i) + letterViews.valueAt(i).getRealLetter() + text.substring(i + 1);
                            inputField.setText(text);
                            inputField.setSelection(text.length());
                        } else {
                            text = letterViews.valueAt(i).getRealLetter() + text.substring(i + 1);
                            inputField.setText(text);
                            inputField.setSelection(text.length());
                        }
                        break;
                    }
                } else {
                    text = text + letterViews.valueAt(i).getRealLetter();
                    inputField.setText(text);
                    inputField.setSelection(text.length());
                    break;
                }
            }
        } else {
            inputField.setText(letterViews.valueAt(0).getRealLetter());
            inputField.setSelection(inputField.getText().length());
        }
    }

    @Override
    public void setText(String text) {
        String currentText = inputField.getText().toString();
        // Appends to the end of the current text by replacing the whole field, which fires
        // inputField's text watcher.
        currentText += text;
        inputField.setText(currentText);
    }

    @Override
    public void clearText() {
        String currentText = inputField.getText().toString();
        // Removes the last char like a backspace; an empty field is written back unchanged.
        inputField.setText(currentText != null && currentText.length() != 0 ? currentText.substring(0, currentText.length() - 1) : currentText);
    }

    @Override
    public void requestInput() {
        //disable letter inputs
        for (int i = 0; i < letterViews.size(); i++) {
            // Disables and forgets every letter view; after this isCorrect returns false and
            // showRightText writes an empty string.
            letterViews.valueAt(i).disable();
        }
        letterViews.clear();
        letterContainer.setOnClickListener(null);
    }

    @Override
    public View getFirstIncorrectLetterView() {
        // Always inputField, whatever was typed.
        return inputField;
    }

    @Override
    public String getText() {
        // Strips leading and trailing Unicode separator chars, which trim() alone leaves in place,
        // then ASCII whitespace, then normalizes.
        return TextUtils2.normalizeText(inputField.getText().toString().replaceAll("(^\\p{Z}+|\\p{Z}+$)", "").trim());
    }

    @Override
    public int getLength() {
        // Only a whole-answer check, so the result is 0 or 1 and never the partial 2; inputField
        // and feedbackView are colored to match.
        boolean correct = validator.validate(-1, getText());
        if (correct) {
            setCorrectColors();
        } else {
            setWrongColors();
        }
        return correct ? 0 : 1;
    }

    public void setCorrectColors() {
        inputField.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.evaluation_correct));
        feedbackView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.evaluation_correct));
    }

    /**
     * Removes inputField's feedback color and returns the underline to its normal color.
     */
    public void clearBackground() {
        inputField.setBackground(null);
        feedbackView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_field_underline));
    }

    public void setWrongColors() {
        inputField.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.evaluation_wrong));
        feedbackView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.evaluation_wrong));
    }

    public void renderLetters(String text, boolean returnAsIs) {
        rendering = false;
        letterContainer.removeAllViews();
        letterViews.clear();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Always normalized, unlike EditTextDividedLetters.populateLetters, where returnAsIs can
        // skip it.
        String letters = TextUtils2.normalizeText(text);

        int letterIndex = 0;
        int lettersLength = letters.length();
        char[] leters = new char[lettersLength];
        letters.getChars(0, letters.length(), leters, 0);

        if (lettersLength == 0) {
            Logger.error("leters.length == 0 textBeforeClearing= %s", text);
        }

        for (char value : leters) {
            LetterInputView letterView = new LetterInputView(getContext());
            // init gets true, the value EditTextDividedLetters passes as its chinese flag, and no
            // view gets a next/previous listener.
            letterView.init(true, imm);
            letterView.setId(letterIndex);
            letterView.setMaxId(lettersLength - 1);
            letterContainer.addView(letterView);
            letterView.setLetter(String.valueOf(value));
            letterViews.put(letterIndex, letterView);

            // Spaces are disabled and prefilled with a space; punctuation gets no special handling
            // here.
            if (value == ' ') {
                letterView.setEnabled(false);
                letterView.setText(" ");
            }

            letterIndex++;
        }
    }

    /**
     * No effect in this variant.
     */
    public void setLockClicks(boolean lockClicks) {
    }

    @Override
    public void setOnEditTextChangedListener(OnEditTextChangedListener listener) {
        editTextListener = listener;
    }

    @Override
    public void setValidator(Validator validator) {
        this.validator = validator;
    }

    // The rest of the learn screens' IEditTextDividedLetters calls are DividedLettersInput's.
    @Override
    public void showRightText() {
        // Joins every letter view's real letter in key order and writes the result into
        // inputField.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < letterViews.size(); i++) {
            text.append(letterViews.valueAt(i).getRealLetter());
        }
        inputField.setText(text);
    }

    public void setWrongAnswer(String text) {
        // Shows wrongAnswerView itself, where EditTextDividedLetters shows inputContainer.
        wrongAnswerView.setVisibility(VISIBLE);
        wrongAnswerView.setText(String.format("You wrote: %s", text));
    }
}
