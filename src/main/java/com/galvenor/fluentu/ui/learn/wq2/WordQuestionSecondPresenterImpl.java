/*
 * Presenter for a word question in learn mode. loadContent takes the current item from the shared
 * learn-mode presenter, binds it as a word or an expression, binds its examples, and sets a
 * definition hint with shuffled letters. Later calls change the item's state number and emit
 * numbered events back to the learn-mode presenter. Feature checks combine experiment data with
 * the user's settings. Speech callbacks are attached on resume and detached on pause. bindView
 * must come before loadContent, and loadContent before any method that reads the game item.
 */
package com.galvenor.fluentu.ui.learn.wq2;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;
import com.galvenor.fluentu.ui.learn.model.WQ2Entity;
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

public final class WordQuestionSecondPresenterImpl implements IWordQuestionSecondPresenter {

    /**
     * Crashlytics key for the current correct word; text-to-speech failure reports quote it too.
     */
    private static final String WORD_TAG = "wq2";
    private ILearnModeGameItemPresenter learnModeGameItemPresenter;
    private IWordQuestionSecondView view;
    private SpeechFacade speechFacade;
    /**
     * Current game item, set only by loadContent; the methods that read it throw
     * NullPointerException before then.
     */
    private ObveNiaDefinitionEvent obveNiaEvent;
    private ImageUrlBuilder imageUrlBuilder;
    private SharedHelper sharedHelper;
    /**
     * Read once in the constructor, so this presenter never sees a language change made later.
     */
    private String currentLanguage;
    private Locale primaryLang;

    /**
     * sharedHelper is read here to fix the language; primaryLang becomes the Locale for all
     * speech.
     */
    public WordQuestionSecondPresenterImpl(ILearnModeGameItemPresenter learnModeGameItemPresenter,
            SpeechFacade speechFacade, ImageUrlBuilder imageUrlBuilder,
            SharedHelper sharedHelper) {
        this.learnModeGameItemPresenter = learnModeGameItemPresenter;
        this.speechFacade = speechFacade;
        this.sharedHelper = sharedHelper;
        this.currentLanguage = sharedHelper.getUserLanguage();
        this.primaryLang = LanguageModel.convertLangToLocale(currentLanguage);
        this.imageUrlBuilder = imageUrlBuilder;
    }

    @Override
    public void speechWord(String audio, String text, int idController, boolean slow) {

        try {
            // The text is cleaned by Utils.cleanTextToPronance before it is spoken, and the
            // control id is passed as a string.
            speechFacade.playText(audio, Utils.cleanTextToPronance(text), primaryLang,
                    idController + "", slow);
        } catch (RuntimeException e) {
            // A RuntimeException from playback is not rethrown. It is reported with the text and
            // message, and the learn-mode presenter is then asked to refresh its text-to-speech.
            FirebaseCrashlytics.getInstance().recordException(
                    new TTSException("TTS init failed " + WORD_TAG + " text = " + text
                            + e.getLocalizedMessage()));
            e.printStackTrace();
            learnModeGameItemPresenter.updateTextToSpeach();
        }
    }

    @Override
    public void bindView(IWordQuestionSecondView view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        view = null;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        // Stopping speech and dropping the callback keeps a paused screen from receiving playback
        // events.
        speechFacade.stopSpeech();
        speechFacade.setTTSCallback(null);
    }

    @Override
    public boolean isChineseOrJapanese() {
        return LanguageUtils.isChineseOrJapanese(currentLanguage);
    }

    @Override
    public void onResume() {
        // Wraps whichever view is bound at this moment; calling this before bindView gives the
        // callback a null view.
        speechFacade.setTTSCallback(new BaseTTSCallback(view));
    }

    /**
     * Maps the current game state to the next event. States with no case do nothing. loadContent
     * must have run first, or obveNiaEvent is null.
     */
    @Override
    public void provideNextAction() {
        int state = obveNiaEvent.getState();
        WQ2Entity entity = (WQ2Entity) obveNiaEvent.getCurrentGameEntity();
        switch (state) {
            // State 3 is set by answerChanged: the view checks the answer, then event 4 is
            // emitted.
            case 3:
                view.checkRightAnswer();
                learnModeGameItemPresenter.provideNextEvent(4);
                break;

            case 2:
            case 5:
            case 8:
            case 10:
                // Only this group guards against a missing entity; state 11 below uses the entity
                // directly.
                if (entity != null) {
                    entity.setLastAnswer(view.getAnswer());
                }
                learnModeGameItemPresenter.provideNextEvent(0);
                break;

            // Moves to the wrong-answer state for the item's type, 5 for type 2 and 8 otherwise,
            // then emits event 1.
            case 1:
                obveNiaEvent.updateState(
                        obveNiaEvent.getCurrentGameEntity().getType() == 2 ? 5 : 8);
                learnModeGameItemPresenter.provideNextEvent(1);
                break;
            // State 11 comes from revertNextAction. The saved answer is cleared, and the state
            // drops to 5 or 8 as in state 1.
            case 11:
                entity.setLastAnswer("");
                obveNiaEvent.updateState(
                        obveNiaEvent.getCurrentGameEntity().getType() == 2 ? 5 : 8);
                learnModeGameItemPresenter.provideNextEvent(0);
                break;
        }
    }

