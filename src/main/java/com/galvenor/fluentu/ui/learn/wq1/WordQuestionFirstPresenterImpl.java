/*
 * Holds the state of one multiple-choice word item. loadContent takes the current item from the
 * game presenter and feeds the hint, shuffled answers and examples to the view; answer and
 * playback events then become state updates and next-event requests. The item, obveNiaEvent, is
 * null until loadContent runs, so methods that read it depend on that call. nextStateCalled
 * ensures provideNextEvent(0) is requested at most once, whether from provideNextAction or
 * goNextAfterCorrectAnswer. Speech goes through SpeechFacade, whose callback is set on resume and
 * cleared on pause.
 */
package com.galvenor.fluentu.ui.learn.wq1;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.SimpleSpanBuilder;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public final class WordQuestionFirstPresenterImpl implements WordQuestionFirstPresenter {
    private IWordQuestionFirstView view;
    private ObveNiaDefinitionEvent obveNiaEvent;
    private SpeechFacade speechFacade;
    private ILearnModeGameItemPresenter learnModeGameItemPresenter;
    private SharedHelper sharedHelper;
    private String currentLanguage;
    private ImageUrlBuilder imageUrlBuilder;
    private boolean nextStateCalled;
    private Locale primaryLang;

    public WordQuestionFirstPresenterImpl(ILearnModeGameItemPresenter learnModeGameItemPresenter, SpeechFacade speechFacade, ImageUrlBuilder imageUrlBuilder, SharedHelper sharedHelper) {
        this.learnModeGameItemPresenter = learnModeGameItemPresenter;
        this.speechFacade = speechFacade;
        this.sharedHelper = sharedHelper;
        this.imageUrlBuilder = imageUrlBuilder;
        // The language is read once here and kept for labels, speech locale and language checks.
        currentLanguage = sharedHelper.getUserLanguage();
        primaryLang = LanguageModel.convertLangToLocale(currentLanguage);
    }

    @Override
    public void updateExamplesModel() {

    }

    @Override
    public void speechWord(String url, String word, int idPlayController, boolean forceFromUrl) {
        try {
            // The text is cleaned before speaking and the player id is sent as a string, so -1
            // becomes "-1".
            speechFacade.playText(url,
                    Utils.cleanTextToPronance(word),
                    primaryLang,
                    idPlayController + "",
                    forceFromUrl);
        } catch (RuntimeException e) {
            // A RuntimeException is recorded with the spoken text and the game presenter is asked
            // to update text-to-speech, so the exception does not reach the caller.
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed wq1 text = " + word + e.getLocalizedMessage()));
            e.printStackTrace();
            learnModeGameItemPresenter.updateTextToSpeach();
        }
    }

    @Override
    public void bindView(IWordQuestionFirstView view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        view = null;
    }

    @Override
    public void onPause() {
        speechFacade.stopSpeech();
        // Removing the callback stops speech events from reaching the view until onResume sets a
        // new one.
        speechFacade.setTTSCallback(null);
    }

    @Override
    public void onResume() {
        // The callback wraps the currently bound view, so bindView must run first.
        speechFacade.setTTSCallback(new BaseTTSCallback(view));
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void checkAnswer(long answerId) {
        // Compares the chosen id with the item's definition id; the view is then given that right
        // id to mark the answers.
        boolean trueAnswer = answerId == obveNiaEvent.getDefinition().getDefinitionId();
        // 2 marks a correct answer, 4 a wrong one
        obveNiaEvent.updateState(trueAnswer ? 2 : 4);
        view.showRightAnswer(obveNiaEvent.getDefinition().getDefinitionId());
    }

    @Override
    public String getTextBasedOnLanguage(DefinitionViewModel definitionViewModel) {
        String answerString;
        // Chinese or Japanese: pinyin when the game entity type is 0; otherwise simplified when
        // traditional subtitles are hidden, else traditional. Other languages use the pronounced
        // word form.
        if (isChineseOrJapanese()) {
            if (isPinyin()) {
                answerString = definitionViewModel.getPinyin();
            } else {
                List<String> listUserHidedSubtitles = sharedHelper.getListUserHidedSubtitlesForLanguage();
                if (listUserHidedSubtitles.contains("Traditional Chinese")) {
                    answerString = definitionViewModel.getEntitySimplify();
                } else {
                    answerString = definitionViewModel.getEntityTrad();
                }
            }
        } else {
            answerString = definitionViewModel.getWordPronounce();
        }
        return answerString;
    }

    @Override
    public void provideNextAction() {
        Timber.d("provideNextAction");
        // States 4, 2 and 10 ask for the next item once; state 1 is changed to 4 before event 1;
        // state 3, stored by answerChecked, makes the view check the chosen answer before event 4
        // is sent. Any other state does nothing.
        int state = obveNiaEvent.getState();
        Timber.d("provideNextAction obveNiaEvent.getState() %s", state);
        switch (state) {
            case 4:
            case 2:
            case 10:
                if (!nextStateCalled) {
                    nextStateCalled = true;
                    Timber.d("WQ1 provideNextEvent SESSION_STATE_NEXT");
                    learnModeGameItemPresenter.provideNextEvent(0);
                }
                break;
            case 1:
                obveNiaEvent.updateState(4);
                learnModeGameItemPresenter.provideNextEvent(1);
                break;
            case 3:
                view.showRightAnswer();
                learnModeGameItemPresenter.provideNextEvent(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void goNextAfterCorrectAnswer() {
        int state = obveNiaEvent.getState();
        // Advances only after a correct answer, and only if provideNextAction has not already
        // asked for the next item.
        if (state == 2 && !nextStateCalled) {
            Timber.d("WQ1 goNextAfterCorrectAnswer");
            nextStateCalled = true;
            Timber.d("WQ1 provideNextEvent SESSION_STATE_NEXT");
            learnModeGameItemPresenter.provideNextEvent(0);
        }
    }

    @Override
    public void handleAnswer(int answerState) {
        learnModeGameItemPresenter.answerCorrect(answerState);
    }

    @Override
    public void loadContent(long definitionId) {
        Timber.i("loadContent id=%s", definitionId);
        // Must run before any method that reads obveNiaEvent.
        obveNiaEvent = (ObveNiaDefinitionEvent) learnModeGameItemPresenter.getObveNiaItem();
        view.setHint(generateHint(obveNiaEvent.getDefinition()));
        // Shuffles the item's own list in place, so the view binds answers in the shuffled order.
        Collections.shuffle(obveNiaEvent.getFakeResults());
        Timber.i("loadContent%s", obveNiaEvent.getFakeResults().size());
        view.bindAnswers(obveNiaEvent.getFakeResults());
        view.bindExamples(obveNiaEvent.getExampleViewModel());
        learnModeGameItemPresenter.gameViewLoaded();
    }

    @Override
    public Spannable generateHint(DefinitionViewModel definitionViewModel) {
        SimpleSpanBuilder spanBuilder = new SimpleSpanBuilder();
        // A null field prints as (null); the regex removes the word null, the empty parentheses
        // are then removed and runs of spaces collapsed. Example: null, "f", "noun", null, null,
        // null gives "(null) (f) (noun) (null) (null) (null)", then "() (f) (noun) () () ()", then
        // " (f) (noun) ".
        String grammarInfo = String.format("(%s) (%s) (%s) (%s) (%s) (%s)",
                definitionViewModel.getQuantity(),
                definitionViewModel.getGender(),
                definitionViewModel.getPartOfSpeech(),
                definitionViewModel.getTense(),
                definitionViewModel.getStyle(),
                definitionViewModel.getPerson())
                .replaceAll("(null)", "")
                .replace("()", "")
                .replaceAll("\\s+", " ");

        // The hint is the game hint text in dark grey, the grammar tags in light grey, then the
        // definition in dark grey when present.
        spanBuilder.appendWithSpace(view.provideContext().getString(R.string.game_hint_1), new ForegroundColorSpan(
                ContextCompat.getColor(view.provideContext(), R.color.color_grey_4c4c4c)));
        spanBuilder.appendWithSpace(grammarInfo, new ForegroundColorSpan(
                ContextCompat.getColor(view.provideContext(), R.color.color_grey_b8b8b8)));

        if (definitionViewModel.getDefinition() != null) {
            spanBuilder.append(definitionViewModel.getDefinition(), new ForegroundColorSpan(
                    ContextCompat.getColor(view.provideContext(), R.color.color_grey_4c4c4c)));
        }
        return spanBuilder.build();
    }

    @Override
    public String getDefinitionUrl(long definitionId) {
        // The argument is not used; the URL is built from the loaded item's definition id, and an
        // empty string means no image.
        String definitionImage = "";
        if (obveNiaEvent.getDefinition().isWithPoster()) {
            definitionImage = imageUrlBuilder.getAndroidImageUrl(obveNiaEvent.getDefinition().getDefinitionId(), "definitions-images");
        }
        return definitionImage;
    }

    @Override
    public boolean isPinyin() {
        return obveNiaEvent.getCurrentGameEntity().getType() == 0;
    }

    @Override
    public String getUserLang() {
        return currentLanguage;
    }

    @Override
    public List<String> getHidenSubtitles() {
        // Wraps the settings array in a fixed-size list.
        return Arrays.asList(sharedHelper.getUserHidedSubtitlesForLanguage());
    }

    @Override
    public void answerChecked() {
        // Stores state 3, to which provideNextAction responds by having the view check the chosen
        // answer.
        obveNiaEvent.updateState(3);
    }

    @Override
    public boolean isChineseOrJapanese() {
        return LanguageUtils.isChineseOrJapanese(currentLanguage);
    }

    @Override
    public boolean isEnglish() {
        return LanguageUtils.isEnglish(currentLanguage);
    }

    @Override
    public String getRightAnswerAsString() {
        final DefinitionViewModel definition = obveNiaEvent.getDefinition();
        // Returns an empty string when the item has no definition.
        return definition != null ? getTextBasedOnLanguage(definition) : "";
    }
}
