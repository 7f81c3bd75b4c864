/*
 * Runs one word question from the navigator's current plan event. loadContent builds the header,
 * shuffles and shows the candidate definitions and the examples. markReviewed sets state 3;
 * provideNextAction in state 3 has the view submit; onDefinitionSelected then sets 2 (correct) or
 * 4 (wrong) and has the view reveal the result. A later call in state 2, 4 or 10 advances the
 * navigator once, guarded by answered. Speech goes through the SpeechPlayer, and failures are
 * recorded and reported to the navigator. event is null until loadContent runs, so the state
 * methods need it to have run first.
 */
package app.learn.question;

import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.speech.TTSException;

import java.util.Collections;
import java.util.Locale;

import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.util.LanguageUtils;
import app.util.SpannedTextBuilder;
import app.util.TextUtils2;

import learn.ObveNiaListener;
import learn.LearnModePresenter;

import audio.SpeechPlayer;
import audio.WeakAudioPlayListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger;
import com.galvenor.fluentu.R;

public final class WordQuestionPresenterImpl implements WordQuestionPresenter {

    /**
     * Assigned only in loadContent; isWordEntity, markReviewed, getPosterPath, provideNextAction,
     * goToNext and onDefinitionSelected all dereference it.
     */
    public ObveNiaDefinitionEvent event;
    public WordQuestionView view;
    /**
     * Once true, onStepChanged(0) is never sent again by this instance; nothing here resets it.
     */
    public boolean answered;
    public ObveNiaListener navigator;
    public SpeechPlayer ttsPlayer;
    public ImageUrlBuilder resourceRepository;
    /**
     * Read once at construction, so a later change to the preference is not seen by this
     * presenter.
     */
    public String language;
    public Locale locale;

    public WordQuestionPresenterImpl(LearnModePresenter move, SpeechPlayer ttsPlayer,
                                     ImageUrlBuilder resourceRepository) {
        this.navigator = move;

        this.ttsPlayer = ttsPlayer;
        this.resourceRepository = resourceRepository;
        language = AppPreferences.getInstance()
                                 .getUserLang();
        locale = LanguageModel.convertLangToLocale(language);
    }

    @Override
    public void showItems(WordQuestionView view) {
        this.view = view;
    }

    @Override
    public boolean isWordEntity() {
        return event.getCurrentGameEntity().getType() == 0;
    }

    @Override
    public void speakText(String uid, int rate, String text, boolean sendEvent) {
        try {
            // Ignored words are stripped before queuing, and the rate is passed on as a string, so
            // -1 becomes "-1".
            ttsPlayer.enqueueText(uid, TextUtils2.stripIgnoredWords(text), locale, "" + rate, sendEvent);
        } catch (RuntimeException e) {
            // A runtime failure is recorded with the text that failed, and the navigator is told
            // through onStart instead of the error being rethrown.
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed wq1 text = " + text + e.getLocalizedMessage()));
            e.printStackTrace();
            navigator.onStart();
        }
    }

    @Override
    public void showPage(int position) {
        navigator.onDayChanged(position);
    }

    @Override
    public void markReviewed() {
        event.updateState(3);
    }

    @Override
    public void onPause() {
        // Clearing the listener stops speech callbacks to a paused view; subscribe sets a new one
        // on resume.
        ttsPlayer.stopSpeech();
        ttsPlayer.setListener(null);
    }

    @Override
    public boolean isEnglishLanguage() {
        return language.equalsIgnoreCase("english");
    }

    @Override
    public boolean isChineseLanguage() {
        return LanguageUtils.isChineseOrJapanese(language);
    }

    @Override
    public String getDisplayWord(DefinitionViewModel answer) {
        String wordToShow;
        // Chinese or Japanese word entities show pinyin. Otherwise, if "Traditional Chinese" is in
        // the hidden subtitle list the simplified form is shown, else the traditional form. Every
        // other language shows the pronounced form.
        if (isChineseLanguage()) {
            if (isWordEntity()) {
                wordToShow = answer.getPinyin();
            } else {
                if (AppPreferences.getInstance()
                                  .getHiddenSubtitleList()
                                  .contains("Traditional Chinese")) {
                    wordToShow = answer.getEntitySimplify();
                } else {
                    wordToShow = answer.getEntityTrad();
                }
            }
        } else {
            wordToShow = answer.getWordPronounce();
        }
        return wordToShow;
    }

