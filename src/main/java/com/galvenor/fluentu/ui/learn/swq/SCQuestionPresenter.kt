/*
 * Runs one speaking question built on a caption. loadData casts the current game item to
 * ObveNiaCaptionsEvent, preloads its audio, binds the caption and image to the view and builds a
 * list of normalized alternative answers. Recognized speech is scored by
 * compareSpeechWithCorrectAnswer against the pronounce text and those alternatives, and
 * getPreferableAnswerModel picks one result from several. answerValidated, answerChanged and
 * provideNextAction move the event through numeric states and pass event codes to the game item
 * presenter. bindView must run before onResume, which dereferences the view, and unbindView
 * disposes pending speech work.
 */
package com.galvenor.fluentu.ui.learn.swq

import android.text.TextUtils
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FUser
import com.galvenor.fluentu.net.models.LanguageModel
import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.LanguageUtils
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.Utils
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent
import com.galvenor.fluentu.utils.speech.BaseTTSCallback
import com.galvenor.fluentu.utils.speech.SpeechFacade
import com.galvenor.fluentu.utils.speech.TTSException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import org.apache.commons.text.similarity.JaroWinklerDistance
import timber.log.Timber
import java.util.Locale

/**
 * daoSession is a dagger Lazy, so the session is only fetched when answerValidated needs the
 * active user.
 */
