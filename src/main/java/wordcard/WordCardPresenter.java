/*
 * The presenter is attached with showItems and detached with hideLoading, which also stops speech;
 * start and onPause add and remove the speech listener. seekTo must run before stop, checkAnswer's
 * Japanese path or the state checks, since it loads planEvent from the navigator and sets
 * currentStep. stop then advances the step and sends two strings to the navigator at each step.
 * Speech goes through SpeechPlayer with a locale derived once, in the constructor, from the user's
 * language.
 */
package wordcard;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Locale;

import app.learn.wordcard.ExerciseView;
import app.learn.wordcard.PlanView;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.util.LanguageUtils;
import audio.SpeechPlayer;
import audio.WeakAudioPlayListener;
import learn.ObveNiaListener;

/**
 * Presenter for the word card step: it walks the card through steps 0 to 2 and hands control back
 * to the navigator when the card is finished. It does the same work as WordCardPresenterImpl,
 * through the PlanView interface.
 */
public final class WordCardPresenter implements PlanView {

    public ExerciseView view;
    public ObveNiaListener navigator;
    public ObveNiaDefinitionEvent planEvent;
    /**
     * Holds 0, 1 or 2; seekTo sets it and stop advances it.
     */
    public int currentStep;
    public SpeechPlayer tts;
    /**
     * Both are fixed at construction from the stored user language; a later change needs a new
     * presenter.
     */
    public Locale locale;
    public String language;
    public ImageUrlBuilder imageUrls;

    public WordCardPresenter(ObveNiaListener navigator, SpeechPlayer tts, ImageUrlBuilder imageUrls) {
        this.navigator = navigator;
        this.tts = tts;
        this.language = AppPreferences.getInstance().getUserLang();
        this.locale = LanguageModel.convertLangToLocale(language);
        this.imageUrls = imageUrls;
    }

    @Override
    public void showItems(ExerciseView view) {
        this.view = view;
    }

    @Override
    public void hideLoading() {
        // Stops speech first, then drops the view; calls that use the view need showItems again.
        tts.stopSpeech();
        view = null;
    }

    @Override
    public void showLoading() {
    }

    /** Speaks a word; the id is passed as a string so the speech layer reports back to that view. */
    @Override
    public void logEvent(String audio, int id, String text, boolean slow) {
        try {
            // id + "" turns the int into the string tag, so 7 becomes "7"; the text is cleaned for
            // pronunciation first.
            tts.enqueueText(audio, Utils.cleanTextToPronance(text), locale, id + "", slow);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed wc text = " + text + e.getLocalizedMessage()));
            e.printStackTrace();
            navigator.onStart();
        }
    }

    /** Speaks the card's definition; nothing is spoken before seekTo has loaded the event. */
    @Override
    public void setItemState(int id, boolean slow) {
        if (planEvent != null && planEvent.getDefinition() != null) {
            // The definition supplies both the audio and the pronounced word.
            logEvent(planEvent.getDefinition().getAudio(), id, planEvent.getDefinition().getWordPronounce(), slow);
        }
    }

    /** Text size of the main word: larger for Chinese and Japanese. */
    @Override
    public float getSpeed() {
        return LanguageUtils.isChineseOrJapanese(language) ? 46.67f : 26.7f;
    }

    /**
     * Each call moves the card one step: 0 shows the definition, 1 the example sentences, and 2
     * marks the event with state 2 and asks for the next event. State 10 skips straight on.
     */
    @Override
    public void stop() {
        if (planEvent == null) return;
        // State 10 leaves the event's state and currentStep unchanged.
        if (planEvent.getState() == 10) {
            navigator.onStepChanged(0);
            return;
        }
        // From state 1 a card takes three calls: step 0 to 1, step 1 to 2, then the finish; a card
        // that seekTo started at step 2 finishes on the first call.
        switch (currentStep) {
            case 0:
                currentStep = 1;
                navigator.onPlanUpdated(view.getViewContext().getString(R.string.word_card_title),
                        view.getViewContext().getString(R.string.show_example_sentences));
                view.setProgress(currentStep);
                break;
            case 1:
                currentStep = 2;
                navigator.onPlanUpdated(view.getViewContext().getString(R.string.word_card_title),
                        view.getViewContext().getString(R.string.got_it));
                view.setProgress(currentStep);
                break;
            default:
                // The event's state is updated before onStepChanged(0), so the navigator already
                // reads state 2.
                planEvent.updateState(2);
                navigator.onStepChanged(0);
        }
    }

    @Override
    public boolean isPlaying() {
        return LanguageUtils.isChineseOrJapanese(language);
    }

    @Override
    public boolean checkAnswer(ValidationModel model, String answer) {
        // Japanese answers go to isJapanesStartWith with getWordList, Chinese answers to
        // isMatchByCharCh, and all others to isMatchByChar; every branch lowercases the answer.
        if (isCompleted()) {
            return Utils.isJapanesStartWith(answer.toLowerCase(), getWordList());
        } else if (isEnabled()) {
            return Utils.isMatchByCharCh(model, answer.toLowerCase());
        }
        return Utils.isMatchByChar(model, answer.toLowerCase());
    }

    /** Loads the current event; only state 1 starts at step 0 with the word hidden. */
    @Override
    public void seekTo(long definitionId) {
        // The navigator's current event must be an ObveNiaDefinitionEvent, otherwise the cast
        // throws ClassCastException.
        planEvent = (ObveNiaDefinitionEvent) navigator.getPlanEvent();
        if (planEvent.getState() == 1) {
            currentStep = 0;
            navigator.onPlanUpdated(view.getViewContext().getString(R.string.guess_word),
                    view.getViewContext().getString(R.string.show_definition));
        } else {
            // Any other state opens at step 2 with the word shown, so one stop call finishes it.
            currentStep = 2;
        }
        view.setProgress(currentStep);
        view.showDefinition(planEvent.getDefinition(), planEvent.getExampleViewModel(), currentStep != 0);
    }

    /** The states that follow a question the user answered earlier. */
    @Override
    public boolean isAnswerValid() {
        // Needs seekTo first: planEvent is read without a null check.
        int state = planEvent.getState();
        return state == 8 || state == 9 || state == 6 || state == 5;
    }

    @Override
    public String getText() {
        return language;
    }

    @Override
    public boolean isEnabled() {
        return LanguageUtils.isChinese(language);
    }

    /** Pinyin applies only to Chinese cards in state 5. */
    @Override
    public boolean isVisible() {
        // isEnabled is checked first, so planEvent is read only for Chinese cards.
        return isEnabled() && planEvent.getState() == 5;
    }

    @Override
    public boolean isCompleted() {
        return LanguageUtils.isJapanese(language);
    }

    @Override
    public List<String> getWordList() {
        return planEvent.getJapaneseValidationModels();
    }

    @Override
    public void pause() {
        tts.stopSpeech();
    }

    @Override
    public void onPause() {
        // Clearing the listener here pairs with start, which sets a new one.
        tts.setListener(null);
    }

    @Override
    public void start() {
        // Wraps the view attached at this moment, so call it after showItems.
        tts.setListener(new WeakAudioPlayListener(view));
    }
}
