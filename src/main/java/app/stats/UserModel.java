/*
 * Declares asynchronous user operations on cards, courses and progress, each returning an RxJava
 * Observable. The progress queries emit ProgressResult, and getCardCounts emits a map from Long
 * keys to Integer values for the given card ids.
 */
package app.stats;


import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

public interface UserModel
{
    Observable<Boolean> hasLearnedCard(long l);

    Observable markCardsLearned(long courseId, List list);

    Observable<Boolean> hasCompletedCourse(long userId);

    Observable<Boolean> updateCardStatus(long userId, long contentId, boolean didGoneToGame);

    Observable<ProgressResult> getProgress(long courseId);

    Observable<Map<Long, Integer>> getCardCounts(long courseId, List<Long> cardIds);

    Observable<ProgressResult> getProgressForMode(long courseId, boolean b);

    Observable<ProgressResult> getLatestProgress(long courseId);
}
