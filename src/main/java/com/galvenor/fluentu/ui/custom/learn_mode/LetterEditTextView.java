/*
 * A single-letter input cell for a spelling quiz: an edit field plus an underline view, inflated
 * by init, which must run before any other method because both views are null until then. Typing
 * one character calls onNext on the listener. Typing a second character keeps only the second one
 * and calls onCurrent. Delete on an empty field calls onPrevious. The expected letter is stored as
 * the field's tag by setLetter and read back by setShowHint, showRealLetter and getRealLetter. The
 * three validate methods recolour the field and underline and record the result in state.
 */
package com.galvenor.fluentu.ui.custom.learn_mode;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.InputConnectionEditText;

public class LetterEditTextView extends LinearLayout {
    private InputConnectionEditText etWord;
    private View vBottomLine;
    private boolean isShowHint;
    private InputMethodManager keyboard;
    /**
     * Stays -1 until setMaxId is called; the text watcher compares it with this view's id to spot
     * the last cell.
     */
    private int maxId = -1;
    /**
     * Set to null by disableEdit, so every callback path checks it before calling.
     */
    private OnNextPreviousListener onNextPreviousListner;
    private boolean disabledEdit;
    private boolean changedWithCustomKeyboard;
    /**
     * True when the last string given to setText or setLetter is blank after trimming;
     * defaultValidateState uses it to choose the underline colour.
     */
    boolean isEmpty;
    /**
     * Drives navigation. Because every setText on the field passes through here, text set from
     * code also fires onNext or onCurrent unless resetTextWatcher detached the watcher first.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                // A lone space is wiped; that wipe re-enters this method with empty text and takes
                // the else branch.
                if (etWord.getText().toString().equals(" ")) {
                    etWord.setText("");
                } else {

                    // Only the first character moves on. A prior correct or incorrect colouring is
                    // cleared first, so the newly typed letter starts in the default look.
                    if (s.length() == 1 && onNextPreviousListner != null) {
                        if (LetterState.DEFAULT != state) {
                            defaultValidateState();
                        }
                        onNextPreviousListner.onNext(getId());
                    }
                }
            } else {
                // Emptying a cell in the default state restyles only the last cell; emptying a
                // validated cell reports it as current instead.
                if (LetterState.DEFAULT == state) {
                    if (getId() == maxId) {
                        defaultValidateState();
                    }
                } else {
                    if (onNextPreviousListner != null) {
                        onNextPreviousListner.onCurrent(getId());
                    }
                }
            }

            if (onNextPreviousListner != null) {
                onNextPreviousListner.onTextChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            final String text = s.toString();
            // Example: "a" followed by typed "b" gives "ab", which is replaced by "b". That nested
            // setText re-enters onTextChanged with one character, so onNext fires before the
            // onCurrent below.
            if (text.length() > 1) {
                etWord.setText(String.valueOf(text.charAt(1)));
                etWord.setSelection(etWord.length());
                etWord.setTextColor(getResources().getColor(R.color.color_white));
                if (onNextPreviousListner != null) {
                    onNextPreviousListner.onCurrent(getId());
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };
    private @LetterState
    int state = LetterState.DEFAULT;

    public LetterEditTextView(Context context) {
        super(context);
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    public void setOnNextPreviousListner(OnNextPreviousListener onNextPreviousListner) {
        this.onNextPreviousListner = onNextPreviousListner;
    }

    public int getState() {
        return state;
    }

    public void setChangedWithCustomKeyboard(boolean changedWithCustomKeyboard) {
        this.changedWithCustomKeyboard = changedWithCustomKeyboard;
    }

    /**
     * setLetter must have run first, because the hint is read from the field's tag.
     */
    public void setShowHint(boolean showHint) {
        isShowHint = showHint;
        if (showHint) {
            etWord.setHint(etWord.getTag().toString());
        } else {
            etWord.setHint("");
        }
    }

