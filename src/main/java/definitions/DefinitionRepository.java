/*
 * Keeps definitions in step between the remote API and the local greenDAO store. fetchDefinitions
 * and the two sync methods build deferred RxJava requests; on failure each goes through
 * AccessTokenErrorHandler, which is given a second deferred request. loadDefinitions reads stored
 * rows and saveDefinitions writes them. The examples sync starts from the active user's
 * lastexamplessync, which saveLastExamplesSyncDate writes in seconds. The linguistic sync starts
 * from a per-user preference. Removing examples also removes the words tied to them.
 */
package definitions;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import timber.log.Timber;
import android.text.TextUtils;

import app.api.ApiClient;
import app.callbacks2.DispatchCallback;
import app.dispatch.CallbackDispatcher;
import app.mapping.RxDispatcher;
import app.streak.ActionDispatcher;
import app.sync.AccessTokenErrorHandler;
import app.sync.ContentCallTask;
import app.sync.DefinitionLoader;
import app.sync.ErrorHandler;
import app.sync.LazyTask;
import app.sync.ProgressResultMapper;
import app.sync.ResultDispatcher;
import app.sync.SyncInteractorBase;
import app.sync.SyncTask;
import app.util.AppPreferences;
import audio.AudioStore;
import browse.ReviewPopupListCallable;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FExampleDao;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FWordDao;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.DefinitionModel;
import com.galvenor.fluentu.net.models.DefinitionResponse;
import dagger.Lazy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.inject.Provider;
import com.galvenor.fluentu.utils.rxbus.RetryWithDelay;
import com.galvenor.fluentu.utils.rxbus.RxBus;

public final class DefinitionRepository extends SyncInteractorBase implements DefinitionDataSource {
      /**
       * Receives the audio ids gathered by each saveDefinitions call through removeUnusedAudio.
       */
      public AudioStore audioCleaner;

      public DefinitionRepository(ApiClient apiClient, Provider provider, Lazy lazy, RxBus rxBus, AudioStore audioStore) {
         super(apiClient, provider, lazy, rxBus);
         this.audioCleaner = audioStore;
      }

   @Override
   public final Observable<DefinitionResponse> fetchDefinitions(List<Long> definitionIds) {
         // Two separate deferred sources are built, so no call is made until subscription. request
         // is subscribed first, and retryRequest is handed to AccessTokenErrorHandler for use
         // after an error.
         Observable request = Observable.defer(new ReviewPopupListCallable(1, this, definitionIds));
         Observable retryRequest = Observable.defer(new ReviewPopupListCallable(1, this, definitionIds));
         Observable<AccessToken> accessToken = this.getAccessToken();
         // Errors from the first request go to the token handler, and RetryWithDelay(3, 2000, ...)
         // then governs resubscription. Each response passes through ActionDispatcher(this, 15),
         // and a final error goes to RxDispatcher(this, 13) before it reaches the subscriber.
         return request.onErrorResumeNext(new AccessTokenErrorHandler(this, accessToken, retryRequest)).retryWhen(new RetryWithDelay(3, 2000, DefinitionRepository.class.getSimpleName())).doOnNext(new ActionDispatcher(this, 15)).doOnError(new RxDispatcher(this, 13));
   }

   @Override
   public final Observable<FDefinition> loadDefinitions(List<Long> definitionIds) {
         // The id list is emitted once, mapped by DefinitionLoader to stored rows, then flattened
         // into FDefinition emissions by ProgressResultMapper(4).
         return Observable.just(definitionIds).map(new DefinitionLoader(1, this, definitionIds)).defaultIfEmpty(new ArrayList<>()).flatMap(new ProgressResultMapper(4));
   }

   @Override
   public final void saveDefinitions(List<DefinitionModel> models) {
         // All rows are built first and written in one transaction at the end, so a model that
         // throws during conversion leaves nothing written.
         AbstractDao definitionDao = this.daoProvider.get().getFDefinitionDao();
         ArrayList definitions = new ArrayList<>();
         ArrayList audioIds = new ArrayList<>();

         for(DefinitionModel model : models) {
            FDefinition definition = new FDefinition();
            definition.setEntitySimple(model.getEntitySimplified());
            definition.setEntityTrad(model.getEntityTraditional());
            definition.setEngDefinition(model.getEngDefinition());
            definition.setExtraInfo(model.getExtraInfo());
            definition.setGender(model.getGender());
            definition.setGrammarEntSimpl(model.getGrammarEntitySimplified());
            definition.setGrammarEntTrad(model.getGrammarEntityTraditional());
            definition.setGrammarPinyin(model.getGrammarPinyin());
            definition.setIsGrammar(model.getIsGrammar());
            long partOfSpeechId;
            // An empty or null numeric-string field maps to id 0, e.g. "12" gives 12 and "" gives
            // 0. Other non-numeric text throws NumberFormatException from Long.parseLong.
            if(TextUtils.isEmpty(model.getPartOfSpeech())) {
               partOfSpeechId = 0L;
            } else {
               partOfSpeechId = Long.parseLong(model.getPartOfSpeech());
            }

            definition.setPartOfSpeechId(partOfSpeechId);
            // The person id is not read from the model; it is 0 on every row.
            definition.setPersonId(0L);
            definition.setPhrasePinyin(model.getPhrasePinyin());
            definition.setPk((long)model.getDefinitionId());
            definition.setQuantityId(model.getQuantity());
            long styleId;
            if(TextUtils.isEmpty(model.getStyle())) {
               styleId = 0L;
            } else {
               styleId = Long.parseLong(model.getStyle());
            }

            definition.setStyleId(styleId);
            long tenseId = 0L;
            if(!TextUtils.isEmpty(model.getTense())) {
               tenseId = Long.parseLong(model.getTense());
            }

            definition.setTenseId(tenseId);
            definition.setUseExample(model.getUseExample());
            definition.setHasExample(model.getHasExamples());
            definition.setIsWithPoster(model.getIsWithPoster());
            // The boolean capitalized flag is stored as 1 or 0.
            definition.setIsCapitalized(model.getCapitalized() ? 1 : 0);
            definition.setLocked(model.getLocked());
            definition.setFrequency(model.getFrequency());
            definition.setAudio(model.getAudio());
            definitions.add(definition);
            // Only definitions with non-empty audio add an id. It is parsed with Long.valueOf, so
            // a non-numeric audio value also aborts the save.
            if(!TextUtils.isEmpty(model.getAudio())) {
               audioIds.add(Long.valueOf(model.getAudio()));
            }
         }

         // insertOrReplaceInTx replaces an existing row with the same primary key, the definition
         // id, so saving a definition twice keeps one row.
         definitionDao.insertOrReplaceInTx(definitions);
         // Audio cleanup runs only after the rows are written and only when at least one audio id
         // was collected, so an empty models list cleans nothing.
         if(!audioIds.isEmpty()) {
            Timber.d("Remove audios size definitions - %s", audioIds.size());
            this.audioCleaner.removeUnusedAudio(audioIds);
         }
      }

