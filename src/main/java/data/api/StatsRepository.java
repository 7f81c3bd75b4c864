package data.api;

import io.reactivex.Observable;
import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentModel;


import java.util.List;

/**
 * Statistics sources: a ranking list of assignment items and a Boolean streak result.
 */
public interface StatsRepository
{
    Observable<List<AssignmentModel>> loadRanking();

    Observable<Boolean> loadStreak();
}
