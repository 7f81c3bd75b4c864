/*
 * Validates typed answers against a ValidationModel. For a whole answer it picks one check from
 * the presenter's state, in priority order: an exact match in the presenter's word list while a
 * hint shows, the model's answer check while the timer runs, and otherwise a comparison with the
 * model's simplified, traditional and pinyin forms.
 */
package app.game.plan;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import app.learnmode2.Validator;
import app.util.TextUtils2;

/**
 * A non-negative position checks the single character at that index; a negative one checks the whole string.
 */
public final class TextAnswerValidator implements Validator {
    public final WordCardFragment fragment;
    public final ValidationModel model;

    public TextAnswerValidator(WordCardFragment fragment, ValidationModel validationModel) {
        this.fragment = fragment;
        this.model = validationModel;
    }

    @Override
    public final boolean validate(int position, String text) {
        if (position >= 0) {
            // An empty text has no character to check, so it does not validate.
            if (text.isEmpty()) {
                return false;
            }
            // The last argument is fixed at true, whatever the presenter's timer state.
            return TextUtils2.isCharacterCorrect(model, text.toLowerCase().charAt(0), position, true);
        }
        // The hint check wins even when the timer is also running.
        if (fragment.presenter.isShowingHint()) {
            return TextUtils2.containsExactAnswer(text, fragment.presenter.getWordList());
        } else if (fragment.presenter.isTimerRunning()) {
            return TextUtils2.isAnswerCorrect(this.model, text);
        } else {
            // Each side goes through normalizeText, lowercasing and space removal, so case and
            // spaces never decide the match.
            String answer = TextUtils2.normalizeText(text).toLowerCase().replace(" ", "");
            String simplified = TextUtils2.normalizeText(this.model.simpify).toLowerCase().replace(" ", "");
            String traditional = TextUtils2.normalizeText(this.model.traditioonal).toLowerCase().replace(" ", "");
            String pinyin = TextUtils2.normalizeText(this.model.pinyin).toLowerCase().replace(" ", "");
            // Matching any one of the three forms is enough.
            return simplified.equals(answer) || traditional.equals(answer) || pinyin.equals(answer);
        }
    }
}