      @Override
      public final Observable<Boolean> syncExamples() {
         // The stored example-sync time is used only when the user exists and the value is present
         // and positive; otherwise the constant below is used.
         FUser user = this.daoProvider.get().getFUserDao().load((long)AppPreferences.getInstance().getActiveUserId());
         long lastSync;
         if(user != null && user.getLastexamplessync() != null && user.getLastexamplessync() > 0L) {
            lastSync = user.getLastexamplessync();
         } else {
            // Fallback timestamp (seconds) when the user has never synced examples
            lastSync = 1680609675L;
         }

         // The first request runs on the io scheduler. retryRequest uses LazyTask with the same
         // lastSync and only makes its call when the token handler subscribes to it.
         Observable request = Observable.defer(new ContentCallTask(this, lastSync, 1)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
         Observable retryRequest = Observable.defer(new LazyTask(this, lastSync, 1));
         Observable<AccessToken> accessToken = this.getAccessToken();
         // After token handling, results are mapped by ErrorHandler(this, 8), resubscribed under
         // RetryWithDelay and flattened by DispatchCallback(this, 7). A remaining error goes first
         // to ResultDispatcher(this, 13) and is then replaced by a single TRUE, so subscribers of
         // syncExamples never receive an error.
         return request.onErrorResumeNext(new AccessTokenErrorHandler(this, accessToken, retryRequest)).map(new ErrorHandler(this, 8)).retryWhen(new RetryWithDelay(3, 2000, DefinitionRepository.class.getSimpleName())).flatMap(new DispatchCallback(this, 7)).doOnError(new ResultDispatcher(this, 13)).onErrorReturnItem(Boolean.TRUE);
      }

      @Override
      public final Observable<Boolean> syncLinguisticData() {
         long userId = AppPreferences.getInstance().getActiveUserId();
         // The start point comes from a per-user key, defaulting to 1 when never stored. For
         // example, user 42 reads "last_linguistic_sync42".
         long lastSync = AppPreferences.getInstance().prefs.getLong("last_linguistic_sync" + userId, 1L);
         Observable request = Observable.defer(new SyncTask(this, lastSync, 1)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
         // The retry goes through LinguisticSyncTask, which reads the same preference again at
         // subscription instead of reusing lastSync.
         Observable retryRequest = Observable.defer(new LinguisticSyncTask(this, userId));
         Observable<AccessToken> accessToken = this.getAccessToken();
         // Unlike syncExamples, there is no retry or error replacement here, so an error after
         // token handling reaches the subscriber.
         return request.onErrorResumeNext(new AccessTokenErrorHandler(this, accessToken, retryRequest)).map(new CallbackDispatcher(this, 8));
      }

      public final void removeExamples(List<String> exampleUuids) {
         QueryBuilder<FExample> exampleQuery = this.daoProvider.get().getFExampleDao().queryBuilder();
         // Examples are matched by uuid and deleted first. Words are then matched by their Example
         // field against the same uuids and deleted in a second transaction.
         exampleQuery.where(FExampleDao.Properties.Uuid.in(exampleUuids));
         List<FExample> examples = exampleQuery.list();
         this.daoProvider.get().getFExampleDao().deleteInTx(examples);
         QueryBuilder<FWord> wordQuery = this.daoProvider.get().getFWordDao().queryBuilder();
         wordQuery.where(FWordDao.Properties.Example.in(exampleUuids));
         List<FWord> words = wordQuery.list();
         this.daoProvider.get().getFWordDao().deleteInTx(words);
      }

      public final void saveLastExamplesSyncDate(String date) {
         Timber.d("saveLastExamplesSyncDate() called with: date = [" + date + "]");
         // The Date(String) constructor throws IllegalArgumentException on text it cannot parse.
         Date syncDate = new Date(date);
         AbstractDao userDao = this.daoProvider.get().getFUserDao();
         FUser user = (FUser)userDao.load((long)AppPreferences.getInstance().getActiveUserId());
         if(user != null) {
            // The time is stored in whole seconds with the milliseconds truncated, e.g. 12345 ms
            // becomes 12, and syncExamples reads it back as its start point. When there is no
            // active user row, nothing is stored.
            user.setLastexamplessync(syncDate.getTime() / 1000L);
            userDao.update(user);
         }
      }
   }
