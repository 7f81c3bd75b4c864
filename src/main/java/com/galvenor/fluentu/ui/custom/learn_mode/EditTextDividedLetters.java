/*
 * Builds a word-entry widget with one LetterInputView per character of a target string, stored in
 * letterViews under keys 0..n-1 and added to letterContainer in that same order, so a key is also
 * a child index. Spaces become disabled, prefilled fields, and so does punctuation while
 * punctuationFixed is true; every other field reports next/previous moves through letterListener
 * to moveToNextLetter and moveToPreviousLetter, which step over those fields. setText and
 * clearText act like an outside keyboard that fills or erases one field at a time, and
 * validateLetter checks a field against validator by its position. populateLetters, reached
 * through showResult or showHint, has to run before the other methods have any fields to work on,
 * and showHint also turns on the chinese path, which validates and normalizes the whole answer at
 * once.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenor.fluentu.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.core.content.ContextCompat;
import app.learnmode2.OnEditTextChangedListener;
import app.learnmode2.Validator;
import app.audio.ActionDispatcher;
import app.audio.PrimaryClickListener;
import app.audio.SecondaryClickListener;
import logging.Logger;
import app.util.KeyboardStateHolder;
import app.util.KeyboardVisibilityListener;
import app.util.TextUtils2;

import java.util.regex.Pattern;

/**
 * One letter field per character of the target text, each in its own LetterInputView, kept in
 * letterViews keyed by position and laid out in letterContainer in the same order.
 */
public class EditTextDividedLetters extends LinearLayout implements DividedLettersInput {

    /**
     * Field count that reset treats as "no fields built yet", in which case it only logs and
     * returns.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Keys come from populateLetters as positions 0..n-1 with no gaps, so get(i) and valueAt(i)
     * reach the same field; requestInput empties this map while the views stay in letterContainer.
     */
    public SparseArray<LetterInputView> letterViews;

    /**
     * Holds the fields as children in position order; getText reads them from here rather than
     * from letterViews, so it still works after requestInput.
     */
    public FlexboxLayout letterContainer;
    public LinearLayout inputContainer;
    public TextView wrongAnswerView;
    public View feedbackView;
    public Validator validator;
    /**
     * When true, getText normalizes its result, getLength validates the whole answer as one string
     * and colors feedbackView, and moveToNextLetter hides letterContainer instead of moving focus;
     * showHint sets it.
     */
    public boolean chinese;
    /**
     * Reset to false by every populateLetters; while true, reset, setText and clearText treat
     * punctuation fields as ordinary editable fields.
     */
    public boolean keepPunctuation;
    /**
     * Not set in this class; when true, moveToNextLetter colors each field as it is left,
     * onLetterFocused skips resetState, and updateHints toggles hints.
     */
    public boolean validateOnType;
    public OnEditTextChangedListener editTextListener;

    /**
     * True only while setText writes into a field, so the moveToNextLetter call that the write may
     * cause does not pull focus to the next field.
     */
    public boolean settingText;
    /**
     * While true, populateLetters disables and prefills punctuation characters, and navigation
     * skips locked fields.
     */
    public boolean punctuationFixed = true;
    /**
     * Set by showCorrectAnswer to block one focus move; moveToNextLetter clears it at the end of
     * each call.
     */
    public boolean suppressFocus;
    public boolean lockClicks = false;

    public EditTextDividedLetters(Context context, AttributeSet attrs) {
        super(context, attrs);

        letterViews = new SparseArray<>();

        inflate(getContext(), R.layout.edit_text_divided_letters, this);

        setOnClickListener(new PrimaryClickListener(this, 1));
        letterContainer = findViewById(R.id.flexbox_layout);
        inputContainer = findViewById(R.id.keyboard_switch_holder);
        wrongAnswerView = findViewById(R.id.wrong_answer);
        feedbackView = findViewById(R.id.vseparator);

        letterContainer.setClickable(true);
        letterContainer.setOnClickListener(new SecondaryClickListener(this, 1));

        final KeyboardStateHolder stateHolder = new KeyboardStateHolder();
        // stateHolder is the same object the layout observer holds, so assigning its listener
        // after registration still reaches that observer.
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(stateHolder, this));

