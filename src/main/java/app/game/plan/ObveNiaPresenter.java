package app.game.plan;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import abtest.ABTestHelper;

import audio.SpeechPlayer;
import audio.WeakAudioPlayListener;

import compat.ColorHelper;

import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.speech.TTSException;

import logging.ErrorReporter;

import entity.GameEntry;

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

/**
 * Presenter for one game-plan exercise step; obveNiaEvent stays null until setDuration runs, so
 * the methods that read it must not be called before that.
 */
public final class ObveNiaPresenter implements ObveNiaView {
    public ExerciseView view;
    public String language;

    public ObveNiaDefinitionEvent obveNiaEvent;
    public SpeechPlayer audioPlayer;
    public ObveNiaListener navigator;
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
        // When the user's A/B data contains the test, its enabled flag decides; otherwise the
        // result defaults to true.
        if (ABTestHelper.Companion.containsTest("correcting_wrong_answers", AppPreferences.getInstance().getAbTestData())) {
            return ABTestHelper.Companion.isTestEnabled("correcting_wrong_answers", AppPreferences.getInstance().getAbTestData());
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
        // The enabled flag is read before the contains check but only used when the test is
        // present; otherwise the stored spelling_hints preference decides, defaulting to true.
        boolean isTestEnabled = ABTestHelper.Companion.isTestEnabled("hint_2_and_3", AppPreferences.getInstance().getAbTestData());
        if (ABTestHelper.Companion.containsTest("hint_2_and_3", AppPreferences.getInstance().getAbTestData())) {
            return isTestEnabled;
        }
        return AppPreferences.getInstance().prefs.getBoolean("spelling_hints", true);
    }

    @Override
    public boolean isLoading() {
        return LanguageUtils.isChineseOrJapanese(language);
    }

    @Override
    public boolean isAutoplayOn() {
        // Sound must be on in every case; when the quiz_autoplay test is present it must also be
        // enabled.
        boolean isSoundOn = AppPreferences.getInstance().isQuestionSoundOn(AppPreferences.getInstance().getActiveUserId());
        boolean isAbTestEnabled = ABTestHelper.Companion.isTestEnabled("quiz_autoplay", AppPreferences.getInstance().getAbTestData());
        if (ABTestHelper.Companion.containsTest("quiz_autoplay", AppPreferences.getInstance().getAbTestData())) {
            return isAbTestEnabled && isSoundOn;
        }

        return isSoundOn;
    }

    @Override
    public boolean isEnabled() {
        // Throws if obveNiaEvent has not been set, because the Chinese check alone does not
        // short-circuit the second operand away for Chinese users.
        return LanguageUtils.isChinese(language)
                && obveNiaEvent.getCurrentGameEntity().presentationState == 2;
    }

    @Override
    public void start() {
        // The same presentationState == 2 test picks 5 over 8 here, in setCurrentIndex and in case
        // 11, so the three must stay in step.
        int state = obveNiaEvent.getState();
        GameEntry gameEntity = (GameEntry) obveNiaEvent.getCurrentGameEntity();
        switch (state) {
            case 1:
                obveNiaEvent.updateState(obveNiaEvent.getCurrentGameEntity().presentationState == 2 ? 5 : 8);

                navigator.onStepChanged(1);
                break;
            case 2:
            case 5: {
                if (gameEntity != null){
                    // Saves the typed text into the entry before the step changes, so it survives
                    // leaving the view.
                    gameEntity.inputText = view.getTitle();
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
                    gameEntity.inputText = view.getTitle();
                }
                navigator.onStepChanged(0);
                break;
            }
            case 11: {
                // Unlike the other cases there is no null check on the entry here, so a null
                // current entry throws.
                gameEntity.inputText = "";
                obveNiaEvent.updateState(obveNiaEvent.getCurrentGameEntity().presentationState == 2 ? 5 : 8);
                navigator.onStepChanged(0);
                break;
            }
        }
    }

    @Override
    public void setView(Object view) {
        this.view = (ExerciseView) view;
    }

    @Override
    public void setCurrentIndex(int index) {
        GameEntry currentGameEntity = (GameEntry) obveNiaEvent.getCurrentGameEntity();

        currentGameEntity.inputText = view.getTitle();
        // Index 0 moves to state 2; any other index moves to 5 or 8 depending on the entry's
        // presentation state.
        obveNiaEvent.updateState(index == 0 ?
                2
                : (currentGameEntity.presentationState == 2 ?
                        5
                        : 8));
    }

    @Override
    public void reset() {
        obveNiaEvent.updateState(3);
        navigator.onStepChanged(2);
    }

