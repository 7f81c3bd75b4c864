/*
 * Drives the flashcard content screen: it builds its own dependencies from the application
 * component, reads the flashcard, user, ratings and progress from the local DAO, loads vocab words
 * through the flashcard repository, and pushes results to an attached FlashcardView. Queries run
 * on the io scheduler and report back on the main thread; callback classes such as ResultConsumer,
 * VocabAudioConsumer and RatingQueryCallable read or write the presenter's public fields.
 * attachView must come before loadContentById, which sets flashcardId before any query reads it.
 * detachView ends the tracked subscriptions, stops speech and drops the view, and PlaybackListener
 * turns audio player tags into view updates.
 */
package flashcard.callbacks;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;

import app.content.ContentView;

import app.di.AppComponent;
import app.di.DealsComponent;

import app.dispatch.ProgressCallback;

import app.sync.ThrowableConsumer;

import app.study.ContentRecord;
import app.study.MediaInfo;

import app.sync.CallbackDispatcher;
import app.sync.ErrorHandler;
import app.sync.ErrorLogger;
import app.util.ImageUrlBuilder;
import app.sync.ProgressManager;
import app.sync.ProgressQueryCallable;
import app.sync.ResponseMapper;
import com.galvenor.fluentu.utils.rxbus.events.OnLanguageChanged;

import app.util.AppPreferences;
import app.sync.ContentRemoteSource;

import audio.PlaybackEventListener;
import audio.SpeechPlayer;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import dagger.Lazy;

import data.api.ContentInteractor;
import data.api.ContentRepository;
import data.api.FlashcardRepository;
import data.api.UserStatus;


import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Domain logic for Flashcard Screen.
 */
public final class FlashcardPresenter implements app.base.DataView {

  /**
   * Speech locale taken from the user's language; set at construction and replaced on each
   * OnLanguageChanged event.
   */
  public Locale locale;
  /**
   * Holds the language-change subscription, while viewDisposables below holds the rating and
   * progress queries of each load; detachView clears both.
   */
  public CompositeDisposable disposables = new CompositeDisposable();
  public CompositeDisposable viewDisposables = new CompositeDisposable();
  /**
   * Subscription of the latest vocab load; loadContentById disposes a live one before subscribing
   * again, so an older load cannot overwrite newer captions.
   */
  public LambdaObserver contentObserver;
  /**
   * List of current vocab words
   */
  public List<VocabWord> vocabWords;
  /**
   * The flashcard on screen; it is set first in loadContentById and read later by
   * isFlashcardLocked, isOfficialFlashcard, RatingQueryCallable and ProgressConsumer.
   */
  public long flashcardId;
  public FlashcardView view;
  /**
   * Set in loadContentById. When it is false, ResultConsumer cuts caption lists longer than five
   * words down to their first five.
   */
  public boolean previewOnly;
  public LambdaObserver audioObserver;


  @Inject
  public Lazy<ObveNiaManager> obveNiaManager;

  @Inject
  public ProgressManager repository;

  @Inject
  public FlashcardRepository progressService;

  @Inject
  public RxBus userService;

  @Inject
  public Lazy<DaoSession> daoSession;

  @Inject
  public ContentRemoteSource preferences;

  @Inject
  public ImageUrlBuilder audioPlayer;

  @Inject
  public SpeechPlayer ttsManager;

  @Inject
  public ContentRepository ratingService;

  @Inject
  public ContentInteractor wordService;
  @Inject
  public UserStatus premiumChecker;
  public Context context;
  public AppRoomDatabase database;

  @Inject
  public FlashcardPresenter(Context context, AppRoomDatabase database) {
    this.context = context;
    this.database = database;
    // the fields are filled from a component built here
    DealsComponent.Builder b = DealsComponent.builder();
    // FluentUApplication.appComponent must already be set to an AppComponent, because every
    // dependency below is read from it.
    AppComponent appComponent = (AppComponent) FluentUApplication.appComponent;
    b.appComponent = appComponent;
    DealsComponent component = b.build();
    // DoubleCheck.lazy builds the manager on the first get() and reuses it after that; daoSession
    // is wrapped the same way.
    obveNiaManager = DoubleCheck.lazy(component.obveNiaManagerProvider);
    ProgressManager progressManager = component.appComponent.progressManager();
    // Each dependency goes through Preconditions.d before it is stored.
    Preconditions.checkNotNullFromComponent(progressManager);
    repository = progressManager;
    FlashcardRepository flashcardRepository = component.appComponent.flashcardRepository();
    Preconditions.checkNotNullFromComponent(flashcardRepository);
    progressService = flashcardRepository;
    RxBus rxBus = component.appComponent.eventBus();
    Preconditions.checkNotNullFromComponent(rxBus);
    userService = rxBus;
    daoSession = DoubleCheck.lazy(component.daoSessionProvider);
    ContentRemoteSource contentRemoteSource = component.createHandler();
    Preconditions.checkNotNullFromComponent(contentRemoteSource);
    preferences = contentRemoteSource;
    SpeechPlayer speechPlayer = component.appComponent.speechPlayer();
    Preconditions.checkNotNullFromComponent(speechPlayer);
    ttsManager = speechPlayer;
    ContentRepository contentRepository = component.appComponent.getBehaviors();
    Preconditions.checkNotNullFromComponent(contentRepository);
    ratingService = contentRepository;
    ContentInteractor contentInteractor = component.appComponent.contentInteractor();
    Preconditions.checkNotNullFromComponent(contentInteractor);
    wordService = contentInteractor;
    UserStatus userStatus = component.appComponent.userStatus();
    Preconditions.checkNotNullFromComponent(userStatus);
    premiumChecker = userStatus;
    // Stored as returned, without the not-null check applied to the other dependencies.
    audioPlayer = component.appComponent.imageUrlBuilder();
    this.locale = LanguageModel.convertLangToLocale(
        AppPreferences.getInstance().getUserLang());
    // Starts the language-change subscription in the constructor; attachView starts it again if
    // this set is empty or disposed.
    observeLanguageChanges();
    vocabWords = new ArrayList<>();
  }

