/*
 * Runs one exercise step of a game plan. setDuration fetches the current plan event from the
 * navigator and fills the attached ExerciseView with the entity's validation model, examples, and
 * a definition text paired with a scrambled or plain word. start, setCurrentIndex, reset and
 * finish then move the event through numbered states and report step numbers back to the
 * navigator. The view is attached by showItems and cleared by hideLoading, so any call that uses
 * the view must come between those two. Several boolean queries are answered from the user's
 * language, stored preferences or A/B-test flags rather than from exercise state, and speech is
 * sent through the SpeechPlayer.
 */
package app.game.plan;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.galvenor.fluentu.utils.analitycs.AbTestUtils;

import audio.SpeechPlayer;
import audio.WeakAudioPlayListener;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.speech.TTSException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.galvenor.fluentu.ui.learn.model.WQ2Entity;

import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.util.LanguageUtils;
import app.util.SpannedTextBuilder;
import app.util.TextUtils2;

import learn.ObveNiaListener;
import learn.LearnModePresenter;

import logging.Logger2;

import java.util.List;
import java.util.Locale;
import com.galvenor.fluentu.R;

/**
 * Presenter for one game-plan exercise step; obveNiaEvent stays null until setDuration runs, so
 * the methods that read it must not be called before that.
 */
public final class ObveNiaPresenter implements ObveNiaView {
    /**
     * Set by showItems and cleared by hideLoading; setDuration, start, setCurrentIndex and
     * buildDefinitionText all dereference it.
     */
    public ExerciseView view;
    /**
     * Read once from preferences in the constructor; the language checks below compare it
     * case-insensitively.
     */
    public String language;

    public ObveNiaDefinitionEvent obveNiaEvent;
    public SpeechPlayer audioPlayer;
    public ObveNiaListener navigator;
    /**
     * Derived from language at construction and passed with every speech request.
     */
    public Locale locale;
    public ImageUrlBuilder imageUrlBuilder;

    @Override
    public boolean isShowingHint() {
        return LanguageUtils.isJapanese(language);
    }

    @Override
    public boolean isTimerRunning() {
        return LanguageUtils.isChinese(language);
    }

    @Override
    public boolean isPlaying() {
        // While the test is active, the result is its availability flag; otherwise it is true.
        if (AbTestUtils.Companion.isFeatureActive("correcting_wrong_answers", AppPreferences.getInstance().getAbTestData())) {
            return AbTestUtils.Companion.isFeatureAvailable("correcting_wrong_answers", AppPreferences.getInstance().getAbTestData());
        }
        return true;
    }

    @Override
    public boolean isSubmitted() {
        return language.equalsIgnoreCase("english");
    }

    public ObveNiaPresenter(LearnModePresenter navigator,
                             SpeechPlayer audioPlayer,
                             ImageUrlBuilder builder) {
        this.navigator = navigator;
        this.audioPlayer = audioPlayer;
        language = AppPreferences.getInstance().getUserLang();
        locale = LanguageModel.convertLangToLocale(language);
        this.imageUrlBuilder = builder;
    }

    @Override
    public boolean isPaused() {
        boolean isTestEnabled = AbTestUtils.Companion.isFeatureAvailable("hint_2_and_3", AppPreferences.getInstance().getAbTestData());
        // An active hint test overrides the user's spelling_hints preference, and that preference
        // reads as true when it has never been stored.
        if (AbTestUtils.Companion.isFeatureActive("hint_2_and_3", AppPreferences.getInstance().getAbTestData())) {
            return isTestEnabled;
        }
        return AppPreferences.getInstance().prefs.getBoolean("spelling_hints", true);
    }

    @Override
    public boolean isLoading() {
        return LanguageUtils.isChineseOrJapanese(language);
    }

    @Override
    public boolean isAnswered() {
        boolean isSoundOn = AppPreferences.getInstance().isQuestionSoundOn(AppPreferences.getInstance().getActiveUserId());
        boolean isAbTestEnabled = AbTestUtils.Companion.isFeatureAvailable("quiz_autoplay", AppPreferences.getInstance().getAbTestData());
        // Sound is a per-user preference; an active quiz_autoplay test can only turn the result
        // off, because its flag is ANDed with the preference.
        if (AbTestUtils.Companion.isFeatureActive("quiz_autoplay", AppPreferences.getInstance().getAbTestData())) {
            return isAbTestEnabled && isSoundOn;
        }

        return isSoundOn;
    }