class SCQuestionPresenter(
    val learnModeGameItemPresenter: ILearnModeGameItemPresenter,
    val imageUrlBuilder: ImageUrlBuilder,
    val speechFacade: SpeechFacade,
    val daoSession: dagger.Lazy<DaoSession>,
    val sharedHelper: SharedHelper
) : ISCQPresenter {

    var view: ISCQuestionView? = null
    var obveNiaEvent: ObveNiaCaptionsEvent? = null
    /**
     * Both the language and its Locale are read once at construction, so a later change of the
     * user language in sharedHelper is not seen by this instance.
     */
    var currentLanguage = sharedHelper.userLanguage
    val primaryLang: Locale
    /**
     * Read by compareSpeechWithCorrectAnswer for scoring and by getPhrases, which splits long
     * entries.
     */
    var captionAlternativeAnswer: MutableList<String> = mutableListOf()
    var compositeDisposable = CompositeDisposable()

    init {
        primaryLang = LanguageModel.convertLangToLocale(sharedHelper.userLanguage)
    }

    override fun loadData() {
        // The cast throws if the game item is not an ObveNiaCaptionsEvent, and every later !! on
        // obveNiaEvent relies on loadData having run first.
        obveNiaEvent = learnModeGameItemPresenter.obveNiaItem as ObveNiaCaptionsEvent
        obveNiaEvent?.let {
            if(it.audioIds != null && !it.audioIds.isEmpty()){
                speechFacade.preloadAudiosByIds(it.audioIds)
            }
        }

        val learnCaptionModel = obveNiaEvent!!.captionModel
        // The caption's content string is parsed as the image id, so a non-numeric value makes
        // toLong throw before the view is bound.
        val imageUrl = imageUrlBuilder.getAndroidImageUrl(learnCaptionModel.captionWordsViewModel.content.toLong(), "content")
        view?.bindData(learnCaptionModel, imageUrl)
        generateAlternativeAnswer()

        learnModeGameItemPresenter.gameViewLoaded()
    }

    private fun generateAlternativeAnswer() {
        // Word pieces are joined with no separator and interjections and sounds are skipped. For
        // words "ni", "hao" and an "interj." word "a", simplify becomes "nihao". Traditional forms
        // are collected only for a Chinese user language.
        val isChinese = LanguageUtils.isChinese(currentLanguage)
        var simplify = ""
        var tradition = ""
        if (obveNiaEvent!!.captionModel.wordViewModels != null) {
            for (item in obveNiaEvent!!.captionModel.wordViewModels) {
                if (("interj." == item.partOfSpeech || "sound" == item.partOfSpeech))
                    continue

                if (!TextUtils.isEmpty(item.simplify)) {
                    simplify = simplify.plus(item.simplify)
                }

                if (isChinese && !TextUtils.isEmpty(item.traditional)) {
                    tradition = tradition.plus(item.traditional)
                }
            }
        }
        // Each non-empty joined string adds one alternative, lowercased with the default locale
        // and with spaces removed.
        if (!TextUtils.isEmpty(simplify)) {
            captionAlternativeAnswer.add(Utils.removeUnprocesebleItems(simplify).lowercase(Locale.getDefault()).replace(" ", ""))
        }
        if (!TextUtils.isEmpty(tradition)) {
            captionAlternativeAnswer.add(Utils.removeUnprocesebleItems(tradition).lowercase(Locale.getDefault()).replace(" ", ""))
        }
        if(obveNiaEvent != null){
            if(obveNiaEvent!!.captionModel.captionWordsViewModel.alternatives != null){
                // Explicit caption alternatives are added one by one after the joined forms, with
                // the same normalization.
                for (item in obveNiaEvent!!.captionModel.captionWordsViewModel.alternatives){
                    captionAlternativeAnswer.add(Utils.removeUnprocesebleItems(item).lowercase(Locale.getDefault()).replace(" ", ""))
                }
            }
        }
    }

    override fun bindView(view: ISCQuestionView) {
        this.view = view
        // A fresh container is needed because unbindView disposed the old one, and RxJava disposes
        // anything added to a disposed CompositeDisposable at once.
        this.compositeDisposable = CompositeDisposable()
    }

    override fun unbindView() {
        // Playback is stopped before the subscriptions are disposed and the view is dropped, so
        // nothing is left playing for a detached view.
        speechFacade.stopSpeech()
        if(!compositeDisposable.isDisposed){
            compositeDisposable.dispose()
        }
        this.view = null
    }

    override fun onResume() {
        // Throws if called before bindView or after unbindView, since the callback wraps the
        // current view.
        speechFacade.setTTSCallback(BaseTTSCallback(view!!))
    }

    override fun stopTTS() {
        speechFacade.stopSpeech()
    }

    override fun onPause() {
        // With the callback cleared, TTS events are not delivered between onPause and the next
        // onResume.
        speechFacade.setTTSCallback(null)
    }

    override fun speechCaption(id: Int, slow: Boolean) {
        // Playback runs on the io scheduler. The id is passed to playText as a string, together
        // with the caption's audio and the cleaned pronounce text.
        compositeDisposable.add(
            Observable.just(obveNiaEvent!!.captionModel)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    val text = Utils.cleanTextToPronance(it.pronounceText)
                    try {
                        speechFacade.playText(it.captionWordsViewModel.audio, text, primaryLang, id.toString(), slow)
                    } catch (e: RuntimeException) {
                        val exception =
                            TTSException("TTS init failed cq1 speechWord text = $text${e.localizedMessage}");
                        FirebaseCrashlytics.getInstance().recordException(exception);
                       e.printStackTrace()
                        learnModeGameItemPresenter.updateTextToSpeach();
                    }
                }.doOnError {
                    it.printStackTrace()
                }
                .subscribe()
        )
    }

    override fun goNext() {
        learnModeGameItemPresenter.provideNextActions()
    }

    override fun answerChanged() {
        // Any change to the answer sets state 3, so the next provideNextAction shows the right
        // answer.
        obveNiaEvent!!.updateState(3)
        learnModeGameItemPresenter.provideNextEvent(2)
    }


    override fun provideNextAction() {
        Timber.d("provideNextAction")
        Timber.d("provideNextAction obveNiaEvent.getState() %s", obveNiaEvent!!.state)
        // States 3 and 1 reveal the answer and emit event 4. State 11 steps to 19 and state 19
        // steps to 2, each emitting event 0, so two calls from 11 end in state 2.
        when (obveNiaEvent!!.state) {
            3 -> {
                view!!.showRightAnswer()
                learnModeGameItemPresenter.provideNextEvent(4)
            }
            1 -> {
                view!!.showRightAnswer()
                learnModeGameItemPresenter.provideNextEvent(4)
            }
            11 -> {
                obveNiaEvent!!.updateState(19)
                learnModeGameItemPresenter.provideNextEvent(0)
            }
            19 -> {
                obveNiaEvent!!.updateState(2)
                learnModeGameItemPresenter.provideNextEvent(0)
            }
            else -> learnModeGameItemPresenter.provideNextEvent(0)
        }
    }

    override fun answerValidated(answerState: Int, nothear: Boolean) {
        if(nothear){
            // The active user is loaded only to get the language level that keys the disable flag
            // and timestamp, together with user id and language.
            val user: FUser = daoSession.get().getFUserDao().load(sharedHelper.userActiveId.toLong())
            learnModeGameItemPresenter.disableSpeakingQuestions()
            sharedHelper.enableSpeakingQuestion(false, sharedHelper.userActiveId, user.languageLevel,  sharedHelper.userLanguage)
            sharedHelper.setSpeakingDisableTimestamp(System.currentTimeMillis(), sharedHelper.userActiveId, user.languageLevel,  sharedHelper.userLanguage)
            obveNiaEvent!!.updateState(19)
        }else {
            // Answer state 0 maps to event state 2; any other value maps to 19.
            obveNiaEvent!!.updateState(if (answerState == 0) 2 else 19)
        }
    }

    override fun handleAnswer(answerState: Int, disable: Boolean) {
        // When disable is true, nothing is reported, animated or updated.
        if(!disable) {
            learnModeGameItemPresenter.answerCorrect(answerState)
            if (answerState == 0) {
                view!!.showCorrectAnimation()
            }
            learnModeGameItemPresenter.updateContinueButton(answerState)
        }
    }


    override fun manualShowRightAnswer() {

    }

    override fun getOriginPhrase(): String {
        // Returns an empty string when loadData has not run.
        return if (obveNiaEvent != null) obveNiaEvent!!.captionModel.pronounceText else ""
    }

    override fun compareSpeechWithCorrectAnswer(userText: String, resFinal : Boolean): SpeechModel{

        // Both sides get the same normalization, including accent stripping, so case, spaces and
        // accents do not affect the score.
        val smartspeech = StringUtils.stripAccents(
            Utils.removeUnprocesebleItems(obveNiaEvent!!.captionModel.pronounceText)
                .lowercase(Locale.getDefault()).replace(" ", "")
        )

        val smartUserSpeech = StringUtils.stripAccents(
            Utils.removeUnprocesebleItems(userText)
                .lowercase(Locale.getDefault()).replace(" ", "")
        )

        // Proximity is one minus the value apply returns, and only the highest proximity among the
        // alternatives is kept.
        val mainProximity = (1.0 - JaroWinklerDistance().apply(smartUserSpeech, smartspeech))
        var altProximity = 0.0
        // Only the best alternative counts. The alternatives were normalized the same way when
        // stored, except for accent stripping, which is done here.
        for (item in captionAlternativeAnswer) {
            val proximity = (1.0 - JaroWinklerDistance().apply(smartUserSpeech, StringUtils.stripAccents(item)))
            if (proximity > altProximity) {
                altProximity = proximity
            }
        }

        // state 0: matched, 2: close match, 1: no match
        val speechProcesed = if ((mainProximity > 0.8 && mainProximity <= 1.0) || (altProximity > 0.8 && altProximity <= 1.0)) {
            // The last argument is true unless the main text or some alternative scored exactly
            // 1.0.
            SpeechModel(userText, resFinal,
                mainProximity, 0, mainProximity < 1 && altProximity<1
            )
        } else if (mainProximity > 0.7 && mainProximity <= 0.8) {
            SpeechModel(userText, resFinal, mainProximity, 2)
        } else {
            SpeechModel(userText, resFinal, mainProximity, 1)
        }
        return speechProcesed

    }

    override fun getPreferableAnswerModel(list: MutableList<SpeechModel>): SpeechModel {
        // An empty list yields a placeholder in state 2 with value 0.0.
        if(list.isEmpty()){
            return SpeechModel("", false, 0.0, 2)
        }
        var resultIncorrect: SpeechModel? = null
        var resultInProgress: SpeechModel? = null
        for (item in list) {
            if (item.state == 0) {
                if (resultIncorrect == null || resultIncorrect!!.eqValue < item.eqValue) {
                    resultIncorrect = item
                }
            } else {
                // The first final item that is not in state 0 is returned at once, even if a
                // state-0 item was seen earlier in the list.
                if (item.final) {
                    return item
                }
                if (resultInProgress == null || resultInProgress!!.eqValue < item.eqValue) {
                    resultInProgress = item
                }
            }
        }
        // Among the rest, the highest-valued state-0 item wins, then the highest-valued other
        // item. Because of the strict comparison, the earlier of two equal values is kept.
        if(resultIncorrect != null){
            return resultIncorrect
        }else{
            return resultInProgress ?:  SpeechModel("", false, 0.0, 2)
        }
    }

    override fun getPhrases(): MutableIterable<String> {
        val list = mutableListOf<String>()
        captionAlternativeAnswer.forEach {
            // Entries longer than 99 characters are split, so a 250-character alternative becomes
            // pieces of 99, 99 and 52.
            if(it.length > 99){
                list.addAll( it.toString().chunked(99))
            }else{
                list.add(it)
            }
        }
        return list;
    }

}
