/*
 * Checks the whole underlined entry, not one character: both arguments are ignored, and the
 * field's normalized, lowercased text is compared with the model's correct word, ignoring case.
 */
package app.learn.wordcard;

import com.galvenor.fluentu.ui.custom.learn_mode.UnderLinedEditText;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import app.learnmode2.Validator;
import app.util.TextUtils2;

public final class UnderlinedTextValidator implements Validator {

  public final ValidationModel model;
  public final UnderLinedEditText text;

  public UnderlinedTextValidator(UnderLinedEditText text, ValidationModel model) {
    this.model = model;
    this.text = text;
  }

  @Override public boolean validate(int currentIndex, String cleanedInput) {
    return TextUtils2.normalizeText(text.getStringText()).toLowerCase().equalsIgnoreCase(
        TextUtils2.normalizeText(model.correctWord).toLowerCase());
  }
}