    @Override
    public boolean isEnabled() {
        // Throws if obveNiaEvent has not been set, because the Chinese check alone does not
        // short-circuit the second operand away for Chinese users.
        return LanguageUtils.isChinese(language)
                && obveNiaEvent.getCurrentGameEntity().getType() == 2;
    }

    @Override
    public void start() {
        int state = obveNiaEvent.getState();
        // The entity may be null here, which the state 2, 5, 8 and 10 branches check before
        // writing to it.
        WQ2Entity gameEntity = (WQ2Entity) obveNiaEvent.getCurrentGameEntity();
        // Dispatches on the event's state. State 1 moves to 5 for a type-2 entity and to 8 for any
        // other type, then reports step 1. States 2, 5, 8 and 10 save the view's title as the last
        // answer and report step 0. State 3 hides the keyboard and reports step 4. State 11 clears
        // the last answer, moves to 5 or 8 and reports step 0. Any other state does nothing.
        switch (state) {
            case 1:
                obveNiaEvent.updateState(obveNiaEvent.getCurrentGameEntity().getType() == 2 ? 5 : 8);

                navigator.onStepChanged(1);
                break;
            case 2:
            case 5: {
                if (gameEntity != null){
                    gameEntity.setLastAnswer(view.getTitle());
                }
                navigator.onStepChanged(0);
                break;
            }
            case 3:
                view.hideKeyboard();
                navigator.onStepChanged(4);
                break;
            case 8:
            case 10: {
                if (gameEntity != null){
                    gameEntity.setLastAnswer(view.getTitle());
                }
                navigator.onStepChanged(0);
                break;
            }
            case 11: {
                gameEntity.setLastAnswer("");
                obveNiaEvent.updateState(obveNiaEvent.getCurrentGameEntity().getType() == 2 ? 5 : 8);
                navigator.onStepChanged(0);
                break;
            }
        }
    }

    @Override
    public void showItems(ExerciseView view) {
        this.view = view;
    }

    @Override
    public void setCurrentIndex(int index) {
        // Saves the view's title as the last answer, then sets the state: index 0 gives 2; any
        // other index gives 5 for a type-2 entity and 8 otherwise (for example, index 3 on a
        // type-1 entity gives 8). Unlike start, it reports no step to the navigator.
        WQ2Entity currentGameEntity = (WQ2Entity) obveNiaEvent.getCurrentGameEntity();

        currentGameEntity.setLastAnswer(view.getTitle());
        obveNiaEvent.updateState(index == 0 ?
                2
                : (currentGameEntity.getType() == 2 ?
                        5
                        : 8));
    }

    @Override
    public void reset() {
        // State 3 is the state that start answers by hiding the keyboard and reporting step 4.
        obveNiaEvent.updateState(3);
        navigator.onStepChanged(2);
    }

    @Override
    public String getSessionId() {
        // Returns the poster URL from the definitions-images directory when the definition has a
        // poster, and an empty string otherwise.
        if (obveNiaEvent.getDefinition().isWithPoster()) {
            return imageUrlBuilder.buildImageUrl(obveNiaEvent.getDefinition().getDefinitionId(), "definitions-images");
        }
        return "";
    }

    @Override
    public boolean isComplete() {
        return language.equalsIgnoreCase("korean");
    }

    @Override
    public void hideLoading() {
        // Any later call that reaches the view will throw until showItems attaches one again.
        view = null;
    }

    @Override
    public void finish() {
        // State 11 makes the next start clear the last answer and return to state 5 or 8.
        obveNiaEvent.updateState(11);
        navigator.onStepChanged(6);
    }

    @Override
    public void setProgress(int progress) {
        navigator.onDayChanged(progress);
    }


