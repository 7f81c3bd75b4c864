/*
 * Builds one letter cell for learn mode, which must be set up with init before any other call
 * because that is where editText and underline are found. setLetter stores the expected letter as
 * the edit text's tag, and showRealLetter, getRealLetter and setShowHint read it back from there.
 * The text watcher keeps the field to a single character and reports to the
 * OnNextPreviousListener: onNext when a letter is entered, and onLetterFocused when a letter is
 * replaced or cleared. resetState puts back the default underline and text colors and sets state
 * to 1. disable drops the listener and locks the cell.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.InputConnectionEditText;

import app.learnmode2.DispatchClickListener;
import app.learnmode2.LettersEditorActionListener;
import app.learnmode2.LettersKeyListener;
import app.learnmode2.OnEditTextChangedListener;

import androidx.core.content.ContextCompat;

/**
 * This class implements input of a letter before or after revealing the original word.
 */
public final class LetterInputView extends LinearLayout {

    /**
     * Created in init; it is null before then.
     */
    public InputConnectionEditText editText;
    /**
     * 1 is the value resetState sets; the watcher calls resetState first whenever a letter arrives
     * while state holds any other value.
     */
    public int state = 1;
    /**
     * Stays -1 until setMaxId is called. Only the cell whose id equals it is reset when its text
     * is cleared in state 1.
     */
    public int maxId = -1;
    public boolean showHint;
    public InputMethodManager inputMethodManager;
    public boolean isLocked;
    /**
     * True when the expected letter or the text set is whitespace only; resetState uses it to pick
     * the underline color.
     */
    public boolean isBlank;
    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // With more than one character, only the one at index 1 is kept. For example, a cell
            // holding "a" with the cursor at the end becomes "ab" when b is typed, and is then
            // reset to "b". The setText call runs this watcher again with a one-character text.
            String string = s.toString();
            if (string.length() > 1) {

                editText.setText(String.valueOf(string.charAt(1)));
                // Moving the cursor to the end makes the next keystroke land at index 1 again, so
                // the newest letter is always the one kept.
                editText.setSelection(editText.length());
                editText.setTextColor(getResources().getColor(R.color.letter_color));

                if (listener != null) {
                    listener.onLetterFocused(getId());
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                // A lone space is cleared; that setText("") runs the watcher again through the
                // empty-text branch.
                if (editText.getText().toString().equals(" ")) {
                    editText.setText("");
                } else if (s.length() == 1) {
                    if (listener != null) {
                        if (1 != state) {
                            resetState();
                        }
                        listener.onNext(getId());
                    }
                }
            } else {
                // On empty text in state 1, only the last cell (id equal to maxId) resets. In any
                // other state the cell reports that it took focus.
                if (1 == state) {
                    if (getId() == maxId) {
                        resetState();
                    }
                } else if (listener != null) {
                    listener.onLetterFocused(getId());
                }
            }

            // Runs after every change, whether or not the text ended up empty.
            if (listener != null) {

                OnEditTextChangedListener textChangedListener = listener.getOnEditTextChangedListener();
                if (null != textChangedListener) {
                    textChangedListener.onTextNonEmpty();
                }
            }

        }
    };
    public OnNextPreviousListener listener;
    public View underline;

    public LetterInputView(Context context) {
        super(context);
    }

    public void resetState() {
        editText.setBackground(null);
        Resources.Theme theme = getContext().getTheme();


        // One TypedValue serves both theme lookups; the second resolveAttribute overwrites the
        // data from the first.
        TypedValue typedValue = new TypedValue();
        if (isBlank) {


            theme.resolveAttribute(R.attr.learn_mode_space_bg_color, typedValue, true);
            underline.setBackgroundColor(typedValue.data);
        } else {

                int hint = ContextCompat.getColor(getContext(), R.color.hint_line);

                underline.setBackgroundColor(hint);


        }


        editText.setCursorVisible(true);


        theme.resolveAttribute(R.attr.learn_mode_text, typedValue, true);
        int textColor = typedValue.data;

        editText.setTextColor(textColor);
        state = 1;
    }

    /**
     * With the listener cleared, the watcher no longer calls anyone. Calling setEnabled later
     * clears isLocked again.
     */
    public void disable() {
        listener = null;
        editText.setEnabled(false);
        isLocked = true;

    }

    /**
     * isHint only chooses which layout is inflated. The layout is attached to this view, so the
     * findViewById calls below find its children.
     */
    public void init(boolean isHint, InputMethodManager inputMethodManager) {
        if (isHint) {
            View.inflate(getContext(), R.layout.learn_movie_draggable_letters_item, this);
        }else{
            View.inflate(getContext(), R.layout.learn_movie_draggable_letters_item_vertical, this);
        }

        this.inputMethodManager = inputMethodManager;

        editText = (InputConnectionEditText) findViewById(R.id.editText);
        editText.setOnClickListener(new DispatchClickListener(this, 0));
        editText.setOnEditorActionListener(
                new LettersEditorActionListener(this));
        editText.setOnKeyListener(
                new LettersKeyListener(this));

        editText.addTextChangedListener(textWatcher);
        underline = findViewById(R.id.underline);
    }

    /**
     * Only the inner edit text loses focus; the parent's clearFocus is not called.
     */
    @Override
    public void clearFocus() {
        editText.clearFocus();
    }

    /**
     * Enables the field and focuses it, puts the cursor after any text, then asks the keyboard
     * given to init to show.
     */
    public void showKeyboard() {
        editText.setEnabled(true);
        editText.setCursorVisible(true);
        editText.setFocusableInTouchMode(true);
        if (!editText.isFocused())
            editText.requestFocus();
        if (null != editText.getText())
            editText.setSelection(editText.getText().length());
        inputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * Needs setLetter first, because the tag is read here. The setText also runs the watcher. The
     * cursor goes to the tag length minus 1, which is 0 for a one-letter tag; an empty tag would
     * give -1.
     */
    public void showRealLetter() {
        editText.setText(editText.getTag().toString());
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.learn_mode_input_text, typedValue, true);
        editText.setTextColor(typedValue.data);
        editText.setSelection(editText.getTag().toString().length() - 1);
        if (listener != null) {
            listener.onNext(getId());
        }
    }

    public String getRealLetter() {
        return editText.getTag().toString();
    }

    public int getState() {
        return state;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * isLocked is cleared whatever value enabled has.
     */
    @Override
    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        isLocked = false;
        super.setEnabled(enabled);
    }

    /**
     * The hint is only set if showHint is already true. The tag is written last and is what the
     * reveal and hint methods read.
     */
    public void setLetter(String letter) {
        if (showHint) {
            editText.setHint(letter);
        }

        // For example, " " trims to "" and counts as blank, while "a" does not.
        boolean isSpace = letter.trim().length() == 0;

        isBlank = isSpace;
        if (isSpace) {
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.learn_mode_space_bg_color, typedValue, true);
            underline.setBackgroundColor(typedValue.data);
        } else {
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.learn_mode_input_text, typedValue, true);
            editText.setTextColor(typedValue.data);
        }

        editText.setTag(letter);
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    public void setOnNextPreviousListner(OnNextPreviousListener listener) {
        this.listener = listener;
    }


    /**
     * Reads the tag, so setLetter must have run before showHint is set to true.
     */
    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
        if (showHint) {
            editText.setHint(editText.getTag().toString());
        } else {
            editText.setHint("");
        }
    }

    public void setText(String text) {
        this.editText.setText(text);
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.learn_mode_input_text, typedValue, true);
        editText.setTextColor(typedValue.data);
        // Recomputes isBlank from the new text. The setText above also goes through the watcher.
        isBlank = text.trim().length() == 0;

    }

    public void setTextSizeForMainWord(float size) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setChangedWithCustomKeyboard(boolean isChanged) {
    }

    /**
     * Receives a cell's id through its callbacks. getOnEditTextChangedListener may return null;
     * the watcher checks for that.
     */
    public interface OnNextPreviousListener {

        void onNext(int id);

        void onLetterFocused(int id);

        OnEditTextChangedListener getOnEditTextChangedListener();
    }

}