    /**
     * Both layouts are expected to contain tvMainWord and vDots, which are looked up right after
     * inflating.
     */
    void init(boolean isChineseSymbols, InputMethodManager keyboardManager) {
        if (isChineseSymbols) {
            inflate(getContext(), R.layout.view_chinese_char_leter, this);
        } else {
            inflate(getContext(), R.layout.view_leter, this);
        }
        this.keyboard = keyboardManager;
        etWord = findViewById(R.id.tvMainWord);
        etWord.setOnClickListener(view -> {
            if (onNextPreviousListner != null) {
                onNextPreviousListner.onClick(getId());
            }
        });
        etWord.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (onNextPreviousListner != null) {
                    onNextPreviousListner.onActionDoneClick();
                    return true;
                }
            }
            return false;
        });
        // Returns false, so the delete key still reaches the field. When onPrevious returns true,
        // this cell gives up focusability until requestFocusText restores it.
        etWord.setOnKeyListener((v, keyCode, event) -> {
            int action = event.getKeyCode();
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (action == KeyEvent.KEYCODE_DEL) {
                        if (etWord.getText().length() == 0) {
                            if (onNextPreviousListner != null) {
                                if (onNextPreviousListner.onPrevious(getId())) {
                                    etWord.setFocusable(false);
                                    etWord.setFocusableInTouchMode(false);
                                }
                            }
                        }
                    }
                }
            return false;
        });
        // The watcher is attached here. Calling setTextWatcher without a prior resetTextWatcher
        // adds it a second time and doubles every callback.
        etWord.addTextChangedListener(textWatcher);
        vBottomLine = findViewById(R.id.vDots);
    }

    void init(InputMethodManager keyboardManager) {
        init(false, keyboardManager);
    }

    /**
     * Detaches the navigation watcher so that text can be changed without triggering onNext or
     * onCurrent; setTextWatcher re-attaches it.
     */
    public void resetTextWatcher() {
        etWord.removeTextChangedListener(textWatcher);
    }

    public void setTextWatcher() {
        etWord.addTextChangedListener(textWatcher);
    }

    /**
     * Clears the disabledEdit flag, but the listener that disableEdit dropped stays null until
     * setOnNextPreviousListner is called again.
     */
    @Override
    public void setEnabled(boolean enabled) {
        etWord.setEnabled(enabled);
        disabledEdit = false;
        super.setEnabled(enabled);
    }

    public void disableEdit() {
        onNextPreviousListner = null;
        etWord.setEnabled(false);
        disabledEdit = true;
    }

    public boolean isDisabledEdit() {
        return disabledEdit;
    }

    public void clearText() {
        etWord.setText("");
    }

    private void showCursor(boolean visible) {
        etWord.setCursorVisible(visible);
    }

    private void changeBottomLineTextColor(int color) {
        vBottomLine.setBackgroundColor(color);
    }

    /**
     * Undoes removeFocus and the focus loss from onPrevious, places the cursor after the text and
     * opens the soft keyboard.
     */
    public void requestFocusText() {
        etWord.setEnabled(true);
        etWord.setCursorVisible(true);
        etWord.setFocusableInTouchMode(true);
        if (!etWord.isFocused()) {
            etWord.requestFocus();
        }
        if (etWord.getText() != null) {
            etWord.setSelection(etWord.getText().length());
        }
        showKeyBoard(etWord);
    }

    public boolean isEditedNow() {
        return etWord.isFocused();
    }

    public void removeFocus() {
        showCursor(false);
        etWord.setFocusable(false);
        etWord.setFocusableInTouchMode(false);
    }

    private void showKeyBoard(View target) {
        keyboard.showSoftInput(target, 0);
    }

    public void hideKeyBoard() {
        keyboard.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public String getText() {
        return etWord.getText().toString();
    }

    /**
     * it is real answer.
     *
     * @param text set quiz answer text
     */
    public void setText(String text) {
        // If the watcher is attached, a one-character answer here also fires onNext.
        etWord.setText(text);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();

        theme.resolveAttribute(R.attr.base_white_black, typedValue, true);
        @ColorInt int color = typedValue.data;
        etWord.setTextColor(color);
        isEmpty = text.trim().length() == 0;

    }

    /**
     * it is letter of incorrect answer.
     *
     * @param letter set quiz wrong letter symbol
     */
    public void setLetter(String letter) {
        // The hint is shown only when setShowHint(true) ran earlier. The tag is stored either way,
        // so the letter can be revealed later.
        if (isShowHint) {
            etWord.setHint(letter);
        }
        isEmpty = letter.trim().length() == 0;
        // A blank letter gets the muted underline colour; any other letter gets the theme text
        // colour.
        if (isEmpty()) {

            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getContext().getTheme();
            theme.resolveAttribute(R.attr.color_f4f4f4_dark, typedValue, true);
            changeBottomLineTextColor(typedValue.data);
        } else {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getContext().getTheme();
            theme.resolveAttribute(R.attr.base_white_black, typedValue, true);
            @ColorInt int color = typedValue.data;
            etWord.setTextColor(color);
        }
        etWord.setTag(letter);
    }

    private boolean isEmpty() {

        return isEmpty;
    }

    /**
     * Show real letter
     */
    public void showRealLetter() {
        // The watcher (if attached) already fires onNext from this setText, and onNext is also
        // called explicitly below. Selection goes to length minus one: a one-letter tag such as
        // "a" puts the cursor at index 0, before the letter.
        etWord.setText(etWord.getTag().toString());
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();

        theme.resolveAttribute(R.attr.base_white_black, typedValue, true);
        @ColorInt int color = typedValue.data;
        etWord.setTextColor(color);
        etWord.setSelection(etWord.getTag().toString().length() - 1);
        if (onNextPreviousListner != null) {
            onNextPreviousListner.onNext(getId());
        }
    }

    public String getRealLetter() {
        return etWord.getTag().toString();
    }

    @Override
    public void clearFocus() {
        etWord.clearFocus();
    }

    /**
     * INVISIBLE rather than GONE, so the cell keeps its place in the row.
     */
    protected void hideAllChildViews() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * set text size for MainWord
     *
     * @param textSize - size for sp
     */
    public void setTextSizeForMainWord(float textSize) {
        etWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * The TypedValue is reused: the second resolveAttribute overwrites the value used for the
     * underline, so the order of these calls matters.
     */
    public void defaultValidateState() {
        etWord.setBackground(null);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        if (isEmpty()) {
            theme.resolveAttribute(R.attr.color_f4f4f4_dark, typedValue, true);
            changeBottomLineTextColor(typedValue.data);
        } else {
            changeBottomLineTextColor(ContextCompat.getColor(getContext(), R.color.color_grey_c8c8c8));
        }
        etWord.setCursorVisible(true);
        theme.resolveAttribute(R.attr.white_333333_color, typedValue, true);
        @ColorInt int color = typedValue.data;
        etWord.setTextColor(color);

        state = LetterState.DEFAULT;
    }

    public void incorrectValidateState() {
        etWord.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red_new));
        etWord.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        vBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red_new));
        state = LetterState.INCORRECT;
    }

    public void correctValidateState() {
        etWord.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_green_new));
        vBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_green_new));
        etWord.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        state = LetterState.CORRECT;
    }

    /**
     * onPrevious's return value decides whether this cell drops focusability; onNext's return
     * value is ignored here.
     */
    public interface OnNextPreviousListener {
        boolean onNext(int viewId);

        boolean onPrevious(int viewId);

        void onClick(int viewId);

        void onActionDoneClick();

        void onCurrent(int viewId);

        void onTextChange();
    }
}
