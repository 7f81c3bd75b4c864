package app.stats;

import app.actions.MultiCaseHandler;
import app.audio.ActionDispatcher;
import app.callbacks.FunctionAdapter;
import app.callbacks.SwitchCallback;
import app.callbacks2.DispatchCallback;
import app.content.ResponseMapper;
import app.db.schema.MultiCallback;
import app.dispatch.MappingFunction;
import app.mapping.SwitchedFunctionAdapter;
import app.streak.RxCallbacks;
import app.sync.CaptionMapper2;
import app.sync.CaptionVocabLoader;
import app.sync.ErrorHandler;
import app.sync.ModelMapper;
import app.sync.MultiCaseMapper;
import app.sync.MultiplexedAdapter;
import app.sync.ProgressLoader;
import app.sync.ProgressMapper;
import app.sync.ProgressResultMapper;
import app.sync.SwitchAdapter;
import app.sync.SwitchingCallback;
import app.sync.ValueMapper;
import app.sync.VocabProgressFunction;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;

import fw.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import text.HashCombiner;

/**
 * Answers flashcard progress questions for one user from the DAO session. Course-scoped counts
 * take the course id from the shared settings at call time.
 */
public final class FlashcardQuery implements UserModel {
   public DaoSession daoSession;
   public GameItemsBuilder itemsBuilder;
   public UserSettings settings;

   public FlashcardQuery(DaoSession daoSession, UserSettings settings) {
      this.daoSession = daoSession;
      // The items builder is created once, from the definition and caption DAOs of this same
      // session.
      this.itemsBuilder = new GameItemsBuilder(daoSession.getFDefinitionDao(), daoSession.getFCaptionDao());
      this.settings = settings;
   }

   // Splits the list into chunks of at most 800 elements.
   public static ArrayList partition(List list) {
      // Chunks are subList views of the input, so the input must not change size while they are in
      // use. For example, 1,850 ids give chunks of 800, 800 and 250, and an empty list gives no
      // chunks.
      ArrayList chunks = new ArrayList<>();

      int end;
      for(int start = 0; start < list.size(); start = end) {
         end = start + 800;
         chunks.add(list.subList(start, Math.min(end, list.size())));
      }

      return chunks;
   }

   @Override
   public final o_2<Boolean> hasLearnedCard(long l) {
      return this.itemsBuilder.queryLearningDefinitionsId(new GameMode(2, l)).N(dx.a_2.b()).t(new ResponseMapper(this, 2)).B(new ValueMapper(5)).F(new ErrorHandler(8));
   }

   @Override
   public final o_2 markCardsLearned(long l, List list) {
      return o_2.A(list).N(dx.a_2.b()).B(new ModelMapper(this, 1, l));
   }

   @Override
   public final o_2<Boolean> hasCompletedCourse(long l) {
      StringBuilder builder = new StringBuilder();
      builder.append("SELECT COUNT(FUDEFINITION.PK) FROM FUVOCAB");
      builder.append(" JOIN FUDEFINITION ON FUVOCAB.DEFINITION = FUDEFINITION.PK");
      // The LEFT JOIN keeps definitions that have no part-of-speech row, which is why the filter
      // below also accepts a null NAME.
      builder.append(" LEFT JOIN FULINGUISTICPARTOFSPEECH ON FUDEFINITION.pk = FULINGUISTICPARTOFSPEECH.PK ");
      builder.append(" WHERE (FUVOCAB.USER =");
      HashCombiner.append(builder, l, " AND FUVOCAB.ISVISIBLE = 1 AND FUVOCAB.ISALREADYKNOWN = 0)",
              " AND (FULINGUISTICPARTOFSPEECH.NAME is null OR FULINGUISTICPARTOFSPEECH.NAME NOT IN ('interj', 'final')");
      builder.append(" AND FUDEFINITION.USE_EXAMPLES = 1 AND FUDEFINITION.HAS_EXAMPLES = 1)");
      return o_2.A(builder.toString()).N(dx.a_2.b()).B(new MultiCaseHandler(this, 4));
   }

