/*
 * Runs one caption multiple-choice step. It takes the caption event from the session listener,
 * fills the view with the caption and shuffled choices, speaks audio through SpeechPlayer, and
 * moves the event state as the learner answers. The event's integer state decides what advance
 * does; checkAnswer, onAnswerChecked and onDontKnow set it. loadCaptions must run after showItems
 * and before any method that reads event. Progress is reported through the listener calls
 * onStepChanged, onDayChanged, onReset and onStart.
 */
package app.learn;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.speech.TTSException;

import app.content.ResponseMapper;
import app.mapping.RxDispatcher;
import app.sync.CoursesErrorAction;
import app.util.AppPreferences;
import app.util.LanguageUtils;
import app.util.TextUtils2;

import audio.PlaybackEventListener;
import audio.SpeechPlayer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.galvenor.fluentu.ui.learn.model.CQ1Entity;
import com.galvenor.fluentu.ui.learn.model.GameEntity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import learn.ObveNiaListener;
import learn.LearnModePresenter;

import logging.Logger2;

public final class LearnCaptionPresenterImpl
implements LearnCaptionPresenter
{
	public LearnCaptionPresenterImpl(LearnModePresenter learnModePresenter,SpeechPlayer speechPlayer)
	{
		this.listener=learnModePresenter;
		this.speechPlayer=speechPlayer;
		// The locale is read once here from the stored user language and used for every enqueued
		// text.
		this.locale= LanguageModel.convertLangToLocale(AppPreferences.getInstance().getUserLang());
		return;
	}

	@Override
	public final void speakAnswer(int id, java.lang.String audio, java.lang.String text)
	{
		// The view id is sent as its decimal string, which SpeechListener parses back. A
		// RuntimeException from the player is sent to Crashlytics and followed by
		// listener.onStart, so it does not reach the caller.
		try
		{
			this.speechPlayer.enqueueText(audio,TextUtils2.stripIgnoredWords(text),this.locale,""+ id,false);
		}
		catch(RuntimeException error)
		{
			FirebaseCrashlytics.getInstance().recordException(new TTSException(new StringBuilder("TTS init failed cq1 speechAnswer text = ").append(text).append(error.getLocalizedMessage()).toString()));
			error.printStackTrace();
			this.listener.onStart();
		}
		return;
	}

	@Override
	public final void checkAnswer(long id)
	{
		Logger2.log("checkAnswer %s",Long.valueOf(id));
		// State becomes 2 when id equals the caption's id, otherwise 12. Example: caption id 7 and
		// id 0, the value submitAnswer sends when nothing is checked, give 12.
		this.event.updateState(id==this.event.getCaptionModel().getCaptionWordsViewModel().getId()?2:12);
		this.view.markAnswer(this.event.getCaptionModel().getCaptionWordsViewModel().getId());
		return;
	}

	@Override
	public final void goNextAfterCorrectAnswer()
	{
		int state=this.event.getState();
		Logger2.log("CQ1 goNextAfterCorrectAnswer");
		// onStepChanged(0) is sent only in state 2 and only while answered is false.
		if(state==2&&!this.answered)
		{
			this.answered=true;
			Logger2.log("CQ1 provideNextEvent SESSION_STATE_NEXT");
			this.listener.onStepChanged(0);
		}
		return;
	}

	@Override
	public final void showItems(LearnCaptionView obj)
	{
		this.view=obj;
		return;
	}

	@Override
	public final boolean shouldAdjustTopMargin()
	{
		return LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang());
	}

	@Override
	public final java.lang.String getPronounceText()
	{
		return this.event.getCaptionModel().getPronounceText();
	}

	@Override
	public final void stopSpeech()
	{
		this.speechPlayer.stopSpeech();
		return;
	}

	@Override
	public final String getAudio()
	{
		return this.event.getCaptionModel().getCaptionWordsViewModel().getAudio();
	}

	/**
	 * State 1 reveals the caption as the answer and reports step 4. State 3 submits the checked
	 * answer and reports step 4. State 11 moves to 12 for game type 8, otherwise 15, and reports
	 * step 0. States 2, 10, 12 and 15 report step 0 only while answered is false. Any other state
	 * does nothing.
	 */
	@Override
	public final void advance()
	{
		int state;

		state=this.event.getState();
		if(state==1)
		{
			this.view.highlightCaption(this.event.getCaptionModel().getCaptionWordsViewModel().getId());
			this.view.onDontKnow();
			this.listener.onStepChanged(4);
			return;
		}
		if(state!=2)
		{
			if(state!=3)
			{
				if(state!=15)
				{
					switch(state)
					{
						case 10:
						case 12:
							break;
						case 11:
							this.event.updateState(this.event.getCurrentGameEntity().getType()==8?12:15);
							this.answered=true;
							Logger2.log("CQ1 provideNextEvent SESSION_STATE_NEXT");
							this.listener.onStepChanged(0);
							return;
						default:
							return;
					}
				}
			}
			else
			{
				this.view.submitAnswer();
				this.listener.onStepChanged(4);
				return;
			}
		}
		// Once answered is set, later calls skip onStepChanged(0).
		if(!this.answered)
		{
			this.answered=true;
			Logger2.log("CQ1 provideNextEvent SESSION_STATE_NEXT");
			this.listener.onStepChanged(0);
		}
		return;
	}

	@Override
	public final void setSpeechListener()
	{
		this.speechPlayer.setListener(new SpeechListener());
		return;
	}

	@Override
	public final boolean isChineseCaption()
	{
		return this.event.getCurrentGameEntity().getType()==8;
	}

	@Override
	public final void speakWord(java.lang.String audio, int id, java.lang.String text, boolean slow)
	{
		try
		{
			this.speechPlayer.enqueueText(audio,TextUtils2.stripIgnoredWords(text),this.locale,""+ id,slow);
		}
		catch(RuntimeException error)
		{
			FirebaseCrashlytics.getInstance().recordException(new TTSException(new StringBuilder("TTS init failed cq1 speechWord text = ").append(text).append(error.getLocalizedMessage()).toString()));
			error.printStackTrace();
			this.listener.onStart();
		}
		return;
	}

	@Override
	public final void showAnswerFeedback(int result)
	{
		this.listener.onDayChanged(result);
		return;
	}

	@Override
	public final void onAnswerChecked()
	{
		Logger2.log("answerChecked");
		this.listener.onStepChanged(2);
		this.event.updateState(3);
		return;
	}

	@Override
	public final void onPause()
	{
		// After the listener is cleared, setSpeechListener must run again before playback
		// callbacks are handled.
		this.speechPlayer.stopSpeech();
		this.speechPlayer.setListener(null);
		return;
	}

	@Override
	public final void onDontKnow()
	{
		Logger2.log("nextActionForDontKnow");
		// State becomes 12 when the current game entity has type 8, otherwise 15; advance then
		// only reports step 0.
		this.event.updateState(this.event.getCurrentGameEntity().getType()==8?12:15);
		return;
	}

	@Override
	public final void loadCaptions()
	{
		// The plan event must be a ObveNiaCaptionsEvent, or the cast throws.
		ObveNiaCaptionsEvent event= (ObveNiaCaptionsEvent) listener.getPlanEvent();
		List<LearnCaptionModel> captions;

		// The Rx chain runs RxDispatcher on the io scheduler, while the view is filled on the
		// calling thread right after. The fake results list is shuffled in place before it is
		// shown, and listener.onReset comes last.
		this.event = event;
		Observable.just(event).subscribeOn(Schedulers.io()).doOnNext(new RxDispatcher(this,6)).
				subscribe(new ResponseMapper(4),new CoursesErrorAction(6));

		view.showCaption(this.event.getCaptionModel());
		captions = ((CQ1Entity)this.event.getCurrentGameEntity()).getFakeResults();
		Collections.shuffle(captions);
		this.view.showCaptions(captions);
		this.listener.onReset();
		return;
	}

	@Override
	public final void showLoading()
	{
		return;
	}

	@Override
	public final void hideLoading()
	{
		// showItems must attach a view again before anything that calls into view.
		this.view=null;
		return;
	}

	public LearnCaptionView view;
	public ObveNiaListener listener;
	public ObveNiaCaptionsEvent event;
	public SpeechPlayer speechPlayer;
	public Locale locale;
	/**
	 * Set to true when step 0 is sent; nothing in this class sets it back to false.
	 */
	public boolean answered;

	/**
	 * Turns playback events into view calls by parsing the utterance id back to the view id it
	 * came from, so "2131" becomes 2131. An error is handled like a finished playback, and a stop
	 * calls listener.onStart.
	 */
	public final class SpeechListener
	implements PlaybackEventListener
	{
		@Override
		public final void onPlayError(String uuID)
		{
			Logger2.info("onErrorPlay %s",uuID);
			LearnCaptionPresenterImpl.this.view.onPlayDone(Integer.parseInt(uuID));
			return;
		}

		@Override
		public final void onPlayStart(String uuID)
		{
			Logger2.info("onStartPlay %s",uuID);
			LearnCaptionPresenterImpl.this.view.onPlayStarted(Integer.parseInt(uuID));
			return;
		}

		@Override
		public final void onPlayDone(String uuID)
		{
			Logger2.info("onDonePlay %s",uuID);
			LearnCaptionPresenterImpl.this.view.onPlayDone(
					Integer.parseInt(uuID));
			return;
		}

		@Override
		public final void onPlayStopped()
		{
			LearnCaptionPresenterImpl.this.listener.onStart();
			return;
		}

		public SpeechListener()
		{
			return;
		}
	}
}