  /**
   * Loads the active user from the DAO. A role code of exactly "student" hides loading, and any
   * other role calls onRetry; a view must be attached.
   */
  public final void onUserRoleChecked() {
    String role = daoSession.get().getFUserDao().load(
      (long)
        AppPreferences.getInstance().getActiveUserId()).getRoleCode();
    if (role.equals("student")) {
      view.hideLoading();
    } else {
      view.onRetry();
    }
  }

  /**
   * Listens to every bus event but acts only on OnLanguageChanged; because the subscription lives
   * in disposables, detachView's clear ends it.
   */
  public final void observeLanguageChanges() {
    Disposable subscription = userService.toObservable()
        .observeOn(AndroidSchedulers.mainThread())
        // A language change moves the speech locale to the new user language.
        .subscribe(event -> {
          if (event instanceof OnLanguageChanged) {
            locale = LanguageModel.convertLangToLocale(AppPreferences.getInstance().getUserLang());
          }
        });
    disposables.add(subscription);
  }

  @Override
  public final void attachView(Object view) {
    this.view = (FlashcardView) view;
    // clear() does not mark the set disposed, so an empty set also restarts the subscription
    // after detachView.
    if (disposables != null && (disposables.isDisposed() || disposables.size() == 0)) {
      observeLanguageChanges();
    }
  }

  /**
   * Fetches the flashcard's vocab on the io scheduler. Each emission first passes
   * VocabAudioConsumer, which stores it in vocabWords and preloads audio, then goes through
   * ResponseMapper, and reaches subscribers on the main thread.
   */
  public final Observable<List<MediaInfo>> loadVocabWords(long contentId) {

    return progressService.getFlashcards(contentId)
        .subscribeOn(Schedulers.io())
        .doOnNext(new VocabAudioConsumer(this, 1))
        .flatMap(new ResponseMapper(this, 3))
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Decides locking from the stored card's premium and official flags and the user's subscription.
   * A premium official card with a subscription is unlocked, a premium card without one is locked,
   * and a non-premium, non-official card is unlocked only with a subscription. A missing record,
   * or an IllegalArgumentException from the load, counts as unlocked.
   */
  public final boolean isFlashcardLocked() {
    try {
      FuFlashcard flashcard = daoSession.get().getFuFlashcardDao().load(flashcardId);
      if (flashcard == null) {
        return false;
      }

      boolean official = flashcard.getIsOfficial() != null && flashcard.getIsOfficial() == 1;
      if ((flashcard.getIsPremium() != 1 || premiumChecker.hasSubscription())
          && (flashcard.getIsPremium() != 0 || !official)) {
        if (official) {
          return false;
        }
        if (premiumChecker.hasSubscription()) {
          return false;
        }
      }
      return true;
    } catch (IllegalArgumentException ex) {
      Timber.e(ex);
      return false;
    }
  }
  /**
   * A missing record or an unset official flag counts as not official.
   */
  public final boolean isOfficialFlashcard() {
    FuFlashcard flashcard = daoSession.get().getFuFlashcardDao().load(flashcardId);
    return flashcard != null && flashcard.getIsOfficial() != null && flashcard.getIsOfficial() == 1;
  }

  /**
   * Shows the stored flashcard right away, then starts the vocab, rating and progress queries. The
   * stored record and the vocab load need both the active user and the flashcard in the DAO;
   * ratings and progress are queried regardless.
   */
  public final void loadContentById(long flashcardId) {
    Timber.d("loadContentById id=%s", flashcardId);
    this.flashcardId = flashcardId;
    long activeUserId = AppPreferences.getInstance().getActiveUserId();
    FUser user = daoSession.get().getFUserDao().load(activeUserId);
    if (user != null) {
      boolean premium = FluentUApplication.retryCount == 1;
      FuFlashcard flashcard = daoSession.get().getFuFlashcardDao().load(this.flashcardId);
      // True only for a premium card whose user premiumChecker.isAdmin accepts. If either this or
      // premium is true, previewOnly ends up false; for example, a retryCount of 1 gives
      // previewOnly false.
      boolean adminOnly = flashcard != null && flashcard.getIsPremium() == 1 &&
              premiumChecker.isAdmin(user);
      // the limited preview shows only the first 5 words
      previewOnly = !adminOnly && !premium;
      FuFlashcard content = daoSession.get().getFuFlashcardDao().load(flashcardId);
      if (content != null) {
        ContentView contentView = view;
        boolean hasAccess = premiumChecker.isPremium(user);
        ContentRecord record = new ContentRecord();
        content.getPk().longValue();
        record.title = content.getName();
        record.count = content.getWordsCount();
        record.subtitle = content.getSummary();
        boolean official = content.getIsOfficial() != null && content.getIsOfficial() == 1;
        // Requires isPremium on the user. For such a user, premium cards and non-official cards
        // are enabled, while official non-premium cards are not; every card is disabled for any
        // other user.
        record.enabled = content.getIsPremium() == 1 && hasAccess
              || !official && hasAccess;
        record.rank = content.getDifficulty();
        record.premium = premium;

        contentView.showCachedStatus(record);

        if (contentObserver != null && !contentObserver.isDisposed()) {
          contentObserver.dispose();
        }
        // Words reach ResultConsumer action 0, which shows them as captions; errors go to
        // CallbackDispatcher.
        contentObserver = (LambdaObserver) loadVocabWords(flashcardId)
            .subscribe(new ResultConsumer(this, 0), new CallbackDispatcher(this, 2));
      }
    }
    loadRatings();
    // Kept in viewDisposables so that detachView cancels the query if the screen leaves before it
    // returns.
    viewDisposables.add(Single.fromCallable(new ProgressQueryCallable(this, 1))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProgressCallback(this, 6),
            new ThrowableConsumer(4)));
    FirebaseCrashlytics.getInstance().setCustomKey("content_id", Long.toString(flashcardId));
  }

