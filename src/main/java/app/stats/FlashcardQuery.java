/*
 * Answers flashcard progress questions for a user or course as Rx Observables built on a greenDAO
 * session and one GameItemsBuilder made in the constructor from the definition and caption DAOs.
 * Each method chains small mapper objects onto a query, and several move the work onto
 * Schedulers.io(). The shared UserSettings is read when a method is called, so its courseId and
 * include flags apply to observables built after they change. Lists of ids are cut by partition
 * into chunks before loading, and getCardCounts joins the two chunked loads into one result.
 */
package app.stats;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.actions.MultiCaseHandler;
import app.audio.ActionDispatcher;
import app.callbacks.FunctionAdapter;
import app.callbacks.SwitchCallback;
import app.callbacks2.DispatchCallback;
import app.db.schema.MultiCallback;
import app.dispatch.MappingFunction;
import app.mapping.SwitchedFunctionAdapter;
import app.sync.CaptionMapper2;
import app.sync.ActionMapper;
import app.sync.CaptionVocabLoader;
import app.sync.ErrorHandler;
import app.sync.ModelMapper;
import app.sync.MultiCaseMapper;
import app.sync.ProgressLoader;
import app.sync.ProgressMapper;
import app.sync.ProgressResultMapper;
import app.sync.SwitchingCallback;
import app.sync.ValueMapper;
import app.sync.VocabProgressFunction;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public final class FlashcardQuery implements UserModel {
   public DaoSession daoSession;
   public GameItemsBuilder itemsBuilder;
   public UserSettings settings;

   public FlashcardQuery(DaoSession daoSession, UserSettings settings) {
      this.daoSession = daoSession;
      this.itemsBuilder = new GameItemsBuilder(daoSession.getFDefinitionDao(), daoSession.getFCaptionDao());
      this.settings = settings;
   }

   // Splits the list into chunks of at most 800 elements.
   public static ArrayList partition(List list) {
      // Each chunk is a subList view of the input rather than a copy, so the input must not be
      // structurally changed while the chunks are used. For 1,700 ids the chunks are [0,800),
      // [800,1600) and [1600,1700); an empty list gives no chunks.
      ArrayList chunks = new ArrayList<>();

      int end;
      for(int start = 0; start < list.size(); start = end) {
         end = start + 800;
         chunks.add(list.subList(start, Math.min(end, list.size())));
      }

      return chunks;
   }

   @Override
   public final Observable<Boolean> hasLearnedCard(long l) {
      // onErrorReturn turns a failed query into a normal value, so subscribers get a result
      // instead of an error.
      return this.itemsBuilder.queryLearningDefinitionsId(new GameMode(2, l)).subscribeOn(Schedulers.io()).flatMap(new MultiCallback(this, 2)).map(new ValueMapper(5)).onErrorReturn(new ActionMapper(0));
   }

   @Override
   public final Observable markCardsLearned(long l, List list) {
      return Observable.just(list).subscribeOn(Schedulers.io()).map(new VocabProgressFunction(this, 1, l));
   }

   @Override
   public final Observable<Boolean> hasCompletedCourse(long userId) {
      StringBuilder builder = new StringBuilder();
      // The query counts the user's visible cards that are not already known, whose definitions
      // use and have examples. The LEFT JOIN keeps definitions with no part-of-speech row; those
      // pass the test through NAME being null, while 'interj' and 'final' are excluded. userId is
      // a long, so it is appended as plain digits.
      builder.append("SELECT COUNT(FUDEFINITION.PK) FROM FUVOCAB");
      builder.append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK");
      builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.pk = FULINGUISTICPARTOFSPEECH.PK ");
      builder.append(" WHERE (FUVOCAB.USER =");
      builder.append(userId).append(" AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)")
              .append(" AND ((FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final'))");
      builder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");
      return Observable.just(builder.toString()).subscribeOn(Schedulers.io()).map(new MultiCaseHandler(this, 4));
   }

   @Override
   public final Observable<Boolean> updateCardStatus(long userId, long contentId, boolean didGoneToGame) {
      return this.itemsBuilder.checkContentContinueLearnAvailable(userId, contentId, didGoneToGame);
   }

   @Override
   public final Observable<ProgressResult> getProgress(long courseId) {
      // Selects every entity of the course except rows whose type is "course". list() runs at call
      // time on the caller's thread; only the mapping after it moves to the io scheduler.
      QueryBuilder queryBuilder = this.daoSession.getFuCourseEntityDao().queryBuilder();
      WhereCondition courseCondition = FuCourseEntityDao.Properties.Course.eq(courseId);
      WhereCondition[] conditions = {FuCourseEntityDao.Properties.EntityType.notEq("course")};
      queryBuilder.where(courseCondition, conditions);
      return Observable.fromIterable(queryBuilder.list()).subscribeOn(Schedulers.io()).map(new MultiCaseMapper(this, 5)).toList().toObservable().map(new CaptionMapper2(this, 2, courseId));
   }

   @Override
   public final Observable<Map<Long, Integer>> getCardCounts(long l, List<Long> list) {
      // zip pairs the single emission of each loader, so the mapper gets the fluency map and the
      // vocab map for the same id list.
      return Observable.zip(this.loadFluencies(list), this.loadVocabs(l, list), new SwitchCallback(list, 3));
   }

   @Override
   public final Observable<ProgressResult> getProgressForMode(long l, boolean z) {
      // All three counts share one GameMode. The review count's last argument is true only when
      // includeReview, includeNew and includeLearned are all set. The learning count starts the
      // chain, and the review and learned counts, each with its own error fallback, are merged in
      // through the flatMap steps before ProgressAggregator builds the result from z and l.
      GameMode mode = new GameMode(1, l);
      UserSettings rfrSettings = this.settings;
      Observable rfrCount = this.itemsBuilder.countRfrDefinitions(rfrSettings.courseId, mode, rfrSettings.includeReview && rfrSettings.includeNew && rfrSettings.includeLearned).flatMap(new MappingFunction(12)).onErrorReturn(new MappingFunction(7));
      UserSettings learnedSettings = this.settings;
      Observable learnedCount = this.itemsBuilder.countLearnedDefinitions(learnedSettings.courseId, mode).flatMap(new DispatchCallback(6)).onErrorReturn(new com.google.cloud.speech.v1p1beta1.stub.f_2(4));
      UserSettings learningSettings = this.settings;
      return this.itemsBuilder.countLearningDefinition(learningSettings.courseId, mode).flatMap(new SwitchedFunctionAdapter(6)).onErrorReturn(new ActionDispatcher(5)).subscribeOn(Schedulers.io()).map(new ModelMapper(6))
              .flatMap(new MultiCaseMapper(rfrCount, 6)).flatMap(new ErrorHandler(learnedCount, 6)).flatMap(new DefinitionsCountMapper(this, mode, z)).flatMap(new CaptionCountMapper(this, mode, z))
              .flatMap(new LearnedCountMapper(this, mode, z)).flatMap(new DispatchingMapper(this, mode, z)).flatMap(new MappingFunction(11)).map(new ProgressAggregator(z, l));
   }

   @Override
   public final Observable<ProgressResult> getLatestProgress(long l) {
      // courseId is copied once here, so a later settings change does not affect the returned
      // observable.
      long courseId = this.settings.courseId;
      return this.itemsBuilder.queryLearningDefinitionsId(new GameMode(2, l)).flatMap(new ProgressMapper(this, 1, courseId)).map(new ProgressLoader(this, 1, l));
   }

   public final Observable<HashMap<Long, FuFluency>> loadFluencies(List<Long> list) {
      // toList waits for every chunk, so the last function gets all per-chunk results together.
      return Observable.fromIterable(partition(list)).map(new SwitchingCallback(this, 2)).filter(new FunctionAdapter(5)).toList().toObservable().flatMap(new com.google.cloud.speech.v1.stub.c_2(7));
   }

   public final Observable<HashMap<Long, FuVocab>> loadVocabs(long l, List<Long> list) {
      // Same chunk, filter and collect shape as loadFluencies, with the user id given to the
      // per-chunk loader.
      return Observable.fromIterable(partition(list)).map(new CaptionVocabLoader(this, 1, l)).filter(new FunctionAdapter(5)).toList().toObservable().flatMap(new ProgressResultMapper(2));
   }

   public static final class FluencyState {
      public FuFluency fluency;
      public boolean learned;
   }
}
