/*
 * Sends clicks from several screens through one View.OnClickListener. The int type picks the case,
 * and target is cast to the screen class that case expects, so a type paired with the wrong object
 * fails with ClassCastException only when the view is clicked. Most cases pass the click to the
 * screen's presenter or binding; the rest finish an activity with a result code or start another
 * activity. Types outside 0 to 11 do nothing.
 */
package app.streak;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.galvenor.fluentu.ui.login_flow.LoginActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.help.HelpActivity;
import com.galvenor.fluentu.ui.signup_flow.signup.SignEmailActivity;
import com.galvenor.fluentu.ui.start.StartTabHostActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import data.api.ContentInteractor;
import app.callbacks.SwitchConsumer;
import com.galvenor.fluentu.ui.inbetween_flow.detail.IContentDetailPresenter;
import com.galvenor.fluentu.databinding.ActivitySignEmailBinding;
import app.game.LearnModeFillFragment;
import app.inbetween.MyVocabPresenterImpl;
import logging.ErrorLogger;
import app.mapping.DownloadedFactory;
import app.mapping.TaskDispatcher;
import app.rating.RatingFragment;
import search.SearchFragment;
import com.galvenor.fluentu.ui.settings.SettingsFragment;
import com.galvenor.fluentu.ui.signup_flow.signup.ISignEmailPresenter;
import app.sync.ActionConsumer;
import app.sync.SwitchingCallback;
import app.util.AppPreferences;
import app.util.TextUtils2;
import com.galvenor.fluentu.R;

