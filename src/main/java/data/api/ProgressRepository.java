/*
 * Marks content unlocked or completed by id, each emitting a Boolean.
 */
package data.api;

import io.reactivex.Observable;


public interface ProgressRepository
{
    Observable<Boolean> markUnlocked(long contentId);

    Observable<Boolean> markCompleted(long contentId);
}