    @Override
    public String getSessionId() {
        // Returns an image URL despite the method name; an empty string means the definition has
        // no poster.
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
        // Drops the view reference; calls that use view after this throw until setView is called
        // again.
        view = null;
    }

    @Override
    public void finish() {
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
        GameEntry gameEntity = (GameEntry) obveNiaEvent.getCurrentGameEntity();

        if (gameEntity.presentationState == 2) {
            ErrorReporter.getInstance().setCustomKey("wq2", gameEntity.validationModel.correctWord);
            view.showValidation(gameEntity.validationModel);
        } else {
            ErrorReporter.getInstance().setCustomKey("wq2", "wq5 " + gameEntity.validationModel.correctWord);
            view.showResult(gameEntity.validationModel);
        }
        view.showExamples(obveNiaEvent.getExampleViewModel());

        // Words longer than one character are scrambled; a single character is shown as is, and an
        // empty word gets an empty hint.
        if (gameEntity.validationModel.correctWord.length() > 1) {
            try {
                view.showText((SpannableStringBuilder) buildDefinitionText(obveNiaEvent.getDefinition()),
                        TextUtils2.scrambleWord(gameEntity.validationModel.correctWord, true));
            } catch (StackOverflowError e) {
                e.printStackTrace();
                Logger2.error(e);
                view.showText((SpannableStringBuilder) buildDefinitionText(obveNiaEvent.getDefinition()),
                        "");
            }
        } else if (gameEntity.validationModel.correctWord.length() > 0) {
            view.showText((SpannableStringBuilder) buildDefinitionText(obveNiaEvent.getDefinition()),
                    gameEntity.validationModel.correctWord);
        } else {
            view.showText((SpannableStringBuilder) buildDefinitionText(obveNiaEvent.getDefinition()),
                    "");
        }
        // Tells the navigator only after the view has been filled.
        navigator.onReset();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public ValidationModel getValidationModel() {
        return ((GameEntry) obveNiaEvent.getCurrentGameEntity()).validationModel;
    }

    public Spannable buildDefinitionText(DefinitionViewModel definitionModel) {
        SpannedTextBuilder spannedTextBuilder = new SpannedTextBuilder();
        // Six slots are always formatted; empty or null attributes are stripped below.
        String definitionVariables = String.format("(%s) (%s) (%s) (%s) (%s) (%s)",
                definitionModel.getQuantity(),
                definitionModel.getGender(),
                definitionModel.getPartOfSpeech(),
                definitionModel.getTense(),
                definitionModel.getStyle(),
                definitionModel.getPerson()
        );

        // replaceAll takes a regex, so "(null)" matches the bare word null and leaves "()", which
        // the literal replace then removes; runs of whitespace are collapsed to one space.
        definitionVariables = definitionVariables
                .replaceAll("(null)", "")
                .replace("()", "")
                .replaceAll("\\s+", " ");

        spannedTextBuilder.append(view.getContext().getString(2131886452),
                new ForegroundColorSpan(ColorHelper.getColor(view.getContext(), 2131099776)));

        spannedTextBuilder.append(definitionVariables, new ForegroundColorSpan(ColorHelper.getColor(view.getContext(), 2131099792)));
        if (definitionModel.getDefinition() != null) {
            spannedTextBuilder.appendLast(definitionModel.getDefinition(),
                    new ForegroundColorSpan(ColorHelper.getColor(view.getContext(), 2131099776))
            );
        }

        return spannedTextBuilder.build();
    }

    @Override
    public void showMessage(String textToSpeech,
                            int status,
                            String tutorials,
                            boolean play) {
        try {
            audioPlayer.speak(
                    textToSpeech,
                    TextUtils2.stripIgnoredWords(tutorials),
                    locale,
                    status + "",
                    play);
        } catch (RuntimeException exception) {
            // A failure in speech playback is reported and the navigator is told to go on rather
            // than crash.
            ErrorReporter.getInstance()
                    .recordException(new TTSException("TTS init failed wq2 text = " + tutorials + exception.getLocalizedMessage()));
            exception.printStackTrace();
            navigator.onStart();
        }
    }

    @Override
    public void stop() {
        ((SpeechPlayer) audioPlayer).setListener(new WeakAudioPlayListener(view));
    }

    @Override
    public void onPause() {
        ((SpeechPlayer) audioPlayer).stopPlayback();
        // Playback is stopped before the listener is cleared so no callback reaches a stale view.
        audioPlayer.setListener(null);
    }

    @Override
    public List<String> getWordList() {
        return obveNiaEvent.getJapaneseValidationModels();
    }
}