        stateHolder.listener = new ActionDispatcher(2);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void reset() {
        // Puts the keyboard on the first empty, non-blank field; if no field is empty it falls
        // back to the last field, unless that field holds fixed punctuation.
        if (letterViews.size() == DEFAULT_VALUE) {
            Logger.error(" mapletters size %s", letterViews.size());
            return;
        }

        boolean anyEmpty = false;
        for (int i = 0; i < letterViews.size(); i++) {

            LetterInputView letterEditTextView = letterViews.valueAt(i);
            if (letterEditTextView == null) {
                Logger.error("letterEditTextView == null mapletters size " + letterViews.size()
                        + " i= " + i);
                return;
            }

            // anyEmpty is reassigned on each pass, so after a loop that ends without break it
            // describes only the last field; an empty string never matches \p{Punct}, so whenever
            // anyEmpty is true the test below passes.
            anyEmpty = !letterEditTextView.isBlank && letterEditTextView.getText().length() == 0;

            if (anyEmpty && (keepPunctuation || !punctuationFixed || (!Pattern.matches("\\p{Punct}", letterEditTextView.getText())
                    || !letterEditTextView.isLocked))) {
                letterEditTextView.showKeyboard();
                break;
            }
        }

        // Example: with "ab" fully typed the loop ends with anyEmpty false and the keyboard goes
        // to "b"; with "a." and "a" typed while punctuation is fixed, the last field holds "." and
        // no keyboard is shown.
        if (!anyEmpty) {
            LetterInputView letterView = letterViews.get(letterViews.size() - 1);
            if (letterView == null) {
                Logger.error("letterEditTextView == null mapletters size %s", letterViews.size());
                return;
            }
            //show keyboard anyways
            if (keepPunctuation || !punctuationFixed || (!Pattern.matches("\\p{Punct}",
                    String.valueOf(letterView.getText())))) {
                letterView.showKeyboard();
            }
        }
    }

    @Override
    public void focus() {
        LetterInputView letterView;
        // make every letter non-focusable and hide the keyboard
        for (int i = 0; i < letterViews.size(); i++) {
            letterView = letterViews.valueAt(i);
            letterView.getState();
            letterView.editText.setCursorVisible(false);
            letterView.editText.setFocusable(false);
            letterView.editText.setFocusableInTouchMode(false);
            // Runs once per field, each call targeting the window that field is attached to.
            letterView.inputMethodManager.hideSoftInputFromWindow(letterView.getWindowToken(), 0);
        }
    }

