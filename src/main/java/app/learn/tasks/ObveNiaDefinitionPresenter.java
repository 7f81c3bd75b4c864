/*
 * loadDefinition must run first: it takes the current plan event from the LearnModePresenter,
 * fills in a poster URL and shows the definition, and every later call reads that event. Spoken
 * answers go through compareAnswer for a score and pickBestResult chooses among candidates;
 * updateState and handleAnswerResult then turn the best score into a new event state and reports
 * to the manager. attachView, startSpeechRecognition and onPause decide where playback events are
 * delivered.
 */
package app.learn.tasks;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.learn.swq.SpeechModel;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.util.TextUtils2;
import audio.SpeechPlayer;
import audio.WeakAudioPlayListener;
import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import learn.LearnModePresenter;
import learn.ObveNiaListener;

import org.apache.commons.text.similarity.JaroWinklerDistance;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter for one definition item of the game plan in speech practice, the word counterpart of
 * LearnCaptionPresenter: it shows the plan's definition, speaks the word and scores what the
 * learner said against its pronunciation.
 */
public final class ObveNiaDefinitionPresenter implements SpeechGamePresenter {
    /**
     * The LearnModePresenter from the constructor, seen only through ObveNiaListener; step, score
     * and day changes are reported to it.
     */
    public final ObveNiaListener obveNiaManager;
    public final ImageUrlBuilder imageUrlBuilder;
    /**
     * One SpeechPlayer both queues the spoken text and delivers playback events to the listener
     * set on it.
     */
    public final SpeechPlayer recognizer;
    public final Lazy<DaoSession> daoSession;
    /** Locale of the user's language, read once when the presenter is created. */
    public final Locale locale;
    public DefinitionView2 view;
    public ObveNiaDefinitionEvent obveNiaEvent;
    public CompositeDisposable disposables = new CompositeDisposable();

    public ObveNiaDefinitionPresenter(LearnModePresenter learnModePresenter, ImageUrlBuilder imageUrlBuilder,
            SpeechPlayer speechPlayer, Lazy<DaoSession> daoSession) {
        this.obveNiaManager = learnModePresenter;
        this.imageUrlBuilder = imageUrlBuilder;
        this.recognizer = speechPlayer;
        this.daoSession = daoSession;
        this.locale = LanguageModel.convertLangToLocale(AppPreferences.getInstance().getUserLang());
    }

