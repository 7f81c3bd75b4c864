/*
 * Styles the underlined answer field as the user types: each trimmed entry is checked through the
 * fragment's presenter and the field is marked correct or incorrect. Emptied input resets the
 * style, and the editor's done action hides the keyboard and calls the fragment's onHold.
 */
package app.learn.wordcard;

import android.text.TextUtils;

import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import app.learnmode2.OnEditTextChangedListener;

public final class UnderlinedTextListener implements OnEditTextChangedListener {

  public final UnderLinedEditText text;
  public final WordCardFragment fragment;
  public final ValidationModel model;

  public UnderlinedTextListener(UnderLinedEditText text, WordCardFragment fragment, ValidationModel model) {
    this.fragment = fragment;
    this.text = text;
    this.model = model;
  }

  @Override public void onTextNonEmpty() {
    // Trimming means whitespace-only input counts as empty here and resets the style, even though
    // onTextNonEmpty fired.
    String answer = text.getText().toString().trim();
    if (!TextUtils.isEmpty(answer)) {
      boolean isCorrect = fragment.presenter.checkAnswer(model, answer);
      if (isCorrect) {
        text.setCorrectState(false);
      } else {
        text.setIncorrectState(false);
      }
    } else {
      text.resetStyle();
    }
  }

  @Override public void onTextEmpty() {
    text.resetStyle();
  }

  @Override public void onEditorDone(int id) {
    WordCardFragment.hideKeyboard(fragment);
    fragment.onHold();
  }

  @Override public void onLetterClicked() {

  }
}
