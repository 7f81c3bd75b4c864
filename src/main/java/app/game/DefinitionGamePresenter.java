/*
 * Drives one definition-spelling question between a PlanDetailView, the ObveNiaListener navigator
 * and the current ObveNiaDefinitionEvent. showItems attaches the view. selectWord then fetches the
 * plan event and fills the view with the validation, examples, a coloured definition and a
 * scrambled hint. Later calls move the event through numeric states and report steps to the
 * navigator. The is* checks derive flags from the user language, stored preferences and A/B test
 * data.
 */
package app.game;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaDefinitionEvent;
import com.galvenor.fluentu.utils.speech.TTSException;

import com.galvenor.fluentu.utils.analitycs.AbTestUtils;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.util.LanguageUtils;
import app.util.SpannedTextBuilder;
import app.util.TextUtils2;

import audio.SpeechPlayer;
import audio.WeakAudioPlayListener;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.galvenor.fluentu.ui.learn.model.GameEntity;
import com.galvenor.fluentu.ui.learn.model.WQ3Entity;

import learn.ObveNiaListener;

import java.util.List;
import java.util.Locale;

import logging.Logger2;

public final class DefinitionGamePresenter implements PlanView {

    //Media
    public SpeechPlayer tts;
    public Locale locale;
    public String language;
    public ImageUrlBuilder imageUrls;

    //Service
    public ObveNiaDefinitionEvent planEvent;
    /**
     * Set by showItems and cleared by hideLoading, so methods that touch the view must run between
     * those calls.
     */
    public PlanDetailView view;
    public ObveNiaListener navigator;

    //Constructor
    public DefinitionGamePresenter(ObveNiaListener navigator, SpeechPlayer tts, ImageUrlBuilder imageUrls) {
        this.navigator = navigator;
        this.tts = tts;
        // Read only once, so a later change of user language needs a new presenter; isTimerRunning
        // and isEnglish call methods on it, so it must not be null.
        String userLang = AppPreferences.getInstance().getUserLang();
        this.language = userLang;
        this.locale = LanguageModel.convertLangToLocale(userLang);
        this.imageUrls = imageUrls;
    }


    //Game
    @Override
    public void showItems(PlanDetailView view) {
        this.view = view;
    }

    @Override
    public void onPause() {
        // Speech is stopped and its listener dropped; nextQuestion attaches a new one wrapping the
        // view attached at that time.
        tts.stopSpeech();
        tts.setListener(null);
    }

    @Override
    public void nextQuestion() {
        tts.setListener(new WeakAudioPlayListener(view));
    }

    @Override
    public void setScore(int score) {
        navigator.onDayChanged(score);
    }

    @Override
    public void setShowHint(boolean showHint2) {
        // The current entity must be a WQ3Entity. The sentence typed so far is saved on it
        // before the state changes.
        WQ3Entity gameEntity = (WQ3Entity) planEvent.getCurrentGameEntity();
        gameEntity.setLastAnswer(view.getSentence());
        // A hint request gives state 2; otherwise a type-3 entity gives 6 and any other type 9,
        // the same split showHint uses when leaving states 1 and 11.
        int state = 9;
        if (showHint2) {
            state = 2;
        }else if (gameEntity.getType() == 3){
            state = 6;
        }
        planEvent.updateState(state);
    }

    @Override
    public void playAudio() {
        // State 11 is the one showHint answers by clearing the saved answer.
        planEvent.updateState(11);
        navigator.onStepChanged(6);
    }

    @Override
    public void showAnswer(String utteranceId, int day, String word, boolean withVideo) {
        try {
            // The day number is passed as text, and the word goes through
            // TextUtils2.stripIgnoredWords first.
            tts.enqueueText(utteranceId, TextUtils2.stripIgnoredWords(word), locale, day +"", withVideo);

        }catch (RuntimeException e){
            // A failing enqueue is reported to Crashlytics as a TTSException naming the word, and
            // the navigator's onStart is called instead of letting the exception escape.
            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed wq2 text = "+word+e.getLocalizedMessage()));
            e.printStackTrace();
            navigator.onStart();
        }
    }