    @Override
    public void clearFocus() {
        LetterInputView letterView;
        // Same as focus() minus hiding the keyboard; a missing field stops the loop and leaves the
        // later fields focusable.
        for (int i = 0; i < letterViews.size(); i++) {
            letterView = letterViews.valueAt(i);
            if (letterView == null) {
                Logger.error("letterEditTextView == null mapletters size " + letterViews.size()
                        + " i= " + i);
                return;
            }
            letterView.editText.setCursorVisible(false);
            letterView.editText.setFocusable(false);
            letterView.editText.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void showResult(String text, boolean doNotNormalize) {
        // Uses the current chinese flag, so a mode set earlier by showHint or setChinese carries
        // over.
        populateLetters(text, doNotNormalize);
    }

    @Override
    public void showHint(String text, boolean doNotNormalize) {
        // chinese stays true after this; only setChinese switches it back.
        chinese = true;
        populateLetters(text, doNotNormalize);
    }

    @Override
    public View getInputView() {
        return findViewById(R.id.flexbox_layout);
    }

    /**
     * @return true if at least one checked letter does not match
     */
    @Override
    public boolean isCorrect() {
        // Example: for "cat" only c and a are checked, and update is false, so no colors or states
        // change; a wrong c makes the result true.
        boolean wrong = false;

        //last letter is not checked
        for (int i = 0; i < letterViews.size() - 1; i++) {
            if (!validateLetter(i, false))
                wrong = true;
        }

        return wrong;
    }

    @Override
    public void showCorrectAnswer() {
        // Reveals at most one letter per call, the first wrong one among all but the last field;
        // with no fields the loop bound is -1 and nothing happens, and with exactly one field that
        // field is revealed without a check.
        int total = letterViews.size();
        if (total != 1) {
            //don't show last letter
            for (int i = 0; i < letterViews.size() - 1; i++) {
                // Each field before the wrong one loses focus as the loop passes it.
                letterViews.valueAt(i).clearFocus();

                // if incorrect letter found, show correct and exit
                if (!validateLetter(i, false)) {
                    suppressFocus = true; //to avoid onNext called letter listener on focus change
                    letterViews.valueAt(i).showRealLetter();
                    return;
                }
            }
            //no incorrect letters found
            return;
        }

        letterViews.valueAt(0).showRealLetter();
    }

    /**
     * Types text into the first empty, editable field. If none is empty, it overwrites the last
     * field unless that field holds fixed punctuation. settingText stays true around the write so
     * moveToNextLetter does not move focus.
     */
    @Override
    public void setText(String text) {
        if (letterViews == null) return;
        boolean anyEmpty = false;
        for (int i = 0; i < letterViews.size(); i++) {

            LetterInputView letterEditTextView = letterViews.get(i);
            if (letterEditTextView == null) {
                Logger.error("letterEditTextView == null mapletters size " + letterViews.size()
                        + " i= " + i);
                return;
            }

            // As in reset, an empty field always passes the punctuation test, so the first empty
            // non-blank field takes the text and the method returns.
            anyEmpty = !letterEditTextView.isBlank && letterEditTextView.getText().length() == 0;

            if (anyEmpty && (keepPunctuation || !punctuationFixed || (!Pattern.matches("\\p{Punct}", letterEditTextView.getText())
                    || !letterEditTextView.isLocked))) {
                settingText = true;
                letterEditTextView.setText(text);
                settingText = false;
                return;
            }
        }

        // Reached only when the last field is not empty; example: with "ab" full, setText("x")
        // overwrites "b", but with "a." full nothing is written.
        if (!anyEmpty) {
            LetterInputView letterView = letterViews.get(letterViews.size() - 1);
            if (letterView == null) {
                Logger.error("letterEditTextView == null mapletters size %s", letterViews.size());
                return;
            }
            if (keepPunctuation || !punctuationFixed || (!Pattern.matches("\\p{Punct}",
                    String.valueOf(letterView.getText())))) {
                settingText = true;
                letterView.setText(text);
                settingText = false;
            }
        }
    }

    @Override
    public void clearText() {
        if (letterViews == null) return;
        int count = letterViews.size();
        // Walks from the last field back and empties only the first one that has text and is not
        // locked punctuation, so each call erases one character like a backspace; example: "a,b"
        // fully typed with the comma locked clears "b", and the next call skips "," and clears
        // "a".
        for (int i = --count; i >= 0; i--) {

            LetterInputView letterEditTextView = letterViews.get(i);
            if (letterEditTextView == null) {
                Logger.error("letterEditTextView == null mapletters size " + letterViews.size()
                        + " i= " + i);
                return;
            }

            if (!letterEditTextView.isBlank && letterEditTextView.getText().length() > 0
                    && (keepPunctuation || !punctuationFixed || (!Pattern.matches("\\p{Punct}", letterEditTextView.getText())
                    || !letterEditTextView.isLocked))) {
                letterEditTextView.editText.setText("");
                break;
            }
        }

    }

    @Override
    public void requestInput() {
        //disable letter inputs
        for (int i = 0; i < letterViews.size(); i++) {
            // Disables every field and empties letterViews, so later reset, isCorrect and
            // navigation calls see no fields, while the views stay in letterContainer for getText.
            letterViews.valueAt(i).disable();
        }
        letterViews.clear();
        letterContainer.setOnClickListener(null);
    }

    @Override
    public View getFirstIncorrectLetterView() {
        // State 3 is written by validateLetter with update true; key i equals the child index
        // because both were filled in the same order, and the result is null when no field is
        // marked.
        int index = -1;
        for (int i = 0; i < letterViews.size(); i++) {
            // state 3 marks an incorrect letter
            if (letterViews.get(i).getState() == 3) {
                index = i;
                break;
            }
        }
        return index != -1 ? letterContainer.getChildAt(index) : null;
    }

    @Override
    public String getText() {
        StringBuilder fieldEntry = new StringBuilder();
        // In Chinese mode the collected letters are also passed through normalizeText.
        for (int i = 0; i < letterContainer.getChildCount(); i++) {
            // Every child is cast, so letterContainer must hold only LetterInputView children;
            // each blank field adds one space, so "a b" comes back with its space.
            LetterInputView letterView = (LetterInputView) letterContainer.getChildAt(i);
            if (letterView.isBlank) {
                fieldEntry.append(" ");
            } else {
                fieldEntry.append(letterView.getText());
            }
        }

        String result = fieldEntry.toString();
        if (chinese) {
            result = TextUtils2.normalizeText(result);
        }
        return result;
    }

    /**
     * @return 0 if everything is correct, 2 if partially correct, 1 if incorrect
     */
    @Override
    public int getLength() {
        int correctCount = 0;
        if (chinese) {
            // Whole-answer check with index -1; on success the count is set to the text length so
            // that it equals the comparison value below and gives 0.
            boolean correct = validator.validate(-1, getText());
            if (correct) {
                correctCount = getText().length();
            }
            if (correct) {
                feedbackView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.evaluation_correct));
            } else {
                feedbackView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.evaluation_wrong));
            }
        } else {
            // Per-field check with update true, which also colors each field and sets its state;
            // blank fields count as correct. Example: 4 fields with 3 correct gives 2, none
            // correct gives 1, all correct gives 0.
            for (int i = 0; i < letterViews.size(); i++) {
                if (validateLetter(i, true))
                    correctCount++;
            }
        }

        int result;
        if (correctCount == (chinese ? getText().length() : letterViews.size())) {
            result = 0;
        } else if (correctCount > 0) {
            result = 2;
        } else {
            result = 1;
        }

        return result;
    }

    public void populateLetters(String text, boolean returnAsIs) {
        keepPunctuation = false;
        // Old fields are dropped from both the container and the map before rebuilding, so
        // positions restart at 0.
        letterContainer.removeAllViews();
        letterViews.clear();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (chinese) {
            // Sets this view's bottom margin to 2dp, letterContainer's top margin to 7dp and,
            // after layoutParams is reassigned, inputContainer's bottom margin to 19dp.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
            layoutParams.bottomMargin = TextUtils2.dpToPx(2, metrics);
            layoutParams = (MarginLayoutParams) inputContainer.getLayoutParams();
            MarginLayoutParams letterParams = (MarginLayoutParams) letterContainer.getLayoutParams();
            letterParams.topMargin = TextUtils2.dpToPx(7, getResources().getDisplayMetrics());
            layoutParams.bottomMargin = TextUtils2.dpToPx(19, metrics);
        }

        String letters = text;
        // returnAsIs skips normalizeText, so the fields match text char for char.
        if (!returnAsIs) {
            letters = TextUtils2.normalizeText(text);
        }

        int letterIndex = 0;
        int lettersLength = letters.length();
        // One field per char, that is per UTF-16 unit of the string.
        char[] leters = new char[lettersLength];
        letters.getChars(0, letters.length(), leters, 0);

        // An empty string is only logged; the loop then builds no fields.
        if (lettersLength == 0) {
            Logger.error("leters.length == 0 textBeforeClearing= %s", text);
        }

        for (char value : leters) {

            LetterInputView letterView = new LetterInputView(getContext());
            letterView.init(chinese, imm);
            // The view id is set to its position, the same value used as its letterViews key.
            letterView.setId(letterIndex);
            letterView.setMaxId(lettersLength - 1);
            letterContainer.addView(letterView);

            letterView.setLetter(String.valueOf(value));

            letterViews.put(letterIndex, letterView);

            // Spaces, and single punctuation chars while punctuationFixed is true, become
            // disabled, prefilled fields with no next/previous listener; only the other fields
            // take part in navigation callbacks.
            if (value == ' ') {
                letterView.disable();
                letterView.setText(" ");
            } else if (punctuationFixed && Pattern.matches("\\p{Punct}", String.valueOf(value))) {
                letterView.disable();
                letterView.setText(String.valueOf(value));
            } else {
                letterView.setOnNextPreviousListner(letterListener);
            }

            letterIndex++;
        }
    }

    public void setChinese(boolean chinese) {
        this.chinese = chinese;
    }

    public void setLockClicks(boolean lockClicks) {
        this.lockClicks = lockClicks;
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
        // Writes each field's real letter into it, blanks and prefilled punctuation included.
        for (int i = 0; i < letterViews.size(); i++) {
            letterViews.valueAt(i).setText(letterViews.valueAt(i).getRealLetter());
        }
    }

    public void setWrongAnswer(String text) {
        // Makes inputContainer visible and puts the given text into wrongAnswerView inside a fixed
        // English sentence.
        inputContainer.setVisibility(View.VISIBLE);
        wrongAnswerView.setText(String.format("You wrote: %s", text));
    }

    /**
     * One instance is shared by every editable field that populateLetters builds.
     */
    public LetterInputView.OnNextPreviousListener letterListener = new NextPreviousListener();

    public class NextPreviousListener implements LetterInputView.OnNextPreviousListener {
        public final EditTextDividedLetters outer = EditTextDividedLetters.this;

        @Override
        public void onLetterFocused(int currentID) {
            // Any focused field reports non-empty text to editTextListener; resetState is called
            // on it unless validateOnType is set.
            LetterInputView letterView = letterViews.get(currentID);
            if (editTextListener != null) {
                editTextListener.onTextNonEmpty();
            }
            if (letterView != null && !validateOnType) {
                letterView.resetState();
            }
        }

        @Override
        public void onNext(int currentID) {
            EditTextDividedLetters.this.moveToNextLetter(currentID);
        }

        public boolean onPrevious(int currentID) {
            return moveToPreviousLetter(currentID);
        }

        @Override
        public OnEditTextChangedListener getOnEditTextChangedListener() {
            return editTextListener;
        }
    }

    /**
     * @param currentID - focus moves to previous
     * @return true if a previous letter exists
     */
    private boolean moveToPreviousLetter(int currentID) {
        // Resets the current field, then finds the nearest earlier editable field by recursing
        // past blank and locked ones, resetting each as it is passed. Example: in "a b" from
        // position 2, position 1 is blank, the call repeats from 1, and "a" is cleared and gets
        // the keyboard; at position 0, get(-1) is null and the result is false.
        boolean previousExist = false;
        LetterInputView letterView = letterViews.get(currentID);
        letterView.resetState();
        LetterInputView letterViewPrevious = letterViews.get(currentID - 1);

        if (letterViewPrevious != null) {
            //skip blank
            if (letterViewPrevious.isBlank) {
                return moveToPreviousLetter(currentID - 1);
            }

            //skip locked letters
            if (punctuationFixed && letterViews.get(currentID - 1).isLocked) {
                return moveToPreviousLetter(currentID - 1);
            }
            // The earlier field is emptied, so backing up also erases its letter.
            letterViewPrevious.editText.setText("");
            Logger.debug("onPrevious(int currentID) request focus");
            letterViewPrevious.showKeyboard();
            previousExist = true;
            letterViewPrevious.resetState();

            updateHints(EditTextDividedLetters.this);
        }
        // Runs on every call, each recursive step included; blank fields read as spaces, so trim
        // treats an answer made only of spaces as empty.
        if (getText().trim().length() == 0) {
            editTextListener.onTextEmpty();
        }

        return previousExist;
    }

    /**
     * @param currentID - focus moves to next
     * @return returns true if there is next ID
     */
    private boolean moveToNextLetter(int currentID) {
        // Example: in "a b" after "a" at position 0, position 1 is blank, the call repeats from 1
        // and focus lands on "b".
        if (editTextListener != null && getText().trim().length() >= 1) {
            editTextListener.onTextNonEmpty();
        }
        // Letters are not stepped through in this mode: the container is hidden and no next field
        // is reported.
        if (chinese) {
            letterContainer.setVisibility(View.GONE);
            suppressFocus = false;
            return false;
        }
        boolean nextExist = false;

        if (validateOnType) {
            // Colors the field being left; when fields are skipped this also runs on each skipped
            // one.
            validateLetter(currentID, true);
        }

        // Unlike moveToPreviousLetter, a locked field is skipped here only if it holds exactly one
        // punctuation char.
        LetterInputView letterViewNext = letterViews.get(currentID + 1);

        if (letterViewNext != null) {
            //skip blank
            if (letterViewNext.isBlank) {
                return moveToNextLetter(currentID + 1);
            }
            //skip locked punctuation
            if (punctuationFixed && (Pattern.matches("\\p{Punct}", String.valueOf(letterViewNext.getText()))
                    && letterViews.get(currentID + 1).isLocked)) {
                return moveToNextLetter(currentID + 1);
            }

            // Focus moves only when no setText write is in progress, the next field is not already
            // focused, and showCorrectAnswer has not just blocked it.
            if (!settingText && !letterViewNext.editText.isFocused() && !suppressFocus) {
                Logger.debug("onNext(int currentID) request focus");
                letterViewNext.showKeyboard();
            }

            nextExist = true;
            updateHints(this);
        }

        // Cleared on every call, recursive ones included, so a block lasts for one move.
        suppressFocus = false;
        return nextExist;
    }

    /**
     * Asks validator by position; blank fields pass without coloring and a missing key returns
     * false. With update, a correct field gets a white background and underline and state 2, and a
     * wrong one gets the remember-level-2 color and state 3, which getFirstIncorrectLetterView
     * looks for.
     */
    public boolean validateLetter(int i, boolean update) {
        boolean correct = false;
        LetterInputView letterView = letterViews.get(i);
        if (letterView == null) return false;
        if (letterView.isBlank) {
            correct = true;
        } else {
            correct = validator.validate(i, letterView.getText());

            if (update) {
                if (correct) {
                    letterView.editText.setBackgroundColor(ContextCompat.getColor(letterView.getContext(), R.color.white));
                    letterView.underline.setBackgroundColor(ContextCompat.getColor(letterView.getContext(), R.color.white));
                    letterView.editText.setTextColor(ContextCompat.getColor(letterView.getContext(), R.color.vocab_learn_level_1));
                    letterView.state = 2;
                } else {
                    letterView.editText.setBackgroundColor(ContextCompat.getColor(letterView.getContext(), R.color.vocab_remember_level_2));
                    letterView.editText.setTextColor(ContextCompat.getColor(letterView.getContext(), R.color.vocab_learn_level_1));
                    letterView.underline.setBackgroundColor(ContextCompat.getColor(letterView.getContext(), R.color.vocab_remember_level_2));
                    letterView.state = 3;
                }
            }
        }

        return correct;
    }

    /**
     * Static but works on the given instance: only with validateOnType set, it shows hints on
     * every field while all fields are empty and hides them on all fields once any field has text.
     */
    public static void updateHints(EditTextDividedLetters letterView) {
        if (letterView.validateOnType) {
            boolean emptyResult = true;
            for (int j = 0; j < letterView.letterViews.size(); j++) {
                if (letterView.letterViews.valueAt(j).getText().length() > 0) {
                    emptyResult = false;
                    break;
                }
            }
            for (int j = 0; j < letterView.letterViews.size(); j++) {
                letterView.letterViews.valueAt(j).setShowHint(emptyResult);
            }
        }
    }
}