   @Override
   public final o_2<Boolean> updateCardStatus(long l, long l1, boolean z) {
      return this.itemsBuilder.checkContentContinueLearnAvailable(l, l1, z);
   }

   @Override
   public final o_2<ProgressResult> getProgress(long l) {
      z00.h_2 queryBuilder = this.daoSession.getFuCourseEntityDao().queryBuilder();
      z00.j_2.b_2 courseCondition = FuCourseEntityDao.Properties.Course.a(l);
      // This matches only rows whose Course equals the given id and whose EntityType is "course".
      z00.j_2[] conditions = {FuCourseEntityDao.Properties.EntityType.c("course")};
      queryBuilder.a.a(courseCondition, conditions);
      return o_2.y(queryBuilder.g()).N(dx.a_2.b()).B(new CaptionMapper2(this, 5)).Q().o().B(new ProgressMapper(this, 2, l));
   }

   @Override
   public final o_2<Map<Long, Integer>> getCardCounts(long l, List<Long> list) {
      // Fluencies and vocabs are looked up for the same id list, each in chunks of 800, and
      // combined per id.
      return o_2.V(this.loadFluencies(list), this.loadVocabs(l, list), new SwitchCallback(list, 3));
   }

   @Override
   public final o_2<ProgressResult> getProgressForMode(long l, boolean z) {
      GameMode mode = new GameMode(1, l);
      UserSettings rfrSettings = this.settings;
      // The combined flag is true only when review, new and learned are all included in the
      // settings.
      o_2 rfrCount = this.itemsBuilder.countRfrDefinitions(rfrSettings.courseId, mode, rfrSettings.includeReview && rfrSettings.includeNew && rfrSettings.includeLearned).t(new MultiCallback(12)).F(new MappingFunction(7));
      UserSettings learnedSettings = this.settings;
      o_2 learnedCount = this.itemsBuilder.countLearnedDefinitions(learnedSettings.courseId, mode).t(new DispatchCallback(6)).F(new SwitchingCallback(7));
      UserSettings learningSettings = this.settings;
      // The four Mode mappers all receive the same mode and flag and run in the order written.
      return this.itemsBuilder.countLearningDefinition(learningSettings.courseId, mode).t(new SwitchedFunctionAdapter(6)).F(new ActionDispatcher(5)).N(dx.a_2.b()).B(new SwitchingCallback(6))
              .t(new MultiCaseMapper(rfrCount, 6)).t(new RxCallbacks(learnedCount, 6)).t(new ModeStepMapper(this, mode, z)).t(new ModeChainMapper(this, mode, z))
              .t(new ModeFollowMapper(this, mode, z)).t(new ModeFinalMapper(this, mode, z)).t(new MultiCallback(11)).B(new ProgressBuilder(z, l));
   }

   @Override
   public final o_2<ProgressResult> getLatestProgress(long l) {
      // The course id is read once here and stays -1 if no course has been assigned.
      long courseId = this.settings.courseId;
      return this.itemsBuilder.queryLearningDefinitionsId(new GameMode(2, l)).t(new VocabProgressFunction(this, 1, courseId)).B(new ProgressResultMapper(this, 1, l));
   }

   public final o_2<HashMap<Long, FuFluency>> loadFluencies(List<Long> list) {
      // Each chunk is loaded separately, and the results are gathered into one map keyed by id.
      return o_2.y(partition(list)).B(new ProgressLoader(this, 2)).s(new FunctionAdapter(5)).Q().o().t(new com.google.cloud.speech.v1.stub.c_2(7));
   }

   public final o_2<HashMap<Long, FuVocab>> loadVocabs(long l, List<Long> list) {
      return o_2.y(partition(list)).B(new CaptionVocabLoader(this, 1, l)).s(new SwitchAdapter(1)).Q().o().t(new MultiplexedAdapter(2));
   }

   public final class FluencyState {
      public FuFluency fluency;
      public boolean learned;
   }
}
