/*
 * Collects many small callbacks into one class: Rx Function and Predicate, an activity-result
 * callback, a pager margin listener, a swipe-refresh listener and several library callback
 * interfaces. kind is set once in the constructor, and apply and invoke switch on it to pick their
 * behaviour. target holds the object each branch works on and is cast to the type that branch
 * expects, so a handler built with the wrong kind and target pairing fails with a
 * ClassCastException. The apply branches mostly read or write greenDAO tables during sync: user
 * stats, flashcards and their words, fluency, progress and vocabulary. Several of them also clear
 * the pending offline records of a type once the sync step is done.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import timber.log.Timber;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.audio.CaptionsPlaybackPresenter;
import app.audio.PlayerFragment;
import browse.BrowseFragment2;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuContentStatusDao;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.db.dao.FuFlashcardWord;
import com.galvenor.fluentu.db.dao.FuFlashcardWordDao;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.dao.FuOfflineListDao;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.AchievementResponse;
import com.galvenor.fluentu.net.models.FlashCardModel;
import com.galvenor.fluentu.net.models.FlashCardResponse;
import com.galvenor.fluentu.net.models.FlashcardActionModel;
import com.galvenor.fluentu.net.models.FlashcardWordModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.EmbeddedCaptionBuilder;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.messaging.FirebaseMessaging;

import app.content.ContentPresenter;
import app.dispatch.MappingFunction;
import display.ContentItem;
import app.game.plan.WordCardFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.util.AppPreferences;

public final class SyncTaskHandler implements Function, Predicate,
    ActivityResultCallback, LoopViewPager.OnTopMarginChangeListener, SwipeRefreshLayout.OnRefreshListener,
    ListenerSet.Event, Continuation, OnSuccessListener {
  /**
   * Selects the branch in apply and invoke; the other callback methods ignore it.
   */
  public final int kind;
  /**
   * Its runtime type must match the branch in use, for example a FuProgressDao for apply kind 4 or
   * a BrowseFragment2 for onRefresh.
   */
  public final Object target;

  public SyncTaskHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object then(Task task) {
    // Was Crashlytics' report-send continuation (delete the sent report file, log the outcome).
    throw new UnsupportedOperationException("Crashlytics report-enqueue continuation: library-internal, not used here");
  }

  @Override
  public final void invoke(Object _in) {
    switch (kind) {
      case 4:
        // Was ExoPlayer's player-error listener event.
        throw new UnsupportedOperationException("ExoPlayer player-error listener event: library-internal, not used here");
      default:
        // Was an ExoPlayer analytics listener event.
        throw new UnsupportedOperationException("ExoPlayer analytics listener event: library-internal, not used here");
    }
  }

  @Override
  public void onSuccess(Object _in) {
    // Was FirebaseMessaging's topics-subscriber start on auto-init.
    throw new UnsupportedOperationException("FirebaseMessaging topics-subscriber start: library-internal, not used here");
  }

  @Override
  public final boolean test(Object _in) {
    Map definitions = (Map) this.target;
    WordViewModel it = (WordViewModel) _in;
    // A word with no definition in the map is filtered out.
    if (definitions.get(it.getDefinitionId()) == null)
      return false;
    // Both hasExample and useExample must be non-null and exactly 1; a null or any other value
    // rejects the word.
    if (((FDefinition) definitions.get(it.getDefinitionId())).getHasExample() == null
        || ((FDefinition) definitions.get(Long.valueOf(it.getDefinitionId())))
        .getHasExample()
        .intValue() != 1
        || ((FDefinition) definitions.get(it.getDefinitionId())).getUseExample()
        == null
        || ((FDefinition) definitions.get(Long.valueOf(it.getDefinitionId())))
        .getUseExample()
        .intValue() != 1)
      return false;
    // A null part of speech counts as an empty name, so it passes; a name of "interj" or "final"
    // rejects the word. For example, hasExample 1, useExample 1 and part of speech "noun" keep the
    // word.
    return ((
        ((FDefinition) definitions.get(Long.valueOf(it.getDefinitionId())))
            .getFPartOfSpeech() != null
            ? ((FDefinition) definitions.get(
                Long.valueOf(it.getDefinitionId()))).getFPartOfSpeech().getName()
            : "").equals("interj") || (((FDefinition) definitions.get(
        Long.valueOf(it.getDefinitionId()))).getFPartOfSpeech() != null
        ? ((FDefinition) definitions.get(
            Long.valueOf(it.getDefinitionId()))).getFPartOfSpeech().getName()
        : "").equals("final")) ? false : true;
  }

  @Override
  public final Object apply(Object _in) {
    switch (kind) {
      case 0: {
        // Loads the content status whose key is the offline connection's object id; greenDAO's
        // load returns null when no such row exists.
        return (FuContentStatus) ((FuContentStatusDao) this.target)
            .load(Long.valueOf(((FuOfflineConnection) _in).getObjectId()));
      }
      case 1: {
        DailyGoalRepository DailyGoalRepository_this = (DailyGoalRepository) this.target;
        AchievementResponse res = (AchievementResponse) _in;
        // A null response or null data still emits TRUE, so the chain goes on without changing
        // user stats.
        if (res == null)
          return Observable.just(Boolean.TRUE);
        if (res.data == null)
          return Observable.just(Boolean.TRUE);
        AchievementResponse.BestStreak bestStreak = res.data.getBestStreak();
        AchievementResponse.LearnedData learned = res.data.getLearned();
        // The active user id comes from AppPreferences; if no user row exists, nothing is written.
        FUser user = DailyGoalRepository_this.daoProvider.get().getFUserDao()
            .load(Long.valueOf(AppPreferences.getInstance().getActiveUserId()));
        if (user != null) {
          int streakDays = 0;
          // A missing best-streak or learned section stores 0 for the fields it would supply.
          if (bestStreak != null)
            streakDays = bestStreak.getDaysCount();
          user.setBestStreak(streakDays);

          int wordsLearned = 0;
          if (learned != null)
            wordsLearned = learned.getWords();
          user.setWordsLearned(wordsLearned);

          int captionsLearned = 0;
          if (learned != null)
            captionsLearned = learned.getCaptions();
          user.setCaptionsLearned(captionsLearned);

          DailyGoalRepository_this.daoProvider.get().getFUserDao().insertOrReplace(user);
        }
        return Observable.just(Boolean.TRUE);
      }
      case 2: {
        FlashcardSync _this = (FlashcardSync) this.target;
        FlashCardResponse response = (FlashCardResponse) _in;

        // The whole update, including clearing offline records, runs only for a successful
        // response; otherwise TRUE is returned with nothing changed.
        if (response.isSuccess()) {
          // Holds whole seconds since the epoch, not milliseconds, because of the division by
          // 1000.
          long millis = System.currentTimeMillis() / 1000l;

          AbstractDao userDao = _this.daoProvider.get().getFUserDao();
          FUser currentUser = (FUser) userDao.load(
              Long.valueOf(AppPreferences.getInstance().getActiveUserId()));
          // Assumes the active user row exists; a null load would fail here.
          currentUser.setLastFlashCardSync(millis);
          userDao.update(currentUser);

          FlashcardActionModel actions = response.actions;
          if (actions != null) {
            List<FlashCardModel> officialFlashCardList = actions.officialFlashCard;
            List<FlashCardModel> userFlashCardList = actions.userFlashCard;

            // User flashcards are appended to the official list so one loop handles both, but only
            // when the official list is non-null.
            if (userFlashCardList != null && !userFlashCardList.isEmpty() && officialFlashCardList
                != null) {
              officialFlashCardList.addAll(userFlashCardList);
            }

            ArrayList<FuFlashcard> flashcardList = new ArrayList<>();
            ArrayList<Long> flashcardRemoveIds = new ArrayList<>();
            ArrayList<FuFlashcardWord> flashcardWordArrayListNew = new ArrayList<>();
            ArrayList<Long> flashcardWordRemoveIds = new ArrayList<>();
            ArrayList<Long> flashcardLocalIds = new ArrayList<>();

            if (officialFlashCardList != null && !officialFlashCardList.isEmpty()) {
              // State is cleared before any row is rebuilt, and only when there is at least one
              // action to apply.
              _this.flashcardStateMachine.clearEntities(_this.daoProvider.get().getDatabase());

              for (FlashCardModel flashCardModel : officialFlashCardList) {
                // Actions other than "add" and "remove" are skipped without effect.
                switch (flashCardModel.action) {
                  case "add":
                    final long localId = flashCardModel.localId;

                    // a local id that differs from the server id is replaced by the server copy
                    if (localId > 0 && flashCardModel.id != localId) {
                      flashcardLocalIds.add(localId);
                    }

                    FuFlashcard flashcard = new FuFlashcard();
                    flashcard.setPk(flashCardModel.id);
                    flashcard.setDifficulty(flashCardModel.difficulty);
                    flashcard.setName(flashCardModel.name);
                    flashcard.setIsOfficial(flashCardModel.isOfficial);
                    flashcard.setIsPremium(flashCardModel.isPremium);
                    flashcard.setPublishDate(flashCardModel.publishDate);
                    flashcard.setSubscribers(flashCardModel.subscribers);
                    flashcard.setSummary(flashCardModel.description);
                    flashcard.setWordsCount(flashCardModel.wordsCount);
                    flashcardList.add(flashcard);

                    // The card's own id is queued for word deletion, so its old words are wiped
                    // before the new ones below are inserted; this is a full replace, not a merge.
                    flashcardWordRemoveIds.add(flashCardModel.id);

                    for (FlashcardWordModel flashcardWordModel : flashCardModel.words) {
                      FuFlashcardWord flashcardWord = new FuFlashcardWord();
                      flashcardWord.setDefinition(flashcardWordModel.definitionId);
                      flashcardWord.setFlashcard(flashCardModel.id);
                      flashcardWord.setDateAdded(flashcardWordModel.dateAdded);
                      flashcardWord.setOrdering(flashcardWordModel.order);

                      flashcardWordArrayListNew.add(flashcardWord);
                    }
                    break;
                  case "remove":
                    // A removal deletes both the card and all its words.
                    flashcardWordRemoveIds.add(flashCardModel.id);
                    flashcardRemoveIds.add(flashCardModel.id);
                    break;
                }
              }
            }

            AbstractDao
                fuFlashcardDao = _this.daoProvider.get().getFuFlashcardDao();

            // Replaced local ids are deleted from the user flashcard table and added to both
            // removal lists, so their flashcard rows and words go as well.
            if (!flashcardLocalIds.isEmpty()) {
              _this.daoProvider.get()
                  .getFuUserFlashcardDao()
                  .deleteByKeyInTx(flashcardLocalIds);

              flashcardRemoveIds.addAll(flashcardLocalIds);
              flashcardWordRemoveIds.addAll(flashcardLocalIds);
            }

            // Deletes run before inserts, so an id that is both removed and re-added ends up
            // present.
            if (!flashcardRemoveIds.isEmpty()) {
              fuFlashcardDao.deleteByKeyInTx(flashcardRemoveIds);
            }

            if (!flashcardList.isEmpty()) {
              fuFlashcardDao.insertOrReplaceInTx(flashcardList);
            }

            AbstractDao fuFlashcardWordDao = _this.daoProvider.get()
                .getFuFlashcardWordDao();
            // Words are deleted by owning flashcard id in one bulk query rather than by their own
            // keys.
            if (!flashcardWordRemoveIds.isEmpty()) {
              QueryBuilder wordBuilder = fuFlashcardWordDao.queryBuilder();
              WhereCondition wordCondition =
                  FuFlashcardWordDao.Properties.Flashcard.in(flashcardWordRemoveIds);
              WhereCondition[] moreWordConditions = new WhereCondition[0];
              wordBuilder.where(wordCondition, moreWordConditions);
              // Deletes in the database without detaching cached entities, so word entities
              // already loaded in the session may still be held in memory.
              wordBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
            }

            if (!flashcardWordArrayListNew.isEmpty()) {
              // Runs after the bulk delete, so the freshly built words are the only ones left for
              // each touched card.
              fuFlashcardWordDao.insertOrReplaceInTx(flashcardWordArrayListNew);
            }
          }
          // After a successful sync, pending offline flashcard connections are dropped, even when
          // the response carried no actions.
          AbstractDao fuOfflineConnectionDao = _this.daoProvider.get()
              .getFuOfflineConnectionDao();
          QueryBuilder connectionBuilder = fuOfflineConnectionDao.queryBuilder();
          WhereCondition typeCondition = FuOfflineConnectionDao.Properties.Type.eq("FuFlashcard");
          WhereCondition[] moreTypeConditions = new WhereCondition[0];
          connectionBuilder.where(typeCondition, moreTypeConditions);
          fuOfflineConnectionDao.deleteInTx(connectionBuilder.list());

          AbstractDao fuOfflineListDao = _this.daoProvider.get().getFuOfflineListDao();
          QueryBuilder listBuilder = fuOfflineListDao.queryBuilder();
          WhereCondition listTypeCondition = FuOfflineListDao.Properties.ListType.eq("flashcardList");
          // Only flashcard lists whose flag is 0 are removed; lists with any other flag value
          // stay.
          WhereCondition[] flagConditions = {FuOfflineListDao.Properties.Flag.eq(0)};
          listBuilder.where(listTypeCondition, flagConditions);
          fuOfflineListDao.deleteInTx(listBuilder.list());
        }

        return Boolean.TRUE;
      }
      case 3: {
        AbstractDao fuFluencyDao = (FuFluencyDao) this.target;
        String captionId = (String) _in;
        QueryBuilder builder = fuFluencyDao.queryBuilder();
        // Matches on the caption id as given; the new-row path parses it with Integer.valueOf, so
        // it must be numeric text.
        WhereCondition condition = FuFluencyDao.Properties.CaptionId.eq(captionId);
        WhereCondition[] moreConditions = new WhereCondition[0];
        builder.where(condition, moreConditions);
        List<FuFluency> existingFluency = builder.list();

        FuFluency model;
        if (existingFluency == null || existingFluency.isEmpty()) {
          // With no row yet, a fresh model starts at interval 1, iteration 1 and factor 2.5, and
          // is marked already known.
          model = new FuFluency();
          model.setCaptionId(Integer.valueOf(captionId));
          model.setAlreadyKnown(1);
          model.setInterval(1);
          model.setIteration(1);
          model.setEf(2.5f);
        } else {
          // Every existing row for the caption is deleted; the first one is returned with
          // alreadyKnown set to 1 and its other fields kept.
          fuFluencyDao.deleteInTx(existingFluency);
          model = !existingFluency.isEmpty() ? (FuFluency) existingFluency.get(0) : new FuFluency();
          if (existingFluency.isEmpty()) {
            model.setCaptionId(0);
          }
          model.setAlreadyKnown(1);
        }
        // The returned model is not stored by this branch.
        return model;
      }
      case 4: {
        AbstractDao fuProgressDao = (FuProgressDao) this.target;
        List<ContentItem> contents = (List<ContentItem>) _in;
        ArrayList<Long> capIds = new ArrayList<>();
        ArrayList<Long> flashCardIds = new ArrayList<>();

        for (ContentItem contentItem : contents) {

          // Only the exact type "Flashcard" goes to the flashcard list; every other type,
          // including unknown ones, is treated as a content id.
          switch (contentItem.getContentType()) {
            case "Flashcard":
              flashCardIds.add(contentItem.getId());
              break;
            default:
              capIds.add(contentItem.getId());
              break;
          }
        }

        List list;

        // With no flashcards only content ids are queried, which also covers an empty input, where
        // the IN list is empty.
        if (flashCardIds.isEmpty()) {
          QueryBuilder builder = fuProgressDao.queryBuilder();
          WhereCondition condition = FuProgressDao.Properties.Content.in(capIds);
          WhereCondition[] moreConditions = new WhereCondition[0];
          builder.where(condition, moreConditions);
          list = builder.list();
        } else if (capIds.isEmpty()) {
          QueryBuilder builder = fuProgressDao.queryBuilder();
          WhereCondition condition = FuProgressDao.Properties.Flashcard.in(flashCardIds);
          WhereCondition[] moreConditions = new WhereCondition[0];
          builder.where(condition, moreConditions);
          list = builder.list();
        } else {
          QueryBuilder builder = fuProgressDao.queryBuilder();
          // With both kinds present, rows matching either list are returned. For example,
          // [Flashcard 7, Video 9] gives flashcard IN (7) OR content IN (9).
          builder.whereOr(
              FuProgressDao.Properties.Flashcard.in(flashCardIds),
              FuProgressDao.Properties.Content.in(capIds)
          );
          list = builder.list();
        }
        return list;
      }
      case 5: {
        ObveNiaPresenter ObveNiaPresenter_this = (ObveNiaPresenter) this.target;

        // Reports 72 percent progress on the event bus before deciding whether to sync.
        ObveNiaPresenter_this.eventBus.send(new ProgressModel(72.0F, "syncContentRate"));
        ContentStatusRepository syncRepository = ObveNiaPresenter_this.syncInteractor;
        AppPreferences preferences = AppPreferences.getInstance();
        String userKey = AppPreferences.getInstance().getUserLang();
        // The last-sync time is kept per user language, so switching language can trigger its own
        // sync; 0 means never synced.
        long lastSync = preferences.preferences.getLong("LAST_THUMBNAIL_SYNC" + userKey, 0L);
        Observable result;
        // syncs at most once a day
        if (System.currentTimeMillis() - lastSync > 86400000L) {
          AppPreferences editPreferences = AppPreferences.getInstance();
          long currentTimeMillis = System.currentTimeMillis();
          String currentUserKey = AppPreferences.getInstance().getUserLang();
          // The timestamp is written before the sync runs, so a failed sync is not retried until
          // the next 24-hour window.
          editPreferences.preferences.edit()
              .putLong("LAST_THUMBNAIL_SYNC" + currentUserKey, currentTimeMillis).apply();
          Observable deferredSync = Observable.defer(new CallableTask(syncRepository, 0)).subscribeOn(Schedulers.io());
          Observable retrySource = Observable.defer(new CallableTask(syncRepository, 0));
          Observable<AccessToken> accessToken = syncRepository.getAccessToken();
          // A first failure is passed to AccessTokenErrorHandler with the token stream and a
          // second deferred sync; RetryWithDelay gets 3 and 2000; MultiCaseHandler case 1 follows
          // the sync. doOnError lets ErrorHandler see a final failure, and onErrorReturnItem turns
          // it into TRUE, so the caller always gets TRUE.
          result = deferredSync.onErrorResumeNext(new AccessTokenErrorHandler(syncRepository, accessToken, retrySource))
              .retryWhen(new RetryWithDelay(3, 2000, ContentStatusRepository.class.getSimpleName()))
              .flatMap(new app.actions.MultiCaseHandler(syncRepository, 1))
              .doOnError(new ErrorHandler(syncRepository, 0))
              .onErrorReturnItem(Boolean.TRUE);
        } else {
          // Within the window no work is done, but TRUE is still emitted so the caller's chain
          // continues.
          result = Observable.just(Boolean.TRUE);
        }
        return result;
      }
      case 6: {
        VocabSyncRepository VocabSyncRepository_this = (VocabSyncRepository) this.target;
        List vocabModels = (List) _in;

        // An empty batch writes nothing and leaves the offline vocabulary records in place.
        if (vocabModels.isEmpty()) return Observable.just(Boolean.TRUE);
        // blockingGet collects, on the calling thread, the ids MappingFunction(8) yields for the
        // batch.
        final List<Long> deletedIds = (List<Long>) Observable.fromIterable(vocabModels)
            .map(new MappingFunction(8))
            .toList().blockingGet();
        if (deletedIds.size() > 0) {
          deletedIds.forEach(aLong -> {
            // Each id gets its own transaction, so a failure partway leaves the earlier deletes
            // committed.
            SQLiteDatabase db = (SQLiteDatabase) VocabSyncRepository_this.daoProvider.get()
                .getDatabase().getRawDatabase();
            db.beginTransaction();
            // Deletes the active user's rows for one definition id; both values are numbers, so
            // they are joined in without quoting.
            String deleteVocabString = "DELETE FROM "
                + "FUVOCAB"
                + " where "
                + FuVocabDao.Properties.UserId.columnName
                + " = "
                + AppPreferences.getInstance()
                .getActiveUserId()
                + " and "
                + FuVocabDao.Properties.DefinitionId.columnName
                + "="
                + aLong;
            db.execSQL(deleteVocabString);
            db.setTransactionSuccessful();
            db.endTransaction();
          });
        }

        AbstractDao fuVocabDao = VocabSyncRepository_this.daoProvider.get().getFuVocabDao();
        // Every model in the batch is mapped for the active user and upserted, after the per-id
        // deletes have run.
        List newVocab = com.galvenor.fluentu.db.mapping.VocabMapper.vocabMapping(vocabModels, AppPreferences.getInstance().getActiveUserId());

        fuVocabDao.insertOrReplaceInTx(newVocab);
        AbstractDao fuOfflineConnectionDao = VocabSyncRepository_this.daoProvider.get()
            .getFuOfflineConnectionDao();
        QueryBuilder builder = fuOfflineConnectionDao.queryBuilder();
        WhereCondition condition = FuOfflineConnectionDao.Properties.Type.eq("FuVocab");
        WhereCondition[] moreConditions = new WhereCondition[0];
        builder.where(condition, moreConditions);
        // After the upsert, all pending offline vocabulary connections are cleared.
        fuOfflineConnectionDao.deleteInTx(builder.list());

        return Observable.just(Boolean.TRUE);
      }
      case 7: {
        CaptionsPlaybackPresenter CaptionsPlaybackPresenter_this = (CaptionsPlaybackPresenter) this.target;
        List tics = (List) _in;
        Observable ticObservable;

        // When the presenter has a caption id above 0, only the first item is emitted. For
        // example, captionId 12 with [a, b, c] emits only a; otherwise every item is emitted, and
        // an empty list emits nothing.
        if (CaptionsPlaybackPresenter_this.captionId > 0 && tics.size() > 0) {
          ticObservable = Observable.fromIterable(tics.subList(0, 1));
        } else {
          ticObservable = Observable.fromIterable(tics);
        }

        // Subscription happens on the io scheduler, so the caller's thread is not used for this
        // work.
        return ticObservable.subscribeOn(Schedulers.io());
      }
      case 8: {
        ContentPresenter ContentPresenter_this = (ContentPresenter) this.target;

        // Ignores the input and returns the progress stream for the presenter's current content
        // id.
        return ContentPresenter_this.progressRepository.getProgressForContent(
            ContentPresenter_this.contentId);
      }
      case 9:
        // Was WordListPresenter.loadVocabProgress(words) zipped with the words through
        // SwitchAdapter(4); no WordListPresenter is in the app (ContentDetailPresenter's
        // learnStatusObservable is its twin).
        throw new UnsupportedOperationException("WordListPresenter vocab progress: no such presenter in the tree");
      case 10:
        // Like the cases above, this throws, so no working handler may be built with this kind.
        throw new UnsupportedOperationException("GameItemsBuilder definitions load: a game-plan builder lambda the builder now runs inline; no caller builds this case");
      default:
        throw new UnsupportedOperationException("EmbeddedCaptionBuilder fake captions fetch: a game-plan builder lambda the builder now runs inline; no caller builds this case");
    }
  }

  public void b(Display display) {
    // Was ExoPlayer's video frame-release helper taking the display refresh rate.
    throw new UnsupportedOperationException("ExoPlayer video frame-release display listener: library-internal, not used here");
  }

  @Override
  public void onRefresh() {
    BrowseFragment2 BrowseFragment2_this = (BrowseFragment2) this.target;
    BrowseFragment2.Companion companion_of_browse_fragment = BrowseFragment2.Companion;
    // Refresh is handed to the fragment's browse presenter; the companion reference is not used.
    BrowseFragment2_this.getBrowsePresenter().onRefresh();
  }

  @Override
  public void onActivityResult(Object _in) {
    PlayerFragment PlayerFragment_this = (PlayerFragment) this.target;
    ActivityResult result = (ActivityResult) _in;

    int defaultIndex = PlayerFragment.DEFAULT_INDEX;
    // -1 is Activity.RESULT_OK; the current item is restarted from position 0 and playback
    // resumes.
    if (result.getResultCode() == -1) {
      Timber.d("Audioplayer result ok");
      ExoPlayer player = PlayerFragment_this.player;
      player.seekTo(player.getCurrentMediaItemIndex(), 0L);
      PlayerFragment_this.player.setPlayWhenReady(true);
    } else if (PlayerFragment_this.getActivity() != null) {
      PlayerFragment_this.getActivity().setResult(result.getResultCode());
      PlayerFragment_this.getActivity().finish();
    }
  }

  @Override
  public void onTopMarginChanged(int topMargin) {
    WordCardFragment WordCardFragment_this = (WordCardFragment) this.target;
    // The pager height is recorded before the margin changes; layout is updated only once it is
    // marked ready.
    // The other generation also stored the pager height in state.pagerHeight and called
    // updateLayout() once isLayoutReady; the app's WordCardFragment has none of the three, so
    // only the margin is set here.
    ((RelativeLayout.LayoutParams)
        WordCardFragment_this.pager.getLayoutParams()).topMargin = topMargin;
  }
}
