/*
 * Drives one typed-answer word question. loadContent pulls the current event from the learn-mode
 * presenter and binds the expression, examples and a hint to the view. Later calls move that event
 * through numbered states and report each step with provideNextEvent. Typed answers go into the
 * WQ3 entity through answerValidated and provideNextAction, and feature switches come from
 * experiment data and user settings in SharedHelper. The user language is read once in the
 * constructor.
 */
package com.galvenor.fluentu.ui.learn.wq3;

import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;
import com.galvenor.fluentu.ui.learn.model.WQ3Entity;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.SimpleSpanBuilder;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.analitycs.AbTestUtils;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Presenter for the third word question; holds the game plan event fetched in loadContent, so
 * calls that read obveNiaEvent throw before that.
 */
public final class WordQuestionThirdPresenterImpl implements IWordQuestionThirdPresenter {

    /**
     * Set by bindView and cleared by unbindView; the methods that call the view assume it is
     * bound.
     */
    private IWordQuestionThirdView view;
    private ObveNiaDefinitionEvent obveNiaEvent;
    private SpeechFacade speechFacade;
    private Locale primaryLang;
    private ImageUrlBuilder imageUrlBuilder;
    private SharedHelper sharedHelper;
    private ILearnModeGameItemPresenter learnModeGameItemPresenter;
    /**
     * Read only at construction, so primaryLang and every language check reflect the language at
     * that moment.
     */
    private String currentLanguage;

    public WordQuestionThirdPresenterImpl(ILearnModeGameItemPresenter learnModeGameItemPresenter, SpeechFacade speechFacade,
                                          ImageUrlBuilder imageUrlBuilder, SharedHelper sharedHelper) {
        this.learnModeGameItemPresenter = learnModeGameItemPresenter;
        this.speechFacade = speechFacade;
        this.sharedHelper = sharedHelper;
        currentLanguage = sharedHelper.getUserLanguage();
        primaryLang = LanguageModel.convertLangToLocale(currentLanguage);
        this.imageUrlBuilder = imageUrlBuilder;
    }

    @Override
    public void speechWord(String speechId, String text, int code, boolean isSlow) {
        try {
            speechFacade.playText(speechId, Utils.cleanTextToPronance(text), primaryLang, String.valueOf(code), isSlow);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(
                    new TTSException("TTS init failed wq2 text = " + text + e.getLocalizedMessage()));
            e.printStackTrace();
            learnModeGameItemPresenter.updateTextToSpeach();
        }
    }

    @Override
    public boolean isChineseOrJapanese() {
        return LanguageUtils.isChineseOrJapanese(currentLanguage);
    }

    @Override
    public void onPause() {
        // Stops any speech and detaches the callback; onResume installs a new one.
        speechFacade.stopSpeech();
        speechFacade.setTTSCallback(null);
    }

    @Override
    public void onResume() {
        // Wraps whatever view is bound at this moment, so bindView must come first or the callback
        // holds null.
        speechFacade.setTTSCallback(new BaseTTSCallback(view));
    }