    @Override
    public void answerChanged() {
        // Any edit re-arms state 3, so the next provideNextAction runs the answer check.
        obveNiaEvent.updateState(3);
        learnModeGameItemPresenter.provideNextEvent(2);
    }

    @Override
    public void revertNextAction() {
        obveNiaEvent.updateState(11);
        learnModeGameItemPresenter.provideNextEvent(6);
    }

    @Override
    public void handleAnswer(int id) {
        learnModeGameItemPresenter.answerCorrect(id);
    }

    @Override
    public boolean isVoiceHintAutoPlayAvailable() {
        // The active user's question sound flag is the base result.
        boolean isHiddenSound =
                sharedHelper.getQuestionSoundFlag(sharedHelper.getUserActiveId());
        boolean isExp =
                AbTestUtils.Companion.isFeatureAvailable("quiz_autoplay",
                        sharedHelper.getExperimentsData());
        // While the quiz_autoplay experiment is active, both the flag and the experiment must
        // allow autoplay; a true flag with the feature unavailable gives false. Otherwise the flag
        // alone decides.
        if (AbTestUtils.Companion.isFeatureActive("quiz_autoplay",
                sharedHelper.getExperimentsData())) {
            return isExp && isHiddenSound;
        } else {
            return isHiddenSound;
        }
    }

    @Override
    public boolean isCorrectingWrongAnswerAvailable() {
        // While the experiment is active its availability decides the result.
        if (AbTestUtils.Companion.isFeatureActive("correcting_wrong_answers",
                sharedHelper.getExperimentsData())) {
            return AbTestUtils.Companion.isFeatureAvailable(
                    "correcting_wrong_answers",
                    sharedHelper.getExperimentsData());
        } else {
            //Always available
            return true;
        }
    }

    @Override
    public String getRightAnswerAsString() {
        return obveNiaEvent.getCurrentGameEntity().getValidationModel().correctWord;
    }

    @Override
    public void setCustomKeyboard(boolean customKeyboard) {
        sharedHelper.setCustomKeyboard(customKeyboard);
    }

    @Override
    public boolean isCustomKeyboard() {
        return sharedHelper.isCustomKeyboard();
    }

    @Override
    public boolean isLetterBlockAvailable() {
        return AbTestUtils.Companion.isFeatureAvailable("letter_block_feature",
                sharedHelper.getExperimentsData());
    }

    @Override
    public boolean isEnglish() {
        return LanguageUtils.isEnglish(currentLanguage);
    }

    @Override
    public boolean isHint23AvailableFeatureAvailable() {
        boolean isExp =
                AbTestUtils.Companion.isFeatureAvailable("hint_2_and_3",
                        sharedHelper.getExperimentsData());
        // An inactive experiment falls back to the user's spelling hints setting.
        if (AbTestUtils.Companion.isFeatureActive("hint_2_and_3",
                sharedHelper.getExperimentsData())) {
            return isExp;
        } else {
            return sharedHelper.getSpellingHints();
        }
    }

