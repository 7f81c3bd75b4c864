package app.game.plan;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import app.learnmode2.Validator;
import app.util.TextUtils2;

/**
 * Non-negative i checks the single character at that index; a negative i checks the whole string.
 */
public final class TextAnswerValidator implements Validator {
    public final WordCardFragment fragment;
    public final ValidationModel model;

    public TextAnswerValidator(WordCardFragment fragment, ValidationModel validationModel) {
        this.fragment = fragment;
        this.model = validationModel;
    }

    @Override
    public final boolean validate(int i, String str) {
        if (i >= 0) {
            // An empty str has no character to check, so it does not validate.
            if (str.isEmpty()) {
                return false;
            }
            return TextUtils2.isCharacterCorrect(model, str.toLowerCase().charAt(0), i, true);
        }
        if (fragment.presenter.isShowingHint()) {
            return TextUtils2.containsExactAnswer(str, fragment.presenter.getWordList());
        } else if (fragment.presenter.isTimerRunning()) {
            return TextUtils2.isAnswerCorrect(this.model, str);
        } else {
            // Fallback: after normalizing, lower-casing and removing spaces, the answer matches if
            // it equals the simplified, traditional or pinyin form.
            String answer = TextUtils2.normalizeText(str).toLowerCase().replace(" ", "");
            String simplified = TextUtils2.normalizeText(this.model.simpify).toLowerCase().replace(" ", "");
            String traditional = TextUtils2.normalizeText(this.model.traditioonal).toLowerCase().replace(" ", "");
            String pinyin = TextUtils2.normalizeText(this.model.pinyin).toLowerCase().replace(" ", "");
            return simplified.equals(answer) || traditional.equals(answer) || pinyin.equals(answer);
        }
    }
}