    @Override
    public void bindView(IWordQuestionThirdView view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        this.view = null;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void provideNextAction() {
        int currentState = obveNiaEvent.getState();
        WQ3Entity wordQuestionEntity = (WQ3Entity) obveNiaEvent.getCurrentGameEntity();
        switch (currentState) {
            case 1:
                obveNiaEvent.updateState(obveNiaEvent.getCurrentGameEntity().getType() == 3 ? 6 : 9);
                learnModeGameItemPresenter.provideNextEvent(1);
                break;
            case 2:
            case 6:
            case 9:
            case 10:
                // A null current entity passes the cast as null, so this only skips saving the
                // answer; event 0 is still reported.
                if (wordQuestionEntity != null) {
                    wordQuestionEntity.setLastAnswer(view.getAnswer());
                }
                learnModeGameItemPresenter.provideNextEvent(0);
                break;
            case 3:
                view.checkRightAnswer();
                learnModeGameItemPresenter.provideNextEvent(4);
                break;
            case 11:
                wordQuestionEntity.setLastAnswer("");
                obveNiaEvent.updateState(obveNiaEvent.getCurrentGameEntity().getType() == 3 ? 6 : 9);
                learnModeGameItemPresenter.provideNextEvent(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void answerChanged() {
        // Input can change before loadContent sets obveNiaEvent, hence the null check.
        if (obveNiaEvent != null){
            // State 3 makes the next provideNextAction run the answer check.
            obveNiaEvent.updateState(3);
            learnModeGameItemPresenter.provideNextEvent(2);
        }
    }

    @Override
    public void revertNextAction() {
        // State 11 makes the next provideNextAction clear the last answer and drop back to state 6
        // or 9.
        obveNiaEvent.updateState(11);
        learnModeGameItemPresenter.provideNextEvent(6);
    }

    @Override
    public ValidationModel getValidationModel() {
        WQ3Entity entity = (WQ3Entity) obveNiaEvent.getCurrentGameEntity();
        return entity.getValidationModel();
    }

    @Override
    public boolean isVoiceHintAutoPlayAvailable() {
        // Starts from the active user's stored sound flag. The experiment overrides it, to false,
        // only when quiz_autoplay is active but not available; when the experiment is inactive, or
        // active and available, the stored flag stands.
        boolean returnValue = sharedHelper.getQuestionSoundFlag(sharedHelper.getUserActiveId());
        boolean isAutoplayAvailable = AbTestUtils.Companion.isFeatureAvailable("quiz_autoplay", sharedHelper.getExperimentsData());
        boolean isAutoplayEnabledByExperiments = AbTestUtils.Companion.isFeatureActive("quiz_autoplay", sharedHelper.getExperimentsData());
        if (isAutoplayEnabledByExperiments && !isAutoplayAvailable) {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public String getRightAnswerAsString() {
        return obveNiaEvent.getCurrentGameEntity().getValidationModel().correctWord;
    }

    @Override
    public void setCustomKeyboard(boolean isCustom) {
        sharedHelper.setCustomKeyboard(isCustom);
    }

    @Override
    public boolean isCustomKeyboard() {
        return sharedHelper.isCustomKeyboard();
    }

    @Override
    public boolean isLetterBlockAvailable() {
        return AbTestUtils.Companion.isFeatureAvailable("letter_block_feature", sharedHelper.getExperimentsData());
    }

    @Override
    public boolean isHint23AvailableFeatureAvailable() {
        // If hint_2_and_3 is active, its availability alone decides; otherwise the user's
        // spelling-hints setting does.
        boolean isAvailable = AbTestUtils.Companion.isFeatureAvailable("hint_2_and_3", sharedHelper.getExperimentsData());
        boolean isFeatureActive = AbTestUtils.Companion.isFeatureActive("hint_2_and_3", sharedHelper.getExperimentsData());
        if (isFeatureActive) {
            return isAvailable;
        } else {
            return sharedHelper.getSpellingHints();
        }
    }

    @Override
    public boolean isCorrectingWrongAnswerAvailable() {
        // Defaults to true; only an active correcting_wrong_answers experiment can turn it off,
        // through its availability.
        boolean isFeatureActive = AbTestUtils.Companion.isFeatureActive("correcting_wrong_answers",
                sharedHelper.getExperimentsData());
        if (isFeatureActive) {
            return AbTestUtils.Companion.isFeatureAvailable("correcting_wrong_answers",
                    sharedHelper.getExperimentsData());
        }
        return true;
    }

    @Override
    public boolean isEnglish() {
        return LanguageUtils.isEnglish(currentLanguage);
    }

    @Override
    public boolean isJapanese() {
        return LanguageUtils.isJapanese(currentLanguage);
    }

    @Override
    public boolean isChinese() {
        return LanguageUtils.isChinese(currentLanguage);
    }

    @Override
    public boolean isKorean() {
        return LanguageUtils.isKorean(currentLanguage);
    }

    @Override
    public String getUserLang() {
        return currentLanguage;
    }

    @Override
    public List<String> getHidenSubtitles() {
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
        // remove items.
        return Arrays.asList(sharedHelper.getUserHidedSubtitlesForLanguage());
    }

    @Override
    public List<String> getJapaneseValidationModels() {
        return obveNiaEvent.getJapaneseValidationModels();
    }

    @Override
    public void handleAnswer(int answerState) {
        learnModeGameItemPresenter.answerCorrect(answerState);
    }

    /**
     * Must run before any method that reads obveNiaEvent; it also binds the expression, examples
     * and hint, then reports the view as loaded.
     */
    @Override
    public void loadContent(long definitionId) {
        Timber.i("loadContent  id=%s", definitionId);
        obveNiaEvent = (ObveNiaDefinitionEvent) learnModeGameItemPresenter.getObveNiaItem();
        final WQ3Entity currentEntity = (WQ3Entity) obveNiaEvent.getCurrentGameEntity();
        view.bindExpresion(currentEntity.getValidationModel());
        view.bindExamples(obveNiaEvent.getExampleViewModel());
        // The hint text depends on the answer length: two or more characters give a shuffled copy,
        // one character is shown as is, and an empty answer gives an empty string. A
        // StackOverflowError inside the try retries with empty hint text.
        if (currentEntity.getValidationModel().correctWord.length() > 1) {
            try {
                view.setHint(generateHint(obveNiaEvent.getDefinition()),
                        Utils.shuffleString(currentEntity.getValidationModel().correctWord, true));
            } catch (StackOverflowError e) {
                e.printStackTrace();
                Timber.e(e);
                view.setHint(generateHint(obveNiaEvent.getDefinition()), "");
            }
        } else if (currentEntity.getValidationModel().correctWord.length() > 0) {
            view.setHint(generateHint(obveNiaEvent.getDefinition()),
                    currentEntity.getValidationModel().correctWord);
        } else {
            view.setHint(generateHint(obveNiaEvent.getDefinition()), "");
        }
        // Runs only after the binds and setHint above, so the learn-mode presenter hears of the
        // load once the view is filled.
        learnModeGameItemPresenter.gameViewLoaded();
    }

    @Override
    public Spannable generateHint(DefinitionViewModel definition) {
        SimpleSpanBuilder hintBuilder = new SimpleSpanBuilder();
        // String.format writes a null tag as the word null, so a missing tag first appears as
        // (null).
        String tags = String.format("(%s) (%s) (%s) (%s) (%s) (%s)",
                definition.getQuantity(),
                definition.getGender(),
                definition.getPartOfSpeech(),
                definition.getTense(),
                definition.getStyle(),
                definition.getPerson());
        // The regex group matches the bare word null and leaves (). The literal replace then drops
        // that along with empty-valued tags, and whitespace is collapsed. Example: with only
        // gender f and part of speech noun set, (null) (f) (noun) (null) (null) (null) becomes ()
        // (f) (noun) () () (), then ends as (f) (noun) with single spaces around it.
        tags = tags.replaceAll("(null)", "").replace("()", "");
        tags = tags.replaceAll("\\s+", " ");
        // The label and the definition use the darker grey and the tags the lighter one; the
        // definition is skipped when null.
        hintBuilder.appendWithSpace(view.provideContext().getString(R.string.game_hint_1),
                new ForegroundColorSpan(ContextCompat.getColor(view.provideContext(), R.color.color_grey_4c4c4c)));
        hintBuilder.appendWithSpace(tags,
                new ForegroundColorSpan(ContextCompat.getColor(view.provideContext(), R.color.color_grey_b8b8b8)));
        if (definition.getDefinition() != null) {
            hintBuilder.append(definition.getDefinition(),
                    new ForegroundColorSpan(ContextCompat.getColor(view.provideContext(), R.color.color_grey_4c4c4c)));
        }
        return hintBuilder.build();
    }

    private String textWithBrackets(String tag) {
        return TextUtils.isEmpty(tag) ? "" : ("(" + tag + ") ");
    }

    @Override
    public String getDefinitionUrl(long definitionId) {
        // Builds the URL from the loaded event's own definition, under definitions-images, only
        // when it has a poster; otherwise returns an empty string.
        return obveNiaEvent.getDefinition().isWithPoster() ? imageUrlBuilder.getAndroidImageUrl(obveNiaEvent.getDefinition().getDefinitionId(), "definitions-images") : "";
    }

    @Override
    public void answerValidated(boolean state) {
        // Saves the typed answer, then sets state 2 when correct. When wrong it sets 6 for entity
        // type 3 and 9 otherwise, and each of these makes provideNextAction save the answer again
        // and report event 0.
        WQ3Entity currentEntity = (WQ3Entity) obveNiaEvent.getCurrentGameEntity();
        currentEntity.setLastAnswer(view.getAnswer());
        obveNiaEvent.updateState(state ? 2 :
                currentEntity.getType() == 3 ? 6 : 9);
    }

    @Override
    public boolean isPinyin() {
        // True only for a Chinese user language with an entity of type 3; it reads obveNiaEvent,
        // so loadContent must come first.
        return LanguageUtils.isChinese(currentLanguage) && obveNiaEvent.getCurrentGameEntity().getType() == 3;
    }
}
