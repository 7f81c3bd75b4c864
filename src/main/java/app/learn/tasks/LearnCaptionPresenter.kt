/*
 * Drives one caption speaking item in the learn game plan. loadCaption pulls the current
 * ObveNiaCaptionsEvent from the listener, preloads its audio, shows it and builds the normalized
 * accepted answers. compareAnswer scores each transcript against the caption's pronounce text and
 * those answers. updateState, handleAnswerResult and provideNextAction then move the event through
 * numeric states and tell the listener which step comes next. loadCaption must run first, because
 * most methods force-unwrap the event, and onPause detaches the playback listener.
 */
package app.learn.tasks

import android.text.TextUtils
import app.util.AppPreferences
import app.util.ImageUrlBuilder
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.ui.learn.swq.SpeechModel as Answer
import audio.SpeechPlayer
import audio.WeakAudioPlayListener
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import learn.ObveNiaListener
import learn.LearnModePresenter
import logging.Logger2
import org.apache.commons.text.similarity.JaroWinklerDistance
import java.util.Locale

// this is presenter for item in learn caption in game plan
class LearnCaptionPresenter(
    learnModeGameItemPresenter: LearnModePresenter,
    imageUrlBuilder: ImageUrlBuilder,
    speechFacade: SpeechPlayer,
    daoSession: dagger.Lazy<DaoSession>
) : GameItemPresenter {
    /**
     * Set by attachView. Methods that use view!! throw when no view is attached, while the
     * safe-call uses are simply skipped.
     */
    private var view: CaptionView2? = null
    /**
     * Assigned only by loadCaption and force-unwrapped elsewhere, so calling the other methods
     * first throws a NullPointerException.
     */
    private var obveNiaEvent: ObveNiaCaptionsEvent? = null
    @JvmField val learnModeGameItemPresenter: ObveNiaListener
    private val imageUrlBuilder: ImageUrlBuilder
    @JvmField val speechFacade: SpeechPlayer
    private val daoSession: dagger.Lazy<DaoSession>
    /**
     * Normalized accepted answers: the caption's own text first, then its alternatives. Entries
     * are only appended, so each loadCaption call adds another set to this list.
     */
    private val alternatives = ArrayList<String>()
    /**
     * Replaced with a fresh container on each attachView; speakCaption adds its subscriptions to
     * whichever container is current.
     */
    private var disposables = CompositeDisposable()
    @JvmField val locale: Locale
    init {
        this.learnModeGameItemPresenter = learnModeGameItemPresenter
        this.imageUrlBuilder = imageUrlBuilder
        this.speechFacade = speechFacade
        this.daoSession = daoSession
        // Fixed at construction from the stored user language, so a later language change does not
        // reach this instance.
        locale = LanguageModel.convertLangToLocale(AppPreferences.instance.getUserLanguage())
    }

    override fun loadCaption() {
        obveNiaEvent = learnModeGameItemPresenter.getPlanEvent() as ObveNiaCaptionsEvent
        // Audio is preloaded only when the event has a non-null, non-empty list of audio ids.
        if (obveNiaEvent!!.audioIds != null && !obveNiaEvent!!.audioIds.isEmpty()) {
            speechFacade.preloadAudio(obveNiaEvent!!.audioIds)
        }
        val caption = obveNiaEvent!!.captionModel
        val imageUrl =
            imageUrlBuilder.buildImageUrl(caption.getCaptionWordsViewModel().getContent().toLong(), "content")
        view?.showCaption(caption, imageUrl)
        var captionText = ""
        // Joins the caption's words with no separator, skipping words tagged interj. or sound and
        // preferring simplify over traditional when simplify is not empty. Example: words A and B
        // followed by an interjection C give AB.
        if (obveNiaEvent!!.captionModel.wordViewModels != null) for (wordModel in obveNiaEvent!!.captionModel.wordViewModels!!) {
            if (!"interj." .equals(wordModel.partOfSpeech) && !"sound" .equals(wordModel.partOfSpeech)) {
                var word = wordModel.traditional
                if (!TextUtils.isEmpty(wordModel.simplify)) word = wordModel.simplify
                captionText = captionText + word
            }
        }
        if (!TextUtils.isEmpty(captionText)) {
            Logger2.log("Captiontext before= " + captionText)
            captionText = Utils.removeUnprocesebleItems(captionText)
            // Lowercasing and then stripping every space matches the treatment of transcripts in
            // compareAnswer, so both sides are compared in the same form. Example: "Good Day"
            // becomes "goodday".
            captionText = captionText.lowercase(Locale.getDefault())
            val captionString = captionText.replace(" ".toRegex(), "")
            alternatives.add(captionString)
            // Alternatives are collected only when the caption text is non-empty, so a caption
            // made only of interjections or sounds leaves the list unchanged.
            if (obveNiaEvent!!.captionModel.captionWordsViewModel.alternatives != null) for (rawAlternative in obveNiaEvent!!.captionModel.captionWordsViewModel.alternatives) {
                var alternative = Utils.removeUnprocesebleItems(rawAlternative)
                alternative = alternative.lowercase(Locale.getDefault())
                val alternativeString = alternative.replace(" ".toRegex(), "")
                alternatives.add(alternativeString)
            }
        }
        learnModeGameItemPresenter.onReset()
    }

    override fun markSkipped() {
        // State 3 marks the item as skipped; provideNextAction later turns state 3 into showNext
        // and step 4.
        obveNiaEvent!!.updateState(3)
        learnModeGameItemPresenter.onStepChanged(2)
    }

    override fun stopSpeech() {
        speechFacade.stopSpeech()
    }

    override fun provideNextAction() {
        Logger2.log("provideNextAction")
        val state = obveNiaEvent!!.state
        Logger2.log("provideNextAction obveNiaEvent.getState() %s", state)
        // States 1 and 3 show next and report step 4. State 11 becomes 19 and 19 becomes 2, each
        // reporting step 0. Any other state reports step 0 and is left unchanged. So an item at 11
        // needs two calls to reach 2.
        when (state) {
            1 -> {
                view!!.showNext()
                learnModeGameItemPresenter.onStepChanged(4)
            }

            3 -> {
                view!!.showNext()
                learnModeGameItemPresenter.onStepChanged(4)
            }

            11 -> {
                obveNiaEvent!!.updateState(19)
                learnModeGameItemPresenter.onStepChanged(0)
            }

            19 -> {
                obveNiaEvent!!.updateState(2)
                learnModeGameItemPresenter.onStepChanged(0)
            }

            else -> learnModeGameItemPresenter.onStepChanged(0)
        }
    }

    override fun startSpeechRecognition() {
        // Registers the attached view, wrapped in WeakAudioPlayListener, as the speech player's
        // listener; onPause clears it again.
        speechFacade.setListener(WeakAudioPlayListener(view))
    }

    /**
     * Returns the first answer in list order with state 0 or marked final. Otherwise it returns
     * the answer with the highest eqValue, keeping the earliest on ties. Example: eqValues 0.5,
     * 0.9 and 0.9 with none final pick the second. An empty list yields an empty, non-final answer
     * with state 2.
     */
    override fun pickBestResult(answers: ArrayList<Answer>): Answer {
        if (answers.isEmpty()) return Answer("", false, 0.0, 2)
        var bestAnswer: Answer? = null
        for (answer in answers) {
            if (answer.state == 0) return answer
            if (answer.final) return answer
            if (bestAnswer == null || bestAnswer.eqValue < answer.eqValue) bestAnswer = answer
        }
        return bestAnswer ?: Answer("", false, 0.0, 2)
    }

    /**
     * A correct pronunciation clears the speaking-question flag for the active user's language, id
     * and level, then sets state 19. Otherwise a score of 0 sets state 2 and any other score sets
     * 19.
     */
    override fun updateState(bestScore: Int, correctPronunciation: Boolean) {
        if (correctPronunciation) {
            val currentUser: FUser = daoSession.get().fUserDao.load(
                AppPreferences.instance.getUserActiveId().toLong()
            )
            val prefs: AppPreferences = AppPreferences.instance
            val userId: Int = AppPreferences.instance.getUserActiveId()
            val userLvl: Int = currentUser.languageLevel
            prefs.setSpeakingQuestion(AppPreferences.instance.getUserLanguage(), userId, userLvl, false)
            obveNiaEvent!!.updateState(19)
        } else {
            val state =
                if (bestScore == 0) 2 else 19
            obveNiaEvent!!.updateState(state)
        }
    }

    override fun handleAnswerResult(bestScore: Int, correctPronunciation: Boolean) {
        // A correct pronunciation returns at once, so only other results notify the listener of
        // day and score; a score of 0 also shows the result.
        if (correctPronunciation) return
        learnModeGameItemPresenter.onDayChanged(bestScore)
        if (bestScore == 0) view!!.showResult()
        learnModeGameItemPresenter.onScoreChanged(bestScore)
    }

    override fun compareAnswer(userAnswer: String, isFinal: Boolean): Answer {
        var sequenceSimilarity = 0.0
        val sequence = obveNiaEvent!!.captionModel.pronounceText
        val normalizedSequence = Utils.removeUnprocesebleItems(sequence)
        val unbrokenSequence = normalizedSequence.lowercase(Locale.getDefault())
        val originSequence = unbrokenSequence.replace(" ".toRegex(), "")
        val normalizedAnswer = Utils.removeUnprocesebleItems(userAnswer)
        val unbrokenAnswer = normalizedAnswer.lowercase(Locale.getDefault())
        val transcript = unbrokenAnswer.replace(" ".toRegex(), "")
        // One minus the JaroWinklerDistance result for the transcript and the pronounce text; the
        // scoring below treats 1.0 as a full match.
        val minDistance =
            1.0 - JaroWinklerDistance().apply(transcript, originSequence)
        val score: Int
        // best similarity among the alternative answers
        for (alternative in alternatives) {
            val distance =
                1.0 - JaroWinklerDistance().apply(transcript, alternative)
            if (distance > sequenceSimilarity) {
                sequenceSimilarity = distance
            }
        }
        // Score 0 when the pronounce text or any alternative reaches exactly 1.0. Otherwise the
        // score is 2 when the pronounce-text value lies strictly between 0.84 and 1.0, and 1 for
        // anything else, so 0.9 gives 2 and 0.84 gives 1. Only the pronounce-text value is
        // returned as eqValue, so alternatives change the score but not pickBestResult's ranking.
        if (minDistance == 1.0 || sequenceSimilarity == 1.0) {
            score = 0
        } else if (minDistance > 0.84 && minDistance < 1.0) {
            score = 2
        } else {
            score = 1
        }
        return Answer(userAnswer, isFinal, minDistance, score)
    }

    override fun attachView(view: CaptionView2) {
        this.view = view
        disposables = CompositeDisposable()
    }

    override fun retry() {
        // Retrying is left to the listener's onStop.
        learnModeGameItemPresenter.onStop()
    }

    override fun onPause() {
        speechFacade.setListener(null)
    }

    override fun speakCaption(currentGameIndex: Int, b: Boolean) {
        // Runs CaptionSpeechConsumer for the current caption on an io thread, passing the game
        // index and flag through, and keeps the subscription in disposables. With
        // ON_ERROR_MISSING, an error thrown by the consumer goes to RxJava's global error handler.
        val disp = Observable.just(obveNiaEvent!!.captionModel)
            .subscribeOn(Schedulers.io())
            .doOnNext(CaptionSpeechConsumer(this, currentGameIndex, b))
            .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        disposables.add(disp)
    }
}
