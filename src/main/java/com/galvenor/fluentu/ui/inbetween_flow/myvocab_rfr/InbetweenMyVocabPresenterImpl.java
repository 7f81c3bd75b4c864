/*
 * Drives the my-vocabulary screen: it loads the user's saved words, attaches a learn status to
 * each, pushes the mapped list to the bound view, and starts a practice session or an upgrade flow
 * on request. Loading runs on the io scheduler and results come back on the Android main thread.
 * The cached word list and the vocabLoaded flag that loading fills are what processQuiz,
 * updateVocabLearningState and checkQuizState read later. A bus subscription reloads the list
 * after a content sync and shows server or version errors. bindView must come before loadData and
 * other calls that touch the view; unbindView and onDestroy drop the view, stop speech and dispose
 * subscriptions, and onDestroy also disposes the list load.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.DaggerInbetweenComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.EventsInteractor;
import com.galvenor.fluentu.interactors.ProgressInteractor;
import com.galvenor.fluentu.interactors.SubscriptionInteractor;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.interfaces.IVocabInteractor;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.inbetween_flow.mapper.InbetweenDataMapper;
import com.galvenor.fluentu.ui.inbetween_flow.model.VocabModel;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.LanguageUtils;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel;
import com.galvenor.fluentu.utils.speech.ITTSCallback;
import com.galvenor.fluentu.utils.speech.SpeechFacade;
import com.galvenor.fluentu.utils.speech.TTSException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class InbetweenMyVocabPresenterImpl implements InbetweenMyVocabPresenter {

  @Inject SpeechFacade speechFacade;

  @Inject
  IAccessCheckInteractor accessCheckInteractor;
  @Inject UserVocabRFRInteractor vocabRFRInteractor;
  @Inject IVocabInteractor vocabInteractor;
  @Inject
  ProgressInteractor progressInteractor;
  @Inject
  EventsInteractor eventsInteractor;
  @Inject
  SharedHelper sharedHelper;

  /**
   * Lazy defers building the manager until the first get(), which happens only when a session is
   * built.
   */
  @Inject
  Lazy<ObveNiaManager> obveNiaManager;

  private InbetweenVocabView view;
  private FUser user;

  /**
   * Bus subscription; disposed by unbindView and onDestroy, and recreated by bindView when found
   * disposed.
   */
  private Disposable subscription;
  private RxBus rxBus;

  /**
   * The single in-flight list load; each new load disposes the previous one so that an older
   * result cannot overwrite a newer list.
   */
  private Disposable vocabDisposable;
  /**
   * Holds session building and word removal, so unbindView cancels them; the list load is kept
   * apart and survives unbinding.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Last loaded words, reused by processQuiz for the empty check and by updateVocabLearningState
   * to refresh statuses without reloading.
   */
  private List<VocabWord> vocabWords;

  /**
   * Set once a load finishes, whether it succeeds or fails, so the quiz control is not enabled
   * before then.
   */
  private boolean vocabLoaded;
  private Locale primaryLang;

  @Inject
  public InbetweenMyVocabPresenterImpl(RxBus rxBus, DaoSession daoSession) {
    this.rxBus = rxBus;

    // Field injection has to run here, before the next lines, because sharedHelper is still null
    // until inject(this) returns.
    DaggerInbetweenComponent.builder()
            .applicationComponent(FluentUApplication.Companion.getAppComponent())
            .build()
            .inject(this);

    // user stays null if no row matches the active id; loadMyVocabData then returns without doing
    // anything.
    user = daoSession.getFUserDao().load((long) sharedHelper.getUserActiveId());
    primaryLang = LanguageModel.convertLangToLocale(sharedHelper.getUserLanguage());

    initBus();
    vocabLoaded = false;
    vocabWords = new ArrayList<>();
  }

  private void initBus() {
    // Events are handled on the main thread and ignored while no view is bound. ErrorRevisionModel
    // with event type 1 shows the version error and stops; a SyncContentModel clears the loading
    // state and reloads the list.
    subscription = rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(
          event -> {
            if (view == null) {
              return;
            }

            if (event instanceof ErrorRevisionModel) {
              ErrorRevisionModel model = (ErrorRevisionModel) event;
              if (model.getEventType() == 1) {
                Timber.d("ErrorRevisionModel %s", model.getEventType());
                view.showError(view.provideContext().getString(R.string.app_version_error));
                return;
              }
            }

            if (event instanceof NetworkErrorModel) {
              view.showError(view.provideContext().getString(R.string.server_error));
            } else if (event instanceof SyncContentModel) {
              SyncContentModel model = (SyncContentModel) event;
              view.updateLoadingState(false);
              loadData();
            }
          });
  }

  @Override
  public void onDestroy() {
    // Unlike unbindView, onDestroy also disposes vocabDisposable, so a pending load is dropped
    // too.
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
    compositeDisposable.clear();
    if (vocabDisposable != null && !vocabDisposable.isDisposed()) {
      vocabDisposable.dispose();
    }
    speechFacade.stopSpeech();
    view = null;
  }

  /**
   * Tts callback is set only while view is visible
   */
  @Override
  public void onPause() {
    speechFacade.setTTSCallback(null);
  }

  @Override
  public void onResume() {
    // The callback keeps only the view bound at this moment; if no view is bound yet, the weak
    // reference holds null and every callback does nothing.
    speechFacade.setTTSCallback(new InbetweenMyVocabPresenterImpl.TTSCallback(view));
  }

  public void showInitLoadingData() {
    // Loading state and word count are shown only when the user has no recorded vocabulary sync,
    // meaning lastVocSync is null or at most 0; for example, a value of 0 shows the spinner, while
    // any positive value skips it.
    if(!(user != null && user.getLastVocSync() != null && user.getLastVocSync() > 0)) {

      view.updateLoadingState(true);
      view.setVocabCount((int) vocabRFRInteractor.getUserVocabWordsCount());
    }
  }

  @Override
  public void bindView(InbetweenVocabView view) {
    this.view = view;

    // check rxbus
    if (subscription != null && subscription.isDisposed()) {
      initBus();
    }
  }

  @Override
  public void unbindView() {
    // check rxbus subscription
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
    // Clearing cancels a running session build or removal, but keeps the composite usable for
    // later additions.
    compositeDisposable.clear();
    speechFacade.stopSpeech();
    view = null;
  }

  @Override
  public boolean isChineseOrJapanese() {
    return LanguageUtils.isChineseOrJapanese(sharedHelper.getUserLanguage());
  }

  @Override
  public void loadData() {
    // load and attach view model
    loadMyVocabData();
  }



  /**
   * The header model is bound at once with a count of 0, then the list is loaded. Both success and
   * error set vocabLoaded and call checkQuizState, so the quiz control always settles. The view
   * must be bound when this method is called, because bindData is called on it without a check.
   */
  private void loadMyVocabData() {
    if (user == null) return;

    boolean isFreePlan = accessCheckInteractor.isFreePlan(user);

    // FluentUApplication.userState equal to 1 is passed to the mapper as the replanning flag.
    boolean isReplanning = FluentUApplication.userState == 1;

    view.bindData(
            InbetweenDataMapper.mapMyVocabModel(view.provideContext().getString(R.string.my_vocab),
                    view.provideContext().getString(R.string.my_vocab_summary),
                    0, isFreePlan, isReplanning));
    // Disposing first keeps a slower earlier load from delivering after this one.
    if (vocabDisposable != null && !vocabDisposable.isDisposed()) {
      vocabDisposable.dispose();
    }
    vocabDisposable = loadUserVocab().subscribe(vocabModels -> {
      vocabLoaded = true;
      Timber.d("checkQuizState called from loadMyVocabData oncomplete");
      checkQuizState();
      // The view may have been unbound while the load was running, because unbindView does not
      // cancel it.
      if(view != null) {
        view.setVocabList(vocabModels, vocabModels.size());
        showInitLoadingData();
      }
    }, throwable -> {
      throwable.printStackTrace();
      Timber.d("checkQuizState called from loadMyVocabData onerror");
      Timber.e(throwable);
      vocabLoaded = true;
      if(view != null) {
        view.setVocabList(new ArrayList<>(), 0);
      }
      checkQuizState();});
  }

  private Observable<List<VocabModel>> loadUserVocab() {
    // The fetch and mapping run on io. doOnNext caches the raw list before mapping, so vocabWords
    // is already set even if status lookup later fails.
    return vocabInteractor.loadUserVocabWords().subscribeOn(Schedulers.io()).doOnNext(
              vocabWordList -> {
                vocabWords = vocabWordList;
                vocabLoaded = true;
                // preload audio of all words
                Set<String> ids = new HashSet<>();
                for (VocabWord v : vocabWordList) {
                  ids.add(v.getAudio());
                }
                if (!ids.isEmpty()) {
                  speechFacade.preloadAudiosByIds(new ArrayList<>(ids));
                }
              })
        .flatMap(vocabWordList -> Observable.zip(learnStatusObservable(vocabWordList),
                    Observable.just(vocabWordList), (statusMap, vocabsList) -> {
                      Timber.d("loadMyVocabData thread %s", Thread.currentThread().getName());
                      List<VocabModel> vocabModels = new ArrayList<>();
                      for (VocabWord word : vocabsList) {
                        vocabModels.add(InbetweenDataMapper.mapVocabWord(word,
                                  statusMap.get(word.getDefinitionId())));
                      }
                      return vocabModels;
                    })).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Collects every definition id into one list, so the progress interactor is queried once per
   * load instead of once per word.
   */
  private Observable<Map<Long, Integer>> learnStatusObservable(List<VocabWord> vocabList) {
    return Observable.fromIterable(vocabList).map(VocabWord::getDefinitionId).toList().toObservable().flatMap(
          integers -> progressInteractor.checkVocabProgressState(integers));
  }

  private void buildObveNia() {
    // Offline mode follows the connection state at the time of the call. A non-empty session
    // resets the course id to -1 and starts the game, while an empty one goes straight to the
    // end-of-session screen.
    GameMode gameMode = new GameMode(3);
    gameMode.setOffline(!Utils.checkConnection(view.provideContext()));
    final Observable<ObveNiaSession> observable = obveNiaManager.get().buildNextObveNia(gameMode);
    compositeDisposable.add(observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
          .subscribe(obveNiaSession -> {
            if(view != null) {
              if (!obveNiaSession.isEmpty()) {
                obveNiaManager.get().setCourseId(-1L);
                view.startGame();
              } else {
                view.startEndOfSession();
              }
            }
          }, throwable -> {
            throwable.printStackTrace();
            Timber.e(throwable);
            if(view != null) {
              // An HTTP error caused by an expired access or refresh token shows no message; every
              // other error shows the generic server error.
              if (throwable instanceof HttpException) {
               if(Utils.isAccessOrRefreshTokenExpired(throwable)) return;
              }
              view.showError(view.provideContext().getString(R.string.server_error));
            }
          }));
  }

  /**
   * Learning is allowed only off the free plan; an IllegalArgumentException from the plan check is
   * logged and counts as no access.
   */
  private boolean isHasAccessToLearn() {
    try {
      boolean isFreePlan = accessCheckInteractor.isFreePlan();
      return !isFreePlan;
    } catch(IllegalArgumentException e) {
      Timber.e(e);
    }
    return false;
  }

  /**
   * Maps speech events back to list rows. The weak reference keeps the callback from holding the
   * view alive after the screen is gone.
   */
  private static class TTSCallback implements ITTSCallback {
    WeakReference<InbetweenVocabView> viewWeakReference;

    TTSCallback(InbetweenVocabView view) {
      this.viewWeakReference = new WeakReference<>(view);
    }

    @Override
    public void onStartPlay(String pharse) {
      Timber.i("onStartPlay %s", pharse);
      if (viewWeakReference.get() != null) {
        // slow playback ids carry a suffix after "_"
        if (pharse.contains("slow")) {
          String[] id = pharse.split("_");

          viewWeakReference.get().startVocabPlay(Integer.parseInt(id[0]), true);
        } else {
          viewWeakReference.get().startVocabPlay(Integer.parseInt(pharse), false);
        }
      }
    }

    @Override
    public void onDonePlay(String pharse) {
      Timber.i("onDonePlay %s", pharse);
      if (viewWeakReference.get() != null) {
        if (pharse.contains("slow")) {
          String[] id = pharse.split("_");
          viewWeakReference.get().doneVocabPlay(Integer.parseInt(id[0]));
        } else {
          viewWeakReference.get().doneVocabPlay(Integer.parseInt(pharse));
        }
      }
    }

    @Override
    public void startLoading(String pharse) {

    }

    @Override
    public void stopLoading(String pharse) {

    }

    @Override
    public void onErrorPlay(String pharse) {
      Timber.i("onErrorPlay %s", pharse);
      if (viewWeakReference.get() != null) {
        // Splitting always works here, since a plain id such as "42" splits into the single piece
        // "42".
        viewWeakReference.get().doneVocabPlay(Integer.parseInt(pharse.split("_")[0]));
      }
    }

    @Override
    public void notSupportedLangError() {
      if (viewWeakReference.get() != null) {
        viewWeakReference.get().updateTextToSpeach();
      }
    }
  }

  @Override
  public void speachWord(String slot,
      String text,
      String id,
      boolean slowMode) {
    // Calls made while no view is bound are dropped. Text is cleaned before playback and spoken in
    // the user's primary language locale.
    if (view == null) return;
    try {
      speechFacade.playText(slot, Utils.cleanTextToPronance(text),
                primaryLang, id, slowMode);
    } catch (RuntimeException e) {
      FirebaseCrashlytics.getInstance()
          .recordException(new TTSException("TTS init failed vocab text = " + text +
              e.getLocalizedMessage()));
      e.printStackTrace();
      view.updateTextToSpeach();
    }
  }

  @Override
  public boolean isChinese() {
    return LanguageUtils.isChinese(sharedHelper.getUserLanguage());
  }

  @Override
  public void detectUserRoleCode() {
    String roleCode = user.getRoleCode();
    // Only the exact role "student" gets the student dialog; every other role gets the non-student
    // one.
    if (roleCode.equals("student")) {
      view.showStudentAccessDialog();
    } else {
      view.showNonStudentAccessDialog();
    }
  }

  @Override
  public void processQuiz() {
    // Without access, the role-based upgrade dialog is shown instead. With access, an empty cached
    // list stops here; otherwise the event is tracked and the progress UI shown before the session
    // build begins.
    if (isHasAccessToLearn()) {
      if (vocabWords == null || vocabWords.isEmpty()) {
        view.showEmptyVocabSetMessage();
        return;
      }
      trackContentEngagedStarted();
      view.showProgressBuildingObveNia();
      buildObveNia();
    } else {
      detectUserRoleCode();
    }
  }

  private String getUpgradeSubscriptionUrl() {
    String roleCode = user.getRoleCode();
    String pricingUrl = view.provideContext().getString(R.string.pricing_url);
    // The teacher and teachers-admin roles get the academic suffix; for example, a teacher gets
    // the pricing URL plus the suffix, and a student gets the bare pricing URL. The result is
    // wrapped in an autologin URL carrying the access token.
    if (roleCode.equals("teacher") || roleCode.equals("teachers-admin")) {
      pricingUrl = pricingUrl + view.provideContext().getString(R.string.pricing_academic_url_suf);
    }
    return Utils.buildAutologinUrl(view.provideContext(), sharedHelper.getAccessToken(), pricingUrl);
  }

  @Override
  public void updateVocabLearningState() {
    // Reuses the cached words without fetching them again and only refreshes their statuses; it
    // neither preloads audio nor changes vocabLoaded. It also cancels any list load still running.
    if(vocabWords == null || vocabWords.isEmpty()) return;
    if (vocabDisposable != null && !vocabDisposable.isDisposed()) {
      vocabDisposable.dispose();
    }

    vocabDisposable = Observable.zip(learnStatusObservable(vocabWords),
            Observable.just(vocabWords), (statusMap, vocabsList) -> {
              Timber.d("updateVocabLearningState %s", Thread.currentThread().getName());
              List<VocabModel> vocabModels = new ArrayList<>();
              for (VocabWord word : vocabsList) {
                vocabModels.add(InbetweenDataMapper.mapVocabWord(word,
                        statusMap.get(word.getDefinitionId())));
              }
              return vocabModels;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(vocabModels -> {
      Timber.d("checkQuizState called from updateVocabLearningState oncomplete");
      checkQuizState();
      if (view != null) {
        view.setVocabList(vocabModels, vocabModels.size());
      }
    }, throwable -> {
      Timber.d("checkQuizState called from updateVocabLearningState onerror");
      throwable.printStackTrace();
      Timber.e(throwable);
      if (view != null) {
        view.setVocabList(new ArrayList<>(), 0);
      }
      checkQuizState();
    });
  }

  @Override
  public void checkQuizState() {
    if(view != null) {
      // The quiz control is enabled only when the user has access and a load has finished.
      view.updateQuizState(isHasAccessToLearn() && vocabLoaded);
    }
  }

  @Override
  public void removeFromVocab(long definitionId) {
    // After the removal completes, the full list is reloaded through loadUserVocab, which also
    // refreshes vocabWords and preloads audio. The work joins the composite, so unbindView cancels
    // it.
    compositeDisposable.add(vocabInteractor.removeFromVocab(definitionId)
        .andThen(loadUserVocab())
        .subscribe(vocabModelList -> {
              view.setVocabList(vocabModelList, vocabModelList.size());
              view.showToastMessage(
                  view.provideContext().getString(R.string.removed_from_my_vocab));
            }, throwable -> {
              Timber.e(throwable);
              throwable.printStackTrace();
              view.setVocabList(new ArrayList<>(), 0);
            }));
  }

  @Override
  public void onUpgradeSubscriptionClick() {
    // When Android subscriptions are available, the in-app pricing screen opens. A paused
    // subscription (flag equal to 1) gets a dialog naming the product. Anything else opens the web
    // pricing page.
    if (SubscriptionInteractor.availabilityForAndroidSubscription(user)) {
      view.openPricingActivity();
    } else if (user.getSubscriptionPaused() != null && user.getSubscriptionPaused() == 1) {
      String text = view.provideContext().getString(R.string.subscription_paused,
                user.getProductNameLocalized());
      DialogsManager.buildDialog(view.provideContext(), text, "Ok",
                (dialog1, which) -> dialog1.dismiss()).show();
    } else {
      String url = getUpgradeSubscriptionUrl();
      view.openBrowserWithUrl(url);
    }
  }

  private void trackContentEngagedStarted() {
    // Fire-and-forget: the disposable is not kept, so unbinding does not cancel it, and errors are
    // only printed.
    eventsInteractor.contentEngagedStartedObservable(view.provideContext(),
        "0",
        "Learned",
            "vocabulary",
        0,
        sharedHelper.redirectedByLink()
        ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {
        }, throwable -> throwable.printStackTrace());
  }
}