    @Override
    public void setDuration(long duration) {
        Logger2.debug("loadContent id=%s", duration);
        // This is where obveNiaEvent is first assigned, so it must run before start,
        // setCurrentIndex or isEnabled.
        obveNiaEvent = (ObveNiaDefinitionEvent) navigator.getPlanEvent();
        // The entity type chooses the view method: type 2 goes to showValidation and any other
        // type to showResult. The Crashlytics key records the correct word, with a prefix in the
        // second case, so the word is attached to later crash reports.
        WQ2Entity gameEntity = (WQ2Entity) obveNiaEvent.getCurrentGameEntity();

        if (gameEntity.getType() == 2) {
            FirebaseCrashlytics.getInstance().setCustomKey("wq2", gameEntity.getValidationModel().correctWord);
            view.showValidation(gameEntity.getValidationModel());
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey("wq2", "wq5 " + gameEntity.getValidationModel().correctWord);
            view.showResult(gameEntity.getValidationModel());
        }
        view.showExamples(obveNiaEvent.getExampleViewModel());

        // A word longer than one character is shown scrambled, a one-character word is shown as
        // is, and an empty word is shown as an empty string. For example, "house" goes through
        // TextUtils2.scrambleWord, while "a" is passed straight through.
        if (gameEntity.getValidationModel().correctWord.length() > 1) {
            try {
                view.showText((SpannableStringBuilder) buildDefinitionText(obveNiaEvent.getDefinition()),
                        TextUtils2.scrambleWord(gameEntity.getValidationModel().correctWord, true));
            } catch (StackOverflowError e) {
                e.printStackTrace();
                Logger2.error(e);
                view.showText((SpannableStringBuilder) buildDefinitionText(obveNiaEvent.getDefinition()),
                        "");
            }
        } else if (gameEntity.getValidationModel().correctWord.length() > 0) {
            view.showText((SpannableStringBuilder) buildDefinitionText(obveNiaEvent.getDefinition()),
                    gameEntity.getValidationModel().correctWord);
        } else {
            view.showText((SpannableStringBuilder) buildDefinitionText(obveNiaEvent.getDefinition()),
                    "");
        }
        // Called only after the view has been fully filled.
        navigator.onReset();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public ValidationModel getValidationModel() {
        return ((WQ2Entity) obveNiaEvent.getCurrentGameEntity()).getValidationModel();
    }

    /**
     * Builds three parts in order: a heading string from resources in the primary colour, then the
     * grammar tags in the light colour, then the definition itself on a new line through
     * appendLine when it is not null. Needs an attached view for the context and the colours.
     */
    public Spannable buildDefinitionText(DefinitionViewModel definitionModel) {
        SpannedTextBuilder spannedTextBuilder = new SpannedTextBuilder();
        String definitionVariables = String.format("(%s) (%s) (%s) (%s) (%s) (%s)",
                definitionModel.getQuantity(),
                definitionModel.getGender(),
                definitionModel.getPartOfSpeech(),
                definitionModel.getTense(),
                definitionModel.getStyle(),
                definitionModel.getPerson()
        );

        // The first pattern is a regex whose parentheses form a group, so it removes the word null
        // and leaves empty parentheses; the literal replace then removes those, and the whitespace
        // is collapsed. Example: "(plural) (null) (null) (null) (null) (null)" becomes "(plural)
        // () () () () ()" and then "(plural) ".
        definitionVariables = definitionVariables
                .replaceAll("(null)", "")
                .replace("()", "")
                .replaceAll("\\s+", " ");

        spannedTextBuilder.append(view.getAppContext().getString(R.string.guess_word_means),
                new ForegroundColorSpan(ContextCompat.getColor(view.getAppContext(), R.color.colorPrimary)));

        spannedTextBuilder.append(definitionVariables, new ForegroundColorSpan(ContextCompat.getColor(view.getAppContext(), R.color.colorPrimaryLight)));
        if (definitionModel.getDefinition() != null) {
            spannedTextBuilder.appendLine(definitionModel.getDefinition(),
                    new ForegroundColorSpan(ContextCompat.getColor(view.getAppContext(), R.color.colorPrimary))
            );
        }

        return spannedTextBuilder.build();
    }

    @Override
    public void showMessage(String textToSpeech,
                            int status,
                            String tutorials,
                            boolean play) {
        // Queues the text with ignored words stripped from the tutorials argument, using this
        // presenter's locale and the status as a string.
        try {
            audioPlayer.enqueueText(
                    textToSpeech,
                    TextUtils2.stripIgnoredWords(tutorials),
                    locale,
                    status + "",
                    play);
        } catch (RuntimeException exception) {
            // A RuntimeException from the player is recorded to Crashlytics as a TTSException that
            // includes the text, and navigator.onStart is called.
            FirebaseCrashlytics.getInstance()
                    .recordException(new TTSException("TTS init failed wq2 text = " + tutorials + exception.getLocalizedMessage()));
            exception.printStackTrace();
            navigator.onStart();
        }
    }

    @Override
    public void stop() {
        // Registers the current view, wrapped in WeakAudioPlayListener, as the player's listener;
        // onPause stops speech and clears that listener again.
        audioPlayer.setListener(new WeakAudioPlayListener(view));
    }

    @Override
    public void onPause() {
        audioPlayer.stopSpeech();
        audioPlayer.setListener(null);
    }

    @Override
    public List<String> getWordList() {
        return obveNiaEvent.getJapaneseValidationModels();
    }
}
