/*
 * Lowercases the first character of the typed text and passes it, the position and the validation
 * model to TextUtils2, choosing the pinyin check when presenter.isEnabled() is true and the
 * character check otherwise.
 */
package app.game.plan;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import app.learnmode2.Validator;
import app.util.TextUtils2;

import logging.Logger2;

/**
 * Checks one typed character at the given position in pinyin mode or character mode, as the presenter
 * decides.
 */
public final class PinyinAnswerValidator implements Validator {
    public final WordCardFragment fragment;
    public final ValidationModel model;

    public PinyinAnswerValidator(WordCardFragment fragment, ValidationModel validationModel) {
        this.fragment = fragment;
        this.model = validationModel;
    }

    @Override
    public final boolean validate(int position, String text) {

        Logger2.verbose("isValid =  %s, piniyn = %1s", text, fragment.presenter.isEnabled());
        // Empty text fails before the presenter is asked anything; only the first character of
        // longer text is checked.
        boolean isValid = text.length() > 0;
        if (isValid) {
            if (fragment.presenter.isEnabled()) {
                return TextUtils2.isPinyinCharCorrect(model, text.toLowerCase().charAt(0), position);
            }
            // Character mode also hands over whether the presenter's timer is running.
            return TextUtils2.isCharacterCorrect(model, text.toLowerCase().charAt(0), position, fragment.presenter.isTimerRunning());
        }
        return false;
    }
}