    @Override
    public void attachView(DefinitionView2 definitionView) {
        this.view = definitionView;
        // A fresh container on each attach, so work added after an earlier container was disposed
        // is not disposed the moment it is added.
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadDefinition() {
        // The plan event must be a definition event, or this cast throws.
        obveNiaEvent = (ObveNiaDefinitionEvent) obveNiaManager.getPlanEvent();
        DefinitionViewModel definition = obveNiaEvent.getDefinition();
        if (definition.isWithPoster()) {
            // Poster definitions get an image URL built from their id and the "definitions-images"
            // folder; others keep whatever URL they had.
            definition.setImageUrl(imageUrlBuilder.buildImageUrl(definition.getDefinitionId(), "definitions-images"));
        }
        if (view != null) {
            view.showDefinition(definition);
        }
        // The manager is reset after the definition is shown, whether or not a view is attached.
        obveNiaManager.onReset();
    }

    @Override
    public void speakWord(int word, boolean next) {
        // Speech runs on the io scheduler; word becomes the utterance id, e.g. 2 gives "2".
        DefinitionViewModel definition = obveNiaEvent.getDefinition();
        disposables.add(Observable.just(true)
                .subscribeOn(Schedulers.io())
                .subscribe(it -> {
                    // Ignored words are stripped from the pronunciation before it is spoken.
                    String text = TextUtils2.stripIgnoredWords(definition.getWordPronounce());
                    try {
                        recognizer.enqueueText(definition.getAudio(), text, locale, "" + word, next);
                    } catch (RuntimeException e) {
                        FirebaseCrashlytics.getInstance().recordException(
                                new TTSException("TTS init failed wc text = " + text + e.getLocalizedMessage()));
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void markSkipped() {
        // State 3 takes provideNextAction's first branch later, so the answer is shown before
        // moving on; step 2 is reported at once.
        obveNiaEvent.updateState(3);
        obveNiaManager.onStepChanged(2);
    }

    @Override
    public void stopSpeech() {
        recognizer.stopSpeech();
    }

    @Override
    public void provideNextAction() {
        // States 1 and 3 show the answer first; 11 becomes 18 and 18 becomes 2 before moving on.
        switch (obveNiaEvent.getState()) {
            case 1:
            case 3:
                view.showNext();
                obveNiaManager.onStepChanged(4);
                break;
            case 11:
                obveNiaEvent.updateState(18);
                obveNiaManager.onStepChanged(0);
                break;
            case 18:
                obveNiaEvent.updateState(2);
                obveNiaManager.onStepChanged(0);
                break;
            default:
                // Any other state only reports step 0 and leaves the event unchanged.
                obveNiaManager.onStepChanged(0);
        }
    }

    @Override
    public void startSpeechRecognition() {
        // Needs an attached view; the view is wrapped in a WeakAudioPlayListener before being set.
        recognizer.setListener(new WeakAudioPlayListener(view));
    }

    @Override
    public SpeechModel pickBestResult(ArrayList<SpeechModel> answers) {
        // An exact or final result wins at once; otherwise the highest similarity wins.
        SpeechModel best = null;
        for (SpeechModel answer : answers) {
            // The first candidate with state 0 or the final flag is returned even if a later one
            // scores higher; with eqValues 0.6 then 0.9 and neither flag set, the 0.9 candidate
            // wins.
            if (answer.getState() == 0 || answer.getFinal()) {
                return answer;
            }
            if (best == null || best.getEqValue() < answer.getEqValue()) {
                best = answer;
            }
        }
        // An empty list gives a blank model with similarity 0.0 and state 2.
        return best != null ? best : new SpeechModel("", false, 0.0, 2, false);
    }

    @Override
    public void updateState(int bestScore, boolean correctPronunciation) {
        if (correctPronunciation) {
            AppPreferences prefs = AppPreferences.getInstance();
            int userId = prefs.getActiveUserId();
            FUser user = daoSession.get().getFUserDao().load((long) userId);
            prefs.setSpeakingQuestion(prefs.getUserLang(), userId, user.getLanguageLevel(), false);
            obveNiaEvent.updateState(18);
        } else {
            // Without a correct pronunciation, best score 0 gives state 2 and any other score 18,
            // the state a correct pronunciation also gets.
            obveNiaEvent.updateState(bestScore == 0 ? 2 : 18);
        }
    }

    @Override
    public void handleAnswerResult(int bestScore, boolean correctPronunciation) {
        if (correctPronunciation) {
            // A correct pronunciation was settled by updateState alone, so nothing is reported.
            return;
        }
        obveNiaManager.onDayChanged(bestScore);
        // Score 0 also shows the result on the view before the score goes to the manager.
        if (bestScore == 0) {
            view.showResult();
        }
        obveNiaManager.onScoreChanged(bestScore);
    }

    @Override
    public SpeechModel compareAnswer(String transcript, boolean isFinal) {
        // Score 0 is an exact match with the pronunciation or an alternative, 2 is a similarity
        // above 0.84, 1 is anything else.
        String expected = normalize(obveNiaEvent.getDefinition().getWordPronounce());
        String said = normalize(transcript);
        // Similarity is one minus the Jaro-Winkler distance, so a distance of 0.1 gives 0.9.
        double similarity = 1.0 - new JaroWinklerDistance().apply(said, expected);
        boolean alternativeMatch = false;
        ValidationModel validation = obveNiaEvent.getCurrentGameEntity() != null
                ? obveNiaEvent.getCurrentGameEntity().getValidationModel() : null;
        List<String> alternatives = validation != null ? validation.alternative : null;
        if (alternatives != null) {
            for (String alternative : alternatives) {
                // An alternative counts only on an exact match after normalizing; a close one does
                // not change the score.
                if (1.0 - new JaroWinklerDistance().apply(said, normalize(alternative)) == 1.0) {
                    alternativeMatch = true;
                    break;
                }
            }
        }
        // Similarity 0.9 without an exact alternative gives 2, exactly 0.84 gives 1, and 1.0 gives
        // 0.
        int score = similarity == 1.0 || alternativeMatch ? 0 : similarity > 0.84 ? 2 : 1;
        return new SpeechModel(transcript, isFinal, similarity, score, false);
    }

    private static String normalize(String text) {
        // Lowercased with the device locale and stripped of spaces, so "Ni Hao" and "nihao"
        // compare equal when the first cleanup leaves their letters alone.
        return Utils.removeUnprocesebleItems(text).toLowerCase(Locale.getDefault()).replace(" ", "");
    }

    @Override
    public void retry() {
        // A retry hands control to the manager's onStop.
        obveNiaManager.onStop();
    }

    @Override
    public void onPause() {
        // Clearing the listener stops playback events from reaching a paused view.
        recognizer.setListener(null);
    }
}