    @Override
    public void clearAnswer() {
        // Does nothing until selectWord has set planEvent; otherwise it sets state 3, which
        // showHint answers with view.showLoading.
        if (planEvent != null) {
            planEvent.updateState(3);
            navigator.onStepChanged(2);
        }
    }

    @Override
    public void hideLoading() {
        // After this, setShowHint, selectWord, buildDefinitionText and the branches of showHint
        // that use the view would hit a null view until showItems runs again.
        view = null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public List<String> getWords() {
        return planEvent.getJapaneseValidationModels();
    }

    public Spannable buildDefinitionText(DefinitionViewModel definition){
        SpannedTextBuilder b = new SpannedTextBuilder();

        String definitionTop = String.format("(%s) (%s) (%s) (%s) (%s) (%s)",definition.getQuantity(),
                definition.getGender(),
                definition.getPartOfSpeech(),
                definition.getTense(),
                definition.getStyle(),
                definition.getPerson());
        // String.format writes null attributes as the text null. The regex (null) removes that
        // word, replace drops the empty brackets left behind, and runs of spaces collapse. For
        // example, a quantity of plural with five null fields goes from '(plural) (null) (null)
        // (null) (null) (null)' to '(plural) () () () () ()', then '(plural)     ', then '(plural)
        // '.
        definitionTop = definitionTop.replaceAll("(null)", "").replace("()", "").replaceAll("\\s+", " ");
        // The label, the attribute line and the definition text each get their own colour span,
        // and the definition is added through appendLine only when it is present. The view's
        // context is read here, so the view must be attached.
        b.append(view.getAppContext().getString(R.string.definition), new ForegroundColorSpan(ContextCompat.getColor(view.getAppContext(), R.color.colorPrimary)));
        b.append(definitionTop, new ForegroundColorSpan(ContextCompat.getColor(view.getAppContext(), R.color.colorPrimaryLight)));
        if (definition.getDefinition() != null)
            b.appendLine(definition.getDefinition(), new ForegroundColorSpan(ContextCompat.getColor(view.getAppContext(), R.color.colorPrimary)));
        return b.build();
    }

    @Override
    public void selectWord(long contentId) {
        Logger2.debug("loadContent  id=%s", contentId);
        // Every other method that reads planEvent depends on this assignment. The plan event must
        // be a ObveNiaDefinitionEvent.
        planEvent = (ObveNiaDefinitionEvent) navigator.getPlanEvent();
        GameEntity contentById = planEvent.getCurrentGameEntity();
        view.showValidation(((WQ3Entity)contentById).getValidationModel());
        view.showExamples(planEvent.getExampleViewModel());
        // The hint depends on the length of correctWord: 'gato' (4 letters) is scrambled, a single
        // letter such as 'y' is shown as it is, and an empty word gives an empty hint.
        if(((WQ3Entity)contentById).getValidationModel().correctWord.length() > 1) {
            try {
                view.showSentence((SpannableStringBuilder) buildDefinitionText(planEvent.getDefinition()), TextUtils2.scrambleWord(((WQ3Entity)contentById).getValidationModel().correctWord, true));
            } catch(StackOverflowError e2) {
                e2.printStackTrace();
                Logger2.error(e2);
                view.showSentence((SpannableStringBuilder) buildDefinitionText(planEvent.getDefinition()),"");
            }
        } else if(((WQ3Entity)contentById).getValidationModel().correctWord.length() > 0) {
            view.showSentence((SpannableStringBuilder) buildDefinitionText(planEvent.getDefinition()), ((WQ3Entity)contentById).getValidationModel().correctWord);
        } else {
            view.showSentence((SpannableStringBuilder) buildDefinitionText(planEvent.getDefinition()), "");
        }
        navigator.onReset();
    }

    @Override
    public String getUserAnswer() {
        // Builds an image URL from the definition id in definitions-images when the definition has
        // a poster; otherwise it returns the empty string.
        return planEvent.getDefinition().isWithPoster() ? imageUrls.buildImageUrl(planEvent.getDefinition().getDefinitionId(), "definitions-images"): "";
    }

    //Checks
    @Override
    public boolean isFinished() {
        // True only for Chinese with a type-3 entity; isSkipped is the same check without the
        // type.
        return LanguageUtils.isChinese(language) && planEvent.getCurrentGameEntity().getType() == 3;
    }

    @Override
    public boolean isSkipped() {
        return LanguageUtils.isChinese(language);
    }

    @Override
    public boolean isValid() {
        return LanguageUtils.isChineseOrJapanese(language);
    }

    @Override
    public boolean isExampleShown() {
        AbTestUtils.Companion queries = AbTestUtils.Companion;
        // When the A/B test is active for the stored test data, the feature's availability
        // decides; outside the test the answer is true.
        if(queries.isFeatureActive("correcting_wrong_answers", AppPreferences.getInstance().getAbTestData())) {
            return queries.isFeatureAvailable("correcting_wrong_answers", AppPreferences.getInstance().getAbTestData());
        }
        return true;
    }

    @Override
    public boolean isSubmitted() {
        AbTestUtils.Companion queries = AbTestUtils.Companion;
        // Same pattern, but outside the test the stored spelling_hints preference decides,
        // defaulting to true.
        boolean isControl = queries.isFeatureAvailable("hint_2_and_3", AppPreferences.getInstance().getAbTestData());
        if (queries.isFeatureActive("hint_2_and_3", AppPreferences.getInstance().getAbTestData())){
            return isControl;
        }
        return AppPreferences.getInstance().prefs.getBoolean("spelling_hints", true);
    }

    @Override
    public boolean isTimerRunning() {
        return language.equalsIgnoreCase("korean");
    }

    @Override
    public boolean isEnglish() {
        return language.equalsIgnoreCase("english");
    }

    @Override
    public boolean isAudioPlaying() {
        return LanguageUtils.isJapanese(language);
    }

    @Override
    public boolean isQuizAutoplayOn() {
        // The question-sound setting is read for the active user. Inside the quiz_autoplay test
        // both it and the feature must be on, so sound on with the feature unavailable gives
        // false.
        boolean questionSoundOn = AppPreferences.getInstance().isQuestionSoundOn(AppPreferences.getInstance().getActiveUserId());
        AbTestUtils.Companion queries = AbTestUtils.Companion;
        boolean isControl = queries.isFeatureAvailable("quiz_autoplay", AppPreferences.getInstance().getAbTestData());
        if (queries.isFeatureActive("quiz_autoplay", AppPreferences.getInstance().getAbTestData())) {
            return isControl && questionSoundOn;
        }
        return questionSoundOn;
    }

    @Override
    public ValidationModel getValidation() {
        return ((WQ3Entity)planEvent.getCurrentGameEntity()).getValidationModel();
    }

    @Override
    public void showHint() {
        WQ3Entity content = (WQ3Entity) planEvent.getCurrentGameEntity();
        // State 1 goes to 6 or 9 by entity type, with step 1. State 3 shows loading, with step 4.
        // States 2, 6, 9 and 10 save the typed sentence, with step 0. State 11 clears the saved
        // answer and returns to 6 or 9, with step 0. Any other state does nothing.
        switch (planEvent.getState()) {
            case 1:
                planEvent.updateState(planEvent.getCurrentGameEntity().getType() == 3 ? 6 : 9);
                navigator.onStepChanged(1);
                break;
            case 3:
                view.showLoading();
                navigator.onStepChanged(4);
                break;
            case 2:
            case 6:
            case 9:
            case 10:
                if (content != null){
                    content.setLastAnswer(view.getSentence());
                }
                navigator.onStepChanged(0);
                break;
            case 11:
                content.setLastAnswer("");
                planEvent.updateState(planEvent.getCurrentGameEntity().getType() == 3 ? 6 : 9);
                navigator.onStepChanged(0);
                break;
        }
    }

}
