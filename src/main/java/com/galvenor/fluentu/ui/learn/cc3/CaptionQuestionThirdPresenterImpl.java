/*
 * Runs a caption quiz that asks about each word of a caption in turn, offering a shuffled list of
 * candidate answers. loadContent takes the current game item from the parent learn-mode presenter,
 * binds the caption and builds the first question. showNextQuestions builds each position's option
 * list once and caches it in listMap, so returning to a position shows the same order. Answer
 * results go through obveNiaItem.updateState and the parent's provideNextEvent codes. Speech goes
 * through SpeechFacade in the user's language; if it fails, the error is sent to Crashlytics and
 * the parent is asked to refresh text-to-speech.
 */
package com.galvenor.fluentu.ui.learn.cc3;

import android.util.SparseArray;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;
import com.galvenor.fluentu.ui.learn.model.CQ3Entity;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.speech.BaseTTSCallback;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public final class CaptionQuestionThirdPresenterImpl implements CaptionQuestionThirdPresenter {


    private CaptionQuestionThirdView view;

    private ILearnModeGameItemPresenter learnModeGameItemPresenter;
    private ObveNiaCaptionsEvent obveNiaItem;
    private Lazy<DaoSession> daoSession;
    private SpeechFacade speechFacade;
    /**
     * Option lists keyed by question position. Only showNextQuestions fills it, and later calls
     * reuse the stored list, so the shuffled order stays the same.
     */
    private SparseArray<List<WordViewModel>> listMap = new SparseArray<>();
    /**
     * Set once in the constructor and used for every playText call, so a later change of the
     * user's language is not picked up by this instance.
     */
    private Locale primaryLang;
    private SharedHelper sharedHelper;
    /**
     * Set once the parent has been asked to move on (event 0) and never reset in this class. Most
     * paths check it first so event 0 is not sent twice.
     */
    private boolean nextCalled;

    public CaptionQuestionThirdPresenterImpl(ILearnModeGameItemPresenter obveNiaPresenter,
                                      Lazy<DaoSession> daoSession,
                                      SpeechFacade speechFacade,
                                      SharedHelper sharedHelper
                                      ) {
        this.learnModeGameItemPresenter = obveNiaPresenter;
        this.daoSession = daoSession;
        this.speechFacade = speechFacade;
        this.sharedHelper = sharedHelper;
        primaryLang = LanguageModel.convertLangToLocale(sharedHelper.getUserLanguage());
    }


    @Override
    public void bindView(CaptionQuestionThirdView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
        // Stops speech and detaches the callback so a paused view gets no start or done playback
        // events. onResume attaches a new callback that wraps the current view, so bindView must
        // come before onResume.
        speechFacade.stopSpeech();
        speechFacade.setTTSCallback(null);
    }


    @Override
    public void onResume() {
        speechFacade.setTTSCallback(new BaseTTSCallback(view));
    }


    @Override
    public void unbindView() {
        view = null;
    }


    @Override
    public void speechWord(String url, String text, int id, boolean isSlow) {
        try {
            // The id is passed as a string so the callback can report which item is playing. Only
            // the text is cleaned before pronunciation; the url is passed unchanged.
            speechFacade.playText(url, Utils.cleanTextToPronance(text), primaryLang, id+"", isSlow);
        } catch (RuntimeException e) {
            // The exception is logged and not rethrown, so the quiz keeps running without audio.
            // The message is the text with the exception message appended straight after it, with
            // no separator.
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed cq3 speechWord text = " + text + e.getLocalizedMessage()));
            e.printStackTrace();
            learnModeGameItemPresenter.updateTextToSpeach();
        }



    }

    @Override
    public void speechAnswer(int id, boolean isSlow) {
        try {
            // Plays the whole caption: the audio url comes from the caption words model and the
            // text from the caption's pronounce text.
            speechFacade.playText(obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getAudio(), Utils.cleanTextToPronance(obveNiaItem.getCaptionModel().getPronounceText()), primaryLang, id+"", isSlow);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed cq3 speechAnswer text = " + obveNiaItem.getCaptionModel().getPronounceText() + e.getLocalizedMessage()));
            e.printStackTrace();
            learnModeGameItemPresenter.updateTextToSpeach();
        }
    }

    @Override
    public void loadContent() {
        // Must run before any method that reads obveNiaItem; they all dereference it without a
        // null check.
        obveNiaItem = (ObveNiaCaptionsEvent) learnModeGameItemPresenter.getObveNiaItem();
        // Order matters: the caption and the hidden answer are bound first, then question 0 is
        // built, and only then is the parent told the game view is loaded.
        view.bindCaption(obveNiaItem.getCaptionModel());
        view.bindInvisibleAnswer(obveNiaItem.getCaptionModel().getWordViewModels());
        showNextQuestions(0);

        learnModeGameItemPresenter.gameViewLoaded();
    }


    @Override
    public boolean isPinyin() {
        // Type 10 is the pinyin variant. The same check chooses state 14 or 17 wherever a wrong or
        // skipped answer is recorded.
        return obveNiaItem.getCurrentGameEntity().getType() == 10
                ? true
                : false;
    }

    @Override
    public void answerChecked() {
        // Sets state 3, which provideNextAction later handles by revealing the right answer.
        learnModeGameItemPresenter.provideNextEvent(2);
        obveNiaItem.updateState(3);
    }


    @Override
    public void revertNextAction() {
        // Sets state 11, which provideNextAction turns into the final wrong-answer state before
        // moving on.
        obveNiaItem.updateState(11);
        learnModeGameItemPresenter.provideNextEvent(6);
    }

    @Override
    public void checkAnswer() {
        // Records the answer as correct (state 2), then sends event 4.
        checkAnswer(true);
        learnModeGameItemPresenter.provideNextEvent(4);
    }


    @Override
    public void checkAnswer(boolean isRightAnswer) {
        // Worked cases: a right answer always gives 2. A wrong answer gives 14 when the entity
        // type is 10 and 17 for any other type.
        obveNiaItem.updateState(isRightAnswer ? 2
                : obveNiaItem.getCurrentGameEntity().getType() == 10
                ? 14 :
                17);

        // Highlights the answer by the id of the caption words model, not by a word id.
        view.showRightAnswer(obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getId());
    }


    @Override
    public List<WordViewModel> getRightAnswer() {
        return obveNiaItem.getCaptionModel().getWordViewModels();
    }


    @Override
    public void provideNextAction() {
        // Any state not listed here (for example 0) does nothing.
        switch (obveNiaItem.getState()) {
            case 1:
                /*یه سوال رو جواب نداده و عمدا دکمه نمی دونم رو زده*/
                view.showCorrStepAfterDontKnow();
                learnModeGameItemPresenter.provideNextEvent(4);
                break;
            case 2:
            case 10:
            case 14:
            case 17:
                // States 2, 10, 14 and 17 are final. Only the first call in any of them sends
                // event 0; repeated taps do nothing.
                if (!nextCalled) {
                    nextCalled = true;
                    Timber.d("CQ3 provideNextEvent SESSION_STATE_NEXT");
                    learnModeGameItemPresenter.provideNextEvent(0);
                }
                break;
            case 3:
                // State 3 comes from answerChecked. It reveals the answer without an id and sends
                // event 4.
                view.showRightAnswer();
                learnModeGameItemPresenter.provideNextEvent(4);
                break;
            case 11:
                // Picks 14 or 17 the same way a wrong answer does. It then sends event 0 even if
                // nextCalled was already set.
                obveNiaItem.updateState(obveNiaItem.getCurrentGameEntity().getType() == 10
                        ? 14 :
                        17);
                nextCalled = true;
                learnModeGameItemPresenter.provideNextEvent(0);
                break;
        }
    }

    @Override
    public void provideNextActionForError() {
        Timber.d("CQ3 provideNextActionForError");
        // Uses the same guard as the final states, so an error that arrives after the quiz has
        // moved on sends no second event 0.
        if (!nextCalled) {
            nextCalled = true;
            Timber.d("CQ3 provideNextEvent SESSION_STATE_NEXT");
            learnModeGameItemPresenter.provideNextEvent(0);
        }
    }

    @Override
    public void nextActionForDontKnow() {
        // Only sets the wrong-answer state and tells neither the parent nor the view. A later
        // provideNextAction then treats it as a final state.
        obveNiaItem.updateState(obveNiaItem.getCurrentGameEntity().getType() == 10
                ? 14 :
                17);

    }



    @Override
    public boolean isWordsDownloaded() {
        // Loads the caption row by id through the lazily created DAO session. An areWordsDownl
        // value of 1 gives true and any other value gives false.
        FCaption caption = daoSession.get().getFCaptionDao().load(getCaptionId());
        return caption.getAreWordsDownl() == 1 ? true : false;
    }

    @Override
    public long getCaptionId() {
        return obveNiaItem.getCaptionModel().getId();
    }

    @Override
    public void showNextQuestions(int position) {
        // Cache hit: the stored list is bound as an already answered question and is not shuffled
        // again.
        List<WordViewModel> wordList = listMap.get(position);
        if (wordList != null) {
            view.bindAnsweredQuestion(wordList, position);
        } else {
            List<WordViewModel> wordViewModels = obveNiaItem.getCaptionModel().getWordViewModels();
            // A position past the end returns silently. For example, with 3 words, position 3
            // binds nothing.
            if (position > wordViewModels.size() -1) {
                return;
            }
            WordViewModel wordViewModel = wordViewModels.get(position);
            /*пропустим слово без определения*/
            if (wordViewModel.isIgnored()) {
                // Recurses to the next position, so that question is stored under the next index.
                // If word 0 is ignored, position 1 is bound and cached, and position 0 stays
                // uncached.
                showNextQuestions(++position);
                return;
            }

            // The cast requires the game entry to be a CQ3Entity. Fake options are looked up by
            // the word's id.
            List<WordViewModel> wordModels = ((CQ3Entity)obveNiaItem.getGameEntry()).getFakeResults().get(wordViewModel.getWordId());
            int indexRightAnswer = positionInListRightAnswerFromFakeResults(wordModels, wordViewModel.getDefinitionId());

            if (indexRightAnswer > -1) {
                // The option whose definition id matches the word is replaced by the word's own
                // model, so the correct choice is the real WordViewModel. This write changes the
                // list held in the fake-results map. If nothing matches, the options go out
                // without the word's model.
                wordModels.set(indexRightAnswer, wordViewModel);
            }

            // The copy is what gets shuffled and cached, so the shuffle does not reorder the
            // fake-results list.
            wordList = new ArrayList<>(wordModels);
            listMap.put(position, wordList);

            Collections.shuffle(wordList);
            view.bindQuestion(wordList, position);
        }
    }

    /**
     * Scans in order and returns the first index whose definition id equals rightId. It returns -1
     * if none matches, including when the list is empty.
     */
    private int positionInListRightAnswerFromFakeResults(List<WordViewModel> wordModels, long rightId) {
        for (int i = 0; i < wordModels.size(); i++) {
            if (wordModels.get(i).getDefinitionId() == rightId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void provideAnsweredStates(int position) {
        // Gives the view the cached list for the position. A position that was never built passes
        // null.
        view.bindQuestionForAnsweredWord(listMap.get(position));
    }

    @Override
    public void handleAnswer(int state) {
        learnModeGameItemPresenter.answerCorrect(state);
    }




    @Override
    public void speechCaption(int id, boolean isSlow) {
        // Plays the same caption audio and text as speechAnswer.
        speechAnswer(id, isSlow);
    }

    @Override
    public String getRightAnswerAsString() {
        return obveNiaItem.getCaptionModel().getCaptionWordsViewModel().getWordsString();
    }

    @Override
    public SharedHelper getSharedHelper() {
        return sharedHelper;
    }
}
