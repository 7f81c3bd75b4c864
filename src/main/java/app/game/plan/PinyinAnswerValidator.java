package app.game.plan;

import com.galvenor.fluentu.utils.game.plan.ValidationModel;

import app.learnmode2.Validator;
import app.util.TextUtils2;

import logging.Logger2;

/**
 * Checks one typed character at index i in pinyin mode or character mode, as the presenter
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
    public final boolean validate(int i, String str) {

        Logger2.verbose("isValid =  %s, piniyn = %1s", str, fragment.presenter.isEnabled());
        // An empty string is always invalid; only the first character, lower-cased, is checked.
        boolean isValid = str.length() > 0;
        if (isValid) {
            if (fragment.presenter.isEnabled()) {
                return TextUtils2.isPinyinCharCorrect(model, str.toLowerCase().charAt(0), i);
            }
            return TextUtils2.isCharacterCorrect(model, str.toLowerCase().charAt(0), i, fragment.presenter.isTimerRunning());
        }
        return false;
    }
}
