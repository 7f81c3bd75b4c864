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

import api.AuthInteractor;
import data.api.ContentInteractor;
import app.callbacks.SwitchConsumer;
import app.callbacks3.ContentDetailView;
import app.callbacks3.ContentPresenter;
import app.callbacks3.DialogueConsumer;
import app.databinding.SignEmailBinding;
import app.game.LearnModeFillFragment;
import app.inbetween.MyVocabPresenterImpl;
import logging.ErrorLogger;
import app.mapping.DownloadedFactory;
import app.mapping.TaskDispatcher;
import app.rating.RatingFragment;
import search.SearchFragment;
import settings.SettingsFragment;
import signup.SignEmailPresenter;
import signup.SignEmailPresenterImpl;
import signup.SignEmailView;
import app.sync.ActionConsumer;
import app.sync.SwitchingCallback;
import app.util.AppPreferences;
import app.util.TextUtils2;

/**
 * One listener class for many screens: type selects the branch and target must be the matching
 * object, or the cast throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
   public final int type;
   public final Object target;
	
	public ClickDispatcher(Object paramObj, int typeId){
    	this.type = typeId;
    	this.target = paramObj;
    }
	
	@Override
    public final void onClick(View v){
    	switch(this.type){
    		case 0:
    			DailyGoalActivity daytmp = (DailyGoalActivity) this.target;
    			int daytmp1 = DailyGoalActivity.DEFAULT_VALUE;
    			// 5656 is the result code the caller gets back for this screen.
    			daytmp.setResult(5656);
    			daytmp.finish();
    			break;
    		case 1:
    			ContentDetailActivity cndactv = (ContentDetailActivity) this.target;
    			ContentDetailActivity.Companion cntntfclty = ContentDetailActivity.Companion;
    			// Without a network only a message is shown and no download starts.
    			if (TextUtils2.isNetworkAvailable(cndactv.getApplicationContext())) {
    			   ContentPresenter cntntprsntr = (ContentPresenter)cndactv.getPresenter();
    			   // Tapping again on content that is already downloaded does nothing.
    			   if (!cntntprsntr.isDownloaded()) {
    			      ContentDetailView detailView = cntntprsntr.view;
    			      detailView.setStatusBarColor(DownloadedFactory.statusBarColor);

    			      Observable<Boolean> obsrvli;
    			      // Flashcards use their own download call; every other type goes through the
    			      // generic content download keyed by id and type.
    			      if ("Flashcard".equals(cntntprsntr.contentType)) {
    			         obsrvli = cntntprsntr.dataInteractor.downloadFlashcard(cntntprsntr.contentId);
    			      } else {
    			         ContentInteractor contentInteractor = cntntprsntr.dataInteractor;
    			         long contentId = cntntprsntr.contentId;
    			         String contentType = cntntprsntr.contentType;
    			         obsrvli = contentInteractor.downloadContent(contentId, contentType);
    			      }

    			      // Added to the presenter's composite so it is cancelled with the presenter.
    			      cntntprsntr.disposables.add(obsrvli.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DialogueConsumer(cntntprsntr, 1), new SwitchConsumer(3)));
    			   }
    			} else {
    			   String InbBetwnvcblryprsntr = cndactv.getString(2131886648);
    			   cndactv.onMessage(InbBetwnvcblryprsntr);
    			}
    			break;
    		case 2:
    			InbetweenMyVocabActivity mbtwnmvcblryvct = (InbetweenMyVocabActivity) this.target;
    			MyVocabPresenterImpl myvcblryprsntrmpl = (MyVocabPresenterImpl)mbtwnmvcblryvct.presenter;
    			boolean canLearn = false;
    			// An IllegalArgumentException from the limit check is logged and counts as limit
    			// reached, so the student or upgrade path runs.
    			try {
    			   canLearn = !myvcblryprsntrmpl.subscriptionChecker.isLimitReached();
    			} catch (IllegalArgumentException e) {
    			   ErrorLogger.log(e);
    			}

    			if (canLearn) {
    			   List<VocabWord> myVocabAdapter = myvcblryprsntrmpl.vocabWords;
    			   // A null or empty word list shows the empty state rather than starting a
    			   // session.
    			   if (myVocabAdapter != null && !myVocabAdapter.isEmpty()) {
    			      myvcblryprsntrmpl.vocabCache.logActivity(myvcblryprsntrmpl.view.getContext(), "0", "Learned", "vocabulary", 0, AppPreferences.getInstance().getLanguageCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new com.google.cloud.speech.v1p1beta1.stub.d_2(3), new com.google.cloud.speech.v1p1beta1.stub.a_2(4));
    			      myvcblryprsntrmpl.view.onLearnStarted();
    			      GameMode gmd = new GameMode(3);
    			      // The game mode is flagged offline when there is no network at click time.
    			      gmd.setOffline(!TextUtils2.isNetworkAvailable(myvcblryprsntrmpl.context));
    			      Observable<ObveNiaSession> ob = myvcblryprsntrmpl.obveNiaManager.get().buildNextObveNia(gmd);
    			      myvcblryprsntrmpl.disposables.add(ob.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SwitchingCallback(myvcblryprsntrmpl, 5), new TaskDispatcher(myvcblryprsntrmpl, 9)));
    			   } else {
    			      myvcblryprsntrmpl.view.showEmptyVocab();
    			   }
    			} else if (myvcblryprsntrmpl.user.getRoleCode().equals("student")) {
    			   myvcblryprsntrmpl.view.showStudentLimit();
    			} else {
    			   myvcblryprsntrmpl.view.showUpgrade();
    			}
    			break;
    		case 3:
    			RatingFragment rtngfrgmnt = (RatingFragment) this.target;
    			RatingFragment.Companion ratings = RatingFragment.companion;
    			rtngfrgmnt.k5(false, false);
    			break;
    		case 4:
    			SWQuestionFragment swqstnfrgmnt = (SWQuestionFragment) this.target;
    			SWQuestionFragment.AlgorithmId algrthmd = SWQuestionFragment.companion;
    			// The id of the clicked view is passed on as the selected answer.
    			swqstnfrgmnt.getPresenter().selectAnswer(v.getId(), false);
    			break;
    		case 5:
    			LearnModeFillFragment lrnmdfllfrgmnt = (LearnModeFillFragment) this.target;
    			lrnmdfllfrgmnt.binding.inputView.clear();
    			break;
    		case 6:
    			SearchFragment srchfrgmnt = (SearchFragment) this.target;
    			int txttypfs = SearchFragment.defaultType;
    			srchfrgmnt.getPresenter().selectMode(2);
    			break;
    		case 7:
    			PricingActivity prctv = (PricingActivity) this.target;
    			// The two plans are shown as mutually exclusive; the second becomes active.
    			prctv.binding.firstPlanView.setActive(false);
    			prctv.binding.secondPlanView.setActive(true);
    			break;
    		case 8:
    			SettingsActivity stngsactv = (SettingsActivity) this.target;
    			int stngsvl = SettingsActivity.defaultValue;
    			stngsactv.getSettingsPresenter().onActionClicked();
    			break;
    		case 9:
    			SettingsFragment stngsntrfc = (SettingsFragment) this.target;
    			SettingsFragment.Companion stngsnmts = SettingsFragment.Companion;
    			Intent intent = new Intent(stngsntrfc.getContext(), HelpActivity.class);
    			stngsntrfc.startActivity(intent);
    			break;
    		case 10:
    			SignEmailActivity sgnmlactv = (SignEmailActivity) this.target;
    			SignEmailActivity.Companion signEmailCompanion = SignEmailActivity.Companion;
    			sgnmlactv.hideKeyboard();
    			SignEmailPresenter presenter = sgnmlactv.getPresenter();
    			SignEmailBinding sgnmlbndng = sgnmlactv.binding;
    			String email = String.valueOf(sgnmlbndng.etEmail.getText());
    			String language = sgnmlactv.language;
    			SignEmailPresenterImpl presenterImpl = (SignEmailPresenterImpl)presenter;
    			boolean emailValid = true;
    			// An empty email or one not matching the platform email pattern is rejected before
    			// any network check.
    			if (TextUtils.isEmpty((CharSequence)email) || !Patterns.EMAIL_ADDRESS.matcher((CharSequence)email).matches()) {
    			   emailValid = false;
    			}

    			if (!emailValid) {
    			   SignEmailView message = presenterImpl.view;
    			   SignEmailView emailView = presenterImpl.view;
    			   Context c = emailView.getContext();
    			   String gl = c.getString(2131886650);
    			   SignEmailView aoc = presenterImpl.view;
    			   Context ctx = aoc.getContext();
    			   String Error = ctx.getString(2131886952);
    			   message.showCredentials(gl, Error);
    			} else {
    			   SignEmailView view = presenterImpl.view;
    			   if (!TextUtils2.isNetworkAvailable(view.getContext())) {
    			      view = presenterImpl.view;
    			      SignEmailView errorView = presenterImpl.view;
    			      Context ctx = errorView.getContext();
    			      String Error = ctx.getString(2131886648);
    			      view.showError(Error);
    			   } else {
    			   	  LambdaObserver lm = presenterImpl.observer;
    			      // An earlier email check still running is disposed so only the latest result
    			      // reaches the presenter.
    			      if (lm != null && !lm.isDisposed()) {
    			         lm = presenterImpl.observer;
    			         DisposableHelper.dispose(lm);
    			      }

    			      AuthInteractor authInteractor = presenterImpl.authInteractor;
    			      // No schedulers are set here, so threading depends on what checkEmail
    			      // returns.
    			      presenterImpl.observer = authInteractor.checkEmail(email).subscribe(new ActionConsumer(3, presenterImpl, email, language), new com.google.cloud.speech.v1.stub.a_2(10));
    			   }
    			}
    			break;
    		case 11:
    			StartTabHostActivity actvsthst = (StartTabHostActivity) this.target;
    			StartTabHostActivity.Companion reqs = StartTabHostActivity.Companion;
    			// The counter is reset before opening login.
    			FluentUApplication.retryCount = 0;
    			LoginActivity.Companion lgs = LoginActivity.Companion;
    			Context xtd = actvsthst.getApplicationContext();
				AppPreferences  preferences = AppPreferences.getInstance();
    			// May be null when no earlier login email was stored.
    			String lastEmail = preferences.prefs.getString("last_auth_email", null);
    			actvsthst.startActivity(LoginActivity.Companion.createIntent(xtd, lastEmail));
    			break;
    		// Any type not listed above lands here and must carry the matching view.
    		default:
    			com.instabug.featuresrequest.ui.custom.g_2 instbugview = (com.instabug.featuresrequest.ui.custom.g_2) this.target;
    			int id = com.instabug.featuresrequest.ui.custom.b_2.f;
    			instbugview.c.b();
    			break;
    	}
  	}
}
