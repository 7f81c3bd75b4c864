/*
 * Shows one caption with a list of answer choices, lets the learner pick one and marks the result,
 * leaving the exercise logic to a LearnCaptionPresenter. onViewCreated builds the presenter,
 * attaches this view and calls loadCaptions, which calls back showCaption and showCaptions. Taps
 * and holds go to presenter.advance, which may call back submitAnswer, markAnswer,
 * highlightCaption or onDontKnow. Speech is tagged with a view id, and playback callbacks use that
 * id to find the image to update through a Handler.
 */
package app.learn;

import dagger.internal.Preconditions;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import app.callbacks.SwitchRunnable;
import app.content.ItemClickListener;
import app.content.StatusTintTask;
import app.content.UiRunnable;
import app.course.progress.DeferredAction;
import app.databinding.AssetPackComponentProvider;
import app.di.DealsModule;
import app.di2.ObveNiaModule2;
import app.learnmode2.CaptionAnswerView;
import app.ui.dialogs.ViewClickDispatcher;
import app.util.TextUtils2;

import audio.SpeechPlayer;

import androidx.viewbinding.ViewBindings;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.custom.caption.CaptionViewCQ;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import learn.RunnableDispatcher;
import learn.TouchHandler;

import logging.Logger2;

public final class LearnCaptionFragment
extends Fragment
implements LearnCaptionView,TouchHandler
{
	/**
	 * Locks every answer and checks the one whose model id equals the caption id. It then speaks
	 * the caption audio with the left image's id as utterance id, so onPlayDone later gets that
	 * image back.
	 */
	@Override
	public final void highlightCaption(long id)
	{
		int cnt;
		int icnt;

		cnt=((LinearLayout)binding.rightPanel).getChildCount();
		for(icnt=0;icnt<cnt;icnt++)
		{
			CaptionAnswerView answerView;

			answerView=(CaptionAnswerView)((LinearLayout)binding.rightPanel).getChildAt(icnt);
			answerView.setEnabled(false);
			if(answerView.getModel()!=null&&((LearnCaptionModel)answerView.getModel()).getId()==id)
			{
				answerView.setChecked(true);
			}
		}
		((ScrollView)binding.secondaryScroll).post(new SwitchRunnable(this,3));
		presenter.speakAnswer
			( ((ImageView)binding.leftImage).getId()
				, presenter.getAudio()
				, presenter.getPronounceText());
		return;
	}

	/**
	 * The left panel's top margin becomes 38.33dp, converted to pixels for the screen density,
	 * only when shouldAdjustTopMargin is true. The left image speaks the caption word through
	 * ClickDispatcher type 0.
	 */
	@Override
	public final void showCaption(LearnCaptionModel captionModel)
	{
		((CaptionViewCQ)binding.extractorProvider).setOnClickListener(new ViewClickDispatcher(this,2));
		((CaptionViewCQ)binding.extractorProvider).setObreFen(presenter.isChineseCaption());
		((CaptionViewCQ)binding.extractorProvider).setCaption(captionModel.getCaptionWordsViewModel());
		if(presenter.shouldAdjustTopMargin())
		{
			((ViewGroup.MarginLayoutParams)((LinearLayout)binding.leftPanel).getLayoutParams()).topMargin=
			TextUtils2.dpToPx(38.33f,getResources().getDisplayMetrics());
		}
		((ImageView)binding.leftImage).setOnClickListener(new ClickDispatcher(0,this,captionModel));
		((ImageView)binding.rightImage).setOnClickListener(new ItemClickListener(1,this,captionModel));
		return;
	}

	/**
	 * id is the correct caption id. The checked answer is marked right or wrong, and the correct
	 * answer is also marked right if it is not checked. Example: id 7 with the checked answer's id
	 * 5 marks that answer wrong and the answer with id 7 right, and sends feedback 1. With no
	 * checked answer, correct stays false.
	 */
	@Override
	public final void markAnswer(long id)
	{
		int cnt;
		int icnt;
		boolean correct;

		cnt=((LinearLayout)binding.rightPanel).getChildCount();
		correct=false;
		for(icnt=0;icnt<cnt;icnt++)
		{
			CaptionAnswerView answerView;

			answerView=(CaptionAnswerView)((LinearLayout)binding.rightPanel).getChildAt(icnt);
			answerView.setEnabled(false);
			if(answerView.checked)
			{
				correct=answerView.getModel()!=null&&((LearnCaptionModel)answerView.getModel()).getId()==id;
				answerView.setAnswerState(correct);
			}
			else
			{
				if(answerView.getModel()!=null&&((LearnCaptionModel)answerView.getModel()).getId()==id)
				{
					answerView.setAnswerState(true);
				}
			}
		}
		((ScrollView)binding.secondaryScroll).post(new RunnableDispatcher(this,1));
		// 0 when the checked answer was right, 1 otherwise
		presenter.showAnswerFeedback(correct?0:1);
		return;
	}

	@Override
	public final void onPlayStarted(int id)
	{
		// Playback callbacks may come off the main thread, so view work is moved to the UI thread.
		// After detach getActivity is null and nothing is done.
		Activity activity;

		activity=getActivity();
		if(activity!=null)
		{
			activity.runOnUiThread(new UiRunnable(id,2,this));
		}
		return;
	}

	/**
	 * Called back from advance in state 1; the presenter then moves its event state.
	 */
	@Override
	public final void onDontKnow()
	{
		presenter.onDontKnow();
		return;
	}

	/**
	 * id is the utterance id that the speech listener parsed back. Only an ImageView with that id
	 * gets a StatusTintTask, run 10 ms later. The task is kept in pendingRunnables under that id
	 * so onPause can cancel it, and put replaces any earlier entry for the same id.
	 */
	@Override
	public final void onPlayDone(int id)
	{
		if(getActivity()!=null)
		{
			View view;

			view=getActivity().findViewById(id);
			if(view instanceof ImageView)
			{
				pendingRunnables.put(id,new StatusTintTask(this,id,view,1));
				handler.postDelayed(pendingRunnables.get(id),10);
			}
		}
		return;
	}

	/**
	 * Adds one answer view per model, in list order. Each gets a random id, which
	 * AnswerClickListener compares to tell the clicked answer from the others.
	 */
	@Override
	public final void showCaptions(List<LearnCaptionModel> captionModels)
	{
		for(LearnCaptionModel captionModel:captionModels)
		{
			CaptionAnswerView answerView;

			answerView=new CaptionAnswerView(getActivity());
			answerView.setId(new Random().nextInt(Integer.MAX_VALUE));
			answerView.setOnClickListener(itemClickListener);
			answerView.setModel(captionModel);
			answerView.setAnswerText(captionModel);
			((LinearLayout)binding.rightPanel).addView(answerView);
		}
		return;
	}

	/**
	 * The null check covers a hold that arrives before onViewCreated sets the presenter.
	 */
	@Override
	public final void onHold()
	{
		if(presenter!=null)
		{
			presenter.advance();
		}
		return;
	}

	/**
	 * Records the left image's id as selectedId and speaks the caption with it as utterance id.
	 */
	@Override
	public final void onRelease()
	{
		selectedId=((ImageView)binding.leftImage).getId();
		presenter.speakAnswer
			( ((ImageView)binding.leftImage).getId()
				, presenter.getAudio()
				, presenter.getPronounceText());
		return;
	}

	/**
	 * Each required child is looked up in turn, with rid updated first, so the exception names the
	 * first id that is missing. The root must be a ScrollView; it fills both the root slot and the
	 * scroll slot of the binding.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
	{
		View view=inflater.inflate( R.layout.fragment_learn_caption,container,false);
		int rid;

		rid=R.id.caption;
		CaptionViewCQ caption=(CaptionViewCQ)ViewBindings.findChildViewById(view,R.id.caption);
		if(caption!=null)
		{
			rid=R.id.leftImage;
			ImageView leftImage=(ImageView)ViewBindings.findChildViewById(view,R.id.leftImage);
			if(leftImage!=null)
			{
				rid=R.id.rightImage;
				ImageView rightImage=(ImageView)ViewBindings.findChildViewById(view,R.id.rightImage);
				if(rightImage!=null)
				{
					rid=R.id.leftPanel;
					LinearLayout leftPanel=(LinearLayout)ViewBindings.findChildViewById(view,R.id.leftPanel);
					if(leftPanel!=null)
					{
						rid=R.id.rightPanel;
						LinearLayout rightPanel=(LinearLayout)ViewBindings.findChildViewById(view,R.id.rightPanel);
						if(rightPanel!=null)
						{
							ScrollView scrollView=(ScrollView)view;
							binding=new AssetPackComponentProvider(
									(ScrollView)view
									, caption
									, leftImage
									, rightImage
									, leftPanel
									, rightPanel
									, scrollView);
							return scrollView;
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(rid)));
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		presenter.showLoading();
		return;
	}

	/**
	 * binding stays null until onCreateView runs again, so methods that read it would throw in
	 * that gap.
	 */
	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		binding=null;
		return;
	}

	/**
	 * In LearnCaptionPresenterImpl, hideLoading sets its view to null. Passing null to
	 * removeCallbacksAndMessages clears every pending task on the Handler.
	 */
	@Override
	public final void onDetach()
	{
		presenter.hideLoading();
		handler.removeCallbacksAndMessages(null);
		super.onDetach();
		return;
	}

	/**
	 * Stops speech, restores both image buttons to their default drawable and enabled state, and
	 * removes each task that onPlayDone queued, so none runs while paused.
	 */
	@Override
	public final void onPause()
	{
		int i;

		presenter.stopSpeech();
		presenter.onPause();
		((ImageView)binding.leftImage).setImageResource(R.drawable.caption_icon_cq2_selector);
		((ImageView)binding.leftImage).setEnabled(true);
		((ImageView)binding.rightImage).setImageResource(R.drawable.ic_dont_know_cq2_selector);
		((ImageView)binding.rightImage).setEnabled(true);
		if(this.pendingRunnables!=null)
		{
			for(i=0;i<this.pendingRunnables.size();i++)
			{
				this.handler.removeCallbacks(this.pendingRunnables.get(this.pendingRunnables.keyAt(i),null));
			}
			this.pendingRunnables.clear();
		}
		super.onPause();
		return;
	}

	/**
	 * LearnCaptionPresenterImpl clears its speech listener in onPause and its view in hideLoading,
	 * so both are attached again here.
	 */
	@Override
	public final void onResume()
	{
		presenter.showItems(this);
		presenter.setSpeechListener();
		super.onResume();
		return;
	}

	/**
	 * The presenter is built from the hosting LearnModeActivity's component, overwriting any
	 * injected value; any other host fails the cast. The Preconditions calls throw on a null
	 * result. The view is attached before loadCaptions because loadCaptions calls back into it.
	 */
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		DealsModule dealsModule;
		ObveNiaModule2 gm;
		SpeechPlayer speechPlayer;
		LearnCaptionPresenter res;
		super.onViewCreated(view,savedInstanceState);
		Logger2.log("onViewCreated %s",Integer.valueOf(this.hashCode()));
		LearnModeActivity lAct= (LearnModeActivity) (this.getActivity());

		dealsModule = lAct.component;
		gm = dealsModule.obveNiaModule2;
		speechPlayer = dealsModule.appComponent.speechPlayer();
		Preconditions.checkNotNullFromComponent(speechPlayer);
		res = gm.provideTipsRepository(speechPlayer);
		Preconditions.checkNotNullFromProvides( res);
		presenter= res;
		res.showItems(LearnCaptionFragment .this);
		presenter.loadCaptions();
	}

	/**
	 * Sends the id of the first checked answer to checkAnswer, or 0 if none is checked. The loop
	 * stops at that answer, so later views stay enabled here until markAnswer disables them all.
	 */
	@Override
	public final void submitAnswer()
	{
		int cnt;
		int icnt;
		long answerId;

		cnt=((LinearLayout)binding.rightPanel).getChildCount();
		answerId=0;
		for(icnt=0;icnt<cnt;icnt++)
		{
			CaptionAnswerView clickableItem;

			clickableItem=(CaptionAnswerView)((LinearLayout)binding.rightPanel).getChildAt(icnt);
			clickableItem.setEnabled(false);
			if(clickableItem.checked)
			{
				answerId=((LearnCaptionModel)clickableItem.getModel()).getId();
				break;
			}
		}
		presenter.checkAnswer(answerId);
		((ScrollView)binding.secondaryScroll).post(new DeferredAction(this,3));
		return;
	}

	@Override
	public final boolean onSwipe()
	{
		return false;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent motionEvent)
	{
		return true;
	}

	public AnswerClickListener itemClickListener=new AnswerClickListener();

	/**
	 * The no-argument Handler is tied to the Looper of the thread that builds the fragment.
	 */
	public Handler handler=new Handler();
	/**
	 * Maps a view id to its queued task, so onPause can remove it from handler.
	 */
	public SparseArray<Runnable> pendingRunnables=new SparseArray<>();

	public final static int INITIAL_INDEX = 0;

	public int selectedId;

	public AssetPackComponentProvider binding;

	@Inject
	public LearnCaptionPresenter presenter;

	/**
	 * Makes the choice single-select. Only the first pick on the screen calls onAnswerChecked,
	 * because later clicks find an answer already checked. Example: with answers A, B and C and
	 * nothing checked, tapping B calls onAnswerChecked, checks B, unchecks A and C, then calls
	 * advance.
	 */
	public final class AnswerClickListener
	implements View.OnClickListener
	{
		public AnswerClickListener()
		{
			return;
		}

		@Override
		public final void onClick(View view)
		{
			boolean found;
			int cnt;
			int icnt;

			found=false;
			cnt=((LinearLayout)binding.rightPanel).getChildCount();
			for(icnt=0;icnt<cnt;icnt++)
			{
				CaptionAnswerView clickableItem;

				clickableItem=(CaptionAnswerView)((LinearLayout)binding.rightPanel).getChildAt(icnt);
				if(clickableItem.checked)
				{
					found=true;
					break;
				}
			}
			if(!found)
			{
				presenter.onAnswerChecked();
			}
			((CaptionAnswerView)view).setChecked(true);
			cnt=((LinearLayout)binding.rightPanel).getChildCount();
			for(icnt=0;icnt<cnt;icnt++)
			{
				CaptionAnswerView clickableItem;

				clickableItem=(CaptionAnswerView)((LinearLayout)binding.rightPanel).getChildAt(icnt);
				if(clickableItem.getId()!=view.getId())
				{
					clickableItem.setChecked(false);
				}
			}
			presenter.advance();
			return;
		}
	}
}