public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Case selector for onClick; it is fixed at construction, so one instance always runs the same
    * action.
    */
   public final int type;
   /**
    * The screen object the chosen case casts and acts on, for example a DailyGoalActivity for type
    * 0 or a SettingsFragment for type 9.
    */
   public final Object target;
	
	/**
	 * The target comes first and the type second; the order differs from DelayedAction2, which
	 * takes position, kind, target.
	 */
	public ClickDispatcher(Object target, int typeId){
    	this.type = typeId;
    	this.target = target;
    }
	
	@Override
    public final void onClick(View v){
    	switch(this.type){
    		case 0:
    			DailyGoalActivity dailyGoalActivity = (DailyGoalActivity) this.target;
    			int defaultValue = DailyGoalActivity.DEFAULT_VALUE;
    			// The caller of this activity receives result code 5656 in its activity-result
    			// callback; the result has to be set before finish() for the caller to see it.
    			dailyGoalActivity.setResult(5656);
    			dailyGoalActivity.finish();
    			break;
    		case 1:
    			ContentDetailActivity detailActivity = (ContentDetailActivity) this.target;
    			ContentDetailActivity.Companion detailCompanion = ContentDetailActivity.Companion;
    			// Only an online device reaches the presenter; offline, the download is never
    			// attempted and the no_internet_connection text is shown through showError.
    			if (TextUtils2.isNetworkAvailable(detailActivity.getApplicationContext())) {
    			   IContentDetailPresenter detailPresenter = detailActivity.getPresenter();
    			   // Tapping again on content that is already downloaded does nothing; the
    			   // presenter picks the flashcard or the generic content download by type.
    			   if (!detailPresenter.isDownloadedContent()) {
    			      detailPresenter.startDownload();
    			   }
    			} else {
    			   String message = detailActivity.getString(R.string.no_internet_connection);
    			   detailActivity.showError(message);
    			}
    			break;
    		case 2:
    			InbetweenMyVocabActivity myVocabActivity = (InbetweenMyVocabActivity) this.target;
    			// The presenter's learn step: with access, an empty word list shows the empty
    			// message and otherwise a session is built; without it the role decides between the
    			// student and the upgrade path.
    			myVocabActivity.presenter.processQuiz();
    			break;
    		case 3:
    			RatingFragment ratingFragment = (RatingFragment) this.target;
    			RatingFragment.Companion ratingCompanion = RatingFragment.Companion;
    			// DialogFragment's own dismiss step (dismissInternal(false, false)).
    			ratingFragment.dismiss();
    			break;
    		case 4:
    			SWQuestionFragment swQuestionFragment = (SWQuestionFragment) this.target;
    			SWQuestionFragment.Companion swCompanion = SWQuestionFragment.Companion;
    			// The clicked view's id is passed on, so one listener can serve several views and
    			// the presenter tells them apart by id.
    			swQuestionFragment.getPresenter().speechDefinition(v.getId(), false);
    			break;
    		case 5:
    			LearnModeFillFragment learnModeFillFragment = (LearnModeFillFragment) this.target;
    			// Works as a backspace key: each click drops one character from the end of the
    			// fill-in input view.
    			learnModeFillFragment.binding.inputView.removeLastChar();
    			break;
    		case 6:
    			SearchFragment searchFragment = (SearchFragment) this.target;
    			int defaultType = SearchFragment.defaultType;
    			// The grammar block's "load all" loads the search's page of type 2.
    			searchFragment.getPresenter().loadPage(2);
    			break;
    		case 7:
    			PricingActivity prctv = (PricingActivity) this.target;
    			// The annual plan is switched off and the monthly plan on, so after this click
    			// only the monthly view shows as active.
    			prctv.binding.ppvAnnual.setActive(false);
    			prctv.binding.ppvMonthly.setActive(true);
    			break;
    		case 8:
    			throw new UnsupportedOperationException("SettingsActivity action click: other-generation presenter, not used here");
    		case 9:
    			SettingsFragment settingsFragment = (SettingsFragment) this.target;
    			// An explicit Intent to HelpActivity, built from the fragment's context;
    			// getContext() is only non-null while the fragment is attached.
    			Intent intent = new Intent(settingsFragment.getContext(), HelpActivity.class);
    			settingsFragment.startActivity(intent);
    			break;
    		case 10:
    			SignEmailActivity signEmailActivity = (SignEmailActivity) this.target;
    			signEmailActivity.hideKeyboard();
    			ISignEmailPresenter presenter = signEmailActivity.getPresenter();
    			ActivitySignEmailBinding binding = signEmailActivity.binding;
    			// String.valueOf turns the EditText's Editable into a plain String, so the
    			// presenter gets the text as it was at click time.
    			String email = String.valueOf(binding.etEmail.getText());
    			// The language stored on the activity goes with the email to the presenter's
    			// check.
    			String language = signEmailActivity.language;
    			// The presenter refuses an empty or malformed email and an offline device before it
    			// asks the server whether the email is free; only the latest check may answer.
    			presenter.checkEmail(email, language);
    			break;
    		case 11:
    			StartTabHostActivity startTabHost = (StartTabHostActivity) this.target;
    			StartTabHostActivity.Companion startCompanion = StartTabHostActivity.Companion;
    			// The application-wide static retry counter is reset to 0 before the login screen
    			// opens.
    			FluentUApplication.retryCount = 0;
    			LoginActivity.Companion loginCompanion = LoginActivity.Companion;
    			Context appContext = startTabHost.getApplicationContext();
				AppPreferences  preferences = AppPreferences.getInstance();
    			// The last email used to sign in is read from preferences under "last_auth_email";
    			// when none was saved it is null, and that null is passed to the login intent as
    			// is.
    			String lastEmail = preferences.prefs.getString("last_auth_email", null);
    			// The intent is built with the application context but started from the activity,
    			// so the login screen opens in the activity's task.
    			startTabHost.startActivity(LoginActivity.Companion.createIntent(appContext, lastEmail));
    			break;
    		// Any other type ends here without doing anything.
    		default:
    			// A view of the bug-reporting SDK's feature-request screen (internal, no public
    			// type); the stand-in SDK shows no such screen.
    			break;
    	}
  	}
}