    /**
     * Must run after bindView, and before the other methods that read obveNiaEvent.
     */
    @Override
    public void loadContent(long id) {
        Timber.i("loadContent id=%s", id);
        obveNiaEvent = (ObveNiaDefinitionEvent) learnModeGameItemPresenter.getObveNiaItem();
        WQ2Entity entity = (WQ2Entity) obveNiaEvent.getCurrentGameEntity();
        // Type 2 items are bound as single words and other types as expressions; the Crashlytics
        // key marks expressions with a wq5 prefix.
        if (entity.getType() == 2) {
            FirebaseCrashlytics.getInstance()
                    .setCustomKey(WORD_TAG, entity.getValidationModel().correctWord);
            view.bindWord(entity.getValidationModel());
        } else {
            FirebaseCrashlytics.getInstance()
                    .setCustomKey(WORD_TAG, "wq5 " + entity.getValidationModel().correctWord);
            view.bindExpresion(entity.getValidationModel());
        }
        // Examples are bound before the hint, for both word and expression items.
        view.bindExamples(obveNiaEvent.getExampleViewModel());
        // correctWord must be non-null here. A word of two or more characters gets its letters
        // reordered by Utils.shuffleString as the letter hint.
        if (entity.getValidationModel().correctWord.length() > 1) {
            try {
                view.setHint(generateHint(obveNiaEvent.getDefinition()),
                        Utils.shuffleString(entity.getValidationModel().correctWord, true));
            } catch (java.lang.StackOverflowError e) {
                e.printStackTrace();
                Timber.e(e);
                view.setHint(generateHint(obveNiaEvent.getDefinition()), "");
            }
        } else if (entity.getValidationModel().correctWord.length() > 0) {
            view.setHint(generateHint(obveNiaEvent.getDefinition()),
                    entity.getValidationModel().correctWord);
        } else {
            view.setHint(generateHint(obveNiaEvent.getDefinition()), "");
        }
        // Called after all bind calls, so the learn-mode presenter knows the screen is filled.
        learnModeGameItemPresenter.gameViewLoaded();
    }

    @Override
    public ValidationModel getValidationModel() {
        // The cast assumes the current entity is a WQ2Entity, as loadContent also does.
        return ((WQ2Entity) obveNiaEvent.getCurrentGameEntity()).getValidationModel();
    }

    @Override
    public Spannable generateHint(DefinitionViewModel definitionViewModel) {
        SimpleSpanBuilder builder = new SimpleSpanBuilder();
        // A null getter is formatted as the text null, which gives (null) in that slot.
        String tags =
                String.format("(%s) (%s) (%s) (%s) (%s) (%s)", definitionViewModel.getQuantity(),
                        definitionViewModel.getGender(), definitionViewModel.getPartOfSpeech(),
                        definitionViewModel.getTense(), definitionViewModel.getStyle(),
                        definitionViewModel.getPerson());
        // The regex parentheses form a group, so the first step strips only the word null and
        // leaves (). The second step removes those empty pairs, and the third collapses runs of
        // whitespace. For example, (null) (f) (noun) (null) (null) (null) becomes () (f) (noun) ()
        // () (), then (f) (noun) with spaces at both ends, each cut to one; edge spaces are not
        // trimmed.
        tags = tags.replaceAll("(null)", "").replace("()", "").replaceAll("\\s+", " ");
        // A bound view is needed for its Context. The label is drawn dark grey, the tags light
        // grey, and the definition, when present, dark grey again.
        builder.appendWithSpace(view.provideContext().getString(R.string.game_hint_1),
                new ForegroundColorSpan(
                        ContextCompat.getColor(view.provideContext(), R.color.color_grey_4c4c4c)));
        builder.appendWithSpace(tags, new ForegroundColorSpan(
                ContextCompat.getColor(view.provideContext(), R.color.color_grey_b8b8b8)));
        if (definitionViewModel.getDefinition() != null) {
            builder.append(definitionViewModel.getDefinition(), new ForegroundColorSpan(
                    ContextCompat.getColor(view.provideContext(), R.color.color_grey_4c4c4c)));
        }
        return builder.build();
    }

    @Override
    public String getDefinitionUrl(long id) {
        // The URL is built from the loaded definition's own id; a definition without a poster
        // gives an empty string.
        if (obveNiaEvent.getDefinition().isWithPoster()) {
            return imageUrlBuilder.getAndroidImageUrl(obveNiaEvent.getDefinition().getDefinitionId(), "definitions-images");
        }
        return "";
    }

    @Override
    public void answerValidated(int correctWordScore) {
        WQ2Entity currentEntity = (WQ2Entity) obveNiaEvent.getCurrentGameEntity();
        // The view's current answer is saved before the state changes.
        currentEntity.setLastAnswer(view.getAnswer());
        // A right answer (0) moves to state 2. A wrong answer moves type 2 to state 5 and other
        // types to state 8.
        obveNiaEvent.updateState(
                correctWordScore != 0
                        ? (currentEntity.getType() == 2 ? 5 : 8)
                        : 2);
    }

    @Override
    public boolean isPinyin() {
        // True only when the language is Chinese and the item is type 2, the type bound as a word.
        return LanguageUtils.isChinese(currentLanguage) && obveNiaEvent.getCurrentGameEntity()
                .getType() == 2;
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
        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
        // remove entries.
        return Arrays.asList(sharedHelper.getUserHidedSubtitlesForLanguage());
    }

    @Override
    public List<String> getJapaneseValidationModels() {
        // Delegates to the loaded game item, so loadContent must have run first.
        return obveNiaEvent.getJapaneseValidationModels();
    }
}
