/*
 * Maps stream values for flashcard progress, and both modes read the flashcardId given at
 * construction. Mode 0 turns an incoming value into the stored progress row of that flashcard,
 * creating an unsaved one if none exists. Other modes turn a list of per-word fluency states into
 * a ProgressResult by sorting each word into known, learned, due or new and then scoring the
 * counts.
 */
package app.sync;

import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;

import java.util.Iterator;
import java.util.List;

public final class ProgressLoader implements Function {

    public final int mode;

    public final Object target;

    public final long flashcardId;

    public ProgressLoader(Object target, int mode, long flashcardId) {
        this.mode = mode;
        this.target = target;
        this.flashcardId = flashcardId;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    SyncInteractorBase progressManager = (ProgressManager) this.target;
                    long flashcardId = this.flashcardId;
                    Long value = (Long) obj;
                    QueryBuilder builder = progressManager.daoProvider.get().getFuProgressDao().queryBuilder();
                    WhereCondition condition = FuProgressDao.Properties.Flashcard.eq(flashcardId);
                    WhereCondition[] moreConditions = new WhereCondition[0];
                    // Only the flashcard id filters the query; the incoming Long value is unused. A
                    // fresh unsaved progress is returned when none exists.
                    builder.where(condition, moreConditions);
                    // greenDAO's unique() returns null when nothing matches and throws when more
                    // than one row matches the flashcard.
                    FuProgress progress = (FuProgress) builder.unique();
                    if (progress == null) {
                        progress = new FuProgress();
                        // The id is narrowed to int for the setter, so it must fit in an int.
                        progress.setFlashcard((int) flashcardId);
                    }
                    return progress;
                }
            default:
                {
                    app.stats.FlashcardQuery flashcardQuery = (app.stats.FlashcardQuery) this.target;
                    long flashcardId = this.flashcardId;
                    List<app.stats.FlashcardQuery.FluencyState> list = (List) obj;
                    Iterator<app.stats.FlashcardQuery.FluencyState> it = list.iterator();
                    int learnedCount = 0;
                    int newCount = 0;
                    int dueCount = 0;
                    int knownCount = 0;
                    while (it.hasNext()) {
                        app.stats.FlashcardQuery.FluencyState next = it.next();
                        if (next.learned) {
                            knownCount++;
                            continue;
                        }
                        FuFluency fuFluency = next.fluency;
                        // A null fluency, or zero correct answers in both quizzes, counts as new.
                        // Otherwise, a word with a positive quiz count and a future due time
                        // counts as learned.
                        if (fuFluency != null && (fuFluency.getL1CorrQuiz().intValue() != 0 || fuFluency.getL2CorrQuiz().intValue() != 0)) {
                            if (fuFluency.getL1CorrQuiz().intValue() <= 0 && fuFluency.getL2CorrQuiz().intValue() <= 0
                                    || fuFluency.getDue() <= System.currentTimeMillis() / 1000L) {
                                app.stats.UserSettings userSettings = flashcardQuery.settings;
                                boolean strict = userSettings.includeReview && userSettings.includeNew && userSettings.includeLearned;
                                // A past-due word is counted as due only when its due time is
                                // above 0 and at or before now. In strict mode (review, new and
                                // learned all included) both quiz counts must also be positive;
                                // otherwise at least one must be. Any other word here is skipped
                                // and left out of the total.
                                if ((strict ? fuFluency.getL1CorrQuiz().intValue() <= 0 || fuFluency.getL2CorrQuiz().intValue() <= 0
                                        : fuFluency.getL1CorrQuiz().intValue() <= 0 && fuFluency.getL2CorrQuiz().intValue() <= 0)
                                        || (fuFluency.getDue() <= 0L || fuFluency.getDue() > System.currentTimeMillis() / 1000L)) {
                                    continue;
                                }
                                dueCount++;
                                continue;
                            }
                            learnedCount++;
                            continue;
                        }
                        newCount++;
                    }
                    float score = (knownCount * 100.0f) + (learnedCount * 100.0f);
                    float due = dueCount;
                    float total = learnedCount + newCount + dueCount + knownCount;
                    int state = newCount != 0 ? 1 : dueCount != 0 ? 2 : 3;
                    // Known and learned words weigh 100 each. Due words weigh 100 in the first
                    // value and 20 in the second, averaged over the counted words. For example, 1
                    // known, 1 learned and 2 due give 100 and 60 with state 2. An empty list makes
                    // the total 0, so both values are NaN and the state is 3.
                    return new app.stats.ProgressResult((100.0f * due + score) / total, (due * 20.0f + score) / total, state, flashcardId);
                }
        }
    }
}