  /**
   * Runs RatingQueryCallable on the io scheduler and hands the row list to ErrorHandler on the
   * main thread. ReloadContentListener also calls it to refresh when its callback closes.
   */
  public final void loadRatings() {
    viewDisposables.add(
      Single.fromCallable(new RatingQueryCallable(this))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ErrorHandler(this, 5), new ErrorLogger(4)));
  }

  /**
   * clear() disposes the queued work but leaves both sets usable, so a later attachView and load
   * can add to them again. Callbacks that check view for null stop updating once it is dropped
   * here.
   */
  @Override
  public final void detachView() {
    disposables.clear();
    viewDisposables.clear();
    if (contentObserver != null && !contentObserver.isDisposed()) {
      contentObserver.dispose();
    }
    if (audioObserver != null && !audioObserver.isDisposed()) {
      audioObserver.dispose();
    }
    ttsManager.stopSpeech();
    view = null;
  }

  /**
   * Listens for audio player events
   */
  public static final class PlaybackListener implements PlaybackEventListener {

    /**
     * A weak reference, so a playing clip does not keep a closed screen from being collected; each
     * callback does nothing once the view is gone.
     */
    public WeakReference<FlashcardView> presenterRef;

    public PlaybackListener(FlashcardView presenter) {
      presenterRef = new WeakReference<>(presenter);
    }

    /**
     * Tags are split on underscores. For "vocab_3" the view gets showStatus(3), and tags of any
     * other kind are ignored.
     */
    @Override
    public void onPlayError(String tag) {
      Timber.i("onErrorPlay %s", tag);
      if (presenterRef.get() != null) {
        String[] parts = tag.split("_");
        if (parts[0].equals("vocab")) {
          presenterRef.get().showStatus(Integer.parseInt(parts[1]));
        }
      }
    }

    /**
     * For "vocab_2_slow" this calls updateProgress(2, true); the flag is whether the tag contains
     * "slow" anywhere.
     */
    @Override
    public void onPlayStart(String tag) {
      Timber.i("onStartPlay %s", tag);
      if (presenterRef.get() != null) {
        String[] split = tag.split("_");
        if (split[0].equals("vocab")) {
          presenterRef.get().updateProgress(Integer.parseInt(split[1]), tag.contains("slow"));
        }
      }
    }

    @Override
    public void onPlayDone(String tag) {
      Timber.i("onDonePlay %s", tag);
      if (presenterRef.get() != null) {
        String[] split = tag.split("_");
        if (split[0].equals("vocab")) {
          presenterRef.get().showStatus(Integer.parseInt(split[1]));
        }
      }
    }

    @Override
    public void onPlayStopped() {
      if (presenterRef.get() != null) {
        presenterRef.get().showLoading();
      }
    }
  }
}