    @Override
    public String getPosterPath() {
        // Returns an empty string when the definition has no poster.
        if (event.getDefinition().isWithPoster()) {
            return resourceRepository.buildImageUrl(event.getDefinition().getDefinitionId(), "definitions-images");
        } else {
            return "";
        }
    }

    @Override
    public void loadContent(long definitionId) {
        Logger.debug("loadContent id=%s", definitionId);
        // The navigator's current plan event must be a ObveNiaDefinitionEvent, or this cast
        // fails.
        event = (ObveNiaDefinitionEvent) navigator.getPlanEvent();

        DefinitionViewModel definition = event.getDefinition();
        // Example for the grammar string below: quantity "plural" with the rest null gives
        // "(plural) () () () () ()", then "(plural)" followed by spaces, then "(plural) ".
        SpannedTextBuilder builder = new SpannedTextBuilder();
        // missing grammar attributes come out as "null" and are removed together with their brackets
        String grammar = String.format("(%s) (%s) (%s) (%s) (%s) (%s)", definition.getQuantity(),
                definition.getGender(), definition.getPartOfSpeech(), definition.getTense(), definition.getStyle(),
                definition.getPerson())
                .replaceAll("(null)", "").replace("()", "").replaceAll("\\s+", " ");
        // The header is three coloured parts: the prompt and the definition in the primary colour,
        // the grammar in the light colour.
        builder.append(view.getAppContext().getString(R.string.guess_word_means),
                new ForegroundColorSpan(ContextCompat.getColor(view.getAppContext(), R.color.colorPrimary)));
        builder.append(grammar,
                new ForegroundColorSpan(ContextCompat.getColor(view.getAppContext(), R.color.colorPrimaryLight)));
        if (definition.getDefinition() != null) {
            builder.append(definition.getDefinition(),
                    new ForegroundColorSpan(ContextCompat.getColor(view.getAppContext(), R.color.colorPrimary)));
        }
        view.showHeaderText(builder.build());

        // Shuffles the event's own list in place, so the shuffled order stays on the event and is
        // the order the rows appear in.
        Collections.shuffle(event.getFakeResults());
        Logger.debug("loadContent%s", event.getFakeResults()
                                           .size());
        view.showAnswers(event.getFakeResults());
        view.showExamples(event.getExampleViewModel());

        // The navigator is reset only after the view has been filled.
        navigator.onReset();
    }


    @Override
    public void provideNextAction() {
        Logger.info("provideNextAction");
        int sessionState = event.getState();
        Logger.info("provideNextAction obveNiaEvent.getState() %s", sessionState);

        // State 1 moves to 4 and step 1. States 2, 4 and 10 go to step 0 only on the first call.
        // State 3 submits the selection and then goes to step 4. Any other state does nothing.
        switch (sessionState) {
            case 1:
                event.updateState(4);
                navigator.onStepChanged(1);
                break;
            case 2:
            case 4:
            case 10:
                if (!answered) {
                    answered = true;
                    Logger.info("WQ1 provideNextEvent SESSION_STATE_NEXT");
                    navigator.onStepChanged(0);
                }
                break;
            case 3:
                // submitSelection calls back onDefinitionSelected right away, so the state is
                // already 2 or 4 when step 4 is sent.
                view.submitSelection();
                navigator.onStepChanged(4);
                break;
        }
    }

    @Override
    public void goToNext() {
        // Advances only after a correct answer (state 2) and shares the answered guard with
        // provideNextAction, so step 0 is sent at most once.
        if (event.getState() == 2 && !answered) {
            Logger.info("WQ1 goNextAfterCorrectAnswer");
            answered = true;
            Logger.info("WQ1 provideNextEvent SESSION_STATE_NEXT");
            navigator.onStepChanged(0);
        }
    }

    @Override
    public void onDefinitionSelected(long definitionId) {
        boolean correct = definitionId == event.getDefinition()
                                               .getDefinitionId();
        event.updateState(correct ? 2 : 4);
        // The view always gets the correct id, so it can mark the checked row and reveal the right
        // one.
        view.selectDefinition(event.getDefinition()
                                    .getDefinitionId());
    }

    @Override
    public void subscribe() {
        // Uses the view set by showItems, so showItems must run before subscribe.
        ttsPlayer.setListener(new WeakAudioPlayListener(view));
    }

    @Override
    public void hideLoading() {
        // After this, any method that calls into the view fails until showItems attaches one
        // again.
        view = null;
    }

    @Override
    public void showLoading() {
    }

}
